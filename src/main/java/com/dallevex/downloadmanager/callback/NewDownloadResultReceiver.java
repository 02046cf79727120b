/*
 * Carries NewDownloadCallback events across processes through Android's ResultReceiver. On the
 * sending side, each callback method packs its arguments into a Bundle under a result code and
 * sends it, either through this instance or through a ResultReceiver wrapped by the second
 * constructor. On the receiving side, an instance built with a Handler and a callback registers
 * that callback under an id. Its onReceiveResult unpacks each Bundle, notifies every global
 * callback and then the registered one, and drops the id once a terminal event arrives.
 * Intermediate progress sends are throttled to reduce message traffic.
 */
package com.dallevex.downloadmanager.callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.util.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 处理下载状态回调。 解决跨进程返回问题。
 * 分为两种，一种是直接创建，绑定到传入的callback并由{@link NewDownloadCallbackManager}分配id;
 * 第二种是通过外部传入一个已创建好的ResultReceiver, {@link #resultReceiver}
 */
public class NewDownloadResultReceiver extends ResultReceiver implements NewDownloadCallback {

    private static final String TAG = "DownloadResultReceiver";
    /**
     * Listeners shared by every receiver in this process; each incoming event reaches all of them
     * before the per-download callback. The copy-on-write list lets addGlobalCallback run while
     * another thread is iterating it.
     */
    private static final List<NewDownloadCallback> globalCallbackList = new CopyOnWriteArrayList<>();
    /**
     * Result codes pair each send with its branch in onReceiveResult; sender and receiver must use
     * the same values.
     */
    private static final int CODE_ON_SUCCESS = 1;
    private static final int CODE_ON_FAIL = 2;
    private static final int CODE_ON_PROGRESS = 3;
    private static final int CODE_ON_PAUSE = 4;
    private static final int CODE_ON_CANCEL = 5;
    private static final int CODE_ON_START = 6;
    private static final int CODE_ON_CONNECTING = 7;
    private static final int CODE_ON_CONNECTED = 8;
    private static final int CODE_ON_FILE_ALREADY_EXIST = 9;
    /**
     * Bundle keys; the sending methods and onReceiveResult must agree on them, or the reader gets
     * null, 0 or false instead.
     */
    private static final String KEY_INFO = "key_info";
    private static final String KEY_DOWNLOAD_DIR_PATH = "key_download_dir_path";
    private static final String KEY_DOWNLOAD_FILE_NAME = "key_download_file_name";
    private static final String KEY_TOTAL = "key_total";
    private static final String KEY_REASON = "key_reason";
    private static final String KEY_CURRENT = "key_current";
    private static final String KEY_IS_RANGE_SUPPORT = "key_is_range_support";
    /**
     * Minimum gap, in milliseconds, between two intermediate progress events that are actually
     * sent.
     */
    private static final int ON_PROGRESS_INTERVAL_MS = 4;
    /**
     * Id of this receiver's callback in NewDownloadCallbackManager; it stays DUMMY_ID for the
     * wrapping constructor or a null callback.
     */
    private int callbackId = NewDownloadCallbackManager.DUMMY_ID;
    private ResultReceiver resultReceiver = null;
    /**
     * Time of the last progress event actually sent; it starts at 0, so the first intermediate
     * update passes the throttle.
     */
    private long lastOnProgressCallbackTime = 0;

    /**
     * Null is ignored, but duplicates are kept, so a callback added twice is notified twice per
     * event.
     */
    public static void addGlobalCallback(NewDownloadCallback callback) {
        if (callback == null) {
            return;
        }
        globalCallbackList.add(callback);
    }

    /**
     * Receiving-side constructor: results are delivered through the given handler, and the
     * callback is registered so onReceiveResult can find it by id.
     */
    public NewDownloadResultReceiver(Handler handler, NewDownloadCallback callback) {
        super(handler);
        callbackId = NewDownloadCallbackManager.getInstance().addCallback(callback);
        L.d(TAG, "client : add download callback id %d", callbackId);
    }

    /**
     * 沿用外面传来的ResultReceiver
     */
    public NewDownloadResultReceiver(ResultReceiver resultReceiver) {
        // No handler is needed because this instance only relays to the wrapped receiver through
        // doSend.
        super(null);
        this.resultReceiver = resultReceiver;
    }

    /**
     * Receiving side. Decodes the Bundle by result code and calls each global callback, then the
     * registered one, with the same values. After a terminal event it unregisters the callback.
     */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // The class loader must be set before any getParcelable call so that NewDownloadInfo can
        // be unmarshalled from a Bundle built in another process.
        resultData.setClassLoader(getClass().getClassLoader());
        NewDownloadCallbackManager callbackManager = NewDownloadCallbackManager.getInstance();
        NewDownloadCallback callback = callbackManager.getCallback(callbackId);
        // The id is removed after a terminal event, so any later result for it is dropped here
        // without notifying global callbacks either.
        if (callback == null) {
            L.i(TAG, "stop callback due to callback null, callback id %d, resultCode %d", callbackId, resultCode);
            return;
        }

        // Set only by terminal events; start, connecting, connected and progress keep the callback
        // registered.
        boolean shouldRemoveCallback = false;
        switch (resultCode) {
            case CODE_ON_START: {
                NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
                L.i(TAG, "callback onStart url %s", getUrl(downloadInfo));
                // Global callbacks always hear an event before the per-download callback does.
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onStart(downloadInfo);
                }
                callback.onStart(downloadInfo);
                break;
            }
            case CODE_ON_CONNECTING: {
                NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
                L.i(TAG, "callback onConnecting url %s", getUrl(downloadInfo));
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onConnecting(downloadInfo);
                }
                callback.onConnecting(downloadInfo);
                break;
            }
            // Connected also carries the total size and whether range requests are supported, read
            // back from the keys onConnected writes.
            case CODE_ON_CONNECTED: {
                NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
                long total = resultData.getLong(KEY_TOTAL);
                boolean isRangeSupport = resultData.getBoolean(KEY_IS_RANGE_SUPPORT);
                L.i(TAG, "callback onConnected url %s total %s isRangeSupport %s", getUrl(downloadInfo), total, isRangeSupport);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onConnected(downloadInfo, total, isRangeSupport);
                }
                callback.onConnected(downloadInfo, total, isRangeSupport);
                break;
            }
            // Progress has already been thinned by the sender's throttle, so every received event
            // is passed on.
            case CODE_ON_PROGRESS: {
                NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
                long current = resultData.getLong(KEY_CURRENT);
                long total = resultData.getLong(KEY_TOTAL);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onProgress(downloadInfo, current, total);
                }
                callback.onProgress(downloadInfo, current, total);
                break;
            }
            // Success, file-already-exists, failure, pause and cancel each end this download's
            // registration below.
            case CODE_ON_SUCCESS: {
                NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
                String downloadDirPath = resultData.getString(KEY_DOWNLOAD_DIR_PATH);
                String downloadFileName = resultData.getString(KEY_DOWNLOAD_FILE_NAME);
                L.i(TAG, "callback onSuccess url %s downloadDirPath %s downloadFileName %s",
                        getUrl(downloadInfo),
                        downloadDirPath,
                        downloadFileName);

                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onSuccess(downloadInfo, downloadDirPath, downloadFileName);
                }
                callback.onSuccess(downloadInfo, downloadDirPath, downloadFileName);
                shouldRemoveCallback = true;
                break;
            }
            case CODE_ON_FILE_ALREADY_EXIST: {
                NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
                String downloadDirPath = resultData.getString(KEY_DOWNLOAD_DIR_PATH);
                String downloadFileName = resultData.getString(KEY_DOWNLOAD_FILE_NAME);
                L.i(TAG, "callback onFileAlreadyExist url %s downloadDirPath %s downloadFileName %s",
                        getUrl(downloadInfo),
                        downloadDirPath,
                        downloadFileName);

                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onFileAlreadyExist(downloadInfo, downloadDirPath, downloadFileName);
                }
                callback.onFileAlreadyExist(downloadInfo, downloadDirPath, downloadFileName);
                shouldRemoveCallback = true;
                break;
            }
            case CODE_ON_FAIL: {
                NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
                String reason = resultData.getString(KEY_REASON);
                L.i(TAG, "callback onFailed url %s reason %s", getUrl(downloadInfo), reason);

                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onFailed(downloadInfo, reason);
                }
                callback.onFailed(downloadInfo, reason);
                shouldRemoveCallback = true;
                break;
            }
            case CODE_ON_PAUSE: {
                NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
                L.i(TAG, "callback onPause url %s", getUrl(downloadInfo));

                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onPause(downloadInfo);
                }
                callback.onPause(downloadInfo);
                shouldRemoveCallback = true;
                break;
            }
            case CODE_ON_CANCEL: {
                NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
                L.i(TAG, "callback onCancel url %s", getUrl(downloadInfo));

                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onCancel(downloadInfo);
                }
                callback.onCancel(downloadInfo);
                shouldRemoveCallback = true;
                break;
            }
            // Unknown codes are ignored and leave the callback registered.
            default:
                break;
        }

        // Removal runs only after both the global and own callbacks have been called, so all
        // listeners still see the terminal event.
        if (shouldRemoveCallback) {
            NewDownloadCallbackManager.getInstance().removeCallback(callbackId);
            L.d(TAG, "remove download callback id %d", callbackId);
        }
    }

    /**
     * Sending side: each callback method packs its arguments under the shared keys and passes them
     * to doSend with its own result code.
     */
    @Override
    public void onStart(NewDownloadInfo downloadInfo) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, downloadInfo);
        L.d(TAG, "do send onStart url %s", getUrl(downloadInfo));
        doSend(CODE_ON_START, data);
    }

    @Override
    public void onConnecting(NewDownloadInfo downloadInfo) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, downloadInfo);
        L.d(TAG, "do send onConnecting url %s", getUrl(downloadInfo));
        doSend(CODE_ON_CONNECTING, data);
    }

    @Override
    public void onConnected(NewDownloadInfo downloadInfo, long total, boolean isRangeSupport) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, downloadInfo);
        data.putLong(KEY_TOTAL, total);
        data.putBoolean(KEY_IS_RANGE_SUPPORT, isRangeSupport);
        L.d(TAG, "do send onConnected url %s total %s isRangeSupport %s", getUrl(downloadInfo), total, isRangeSupport);
        doSend(CODE_ON_CONNECTED, data);
    }

    @Override
    public void onProgress(NewDownloadInfo downloadInfo, long current, long total) {
        if (abandonOnProgressCallback(current, total)) {
            return;
        }

        // Only events that are actually sent update the timestamp, so dropped calls do not push
        // the next allowed send later.
        lastOnProgressCallbackTime = System.currentTimeMillis();
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, downloadInfo);
        data.putLong(KEY_CURRENT, current);
        data.putLong(KEY_TOTAL, total);
        doSend(CODE_ON_PROGRESS, data);
    }

    @Override
    public void onSuccess(NewDownloadInfo downloadInfo, String downloadDirPath, String downloadFileName) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, downloadInfo);
        data.putString(KEY_DOWNLOAD_DIR_PATH, downloadDirPath);
        data.putString(KEY_DOWNLOAD_FILE_NAME, downloadFileName);
        L.d(TAG, "do send onSuccess url %s downloadDirPath %s downloadFileName %s",
                getUrl(downloadInfo),
                downloadDirPath,
                downloadFileName);
        doSend(CODE_ON_SUCCESS, data);
    }

    @Override
    public void onFileAlreadyExist(NewDownloadInfo downloadInfo, String downloadDirPath, String downloadFileName) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, downloadInfo);
        data.putString(KEY_DOWNLOAD_DIR_PATH, downloadDirPath);
        data.putString(KEY_DOWNLOAD_FILE_NAME, downloadFileName);
        L.d(TAG, "do send onFileAlreadyExist url %s downloadDirPath %s downloadFileName %s",
                getUrl(downloadInfo),
                downloadDirPath,
                downloadFileName);
        doSend(CODE_ON_FILE_ALREADY_EXIST, data);
    }

    @Override
    public void onFailed(NewDownloadInfo downloadInfo, String errorMsg) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, downloadInfo);
        data.putString(KEY_REASON, errorMsg);
        L.d(TAG, "do send onFailed url %s reason %s", getUrl(downloadInfo), errorMsg);
        doSend(CODE_ON_FAIL, data);
    }

    @Override
    public void onPause(NewDownloadInfo downloadInfo) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, downloadInfo);
        L.d(TAG, "do send onPause url %s", getUrl(downloadInfo));
        doSend(CODE_ON_PAUSE, data);
    }

    @Override
    public void onCancel(NewDownloadInfo downloadInfo) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, downloadInfo);
        L.d(TAG, "do send onCancel url %s", getUrl(downloadInfo));
        doSend(CODE_ON_CANCEL, data);
    }

    /**
     * Never drops the first update (current 0) or the last one (current equals total), so those
     * values always get through when they are reported. Any other update is dropped if it comes
     * within ON_PROGRESS_INTERVAL_MS of the last one sent. Example: with the last send at 1000 ms,
     * a call at 1003 for 50 of 100 bytes gives 3 < 4 and is dropped, while a call at 1004 gives 4
     * and is sent.
     */
    private boolean abandonOnProgressCallback(long current, long total) {
        if (current == 0 || current == total) {
            return false;
        }

        long intervalMs = System.currentTimeMillis() - lastOnProgressCallbackTime;
        return intervalMs < ON_PROGRESS_INTERVAL_MS;
    }

    /**
     * Forwards to the wrapped receiver when one was given, and otherwise sends through this
     * instance. For a local instance, ResultReceiver.send posts to its handler if it has one, or
     * else calls onReceiveResult directly.
     */
    private void doSend(int resultCode, Bundle bundle) {
        if (resultReceiver != null) {
            resultReceiver.send(resultCode, bundle);
        } else {
            send(resultCode, bundle);
        }
    }

    /**
     * Returns an empty string for a null info so that the log calls still get a value.
     */
    private String getUrl(NewDownloadInfo downloadInfo) {
        return downloadInfo != null ? downloadInfo.getUrl() : "";
    }
}
