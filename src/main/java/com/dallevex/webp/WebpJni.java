/*
 * Binds the live-webp native decoder and turns an animated WebP file or stream into a list of
 * Bitmap frames. Native decoding follows a fixed order: createWebpData gives a handle,
 * initWebpAnim returns a WebpInfo with frame size, frame count and decoder pointer,
 * decodeWebpAnimNextFrame fills a caller-supplied buffer once per frame, and deinitWebpAnim
 * releases both. The Sync wrappers and decodeWebpAnim(InputStream) synchronize on the class, so
 * calls made through them do not overlap; the other natives take no lock.
 */
package com.dallevex.webp;

import android.graphics.Bitmap;

import com.duowan.auk.NoProguard;
import com.duowan.auk.util.L;
import com.duowan.live.webp.WebpBuffer;
import com.duowan.live.webp.WebpUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.LinkedList;

public class WebpJni implements NoProguard {

    private static final String TAG = "WebpJni";

    static {
        // Runs when the class initializes, so the native library must be loadable before any
        // method here is used; if it is not, loadLibrary throws UnsatisfiedLinkError.
        System.loadLibrary("live-webp");
    }

    public static final native byte[] webPDecodeARGB(byte[] data , int len , int[] width , int[] height);

    public static final native int initWebpDemux(long webpData, byte[] data, int len);

    public static final native void deinitWebpDemux();

    public static final native long createWebpData();

    public static final native WebpInfo initWebpAnim(long webpData, byte[] data, int len);

    public static final native void deinitWebpAnim(long webpData, long pWebpAnimDecoder);

    public static final native void freeNativeBuffer(ByteBuffer byteBuffer);

    public static final native ByteBuffer allocNativeBuffer(long capacity);

    public static final native WebpFrameData decodeWebpAnimNextFrame(long frameData, Object bitmap, int width,
                                                                     int height);

    public static final native WebpFrameData decodeWebpDemuxFrame(long frameData, int isCopy);

    public static final native void resetWebpAnimDecoder(long frameData);

    /**
     * Each wrapper calls its native under the class lock; Java locks are reentrant, so
     * decodeWebpAnim, which already holds that lock, can call decodeWebpAnimNextFrameSync.
     */
    public static synchronized WebpInfo initWebpAnimSync(long webpData, byte[] data, int len){
        return initWebpAnim(webpData,data,len);
    }

    public static synchronized WebpFrameData decodeWebpAnimNextFrameSync(long frameData,Object bitmap,int width,int height){
        return decodeWebpAnimNextFrame(frameData,bitmap,width,height);
    }

    public static synchronized void resetWebpAnimDecoderSync(long frameData){
        resetWebpAnimDecoder(frameData);
    }

    public static synchronized void deinitWebpAnimSync(long webpData, long pWebpAnimDecoder){
        deinitWebpAnim(webpData,pWebpAnimDecoder);
    }

    public static synchronized void deinitWebpDemuxSync(){
        deinitWebpDemux();
    }


    /**
     * One frame ready for display: its bitmap, its delay and its size.
     */
    public static class FrameData{
        public Bitmap mBitmap;
        public int mFrameDelay;
        public int mFrameWidth;
        public int mFrameHeight;

        public FrameData(Bitmap bitmap, int frameDelay, int frameWidth, int frameHeight) {
            this.mBitmap = bitmap;
            this.mFrameDelay = frameDelay;
            this.mFrameWidth = frameWidth;
            this.mFrameHeight = frameHeight;
        }
    }


    /**
     * Returns null for a null or empty path or for a file that cannot be opened; otherwise the
     * opened stream goes to the overload below.
     */
    public static LinkedList<FrameData> decodeWebpAnim(String filePath) {
        boolean errFile = filePath == null || filePath.length() < 1;
        FileInputStream is = null;
        try {
            if (!errFile) {
                is = new FileInputStream(filePath);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            errFile = true;
            L.error(TAG, filePath + "webp file not fount ");
        }

        if (errFile) {
            return null;
        }

        return decodeWebpAnim(is);
    }
        /**
         * Returns null only for a null stream; if reading the stream fails with OutOfMemoryError
         * or gives null bytes, or the native handle is zero, the result is an empty list.
         */
        public static synchronized LinkedList<FrameData> decodeWebpAnim(InputStream is) {
        if (is == null) {
            return null;
        }
        LinkedList<FrameData> frames = new LinkedList<FrameData>();

        byte[] src = null;
        try {
            src = WebpUtils.streamToBytes(is);
        } catch (OutOfMemoryError e) {
            L.error(TAG, e);
        }
        if (src == null) {
            return frames;
        }

        // native handle of the webp data, released by deinitWebpAnim
        final long ptr = WebpJni.createWebpData();
        if (ptr == 0) {
            return frames;
        }

        WebpInfo webpInfo = WebpJni.initWebpAnim(ptr, src, src.length);
        // One decode buffer, sized from WebpInfo, is reused for every frame; a 100 by 50 frame
        // gives 100 * 50 * 4 = 20000.
        WebpBuffer decodeBuffer = new WebpBuffer(webpInfo.mFrameWidth
                * webpInfo.mFrameHeight * 4);

        try {
        for (int i = 0; i < webpInfo.mFrameCount; i++) {
            WebpFrameData frameData = WebpJni.decodeWebpAnimNextFrameSync(webpInfo.pWebpAnimDecoder, decodeBuffer.getBuffer(),
                    webpInfo.mFrameWidth, webpInfo.mFrameHeight);
            // The frame size is overwritten with the animation's size before the bitmap is built,
            // and frames the decoder returns as null are skipped, so the list can be shorter than
            // mFrameCount.
            if (frameData != null) {
                frameData.mFrameWidth = webpInfo.mFrameWidth;
                frameData.mFrameHeight = webpInfo.mFrameHeight;
                Bitmap bitmap = WebpUtils.generateWebpFrameBitmap2(frameData);
                frames.add(new FrameData(bitmap, frameData.mFrameDelay,frameData.mFrameWidth,frameData.mFrameHeight));
            }
        }
        } finally {
            // The early returns above leave before the buffer and decoder exist, so only this
            // block releases them.
            decodeBuffer.destroy();
            WebpJni.deinitWebpAnim(ptr, webpInfo.pWebpAnimDecoder);
        }
        return frames;
    }
}
