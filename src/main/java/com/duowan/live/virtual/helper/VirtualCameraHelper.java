/*
 * Drives the button that toggles a 3D virtual model's camera between full-body and half-body
 * framing. The current framing is read from and written to VirtualCameraCacheManager, so both the
 * icon and the toggle direction follow that shared cache rather than any field here. A tap checks
 * that a 3D model is live and not in a 3D PK, then sends the new camera type through
 * VirtualSessionBusUtils. The cache and icon are updated only if that call succeeds. Set the
 * orientation with setPortScreen before taps, and call initView before any other instance method.
 */
package com.duowan.live.virtual.helper;

import android.view.View;
import android.widget.ImageView;

import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.ClickVirtualModel;
import com.duowan.live.virtual.pk.Virtual3DPKStatusManager;
import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualCameraCacheManager;
import com.dallevex.live.virtualbase.bean.VirtualCameraBeanSdk;

public class VirtualCameraHelper {

    /**
     * Defaults to portrait. Its negation is sent as the horizontal flag whenever the camera is
     * switched.
     */
    private boolean isPortScreen = true;
    private ImageView ivVirtualCamera;

    public VirtualCameraHelper() {

    }

    public VirtualCameraHelper setPortScreen(boolean portScreen) {
        this.isPortScreen = portScreen;
        return this;
    }

    public void initView(ImageView virtualCamera) {
        this.ivVirtualCamera = virtualCamera;
        restoreViewStatus();
        ivVirtualCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
                    ToastUtil.showToast("镜头切换，仅仅3D虚拟形象可以使用");
                    return;
                }
                if (Virtual3DPKStatusManager.getInstance().isIs3DPK() && VirtualModelManager.getInstance().is3DVirtualModelLiving()) {
                    ToastUtil.showToast("巅峰对决中，无法使用此功能");
                    return;
                }

                boolean reSetSuccess = false;
                boolean isCurLongCamera = isCurLongCamera();
                // Toggles from full-body to half-body, and from anything else to full-body. For
                // example, in portrait with a half-body cache, the else branch calls
                // setCameraType(true, false), which sends camera type "0" and screen type "0", and
                // then caches the full-body type.
                if (isCurLongCamera) {
                    boolean success = setCameraType(false, !isPortScreen);
                    if (success) {
                        VirtualCameraCacheManager.setCameraType("virtual_camera_type_half");
                        ToastUtil.showToast("已切换到半身");
                        reSetSuccess = true;
                    } else {
                        ToastUtil.showToast("操作失败，请稍后重试");
                    }
                } else {
                    boolean success = setCameraType(true, !isPortScreen);
                    if (success) {
                        VirtualCameraCacheManager.setCameraType("virtual_camera_type_all");
                        ToastUtil.showToast("已切换到全身");
                        reSetSuccess = true;
                    } else {
                        ToastUtil.showToast("操作失败，请稍后重试");
                    }
                }
                // On failure the cache and icon stay as they were, so the next tap retries the
                // same switch.
                if (reSetSuccess) {
                    changeViewIcon();
                }
            }
        });
        restoreViewStatus();
    }


    /**
     * @param isLongCamera 是长焦距
     * @param isHorizontal 是横屏
     */
    public static boolean setCameraType(boolean isLongCamera, boolean isHorizontal) {
        VirtualCameraBeanSdk virtualCameraBeanSdk = new VirtualCameraBeanSdk();
        // A long (full-body) camera is encoded as "0" and anything else as "1". A horizontal
        // screen is encoded as "1" and portrait as "0".
        virtualCameraBeanSdk.setTypeCamera(isLongCamera ? "0" : "1");
        virtualCameraBeanSdk.setTypeScreen(isHorizontal ? "1" : "0");
        return VirtualSessionBusUtils.selectCamera(virtualCameraBeanSdk);
    }


    public void restoreViewStatus() {
        changeViewIcon();
    }

    public void onClickVirtualModel(ClickVirtualModel clickVirtualModel) {
        if (clickVirtualModel != null && clickVirtualModel.is3D) {
            ivVirtualCamera.setVisibility(View.VISIBLE);
        } else {
            ivVirtualCamera.setVisibility(View.GONE);
        }
    }

    public void changeCameraShow(boolean show) {
        ivVirtualCamera.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void changeViewIcon() {
        // The icon shows the framing a tap would switch to, so the half-body icon appears while
        // full-body is active.
        if (isCurLongCamera()) {
            ivVirtualCamera.setImageResource(R.drawable.virtual_camera_half);
        } else {
            ivVirtualCamera.setImageResource(R.drawable.virtual_camera_all);
        }
    }

    public boolean isCurLongCamera() {
        return !VirtualCameraCacheManager.isHalfCameraType();
    }

    public static void changeHalfCameraStatus() {
        VirtualCameraCacheManager.setCameraType("virtual_camera_type_half");
    }


}
