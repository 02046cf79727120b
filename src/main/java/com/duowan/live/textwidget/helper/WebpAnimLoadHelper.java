/*
 * Loads animated WebP files as lists of frame bitmaps plus a frame rate, through one process-wide
 * instance. A request is posted to the main handler, served from a weakly held cache when
 * possible, and otherwise its callback joins a waiting list keyed by the path's hash code. The
 * first request for a key queues a WebpDecodeAllRunnable on a lazily started WebpDecodeAllThread.
 * The decoder reports back through onResult or onFail, which repost to the main handler, notify
 * every waiting callback and clear the list. The three maps are only read or changed inside
 * main-handler runnables, so they share one thread.
 */
package com.duowan.live.textwidget.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.webp.WebpDecodeAllRunnable;
import com.duowan.live.webp.WebpDecodeAllThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WebpAnimLoadHelper implements WebpDecodeAllRunnable.Listener {
    private static final String TAG = WebpAnimLoadHelper.class.getSimpleName();
    /**
     * Cache keyed by path hash. The frames are held weakly, so an entry can go stale once no one
     * else keeps the list; getBitmapList treats a cleared or empty list as a miss.
     */
    private final SparseArray<BitmapAnimList> mBitmapLists = new SparseArray<>();
    /**
     * Callbacks waiting on a decode for each key. An entry is dropped after a result or failure is
     * delivered, or when its last callback is removed.
     */
    private final SparseArray<List<Callback>> mCallbackLists = new SparseArray<>();
    /**
     * Holds at most one queued decode per key, so repeated requests for a path share a single
     * decode. checkThread also uses it to re-queue work when the thread is replaced.
     */
    private final SparseArray<WebpDecodeAllRunnable> mRunningTask = new SparseArray<>();
    /**
     * Created by checkThread and replaced once it reports finished.
     */
    private WebpDecodeAllThread mWebpDecodeAllThread;

    public static WebpAnimLoadHelper getInstance() {
        return WebpAnimLoadHelperHolder.sInstance;
    }

    /**
     * Holder class, so the singleton is built the first time getInstance loads this class.
     */
    private static class WebpAnimLoadHelperHolder {
        static WebpAnimLoadHelper sInstance = new WebpAnimLoadHelper();
    }

    public interface Callback {
        void onResult(List<Bitmap> bitmaps, float fps);

        void onFail();
    }

    public static class BitmapAnimList {
        public WeakReference<List<Bitmap>> mBitmapList;
        public float fps;
        public BitmapAnimList(List<Bitmap> list, float fps) {
            mBitmapList = new WeakReference<>(list);
            this.fps = fps;
        }
    }

    /**
     * Runs on the main handler, so cache and map access stay on one thread. An empty path or a
     * null callback is ignored with no callback. On a cache hit the callback fires inside the
     * posted runnable; on a miss the request is queued through addTask.
     */
    public void getBitmapList(final String path, final Callback callback) {
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(path) && callback != null) {
                    BitmapAnimList bitmapAnimList = mBitmapLists.get(path.hashCode());
                    if (bitmapAnimList == null || bitmapAnimList.mBitmapList == null || bitmapAnimList.mBitmapList.get() == null || bitmapAnimList.mBitmapList.get().isEmpty()) {
                        addTask(path, callback);
                    } else {
                        L.info(TAG, "getBitmapList: loadFromCache");
                        callback.onResult(bitmapAnimList.mBitmapList.get(), bitmapAnimList.fps);
                    }
                }
            }
        });
    }

    public void removeCallback(final String path, final Callback callback) {
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                int key = path.hashCode();
                List<Callback> callbacks = mCallbackLists.get(key);
                if (callbacks == null || callbacks.isEmpty()) {
                    return;
                }
                callbacks.remove(callback);
                // Once no callbacks remain, the decode is dropped and, if the thread is still
                // alive, taken off its queue. If the decode already finished, onResult finds no
                // callbacks and returns before caching.
                if (callbacks.isEmpty()) {
                    mCallbackLists.remove(key);
                    WebpDecodeAllRunnable runnable = mRunningTask.get(key);
                    mRunningTask.remove(key);
                    if (runnable != null && mWebpDecodeAllThread != null && !mWebpDecodeAllThread.isFinish()) {
                        mWebpDecodeAllThread.removeTask(runnable);
                    }
                }
            }
        });
    }

    /**
     * Example: two requests for one path before decoding ends give one runnable and two callbacks,
     * and both receive the same result.
     */
    private void addTask(String path, Callback callback) {
        int key = path.hashCode();
        List<Callback> callbacks = mCallbackLists.get(key);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            mCallbackLists.put(key, callbacks);
        }
        callbacks.add(callback);
        if (mRunningTask.get(key) == null) {
            checkThread();
            WebpDecodeAllRunnable decodeAllRunnable = new WebpDecodeAllRunnable(path, this);
            mRunningTask.put(key, decodeAllRunnable);
            mWebpDecodeAllThread.addTask(decodeAllRunnable);
        } else {
            // A later request still restarts a dead thread, which re-queues the tasks already
            // recorded.
            checkThread();
        }
    }

    /**
     * A finished thread may still have tasks queued on it, so every runnable left in mRunningTask
     * is re-added to the new thread. In addTask this runs before the new runnable is stored, so
     * that runnable is not added twice.
     */
    private void checkThread() {
        if (mWebpDecodeAllThread == null || mWebpDecodeAllThread.isFinish()) {
            mWebpDecodeAllThread = new WebpDecodeAllThread();
            mWebpDecodeAllThread.start();
            if (mRunningTask.size() > 0) {
                L.error(TAG, "checkThread: have running task but thread have dead");
                for (int i = 0; i < mRunningTask.size(); i++) {
                    mWebpDecodeAllThread.addTask(mRunningTask.valueAt(i));
                }
            }
        }
    }

    @Override
    public void onResult(final String path, final List<Bitmap> bitmaps, final float fps) {
        L.info(TAG, "onResult: " + path);
        // Hops back to the main handler, because the maps are only touched there.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                int key = path.hashCode();
                mRunningTask.remove(key);
                List<Callback> callbacks = mCallbackLists.get(key);
                // With no callback left, the result is not cached, so a later request decodes
                // again.
                if (callbacks == null || callbacks.isEmpty()) {
                    return;
                }
                for (Callback c : callbacks) {
                    c.onResult(bitmaps, fps);
                }
                mCallbackLists.remove(key);
                // The cache holds the list weakly, so it survives only while a callback's holder
                // keeps the list.
                mBitmapLists.put(path.hashCode(), new BitmapAnimList(bitmaps, fps));
            }
        });
    }

    @Override
    public void onFail(final String path) {
        L.error(TAG, "onFail: " + path);
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                int key = path.hashCode();
                // Nothing is cached on failure, so the next request for this path starts a new
                // decode.
                mRunningTask.remove(key);
                List<Callback> callbacks = mCallbackLists.get(key);
                if (callbacks == null || callbacks.isEmpty()) {
                    return;
                }
                for (Callback c : callbacks) {
                    c.onFail();
                }
                mCallbackLists.remove(key);
            }
        });
    }
}
