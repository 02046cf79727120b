package com.dallevex.live.virtualbase.bean.face;

/**
 * One face landmark of CL2DSubFace.
 */
public class CL2DPoint {
    public float x;
    public float y;
}
