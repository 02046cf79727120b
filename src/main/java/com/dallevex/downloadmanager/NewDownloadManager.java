/*
 * Static entry point that turns download, pause, cancel and speed-limit requests into Intents for
 * the download service, which runs in this process or a separate one as chosen at init. init must
 * run once first, because each request method calls checkInit and throws IllegalStateException
 * otherwise. Each request binds to the service when DownloadServiceConnection needs a binding,
 * then starts the service with the Intent. A failed send is queued in intentFailList and replayed
 * after the next successful send or when the app returns to the foreground.
 */
package com.dallevex.downloadmanager;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;
import com.dallevex.downloadmanager.config.DefaultLogger;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.monitor.DownloadPathMonitorResultReceiver;
import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.downloadmanager.service.NewRemoteDownloadService;
import com.dallevex.downloadmanager.util.ClassUtils;
import com.dallevex.downloadmanager.util.L;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewDownloadManager {
    private static final String TAG = "NewDownloadManager";
    /**
     * A non-null config marks the manager as initialised; it is volatile so checkInit on other
     * threads sees the value written under init's lock.
     */
    private static volatile DownloadConfiguration config = null;
    /**
     * Selects which service class receives intents; disableRemoteProcess can clear it later.
     */
    private static boolean remoteProcess = false;
    /**
     * Last known foreground state, which stays true until init or updateAppForeground changes it.
     */
    private static boolean appForeground = true;

    public static synchronized void init(Context context, boolean remoteProcess) {
        init(context, remoteProcess, true, new DownloadConfiguration.Builder().createDownloadConfiguration());
    }

    public static synchronized void init(Context context, boolean remoteProcess, DownloadConfiguration config) {
        init(context, remoteProcess, true,
                config != null ? config : new DownloadConfiguration.Builder().createDownloadConfiguration());
    }

    public static synchronized void init(Context context, boolean remoteProcess, boolean appForeground) {
        init(context, remoteProcess, appForeground, new DownloadConfiguration.Builder().createDownloadConfiguration());
    }

    /**
     * Every other init overload delegates here. A second call is ignored with an error log, even
     * if it passes a different config or process mode.
     */
    public static synchronized void init(Context context, boolean remoteProcess, boolean appForeground, DownloadConfiguration downloadConfiguration) {
        if (config != null) {
            L.e(TAG, "NewDownloadManager already init ! plz don't init twice ! config %s", config);
            return;
        }
        checkNonNull(context, "context");
        checkNonNull(downloadConfiguration, "config");
        // The logger is installed before the first L.i, so init's own log goes through the
        // configured logger; getImpl receives DefaultLogger as its fallback instance.
        L.setLogger(ClassUtils.getImpl(downloadConfiguration.getLoggerClass(), new DefaultLogger()));
        L.setEnable(downloadConfiguration.isEnableLog());

        L.i(TAG, "do init with remoteProcess %s config %s", remoteProcess, downloadConfiguration);

        DownloadPathMonitorReporter.getInstance().init(new DownloadPathMonitorResultReceiver(downloadConfiguration.getDownloadPathMonitor()));
        NewDownloadManager.remoteProcess = remoteProcess;
        NewDownloadManager.appForeground = appForeground;
        // Assigned after the other static fields, so a thread that sees a non-null config through
        // isInit or checkInit also sees the process mode and foreground flag.
        config = downloadConfiguration;

        DownloadServiceConnection.getInstance().setContext(context);
    }

    public static synchronized boolean isInit() {
        return config != null;
    }

    /**
     * 更新 app 前后台状态，切换到前台时重试之前执行失败的 intent
     */
    public static void updateAppForeground(Context context, boolean fore) {
        checkInit();
        checkNonNull(context, "context");

        // No-op when the state is unchanged, so repeated foreground notices do not trigger extra
        // retries.
        if (appForeground == fore) {
            return;
        }

        appForeground = fore;
        L.i(TAG, "update app foreground: %s", fore);

        // Only a switch from background to foreground replays queued intents; going to the
        // background just records the flag.
        if (fore) {
            retryFailIntent(context);
        }
    }

    /**
     * 添加全局下载回调，需要给下载时自行做 DownloadInfo 的 id 区分
     */
    public static void addGlobalCallback(NewDownloadCallback newDownloadCallback) {
        L.i(TAG, "addGlobalCallback %s", newDownloadCallback);
        // Unlike the request methods, this does not call checkInit and does not involve the
        // service.
        NewDownloadResultReceiver.addGlobalCallback(newDownloadCallback);
    }

    public static boolean download(Context context, NewDownloadInfo downloadInfo) {
        checkInit();

        checkNonNull(context, "context");
        checkNonNull(downloadInfo, "NewDownloadInfo");

        // Stamped before the info is put into the Intent, so the parcelled copy carries the send
        // time.
        downloadInfo.downloadStartTime = System.currentTimeMillis();

        L.i(TAG, "download with NewDownloadInfo %s", downloadInfo);

        // Report code 1 is sent before the Intent goes out, and code 2 or 3 follows depending on
        // the send result.
        DownloadPathMonitorReporter.getInstance().report(1, downloadInfo);

        Intent intent = new Intent();
        intent.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_download");
        intent.putExtra("download_info", downloadInfo);
        boolean result = false;
        try {
            // A bind exception is handled inside doExecuteIntent, but an exception from
            // startService propagates here, gives false and skips the failure queue, so that
            // request is not replayed.
            result = executeIntent(context, intent, downloadInfo);
        } catch (Exception e) {
            L.e(TAG, "download with exception %s", Log.getStackTraceString(e));
        }

        if (result) {
            DownloadPathMonitorReporter.getInstance().report(2, downloadInfo);
            // Only a successful send registers the info with DownloadServiceConnection.
            DownloadServiceConnection.getInstance().newDownload(downloadInfo);
        } else {
            DownloadPathMonitorReporter.getInstance().report(3, downloadInfo);
        }

        return result;
    }

    public static boolean pause(Context context, String id) {
        checkInit();

        checkNonNull(context, "context");

        L.i(TAG, "pause with id %s", id);

        Intent intent = new Intent();
        intent.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_pause");
        intent.putExtra("id", id);
        try {
            return executeIntent(context, intent, null);
        } catch (Exception e) {
            L.e(TAG, "pause with exception %s", Log.getStackTraceString(e));
        }
        return false;
    }

    public static boolean cancel(Context context, String id) {
        checkInit();

        checkNonNull(context, "context");

        L.i(TAG, "cancel with id %s", id);

        Intent intent = new Intent();
        intent.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_cancel");
        intent.putExtra("id", id);
        try {
            return executeIntent(context, intent, null);
        } catch (Exception e) {
            L.e(TAG, "cancel with exception %s", Log.getStackTraceString(e));
        }
        return false;
    }


    public static boolean pauseAll(Context context) {
        checkInit();

        checkNonNull(context, "context");

        L.i(TAG, "pauseAll ！");

        Intent intent = new Intent();
        intent.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_pause_all");
        try {
            return executeIntent(context, intent, null);
        } catch (Exception e) {
            L.e(TAG, "pauseAll with exception %s", Log.getStackTraceString(e));
        }
        return false;
    }

    public static boolean cancelAll(Context context) {
        checkInit();

        checkNonNull(context, "context");

        L.i(TAG, "cancelAll ！");

        Intent intent = new Intent();
        intent.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_cancel_all");
        try {
            return executeIntent(context, intent, null);
        } catch (Exception e) {
            L.e(TAG, "cancelAll with exception %s", Log.getStackTraceString(e));
        }
        return false;
    }

    public static boolean setGlobalSpeedLimit(Context context, long maxSpeed) {
        checkInit();

        checkNonNull(context, "context");

        L.i(TAG, "setGlobalSpeedLimit maxSpeed %s", maxSpeed);

        Intent intent = new Intent();
        intent.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_set_global_speed_limit");
        intent.putExtra("max_speed", maxSpeed);
        try {
            return executeIntent(context, intent, null);
        } catch (Exception e) {
            L.e(TAG, "setGlobalSpeedLimit with exception %s", Log.getStackTraceString(e));
        }
        return false;
    }

    public static boolean stopGlobalSpeedLimit(Context context) {
        checkInit();

        checkNonNull(context, "context");

        L.i(TAG, "stopGlobalSpeedLimit !");

        Intent intent = new Intent();
        intent.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_stop_global_speed_limit");
        try {
            return executeIntent(context, intent, null);
        } catch (Exception e) {
            L.e(TAG, "stopGlobalSpeedLimit with exception %s", Log.getStackTraceString(e));
        }
        return false;
    }

    public static boolean setUrlSpeedLimit(Context context, String url, long maxSpeed) {
        checkInit();

        checkNonNull(context, "context");

        L.i(TAG, "setUrlSpeedLimit url %s maxSpeed %s", url, maxSpeed);

        Intent intent = new Intent();
        intent.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_set_url_speed_limit");
        intent.putExtra("url", url);
        intent.putExtra("max_speed", maxSpeed);
        try {
            return executeIntent(context, intent, null);
        } catch (Exception e) {
            L.e(TAG, "setUrlSpeedLimit with exception %s", Log.getStackTraceString(e));
        }
        return false;
    }

    public static boolean stopUrlSpeedLimit(Context context, String url) {
        checkInit();

        checkNonNull(context, "context");

        L.i(TAG, "stopUrlSpeedLimit url %s", url);

        Intent intent = new Intent();
        intent.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_stop_url_speed_limit");
        intent.putExtra("url", url);
        try {
            return executeIntent(context, intent, null);
        } catch (Exception e) {
            L.e(TAG, "stopUrlSpeedLimit with exception %s", Log.getStackTraceString(e));
        }
        return false;
    }


    static boolean isRemoteProcess() {
        return remoteProcess;
    }

    /**
     * Clears remote mode. Because the service class is set again on every send, later intents,
     * including queued retries, then go to NewDownloadService.
     */
    static void disableRemoteProcess() {
        remoteProcess = false;
    }

    private static void checkInit() {
        if (config == null) {
            throw new IllegalStateException("downloader is not init ! plz call init() first !");
        }
    }

    private static void checkNonNull(Object o, String name) {
        if (o == null) {
            throw new IllegalArgumentException(name + " can't be null !");
        }
    }

    private static Class<? extends Service> getServiceClass(boolean remoteProcess) {
        return remoteProcess ? NewRemoteDownloadService.class : NewDownloadService.class;
    }

    /**
     * Returns true only when binding did not fail and startService found the service. The Intent
     * is changed in place, so a retried Intent carries the class and config of its latest attempt.
     */
    private static boolean doExecuteIntent(Context context, Intent intent) {
        intent.setClass(context, getServiceClass(remoteProcess));
        // Binding and starting use the application context, so the binding is not tied to the
        // lifetime of a caller such as an Activity.
        context = context.getApplicationContext();

        // 提前把 config 对象传给服务
        intent.putExtra("download_configuration", config);

        // Starts as true so that, when no bind is needed, the result depends only on startService.
        boolean bindResult = true;
        try {
            if (DownloadServiceConnection.getInstance().needBind()) {
                // With flag 0 the bind does not create the service itself; startService below does
                // that.
                bindResult = context.bindService(intent, DownloadServiceConnection.getInstance(), 0);
            }
        } catch (Exception e) {
            // A bind exception resets the connection's bind state, so needBind is asked again on
            // the next request, and the attempt counts as failed even if startService then
            // succeeds.
            DownloadServiceConnection.getInstance().resetBind();
            bindResult = false;
            L.i(TAG, "executeIntent bind with exception %s", Log.getStackTraceString(e));
        }
        // Called whether or not binding worked. It returns null when the service cannot be found,
        // and it can throw, for example when the app may not start services from the background.
        ComponentName componentName = context.startService(intent);

        L.i(TAG, "execute intent bindResult: %s, ComponentName: %s", bindResult, componentName);

        if (bindResult && componentName != null) {
            return true;
        }

        return false;
    }

    /**
     * Failed sends waiting for replay, each paired with its info, which is null for non-download
     * commands; all access synchronizes on the list itself.
     */
    private final static List<Pair<NewDownloadInfo, Intent>> intentFailList = new LinkedList<>();

    /**
     * On success the whole failure queue is drained through the working connection, and on failure
     * this Intent joins the queue. For example, a failed pause followed by a successful download
     * replays the pause right after the download is sent.
     */
    private static boolean executeIntent(Context context, Intent intent, NewDownloadInfo info) {
        boolean b = doExecuteIntent(context, intent);
        if (b) {
            retryFailIntent(context);
        } else {
            synchronized (intentFailList) {
                intentFailList.add(new Pair<>(info, intent));
            }
        }
        return b;
    }

    private static void retryFailIntent(Context context) {
        List<Pair<NewDownloadInfo, Intent>> tmp;
        // Copies and clears the queue under the lock, then retries outside it, so failures queued
        // meanwhile wait for the next drain instead of being lost or retried twice.
        synchronized (intentFailList) {
            tmp = new ArrayList<>(intentFailList);
            intentFailList.clear();
        }
        if (tmp.isEmpty()) {
            return;
        }

        L.i(TAG, "retryFailIntent, list size: %s", tmp.size());

        // Retries call doExecuteIntent directly, so an entry that fails again is dropped rather
        // than re-queued, and no nested drain starts.
        for (Pair<NewDownloadInfo, Intent> pair : tmp) {
            boolean b = false;
            try {
                b = doExecuteIntent(context, pair.second);
            } catch (Exception e) {
                L.e(TAG, "retryFailIntent with exception %s", Log.getStackTraceString(e));
            }
            // Command entries stop here whatever the result; only download entries get reports and
            // callbacks.
            if (pair.first == null) {
                continue;
            }

            NewDownloadInfo downloadInfo = pair.first;
            // Mirrors the success path of download, using report code 31.
            if (b) {
                DownloadPathMonitorReporter.getInstance().report(31, downloadInfo);
                DownloadServiceConnection.getInstance().newDownload(downloadInfo);
                continue;
            }

            // Code 32 is reported for a download whose retry failed as well.
            DownloadPathMonitorReporter.getInstance().report(32, downloadInfo);

            // The stored receiver is wrapped in a new NewDownloadResultReceiver to call onFailed,
            // with a message carrying the current process mode and foreground flag; without a
            // callback the failure is only reported.
            if (downloadInfo.getDownloadResultReceiver() != null) {
                new NewDownloadResultReceiver(downloadInfo.getDownloadResultReceiver()).onFailed(
                        downloadInfo, String.format("download fail for execute intent fail after retry ! " +
                                "remote process: %s, app foreground: %s", remoteProcess, appForeground));
            }
        }
    }
}
