/*
 * Hosts a virtual model editor view inside a full-screen, transparent, top-aligned dialog
 * fragment. The factory stores the edit and landscape flags in the arguments, which onCreate reads
 * back, and attaches the given host view as the editor container whose view onCreateView returns.
 * show and hide keep the container's own show and hide in step with adding and dismissing the
 * dialog. The mShown flag together with isAdded makes repeated calls to either method do nothing.
 */
package com.duowan.live.virtual.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.VirtualModelEditorContainer;
import com.dallevex.live.virtual3d.virtualimage.event.VirtualUpStreamStatusNoticeArk;
import com.dallevex.live.virtualbase.ui.calback.VirtualViewEditorCallBack;

/**
 * des: 模型编辑控制器
 */
public class VirtualModelEditorHostFragment extends VirtualBaseSupportDialogFragment {
    private static final String TAG = VirtualModelEditorHostFragment.class.getSimpleName();

    /**
     * Argument keys written by getInstance and read in onCreate; the landscape flag is stored
     * under "screen", so both sides must use these constants.
     */
    private static final String KEY_IS_EDIT_MODE = "isEditMode";
    private static final String KEY_IS_LAND_MODE = "screen";

    private VirtualModelEditorContainer virtualModelEditorContainer;
    private boolean mIsEditMode = false;
    private boolean mShown;
    private boolean isLand;

    /**
     * hostView is cast to VirtualModelEditorContainer without a check, so any other view type
     * throws ClassCastException. A container is also requested from
     * VirtualModelEditorContainer.getInstance with a callback whose exit hides this fragment, but
     * that call's return value is not kept.
     */
    public static VirtualModelEditorHostFragment getInstance(final boolean isEditMode,
                                                             Context context,
                                                             boolean isLand,
                                                             View hostView) {

        final VirtualModelEditorHostFragment fragment = new VirtualModelEditorHostFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_EDIT_MODE, isEditMode);
        bundle.putBoolean(KEY_IS_LAND_MODE, isLand);
        fragment.setArguments(bundle);

        VirtualModelEditorContainer
                .getInstance(context, isEditMode, isLand, new VirtualViewEditorCallBack() {
                    @Override
                    public void enter() {
                    }

                    @Override
                    public void exit() {
                        // hide returns early unless the fragment is added and marked shown, so an
                        // exit before show has no effect.
                        fragment.hide();
                    }
                });
        fragment.setEditorContainer((VirtualModelEditorContainer) hostView);
        return fragment;
    }

    public VirtualModelEditorContainer getEditorContainer() {
        return virtualModelEditorContainer;
    }

    public void setEditorContainer(VirtualModelEditorContainer virtualModelEditorContainer) {
        this.virtualModelEditorContainer = virtualModelEditorContainer;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsEditMode = bundle.getBoolean(KEY_IS_EDIT_MODE);
            isLand = bundle.getBoolean(KEY_IS_LAND_MODE);
        }

        // Set in onCreate so the dialog built afterwards uses this style.
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // The window setup runs only when a dialog exists; it fills the screen, pins content to
        // the top, and removes background and dim so whatever is behind stays fully visible.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.TOP);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.0f);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container set this returns null, and the dialog gets no content view.
        return getEditorContainer() != null ? getEditorContainer().getView() : null;
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * DialogFragment.show commits a transaction, so isAdded stays false until it runs; mShown
     * covers that gap, making a second quick call return early.
     */
    public void show(final FragmentManager manager) {
        if (isAdded() || mShown) {
            return;
        }

        mShown = true;

        if (getEditorContainer() != null) {
            getEditorContainer().show();
        }
        super.show(manager, TAG);
    }


    /**
     * Both conditions must hold, so hide before show or a second hide does nothing.
     * dismissAllowingStateLoss lets this run even after state is saved, for example from the
     * container's exit callback.
     */
    public void hide() {
        if (!isAdded() || !mShown) {
            return;
        }

        mShown = false;

        if (getEditorContainer() != null) {
            getEditorContainer().hide();
        }

        dismissAllowingStateLoss();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        getEditorContainer();
    }

    public void onReceVirtual3DUpStream(VirtualUpStreamStatusNoticeArk arkEvent) {
        getEditorContainer();
    }

    public void onReceVirtual3DFailed(VirtualImageInterface.StartCloudGameError arkEvent) {
        getEditorContainer();
    }

    public void onGetVirtualImageUE4Data(VirtualImageInterface.GetVirtualUE4ImageListEvent arkEvent) {
        getEditorContainer();
    }

    /**
     * Delegates only when a container is attached; otherwise nothing happens.
     */
    public void restoreScaleConfig() {
        if (getEditorContainer() != null) {
            getEditorContainer().restoreScaleConfig();
        }
    }

}
