/*
 * Stand-in for the media engine's hardware (MediaCodec) video decoder, on the renderer's stand-in:
 * there is no codec here, so it reads the video's size and ends at once.
 */
package com.dallevex.mint.decode.hard;

import android.view.Surface;

import com.dallevex.mint.decode.api.DecodeCallback;

import java.io.File;
import java.io.IOException;

public class VideoDecoder extends com.dallevex.anchor.alphavideo.decode.VideoDecoder {
    public VideoDecoder(File file, Surface surface, SpeedControlCallback speedControl, final DecodeCallback callback) throws IOException {
        super(file, surface, null, callback == null ? null : callback::onDecodeEnd);
    }
}
