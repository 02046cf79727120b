/*
 * Forwards touch gestures from VirtualTouchFrameLayout to VirtualScaleManager. A pinch scale is
 * added and uploaded in one call, while a horizontal drag offset is handled as a rotation.
 */
package com.duowan.live.virtual.fragment;

import com.duowan.auk.util.L;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.view.VirtualTouchFrameLayout;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualScaleManager;

public class Virtual3DScaleListener implements VirtualTouchFrameLayout.Listener {
    private static final String TAG = "Virtual3DScaleListener";

    @Override
    public void onScaleChange(float scale) {
        L.info(TAG, "onScaleChange: scale  = " + scale);
        VirtualScaleManager.addAndUploadScale(scale);
    }

    @Override
    public void onOffsetXChange(float offsetX) {
        L.info(TAG, "onOffsetXChange: offsetX  = " + offsetX);
        // The offset is uploaded before it is added to the stored rotation, and the two steps are
        // separate calls, unlike scaling.
        VirtualScaleManager.uploadRotation(offsetX);
        VirtualScaleManager.addRotation(offsetX);
    }
}
