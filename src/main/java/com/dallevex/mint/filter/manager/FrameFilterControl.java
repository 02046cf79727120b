/*
 * Copies each incoming frame into one of a ring of offscreen textures and queues it, so that AI
 * detection results can catch up before the frame is handed on. put draws the frame into the next
 * ring texture through one shared framebuffer. Under DetectLock, it then waits a bounded time for
 * the oldest queued frame's results before appending the new frame. setDetectResultData attaches
 * results to queued frames and notifies the waiter once a frame's received flags equal its enabled
 * flags. getOutPutData hands out the oldest frame only once the queue holds mMaxFrameSize frames.
 * The constructor, put and release issue GL calls, so they need a current GL context.
 */
package com.dallevex.mint.filter.manager;

import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseIntArray;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.data.IDetectResultInfoWrapper;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.filter.manager.datawrapper.DetectResultInfoWrapper;

import java.util.LinkedList;

public class FrameFilterControl {

    private static final String TAG = "FrameFilterControl";
    /**
     * Supplies the encode size used for the ring textures and the viewport, and the draw2d
     * renderer that copies frames.
     */
    private PreFilterConfig mConfig;
    /**
     * Monitor that guards mFrameList; put waits on it and setDetectResultData notifies it.
     */
    private final Object DetectLock = new Object();
    /**
     * Both the number of ring textures and the queue depth at which getOutPutData starts releasing
     * frames.
     */
    private int mMaxFrameSize;
    private LinkedList<FrameData> mFrameList = new LinkedList<>();
    private int[] mTextureCaches;
    private Listener mListener;
    /**
     * Milliseconds put waits for the oldest frame's results; -1 means a fixed 120 ms, and 0 or any
     * other negative value disables waiting.
     */
    private int maxWaitDetectResultTime = 15;
    private FrameDetectStatistics mFrameDetectStatistics = new FrameDetectStatistics();
    /**
     * -1 marks the framebuffer as not yet created, which initFrameBuffer checks.
     */
    private int mFrameBufferId = -1;
    /**
     * Bitmask of enabled detection modes, stamped onto each frame by put and compared by the
     * wrapper's isReady.
     */
    private int mEnableDetectFlg;
    /**
     * Running put count; taken modulo mMaxFrameSize, it picks the ring slot.
     */
    private int mCurTextureIndex;
    public interface Listener {
        void onAdjustFps(int fps);
    }

    /**
     * size sets how many textures are allocated and how deep the queue must grow; GL objects are
     * created here.
     */
    public FrameFilterControl(PreFilterConfig config, int size) {
        mConfig = config;
        mMaxFrameSize = size;
        initFrameBuffer();
        MintLog.info(TAG, "maxFrameSize=" + size);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Applies the wait time and enabled-mode mask from config, and tells the statistics, for each
     * key in detectTypeArray, whether that mode is on.
     */
    public void switchDetect(AiDetectConfig config) {
        mEnableDetectFlg = 0;
        maxWaitDetectResultTime = config.maxWaitDetectResultTime;
        MintLog.info(TAG, "maxWaitDetectResultTime=" + maxWaitDetectResultTime);
        mEnableDetectFlg = config.detectEnableFlg;
        SparseIntArray typeArray = config.detectTypeArray;
        if (typeArray != null) {
            for (int i = 0; i < typeArray.size(); i++) {
                int type = typeArray.keyAt(i);
                mFrameDetectStatistics.switchDetect(type,
                    AiDetectConfig.getDetectNameByMode(type), config.isEnableDetect(type));
            }
        }
    }

    /**
     * Synchronized on the instance, which serializes GL drawing; the queue itself is guarded
     * separately by DetectLock.
     */
    public synchronized void put(FrameData data) {
        if (data.videoCollect != null) {
            // getOutPutData subtracts this stamp to report how long the frame sat in the buffer.
            data.videoCollect.bufferTs = SystemClock.uptimeMillis();
        }
        // With mMaxFrameSize 3, successive puts use textures 0, 1, 2, 0, 1 and so on.
        int index = mCurTextureIndex++ % mMaxFrameSize;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D, mTextureCaches[index], 0);
        // The viewport matches the texture size set in initFrameBuffer, so the draw fills the
        // whole target.
        GLES20.glViewport(0, 0, mConfig.encodeWidth, mConfig.encodeHeight);
        mConfig.draw2d.drawFrame(data.textureId, data.transform, -1);
        // Unbinding restores the default framebuffer, so that later drawing does not land in the
        // ring texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // From here on the frame refers to the ring copy and the shared framebuffer, not its
        // original texture.
        data.textureId = mTextureCaches[index];
        data.frameBufferId = mFrameBufferId;
        // A snapshot of the mask, so a later switchDetect does not change what this queued frame
        // needs to be ready.
        data.enableDetectFlg = this.mEnableDetectFlg;
        synchronized (DetectLock) {
            // Only the oldest queued frame is checked; the frame being added is never waited for.
            if (mFrameList.size() > 0) {
                FrameData firstData = mFrameList.getFirst();
                boolean isReady = firstData.detectResultInfoWrapper != null && firstData.detectResultInfoWrapper.isReady(firstData.enableDetectFlg);
                if (!isReady && (maxWaitDetectResultTime > 0 || maxWaitDetectResultTime == -1)) {
                    try {
                        long time = SystemClock.uptimeMillis();
                        if (maxWaitDetectResultTime == -1) {
                            DetectLock.wait(120);
                        } else {
                            // wait releases DetectLock so setDetectResultData can run, and returns
                            // on notify or timeout; the frame is appended whether or not the
                            // results arrived.
                            DetectLock.wait(maxWaitDetectResultTime);
                        }
                        time = SystemClock.uptimeMillis() - time;
                        if (MintConfig.getInstance().isTestMode()) {
                            Log.i(TAG, "wait time=" + time);
                        }
                        // The measured time also includes reacquiring the lock after the wait.
                        ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost("waitAITime", time);
                    } catch (InterruptedException e) {
                        MintLog.info(TAG, "wait time error=" + Log.getStackTraceString(e));
                    }
                }
            }
            mFrameList.add(data);
            if (MintConfig.getInstance().isTestMode()) {
                StringBuilder builder = new StringBuilder();
                for (FrameData frameData : mFrameList) {
                    builder.append(frameData.frameId).append(",");
                }
                Log.i(TAG, "put: frameId=" + data.frameId + ", list=" + builder.toString());
            }
        }
    }

