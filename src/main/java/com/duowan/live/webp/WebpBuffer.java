package com.duowan.live.webp;

import java.nio.ByteBuffer;

/**
 * A direct buffer that the native decoder writes one frame's pixels into, reused frame after
 * frame until destroy.
 */
public class WebpBuffer {
    private ByteBuffer mBuffer;

    public WebpBuffer(int capacity) {
        mBuffer = ByteBuffer.allocateDirect(capacity);
    }

    public ByteBuffer getBuffer() {
        return mBuffer;
    }

    public void destroy() {
        mBuffer = null;
    }
}
