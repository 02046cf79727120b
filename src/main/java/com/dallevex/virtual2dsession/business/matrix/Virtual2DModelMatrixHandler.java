package com.dallevex.virtual2dsession.business.matrix;

import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.virtual2dsession.CL2DDelegate;

/**
 * Places a newly selected 2D model: its scale for the orientation comes from the Live2D delegate,
 * its offsets from the model's config.
 */
public class Virtual2DModelMatrixHandler {
    private static final String TAG = "Virtual2DModelMatrixHandler";

    public static void onSelectModel(String name, boolean isLand, float scale, float xOffset, float yOffset) {
        float[] scaleArr = CL2DDelegate.modifyModelScale(scale, scale, name, isLand);
        if (scaleArr == null || scaleArr.length < 2) {
            scaleArr = new float[]{scale, scale};
        }
        VirtualLog.info(TAG, "onSelectModel name=" + name + "-scaleX=" + scaleArr[0] + "-scaleY=" + scaleArr[1]);
        VirtualModelMatrixManager.getInstance().setMatrix(new float[]{scaleArr[0], scaleArr[1], xOffset, yOffset});
    }
}
