package com.dallevex.virtual2dsession;

/**
 * Business rules for placing the 2D model, supplied by the host through CL2DDelegate.
 */
public abstract class ICL2DDelegate {
    /**
     * Returns the left-right and up-down factors to use for the model.
     */
    public abstract float[] modifyModelScale(float leftRightMirror, float upDownMirror, String sPath, boolean isDefaultLive2D);
}
