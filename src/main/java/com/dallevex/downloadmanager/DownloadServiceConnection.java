/*
 * Singleton that tracks downloads still in flight and re-issues them when the download service
 * disconnects. The constructor registers it as a global result callback, newDownload adds an info,
 * and the success, failure, pause, cancel and already-exists callbacks remove it. On disconnect it
 * clears the bind flag and retries the pending set while the connect count stays under the limit.
 * Once the limit is reached it reports event 29, switches off remote-process mode with the count
 * reset and retries again if that mode was on, and otherwise reports event 30 and fails every
 * pending download. needBind and resetBind gate who performs the next bind.
 */
package com.dallevex.downloadmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;
import com.dallevex.downloadmanager.monitor.MonitorExtraData;
import com.dallevex.downloadmanager.util.L;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

class DownloadServiceConnection implements ServiceConnection, NewDownloadCallback {
    private static final String TAG = "DownloadServiceConnection";
    /**
     * Limit for bindTime: disconnects seen at counts 1 and 2 retry, and a count of 3 or more takes
     * the fallback branch.
     */
    private static final int RETRY_BIND_TIME = 3;
    private final Set<NewDownloadInfo> infoSet = new CopyOnWriteArraySet<>();
    /**
     * Raised on each connect, lowered after a disconnect with nothing pending, and set back to 0
     * when falling back from remote mode.
     */
    private int bindTime = 0;
    private Context context = null;
    /**
     * Flag claimed by needBind and cleared by resetBind and on every disconnect.
     */
    private final AtomicBoolean bind = new AtomicBoolean(false);

    public static DownloadServiceConnection getInstance() {
        return DownloadServiceConnection.Holder.instance;
    }

    private DownloadServiceConnection() {
        // Registering here means terminal events for every download reach this instance as soon as
        // getInstance is first called.
        NewDownloadResultReceiver.addGlobalCallback(this);
    }

    @Override
    public void onConnected(NewDownloadInfo info, long offset, boolean isContinue) {
    }

    @Override
    public void onConnecting(NewDownloadInfo info) {
    }

    @Override
    public void onProgress(NewDownloadInfo info, long downloadOffset, long totalSize) {
    }

    @Override
    public void onSuccess(NewDownloadInfo info, String filePath, String permanentFilePath) {
        removeSet(info);
    }

    @Override
    public void onFailed(NewDownloadInfo info, String errorMsg) {
        removeSet(info);
    }

    public void newDownload(NewDownloadInfo info) {
        // addSet ignores null, so a null info is never tracked or retried.
        addSet(info);
    }

    @Override
    public void onPause(NewDownloadInfo info) {
        removeSet(info);
    }

    @Override
    public void onCancel(NewDownloadInfo info) {
        removeSet(info);
    }

    @Override
    public void onFileAlreadyExist(NewDownloadInfo info, String filePath, String permanentFilePath) {
        removeSet(info);
    }

    @Override
    public void onStart(NewDownloadInfo info) {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Each connect counts toward RETRY_BIND_TIME; the count drops only on an idle disconnect
        // or a fallback.
        bindTime++;
        L.i(TAG, "onServiceConnected name %s bind time %d", name.toShortString(), bindTime);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        resetBind();
        L.i(TAG, "onServiceDisconnected name %s", name.toShortString());
        L.i(TAG, "info set size %s", infoSet.size());
        // With nothing pending the connect is not counted: for example, a connect takes bindTime
        // to 1 and an idle disconnect brings it back to 0.
        if (infoSet.isEmpty()) {
            L.i(TAG, "info set is empty, no need to restart download service ! clear bind time");
            bindTime--;
            return;
        }
        // Without a context from setContext nothing can be re-issued, and the pending infos stay
        // in the set.
        if (null == context) {
            L.e(TAG, "can not restart download service, due to context is null");
            return;
        }

        // For example, on the second connect bindTime is 2 < 3, so event 28 is reported with the
        // count and the set is re-downloaded.
        if (bindTime < RETRY_BIND_TIME) {
            MonitorExtraData monitorExtraData = new MonitorExtraData();
            monitorExtraData.serviceBindTimes = bindTime;
            DownloadPathMonitorReporter.getInstance().report(28,
                    null, monitorExtraData);
            L.i(TAG, "try restart download service !");
            downloadInfoSet();
        } else {
            if (NewDownloadManager.isRemoteProcess()) {
                DownloadPathMonitorReporter.getInstance().report(29,
                        null);
                L.i(TAG, "set RemoteProcess false ! try restart download service !");
                // The count is reset so that downloads in the local process get their own full run
                // of retries.
                bindTime = 0;
                NewDownloadManager.disableRemoteProcess();
                downloadInfoSet();
            } else {
                DownloadPathMonitorReporter.getInstance().report(30,
                        null);
                // The last resort: each pending info is removed and its receiver, if any, gets
                // onFailed.
                callbackInfoSetFail();
            }
        }

    }

    public void setContext(Context context) {
        if (context != null) {
            // Keeps the application context so that it outlives the caller; a null argument leaves
            // the previous value in place.
            this.context = context.getApplicationContext();
        }
    }

    public boolean needBind() {
        // Returns true only for the first caller after a reset, by atomically switching the flag
        // from false to true.
        return bind.compareAndSet(false, true);
    }

    public void resetBind() {
        bind.set(false);
    }

    private synchronized void addSet(NewDownloadInfo info) {
        if (info == null) {
            return;
        }
        this.infoSet.add(info);
    }

    private synchronized void removeSet(NewDownloadInfo info) {
        this.infoSet.remove(info);
    }

    private static class Holder {
        private static final DownloadServiceConnection instance = new DownloadServiceConnection();
    }

    /**
     * Each info is removed before it is re-issued; a failure is reported only when download
     * returns false and a receiver exists, and otherwise the info is dropped without any callback.
     * The nested removeSet call works because Java monitors are reentrant.
     */
    private synchronized void downloadInfoSet() {
        if (infoSet.isEmpty()) {
            return;
        }
        // the copy-on-write set iterates over a snapshot, so removing while looping is safe
        for (NewDownloadInfo info : infoSet) {
            removeSet(info);
            if (!NewDownloadManager.download(context, info) && info.getDownloadResultReceiver() != null) {
                new NewDownloadResultReceiver(info.getDownloadResultReceiver())
                        .onFailed(info, "download fail for download service disconnect !");
            }
        }
    }

    /**
     * Same loop as downloadInfoSet but with no retry: every pending info fails with the same
     * disconnect message.
     */
    private synchronized void callbackInfoSetFail() {
        if (infoSet.isEmpty()) {
            return;
        }

        for (NewDownloadInfo info : infoSet) {
            removeSet(info);
            if (info.getDownloadResultReceiver() != null) {
                new NewDownloadResultReceiver(info.getDownloadResultReceiver())
                        .onFailed(info, "download fail for download service disconnect !");
            }
        }
    }
}
