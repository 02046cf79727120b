package com.dallevex.wrapper.cloudmix;

/**
 * Where an input is put in the mixed picture, in output pixels.
 */
public class PutRectBean {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public PutRectBean(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
