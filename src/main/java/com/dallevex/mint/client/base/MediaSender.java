/*
 * Runs an upload session on its own HandlerThread. Each public call checks for a live handler
 * under mSyncOp and posts a Message, and SenderHandler unpacks it on that thread and forwards it
 * to an IUpload built by the caller's UploadFactory. start must come first: before it, and after
 * stop, every other call only logs an error and returns. Messages are handled in posting order, so
 * frames, config changes and task edits reach the IUpload in call order. stop posts a stop
 * message, waits for the thread to end, then drops the handler so a later start can build a fresh
 * thread.
 */
package com.dallevex.mint.client.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.upload.api.IUpload;
import com.dallevex.mint.upload.api.UploadConfig;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

public class MediaSender {

    private static final String TAG = "MediaSender";

    /**
     * Builds the IUpload for the uploadType in the UploadConfig passed to start; it is called on
     * the sender thread.
     */
    public interface UploadFactory {
         IUpload createUpload(int uploadType);
    }

    /**
     * Thread whose looper runs SenderHandler; it is created in start and set to null once stop has
     * joined it.
     */
    private HandlerThread mThread;
    /**
     * Non-null only between start and stop; the null check on it is what turns every other public
     * call into a logged no-op.
     */
    private volatile SenderHandler mHandler;
    /**
     * Serializes start, stop and all posting methods, so nothing is posted while stop is tearing
     * the handler down.
     */
    private final Object mSyncOp = new Object();

    /**
     * Packs config, listener and factory into an Object array in the order SenderHandler reads
     * them; a second start while running is ignored.
     */
    public void start(UploadConfig config, IUpload.Listener listener, UploadFactory uploadFactory) {
        synchronized (mSyncOp) {
            if (null != mHandler) {
                MintLog.error(TAG, "start, mHandler != null");
                return;
            }

            MintLog.info(TAG, "start");

            mThread = new HandlerThread(TAG);
            mThread.start();
            mHandler = new SenderHandler(mThread.getLooper(), this);
            Message message = Message.obtain(mHandler, SenderHandler.WHAT_START, new Object[]{config, listener, uploadFactory});
            mHandler.sendMessage(message);
        }
    }

