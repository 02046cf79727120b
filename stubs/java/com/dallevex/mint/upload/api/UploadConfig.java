/*
 * Stand-in for the media engine's publishing settings.
 */
package com.dallevex.mint.upload.api;

public class UploadConfig {
    public int uploadType;
    public long baseTimestamp;
    public String videoMuxType;
    public int encodeWidth;
    public int encodeHeight;
    public int fps;
    public boolean isHardEncode;
    public int realVideoBitrateInbps;
    public int maxVideoBitrateInbps;
    public int minVideoBitrateInbps;
    public int codecType;
    public int sampleRate;
    public int channels;
    public int bitsPerSample;
    public int audioBitrateInbps;

    public boolean isH265() {
        return "H265Mux".equals(videoMuxType);
    }
}
