package com.dallevex.virtual2dsession;

/**
 * Static access to the host's ICL2DDelegate. Without one the factors are used as given.
 */
public class CL2DDelegate {
    private static ICL2DDelegate sImpl;

    public static void setImpl(ICL2DDelegate impl) {
        sImpl = impl;
    }

    public static float[] modifyModelScale(float leftRightMirror, float upDownMirror, String sPath, boolean isDefaultLive2D) {
        if (sImpl != null) {
            return sImpl.modifyModelScale(leftRightMirror, upDownMirror, sPath, isDefaultLive2D);
        }
        return new float[]{leftRightMirror, upDownMirror};
    }
}