    /**
     * Blocks the caller for up to 3000 ms while the sender thread stops the IUpload; if the join
     * times out, the handler and thread are still dropped here.
     */
    public void stop() {
        synchronized (mSyncOp) {
            if (null == mHandler) {
                MintLog.error(TAG, "stop, mHandler == null");
                return;
            }

            MintLog.info(TAG, "stop start");

            // Messages posted before this one are handled first; the stop case then quits the
            // looper, ending the thread so the join can return.
            mHandler.sendEmptyMessage(SenderHandler.WHAT_STOP);
            try {
                mThread.join(3000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up can still see it.
                Thread.currentThread().interrupt();
            }

            MintLog.info(TAG, "stop success");

            mHandler = null;
            mThread = null;
        }
    }

    public void sendAudio(byte[] data, int size, long time) {
        synchronized (mSyncOp) {
            if (null == mHandler) {
                MintLog.error(TAG, "sendAudio, mHandler == null");
                return;
            }

            // Copies only the first size bytes, so the caller may reuse data once this returns;
            // for example, a 4096-byte buffer with size 2048 posts a new 2048-byte array.
            Message message = Message.obtain(mHandler, SenderHandler.WHAT_SEND_AUDIO, new Object[]{Arrays.copyOf(data, size), size, time});
            mHandler.sendMessage(message);
        }
    }

    public void sendVideo(byte[] data, int size, long timestamp, long ptsMills, int type, VideoCollect videoCollect) {
        synchronized (mSyncOp) {
            if (null == mHandler) {
                MintLog.error(TAG, "sendVideo, mHandler == null");
                return;
            }

            // Unlike audio, the array is posted as is, so the sender thread reads the caller's own
            // data array later.
            Message message = Message.obtain(mHandler, SenderHandler.WHAT_SEND_VIDEO, new Object[]{data, size, timestamp, ptsMills, type, videoCollect});
            mHandler.sendMessage(message);
        }
    }

    public void modifyCloudStreamTask(String name, Map<String, String> property) {
        synchronized (mSyncOp) {
            if (null == mHandler) {
                MintLog.error(TAG, "modifyCloudStreamTask, mHandler == null");
                return;
            }

            Message message = Message.obtain(mHandler, SenderHandler.WHAT_MODIFY_CLOUD_STREAM_TASK, new Object[]{name, property});
            mHandler.sendMessage(message);
        }
    }

    /**
     * Changes settings on the running IUpload; unlike start it never builds a new upload, and it
     * has no effect if none exists yet.
     */
    public void updateConfig(UploadConfig config) {
        synchronized (mSyncOp) {

            if (null == mHandler) {
                MintLog.error(TAG, "updateConfig, mHandler == null");
                return;
            }

            Message message = Message.obtain(mHandler, SenderHandler.WHAT_UPDATE_CONFIG, config);
            mHandler.sendMessage(message);
        }
    }

    public void setOnlyAudioPush(boolean isOnlyAudioPush) {
        synchronized (mSyncOp) {
            if (null == mHandler) {
                MintLog.error(TAG, "setOnlyAudioPush, mHandler == null");
                return;
            }
            Message message = Message.obtain(mHandler, SenderHandler.WHAT_SET_ONLY_AUDIO, isOnlyAudioPush);
            mHandler.sendMessage(message);
        }
    }

    /**
     * Runs on the sender thread and is the only code that touches mUpload, so all calls into
     * IUpload come from that one thread.
     */
    private static class SenderHandler extends Handler{

        private static final String TAG = "SenderHandler";
        private IUpload mUpload;
        /**
         * Weak so that queued messages do not keep the MediaSender alive; once it is collected,
         * handleMessage ignores every message.
         */
        private final WeakReference<MediaSender> mWrapper;

        private static final int WHAT_START = 0;
        private static final int WHAT_STOP = 1;
        private static final int WHAT_SEND_AUDIO = 2;
        private static final int WHAT_SEND_VIDEO = 3;
        private static final int WHAT_MODIFY_CLOUD_STREAM_TASK = 4;
        private static final int WHAT_UPDATE_CONFIG = 5;

        private static final int WHAT_SET_ONLY_AUDIO = 6;

        private SenderHandler(Looper looper, MediaSender sender) {
            super(looper);
            mWrapper = new WeakReference<>(sender);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (null == mWrapper.get()) {
                MintLog.error(TAG, "handleMessage, mWrapper.get() == null");
                return;
            }

            switch (msg.what) {
                case WHAT_START: {
                    Object[] objects = (Object[]) msg.obj;
                    start((UploadConfig) objects[0], (IUpload.Listener) objects[1], (UploadFactory) objects[2]);
                }
                break;
                case WHAT_STOP: {
                    stop();
                    // Quitting discards any messages still queued behind the stop and ends the
                    // thread's loop, which the join in MediaSender.stop waits for.
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                }
                break;
                case WHAT_SEND_AUDIO: {
                    Object[] objects = (Object[]) msg.obj;
                    sendAudio((byte[]) objects[0], (int) objects[1], (long) objects[2]);
                }
                break;
                case WHAT_SEND_VIDEO: {
                    Object[] objects = (Object[]) msg.obj;
                    sendVideo((byte[])objects[0], (int)objects[1], (long)objects[2], (long)objects[3], (int)objects[4], (VideoCollect) objects[5]);
                }
                break;
                case WHAT_MODIFY_CLOUD_STREAM_TASK:{
                    Object[] objects = (Object[]) msg.obj;
                    modifyCloudStreamTask((String)objects[0], (Map<String, String>)objects[1]);
                }
                break;
                case WHAT_UPDATE_CONFIG:
                    updateConfig(((UploadConfig)msg.obj));
                    break;
                case WHAT_SET_ONLY_AUDIO:
                    setOnlyAudioPush((Boolean) msg.obj);
                    break;
                default:
                    break;
            }
        }

        /**
         * Tears down a running upload before building a new one, so a repeated WHAT_START replaces
         * the session instead of stacking it; with a null factory it returns after that teardown,
         * leaving no upload.
         */
        private void start(UploadConfig config, IUpload.Listener listener, UploadFactory uploadFactory) {
            if (null != mUpload) {
                MintLog.error(TAG, "start, mUpload != null so stop first.");
                stop();
            }

            if (uploadFactory == null) {
                MintLog.error(TAG, "start, uploadFactory is null");
                return;
            }

            mUpload = uploadFactory.createUpload(config.uploadType);

            mUpload.setListener(listener);
            mUpload.start(config);
        }

        private void stop() {
            if (null == mUpload) {
                MintLog.error(TAG, "stop, mUpload == null.");
                return;
            }
            mUpload.setListener(null);
            mUpload.stop();
            mUpload = null;
        }

        private void sendAudio(byte[] data, int size, long time) {
            if (null == mUpload) {
                MintLog.error(TAG, "sendAudio, mUpload == null.");
                return;
            }
            mUpload.sendAudio(data, size, time);
        }

        private void sendVideo(byte[] data, int size, long timestamp, long ptsMills, int seiSize, VideoCollect videoCollect) {
            if (null == mUpload) {
                MintLog.error(TAG, "sendVideo, mUpload == null.");
                return;
            }

            if(videoCollect != null) {
                // Time from preprocessing to encoding; for example, preprocessTs 1000 and encodeTs
                // 1012 report 12.
                long encodeCost = videoCollect.encodeTs - videoCollect.preprocessTs;
                ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost("encodeCost", encodeCost);

                // Time from capture to the upload handoff, taken against SystemClock.uptimeMillis;
                // for example, captureTs 5000 at uptime 5040 reports 40.
                long pushDelay = SystemClock.uptimeMillis() - videoCollect.captureTs;
                ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost("pushDelay", pushDelay);
            }

            mUpload.sendVideo(data, size, timestamp, ptsMills, seiSize, videoCollect);
        }

        private void modifyCloudStreamTask(String name, Map<String, String> property) {
            if (null == mUpload) {
                MintLog.error(TAG, "modifyCloudStreamTask, mUpload == null.");
                return;
            }
            mUpload.modifyCloudStreamTask(name, property);
        }

        private void updateConfig(UploadConfig config) {
            if (null == mUpload) {
                MintLog.error(TAG, "updateConfig, mUpload == null.");
                return;
            }

            mUpload.updateConfig(config);
        }

        private void setOnlyAudioPush(boolean isOnlyAudioPush) {
            if (null == mUpload) {
                MintLog.error(TAG, "setOnlyAudioPush, mUpload == null.");
                return;
            }
            mUpload.setOnlyAudioPush(isOnlyAudioPush);
        }
    }
}
