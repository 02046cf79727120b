package com.dallevex.webp;

import com.duowan.auk.NoProguard;

/**
 * What the native decoder reports about an animated webp it was given: its decoder handle (0 when
 * it could not be read), canvas size and frame count.
 */
public class WebpInfo implements NoProguard {
    public long pWebpAnimDecoder;
    public int mFrameWidth;
    public int mFrameHeight;
    public int mFrameCount;
}
