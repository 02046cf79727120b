package com.dallevex.live.virtualbase.constant;

/**
 * Motion names of the 2D avatar models.
 */
public class CL2DConstant {
    /** The "thanks" motion, played on a thank-you gesture. */
    public static final String CL2D_MOTION_GANXIE = "ganxie";
}