    /**
     * Returns null until the queue reaches mMaxFrameSize. After that, each call removes and
     * returns the oldest frame, so frames leave about mMaxFrameSize puts after entering.
     */
    public FrameData getOutPutData() {
        synchronized (DetectLock) {
            if (mFrameList.size() >= mMaxFrameSize) {
                FrameData data = mFrameList.getFirst();
                if (data.videoCollect != null) {
                    ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost("bufferCost", SystemClock.uptimeMillis() - data.videoCollect.bufferTs);
                }
                // 0 means no result wrapper was ever attached to this frame.
                int resultFlg = data.detectResultInfoWrapper != null ? data.detectResultInfoWrapper.getDetectResultFlg() : 0;
                mFrameDetectStatistics.collectData(data.enableDetectFlg, resultFlg);
                if (MintConfig.getInstance().isTestMode()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("outSize: frameId=").append(data.frameId);
                    IDetectResultInfoWrapper detectResultInfoWrapper = data.detectResultInfoWrapper;
                    if (detectResultInfoWrapper != null) {
                        builder.append(",isReady=").append(detectResultInfoWrapper.isReady(data.enableDetectFlg));
                    }
                    Log.i(TAG, builder.toString());
                }
                mFrameList.removeFirst();
                return data;
            }
            return null;
        }
    }

    /**
     * Drops the queued frames only; the ring textures and mCurTextureIndex are left as they are.
     */
    public void clearData() {
        synchronized (DetectLock) {
            mFrameList.clear();
        }
    }

    /**
     * Example with enabled mask 0b11: a result of mode 0b01 for a queued frame sets its flags to
     * 0b01, which is not ready. A later 0b10 result makes the flags 0b11, which is ready, and
     * wakes put.
     */
    public void setDetectResultData(int frameId, int detectMode, HYDetectInfo detectInfo) {
        synchronized (DetectLock) {
            if (mFrameList.size() == 0) {
                return;
            }
            FrameData data = getDataById(frameId);
            // frame not found: attach the result to the first frame without marking it
            boolean isFirst = data == null;
            if (isFirst) {
                data = mFrameList.getFirst();
            }
            // The cast holds for wrappers created below; any other IDetectResultInfoWrapper on the
            // frame would throw ClassCastException.
            DetectResultInfoWrapper wrapper = (DetectResultInfoWrapper)data.detectResultInfoWrapper;
            if (wrapper == null) {
                wrapper = new DetectResultInfoWrapper();
                data.detectResultInfoWrapper = wrapper;
            }
            // No flag is added for an unmatched result, so it stores data on the head frame but
            // cannot make that frame ready.
            if (!isFirst) {
                wrapper.addDetectFlg(detectMode);
            }
            wrapper.setDetectResultData(detectMode, detectInfo);
            boolean isReady = wrapper.isReady(data.enableDetectFlg);
            if (MintConfig.getInstance().isTestMode()) {
                String detectName = AiDetectConfig.getDetectNameByMode(detectMode);
                Log.i(TAG, "setDetectData " + detectName + (isFirst ? " drop " : "") + frameId + ", first=" + mFrameList.getFirst().frameId + ",isReady=" + isReady);
            }
            if (isReady) {
                // notify wakes at most one thread waiting in put; if none is waiting, the signal
                // is lost.
                DetectLock.notify();
            }
        }
    }

    /**
     * Linear scan that returns the first frame with that id, or null.
     */
    private FrameData getDataById(int frameId) {
        for (FrameData data : mFrameList) {
            if (data.frameId == frameId) {
                return data;
            }
        }
        return null;
    }

    private void initFrameBuffer() {
        // Creates the GL objects only once, while both still hold their initial values.
        if (mTextureCaches == null && mFrameBufferId == -1) {
            mTextureCaches = GlHelper.createTexture(mMaxFrameSize, GLES20.GL_TEXTURE_2D, mConfig.encodeWidth, mConfig.encodeHeight);
            mFrameBufferId = GlHelper.createFrameBuffer();
        }
    }

    public void release() {
        MintLog.info(TAG, "release ");
        if (mTextureCaches != null) {
            GlHelper.deleteTexture(mTextureCaches);
        }
        // deleteFrameBuffer's return value becomes the stored id.
        mFrameBufferId = GlHelper.deleteFrameBuffer(mFrameBufferId);
    }
}
