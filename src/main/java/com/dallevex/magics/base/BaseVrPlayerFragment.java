/*
 * Base fragment that drives a HyVodView player and switches it between normal and VR playback from
 * the shared BaseVideoViewModel. A subclass calls initVodView first, because every other method
 * uses mHyVodView. It then assigns mBaseViewModel and calls initVrLogic, whose observers
 * reinitialise the player on each VR model change, toggle dual screen, and register or release the
 * rotation sensor. Touch gestures from the activity's MediaTouchView and sensor readings both
 * arrive through rotate and scale, which store the values in the view model and apply them to the
 * player. When playback becomes ready in VR mode, the stored rotation and scale are reapplied and
 * the VR guide is requested once.
 */
package com.dallevex.magics.base;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.R;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.hyvideo.listener.OnStateChangeListener;
import com.dallevex.magics.hyvideo.sdk.player.HyVodView;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.vr.sensor.RotateSensorProxy;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.sdk.api.HYPlayerInitParam;

public class BaseVrPlayerFragment extends BaseFragment
        implements MediaTouchView.VrModeTouchListener, RotateSensorProxy.SensorRotateListener, OnStateChangeListener {

    protected HyVodView mHyVodView;
    protected BaseVideoViewModel mBaseViewModel;
    protected boolean mVrGuideShowed = false;
    protected RotateSensorProxy mRotateSensorProxy;
    protected boolean isVrMode = false;

    @Override
    public void onResume() {
        super.onResume();
        // The proxy exists only after the sensor has first been enabled, hence the null check.
        if (mRotateSensorProxy != null) {
            mRotateSensorProxy.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRotateSensorProxy != null) {
            mRotateSensorProxy.onPause();
        }
    }

    protected void initVodView() {
        mHyVodView = new HyVodView(getContext());
        mHyVodView.setOnStateChangeListener(this);
    }

    protected void initVodPlayer() {
        // Plain playback: VR off and model 0.
        initVodPlayer(false, 0);
    }

    protected void initVodPlayer(boolean enableVr, int vrModel) {
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableHardwareDecoder = true;
        if (enableVr) {
            param.enableVRMode = true;
            param.vrStyle = CommonUtils.getRealVrStyle(vrModel);
        } else {
            param.enableVRMode = false;
            param.vrStyle = null;
        }
        mHyVodView.initPlayerParam(param);
    }

    protected void initVrLogic() {
        // These observers are tied to the view lifecycle, so they stop with the view and have to
        // be added again when a new view is created.
        mBaseViewModel.getVrModel().observe(getViewLifecycleOwner(), vrModel -> {
            isVrMode = CommonUtils.isVrMode(vrModel);
            // The player is reinitialised on every VR model value, including the initial 0
            // delivered when observation starts.
            initVodPlayer(isVrMode, vrModel);
            if (isVrMode) {
                if (isShowing()) {
                    setVrModeTouchListener();
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof BaseVideoActivity) {
                    ((BaseVideoActivity) activity).getMediaTouchView().setVrMode(false);
                }
                // Leaving VR also turns off VR touch handling and stops the rotation sensor.
                unregisterRotateSensorProxy();
            }
        });

        mBaseViewModel.isUseDualModel().observe(getViewLifecycleOwner(), isDualModel -> mHyVodView.setUseDoubleScreen(isDualModel));

        mBaseViewModel.isUseSensor().observe(getViewLifecycleOwner(), isSensor -> {
            // isShowing is always true here, but a subclass can override it so that sensor changes
            // are ignored while hidden.
            if (!isShowing()) {
                return;
            }
            if (isSensor) {
                if (mRotateSensorProxy == null) {
                    mRotateSensorProxy = new RotateSensorProxy(getActivity());
                }
                // If register fails, the flag is set back to false, which runs this observer again
                // through the unregister branch.
                if (mRotateSensorProxy.register()) {
                    ToastUtil.showToast(R.string.sensor_view_active_toast, true);
                    mRotateSensorProxy.setSensorRotateListener(this);
                } else {
                    ToastUtil.showToast(R.string.sensor_null_toast, true);
                    mBaseViewModel.setUseSensor(false);
                }
            } else {
                unregisterRotateSensorProxy();
            }
        });
    }

    protected void unregisterRotateSensorProxy() {
        if (mRotateSensorProxy != null) {
            mRotateSensorProxy.unRegister();
        }
    }

    protected void setVrModeTouchListener() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseVideoActivity) {
            ((BaseVideoActivity) activity).getMediaTouchView().setVrMode(true);
            ((BaseVideoActivity) activity).getMediaTouchView().setVrModeTouchListener(this);
        }
    }

    @Override
    public void rotate(float yaw, float pitch, float roll) {
        // The copy in the view model survives player reinitialisation; onPlayStateChanged reads it
        // back.
        mBaseViewModel.setRotateAngle(yaw, pitch, roll);
        mHyVodView.setRotate(yaw, pitch, roll);
    }

    @Override
    public void scale(float scale) {
        mBaseViewModel.setScale(scale);
        mHyVodView.setScale(scale);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // 播放器准备就绪
            case 2:
                if (mBaseViewModel != null && CommonUtils.isVrMode(mBaseViewModel.getVrModel().getValue())) {
                    // Posted to the main handler so that the setValue and view calls run on the
                    // main thread, whatever thread reports the state.
                    RuntimeInfo.getMainHandler().post(() -> {
                        // mVrGuideShowed limits the guide to once per fragment instance, even
                        // across several ready events.
                        if (!mVrGuideShowed) {
                            mVrGuideShowed = true;
                            mBaseViewModel.setShowVrGuide(true);
                        }
                        if (mBaseViewModel.isUseDualView() && getActivity() instanceof BaseVideoActivity) {
                            // Dual screen is used only while the activity is full screen.
                            mHyVodView.setUseDoubleScreen(((BaseVideoActivity) getActivity()).isFullScreen());
                        }
                        Float[] vy = mBaseViewModel.getRotateAngle().getValue();
                        if (vy != null) {
                            // Indexes 0, 1 and 2 are yaw, pitch and roll, as packed by
                            // setRotateAngle.
                            mHyVodView.setRotate(vy[0], vy[1], vy[2]);
                        }
                        Float scale = mBaseViewModel.getScale().getValue();
                        if (scale != null) {
                            mHyVodView.setScale(scale);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onPlayerInfo(String info) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating into or out of full screen switches the dual-screen view on or off.
        if (mBaseViewModel.isUseDualView() && getActivity() instanceof BaseVideoActivity) {
            boolean isFullScreen = LiveUtils.isFullScreen(newConfig);
            mHyVodView.setUseDoubleScreen(isFullScreen);
        }
    }

    protected boolean isShowing() {
        return true;
    }
}
