/*
 * Supplies the Live2D session with a scale pair for a model: the left-right and up-down mirror
 * values go through the default-model and PK or anchor-link checks and come back as a two-element
 * array, left-right first.
 */
package com.duowan.live.virtual.impl;

import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.dallevex.virtual2dsession.ICL2DDelegate;

public class CL2DDelegateImpl extends ICL2DDelegate {

    @Override
    public float[] modifyModelScale(float leftRightMirror, float upDownMirror, String sPath, boolean isDefaultLive2D) {
        if (isDefaultLive2D && (VirtualLiveConfigContext.getInstance().openStarShowPk() || VirtualLiveConfigContext.getInstance().anchorLink())) {
            leftRightMirror *= 1f;
            upDownMirror *= 1f;
        }

        if (isDefaultLive2D) {
            leftRightMirror *= 1f;
            upDownMirror *= 1f;
        }
        return new float[]{leftRightMirror, upDownMirror};
    }
}
