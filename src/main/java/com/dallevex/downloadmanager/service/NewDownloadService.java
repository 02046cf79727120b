/*
 * Accepts download commands as Intents through startService() and runs each on one background
 * HandlerThread, in arrival order and off the main thread. Each action first lazily initializes
 * the NewDownloadManagerImpl singleton with the configuration carried in the intent, then reads
 * its extras and calls the matching manager method. getHandler() creates the thread and handler on
 * demand, and onDestroy() quits them under the same lock, so a command arriving after destruction
 * starts a fresh thread.
 */
package com.dallevex.downloadmanager.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.util.L;

/**
 * 下载服务
 */
public class NewDownloadService extends Service {

    /**
     * Each public constant is an extra or action name that callers must use when building intents
     * for this service.
     */
    public static final String EXTRA_DOWNLOAD_CONFIGURATION = "download_configuration";
    public static final String EXTRA_DOWNLOAD_INFO = "download_info";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_MAX_SPEED = "max_speed";
    public static final String EXTRA_URL = "url";


    private static final String TAG = "NewDownloadService";

    private static final String SERVICE_NAME = "NewDownloadService";

    /**
     * supported action
     */
    private static final String ACTION_PREFIX = "com.dallevex.downloadmanager.service.NewDownloadService:";


    public static final String ACTION_DOWNLOAD = ACTION_PREFIX + "action_download";
    public static final String ACTION_PAUSE = ACTION_PREFIX + "action_pause";
    public static final String ACTION_CANCEL = ACTION_PREFIX + "action_cancel";
    public static final String ACTION_PAUSE_ALL = ACTION_PREFIX + "action_pause_all";
    public static final String ACTION_CANCEL_ALL = ACTION_PREFIX + "action_cancel_all";
    public static final String ACTION_SET_GLOBAL_SPEED_LIMIT = ACTION_PREFIX
            + "action_set_global_speed_limit";
    public static final String ACTION_STOP_GLOBAL_SPEED_LIMIT = ACTION_PREFIX
            + "action_stop_global_speed_limit";
    public static final String ACTION_SET_URL_SPEED_LIMIT = ACTION_PREFIX
            + "action_set_url_speed_limit";
    public static final String ACTION_STOP_URL_SPEED_LIMIT = ACTION_PREFIX
            + "action_stop_url_speed_limit";

    /**
     * START_NOT_STICKY tells Android not to recreate the service after it is killed unless intents
     * are still pending.
     */
    private static final int ON_START_COMMAND_MODE = Service.START_NOT_STICKY;

    private HandlerThread handlerThread = null;
    private Handler handler = null;

    @Override
    public void onCreate() {
        super.onCreate();
        L.i(TAG, "%s onCreate", getServiceName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The returned Binder exposes no methods; commands reach the service only through
        // onStartCommand.
        return new Binder();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent == null) {
            L.e(TAG, "%s onStartCommand, intent is null !", getServiceName());
            return ON_START_COMMAND_MODE;
        }
        // Work is posted to the single handler thread, so onStartCommand returns at once and
        // commands run one at a time in the order received.
        getHandler().post(() -> handleIntent(intent));
        return ON_START_COMMAND_MODE;
    }

    private void handleIntent(Intent intent) {
        if (intent.getAction() == null) {
            L.e(TAG, "%s handleIntent, intent.getAction() is null !", getServiceName());
            return;
        }
        switch (intent.getAction()) {
            case ACTION_DOWNLOAD: {
                // Every action calls tryInitIfNot first because the manager's methods throw
                // IllegalStateException before init; the configuration comes from whichever intent
                // arrives first.
                tryInitIfNot(intent);
                NewDownloadInfo info = intent.getParcelableExtra(EXTRA_DOWNLOAD_INFO);
                NewDownloadManagerImpl.getInstance().download(info);
                break;
            }
            case ACTION_PAUSE: {
                tryInitIfNot(intent);
                String id = intent.getStringExtra(EXTRA_ID);
                NewDownloadManagerImpl.getInstance().pause(id);
                break;
            }
            case ACTION_CANCEL: {
                tryInitIfNot(intent);
                String id = intent.getStringExtra(EXTRA_ID);
                NewDownloadManagerImpl.getInstance().cancel(id);
                break;
            }
            case ACTION_PAUSE_ALL: {
                tryInitIfNot(intent);
                NewDownloadManagerImpl.getInstance().pauseAll();
                break;
            }
            case ACTION_CANCEL_ALL: {
                tryInitIfNot(intent);
                NewDownloadManagerImpl.getInstance().cancelAll();
                break;
            }
            case ACTION_SET_GLOBAL_SPEED_LIMIT: {
                tryInitIfNot(intent);
                // A missing extra reads as -1 and is rejected with any other negative value; zero
                // passes through to the manager.
                long maxSpeed = intent.getLongExtra(EXTRA_MAX_SPEED, -1);
                if (maxSpeed < 0) {
                    L.e(TAG, "set global speed limit with illegal maxSpeed %s", maxSpeed);
                    break;
                }
                NewDownloadManagerImpl.getInstance().setGlobalSpeedLimit(maxSpeed);
                break;
            }
            case ACTION_STOP_GLOBAL_SPEED_LIMIT: {
                tryInitIfNot(intent);
                NewDownloadManagerImpl.getInstance().stopGlobalSpeedLimit();
                break;
            }
            case ACTION_SET_URL_SPEED_LIMIT: {
                tryInitIfNot(intent);
                String url = intent.getStringExtra(EXTRA_URL);
                long maxSpeed = intent.getLongExtra(EXTRA_MAX_SPEED, -1);
                if (maxSpeed < 0) {
                    L.e(TAG, "set url %s speed limit with illegal maxSpeed %s", url, maxSpeed);
                    break;
                }
                NewDownloadManagerImpl.getInstance().setUrlSpeedLimit(url, maxSpeed);
                break;
            }
            case ACTION_STOP_URL_SPEED_LIMIT: {
                tryInitIfNot(intent);
                String url = intent.getStringExtra(EXTRA_URL);
                NewDownloadManagerImpl.getInstance().stopUrlSpeedLimit(url);
                break;
            }
        }
        // Also logged for actions that matched no case and for speed-limit actions that broke out
        // early.
        L.i(TAG, "%s onStartCommand, action %s", getServiceName(), intent.getAction());
    }

    @Override
    public void onDestroy() {
        L.i(TAG, "%s is destroy", getServiceName());
        // Synchronizes on the same monitor as getHandler(), so a command being posted cannot get a
        // handler that is being torn down.
        synchronized (this) {
            if (handlerThread != null) {
                // quitSafely lets messages already due run before the looper stops.
                handlerThread.quitSafely();
                handlerThread = null;
            }
            handler = null;
        }
        super.onDestroy();
    }

    private void tryInitIfNot(Intent intent) {
        if (!NewDownloadManagerImpl.getInstance().isInit()) {
            // If the intent lacks the configuration extra, init() rejects the null config with
            // IllegalArgumentException on the handler thread.
            DownloadConfiguration config = intent.getParcelableExtra(EXTRA_DOWNLOAD_CONFIGURATION);
            NewDownloadManagerImpl.getInstance().init(this, config);
            L.i(TAG, "do init NewDownloadManagerImpl ！");
        }
    }


    /**
     * The thread and handler are built lazily and rebuilt after onDestroy() clears them.
     */
    private synchronized Handler getHandler() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(getServiceName() + "Thread");
            handlerThread.start();
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    /**
     * Subclasses override this to rename log output and the handler thread.
     */
    protected String getServiceName() {
        return SERVICE_NAME;
    }
}
