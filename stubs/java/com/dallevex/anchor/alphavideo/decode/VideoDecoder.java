/*
 * Stand-in for the hardware (MediaCodec) video decoder. There is no codec here: it reads the
 * video's size from the file and ends at once, calling the callback as at the end of the file.
 */
package com.dallevex.anchor.alphavideo.decode;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.File;
import java.io.IOException;

public class VideoDecoder {
    private int mWidth;
    private int mHeight;
    private final DecodeCallback mCallback;

    public VideoDecoder(File file, Surface surface, SpeedControlCallback speedControl, DecodeCallback callback) throws IOException {
        mCallback = callback;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.toString());
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    mWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                    mHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                    return;
                }
            }
            throw new IOException("no video track in " + file);
        } finally {
            extractor.release();
        }
    }

    public int getVideoWidth() {
        return mWidth;
    }

    public int getVideoHeight() {
        return mHeight;
    }

    public void setLoopCount(int loopCount) {
    }

    public void start() {
        if (mCallback != null) {
            mCallback.onDecodeEnd();
        }
    }

    public void stop() {
    }
}
