/*
 * Shows the 2D dress editor as a full-screen dialog fragment whose whole content is a
 * Virtual2DDressContainer. Callers get the fragment from getInstance, fill it through the setters,
 * then call show. The stored values are copied into the container only in onCreateView, so setters
 * called after the view exists do not reach it. The container closes the dialog through its hide
 * callback, and the back key goes to the container instead of closing the dialog directly.
 * Lifecycle hooks report visibility to VirtualDressUiController and VirtualModelDialogController,
 * and broadcast it as an OnVirtualFragmentVisibleEvent.
 */
package com.duowan.live.virtual.dress.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.virtual.dress.cache.VirtualDressModelData;
import com.duowan.live.virtual.dress.state.VirtualDressUiController;
import com.duowan.live.virtual.dress.ui.listener.VirtualDressCallBackListener;
import com.duowan.live.virtual.event.OnVirtualFragmentVisibleEvent;
import com.duowan.live.virtual.fragment.VirtualBaseSupportDialogFragment;
import com.duowan.live.virtual.fragment.VirtualModelDialogController;
import com.duowan.live.virtuallivebus.impl.R;

public class VirtualDressDialogFragment extends VirtualBaseSupportDialogFragment {
    private static final String TAG = "VirtualDressDialogFragm";
    Virtual2DDressContainer container2D = null;

    private int actorId;
    private VirtualDressModelData bean;
    private boolean isLand;
    private VirtualDressInputBean inputBean;
    private VirtualDressCallBackListener callBackListener;

    /**
     * Returns the fragment the manager already holds under TAG, so repeated calls reuse the
     * instance that is showing. show always registers the fragment under TAG, which is what lets
     * this lookup find it.
     */
    public static VirtualDressDialogFragment getInstance(FragmentManager manager) {
        VirtualDressDialogFragment fragment = (VirtualDressDialogFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            L.info(TAG, "getInstance");
            fragment = new VirtualDressDialogFragment();
        }

        return fragment;
    }

    public void setInputBean(VirtualDressInputBean inputBean) {
        this.inputBean = inputBean;
    }

    public void setBean(VirtualDressModelData bean) {
        this.bean = bean;
    }

    public void setActorId(int actorId) {
        this.actorId = actorId;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public void setCallBackListener(VirtualDressCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is built in code, not inflated. Every value set through the setters is
        // handed over here, and the hide callback is the container's only path to dismiss.
        container2D = new Virtual2DDressContainer(getContext());
        container2D.setActorId(actorId);
        container2D.setLand(isLand);
        container2D.setParamDressModel(bean);
        container2D.setInputBean(inputBean);
        container2D.setCallBackListener(callBackListener);

        container2D.setCallBack(new Virtual2DDressContainerCallBack() {
            @Override
            public void hide() {
                dismiss();
            }
        });
        return container2D;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View rootView = getView();
        if (rootView != null) {
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();
            final View.OnKeyListener keyListener = new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN of the back key is consumed, and only while the container
                    // exists. This lets the container decide whether to step back or close, and
                    // every other key falls through to default handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // handle return button
                            if (container2D != null) {
                                container2D.clickBack();
                                return true;
                            }
                        }
                    }
                    return false;
                }
            };
            rootView.setOnKeyListener(keyListener);
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        if (!this.isAdded()) {
            super.show(manager, TAG);
            ArkUtils.send(new OnVirtualFragmentVisibleEvent(true));
             VirtualModelDialogController.getInstance().setShowing(true);
        }
        L.info(TAG, "show isAdded()=" + isAdded());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the visible event is sent again after the one from show, for
        // example when the screen comes back to the foreground.
        VirtualDressUiController.getInstance().setShowDressLayout(true);
        ArkUtils.send(new OnVirtualFragmentVisibleEvent(true));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the bottom slide-in and slide-out animation to the dialog window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.hyzs_anim_bottom_slide_inout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onResume: the layout flag is cleared, and the hidden event also carries isLand.
        VirtualDressUiController.getInstance().setShowDressLayout(false);
        ArkUtils.send(new OnVirtualFragmentVisibleEvent(false, isLand));

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }
            // The window fills the screen. The transparent background lets the container draw its
            // own backdrop.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Below API 21 the method returns here. Neither window flag is added, and the onStart
            // log line is skipped too.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }

            // Android 21 以上可以使用  setstatic bar color
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        L.info(TAG, "onStart");
    }


}
