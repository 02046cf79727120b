/*
 * Holds an encoded audio frame's bytes, its valid length, its presentation time and its key-frame
 * flag as public fields, kept as passed.
 */
package com.dallevex.mint.client.base.audio;

/**
 * One encoded audio frame for the sender.
 */
public class AudioData {
    public byte[] data;
    public int len;
    public long pts;
    public boolean isKeyFrame;

    public AudioData(byte[] data, int len, long pts, boolean isKeyFrame) {
        this.data = data;
        this.len = len;
        this.pts = pts;
        this.isKeyFrame = isKeyFrame;
    }
}
