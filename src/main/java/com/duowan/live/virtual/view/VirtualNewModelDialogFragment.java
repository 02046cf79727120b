/*
 * A dialog fragment that inflates the new-image layout and hands its view to a
 * VirtualNewModelPresenter, then stretches its window to full size, anchored at the bottom, with a
 * transparent background. getInstance reuses a fragment already added under TAG, so it finds an
 * earlier one only if that one was shown with the same tag.
 */
package com.duowan.live.virtual.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.virtual.fragment.VirtualBaseSupportDialogFragment;
import com.duowan.live.virtuallivebus.impl.R;

/**
 * The "new image" choice in portrait: a new 2D dress or a new 3D image.
 */
public class VirtualNewModelDialogFragment extends VirtualBaseSupportDialogFragment {
    private static final String TAG = "VirtualNewModelDialogFragment";

    /**
     * Returns the fragment found under TAG, or a new one; a new fragment is not added here, so the
     * caller still has to show it.
     */
    public static VirtualNewModelDialogFragment getInstance(FragmentManager manager) {
        VirtualNewModelDialogFragment fragment = (VirtualNewModelDialogFragment) manager.findFragmentByTag(TAG);
        return fragment == null ? new VirtualNewModelDialogFragment() : fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.virtual_new_model, container, false);
        // A presenter is created for each new view, and the fragment keeps no reference to it.
        new VirtualNewModelPresenter(this).onCreateView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Window settings are applied in onStart, once the dialog exists; the null checks skip
        // them when there is no dialog or window.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
