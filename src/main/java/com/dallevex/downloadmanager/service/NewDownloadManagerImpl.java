/*
 * Runs each download request through one process-wide singleton: download() checks old and
 * finished files, then creates a DownloaderImpl keyed by a hash of the task id and starts it on a
 * shared priority thread pool, or attaches the caller's callback to the task already running under
 * that key. init() must run first, since every public operation except isInit() goes through
 * checkInit(), and it builds the connection, database, thread-count, thread-factory and logger
 * components from the configuration's classes with built-in defaults. Running downloaders live in
 * mDownloaderMap until they report back through onDestroyed(), which frees their key. Public
 * methods synchronize on this instance, so map lookups and inserts in download() cannot interleave
 * with removals in onDestroyed().
 */
package com.dallevex.downloadmanager.service;

import android.content.Context;

import com.dallevex.downloadmanager.DownloadPathMonitorReporter;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.architecture.Downloader;
import com.dallevex.downloadmanager.callback.DummyCallback;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;
import com.dallevex.downloadmanager.config.DefaultDownloadThreadCountAdapter;
import com.dallevex.downloadmanager.config.DefaultDownloadThreadFactory;
import com.dallevex.downloadmanager.config.DefaultLogger;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.config.DownloadThreadCountAdapter;
import com.dallevex.downloadmanager.connect.ConnectManager;
import com.dallevex.downloadmanager.connect.HttpURLConnectionManager;
import com.dallevex.downloadmanager.core.DownloadResponseImpl;
import com.dallevex.downloadmanager.core.DownloaderImpl;
import com.dallevex.downloadmanager.core.PriorityExecutorWrapper;
import com.dallevex.downloadmanager.db.DataBaseManager;
import com.dallevex.downloadmanager.db.DefaultDataBaseManager;
import com.dallevex.downloadmanager.monitor.DownloadPathMonitorResultReceiver;
import com.dallevex.downloadmanager.speedlimit.SpeedLimitManager;
import com.dallevex.downloadmanager.util.ClassUtils;
import com.dallevex.downloadmanager.util.FileUtils;
import com.dallevex.downloadmanager.util.L;
import com.dallevex.downloadmanager.util.StringUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 这个类才是下载服务的真正实现
 */
class NewDownloadManagerImpl implements Downloader.OnDownloaderDestroyedListener {
    private static final String TAG = "NewDownloadManagerImpl";
    /**
     * Used only as the initial capacity of the PriorityBlockingQueue, which grows past it as tasks
     * are added.
     */
    private static final int INIT_DOWNLOAD_THREAD_POOL_QUEUE_SIZE = 128;

    /**
     * The holder class is loaded on the first getInstance() call, so the instance is created
     * lazily and the JVM's class initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final NewDownloadManagerImpl instance = new NewDownloadManagerImpl();
    }

    public static NewDownloadManagerImpl getInstance() {
        return InstanceHolder.instance;
    }

    private NewDownloadManagerImpl() {
    }

    // 下载线程池,用PriorityExecutorWrapper实现下载任务优先级调度
    private PriorityExecutorWrapper mExecutorService;

    // 每个下载任务创建一个Downloader,交给线程池执行
    private final Map<String, Downloader> mDownloaderMap = new ConcurrentHashMap<>();

    // 网络连接管理
    private ConnectManager mConnectManager;
    // 数据库管理
    private DataBaseManager mDBManager;

    // 下载线程数适配器
    private DownloadThreadCountAdapter mDownloadThreadCountAdapter;

    // 速度限制管理类
    private SpeedLimitManager mSpeedLimitManager;

    // 配置
    private DownloadConfiguration mConfig;

    // 是否初始化
    public synchronized boolean isInit() {
        // A non-null config is the only marker of initialization; init() sets it before building
        // the other components.
        return mConfig != null;
    }


    /**
     * 初始化
     */
    public synchronized void init(Context context, DownloadConfiguration config) {
        // A second call is only logged: the code carries on and replaces every component,
        // including the thread pool.
        if (mConfig != null) {
            L.e(TAG, "config has already been init ! %s", mConfig);
        }
        if (config == null) {
            throw new IllegalArgumentException("config can't be null !");
        }

        mConfig = config;
        // ClassUtils.getImpl receives the configured class and a ready default object, so each
        // component falls back to the built-in implementation given here.
        mConnectManager = ClassUtils.getImpl(mConfig.getConnectManagerClass(), new HttpURLConnectionManager());
        mDownloadThreadCountAdapter = ClassUtils.getImpl(mConfig.getDownloadThreadCountAdapterClass(),
                new DefaultDownloadThreadCountAdapter());

        mDBManager = ClassUtils.getImpl(mConfig.getDataBaseManagerClass(), new DefaultDataBaseManager());
        // The database manager needs the Context before download() can query or delete task
        // records.
        mDBManager.init(context);
        mSpeedLimitManager = SpeedLimitManager.getInstance();

        // 创建线程池
        mExecutorService = buildDownloadThreadPool(mConfig, ClassUtils.getImpl(
                mConfig.getDownloadThreadFactoryClass(), new DefaultDownloadThreadFactory()));

        // build logger
        L.setLogger(ClassUtils.getImpl(mConfig.getLoggerClass(),
                new DefaultLogger()));
        L.setEnable(mConfig.isEnableLog());


        // Afterwards download() reports to DownloadPathMonitorReporter, so the reporter is given
        // its receiver here.
        DownloadPathMonitorReporter.getInstance().init(
                new DownloadPathMonitorResultReceiver(mConfig.getDownloadPathMonitor()));
        L.i(TAG, "do init with config %s", mConfig);
    }


    public synchronized void download(NewDownloadInfo info) {
        checkInit();

        if (info == null) {
            // Null info returns before any reporting or callback creation, so the caller hears
            // nothing.
            return;
        }

        //1 上报下载路径监控
        DownloadPathMonitorReporter.getInstance().report(4, info);

        //2 创建当前任务的callback客户端
        NewDownloadCallback callback = getCallback(info);

        //3 判断如果键NonNullId对应的任务已经在下载器缓存里面运行了,则直接把callback放入任务中,然后返回
        L.i(TAG, "new download url %s NonNullId %s priority %d", info.getUrl(), info.getNonNullId(), info.getPriority());
        // The key is derived from getNonNullId(), while pause() and cancel() derive it from the
        // raw id they receive, so both paths must pass the same id string to reach the same
        // downloader.
        String key = createKey(info.getNonNullId());
        // The response pairs this info with its callback, so the new downloader reports progress
        // to the first caller; later callers are added with addCallBack().
        DownloadResponseImpl response = new DownloadResponseImpl(info, callback);
        Downloader downloader = mDownloaderMap.get(key);

        // Steps 4 to 6 run only when no downloader holds this key, so a duplicate request never
        // clears files or database rows under a running task.
        if (downloader == null) {
            // 4 根据info的配置决定是否删除下载目录下的旧文件
            checkNeedClearOldFile(info);

            // 5 根据info的配置检查文件是否已下载,已存在则回调onFileAlreadyExist
            if (checkNeedCallbackFileAlreadyExist(info)) {
                DownloadPathMonitorReporter.getInstance().report(5, info);
                L.i(TAG, "check file already exist with info %s", info.toString());
                callback.onFileAlreadyExist(info, info.getDownloadDirPath(), info.getDownloadFileName());
                // Returning here means no downloader is created or stored for a file that already
                // passes the check.
                return;
            }

            //6 如果临时文件不存在,则删除数据库中的该任务记录
            deleteDBIfFileNotExist(info, key);

            //7 启动下载任务
            downloader = new DownloaderImpl(info, response, mExecutorService,
                    mDBManager, key, mConfig.getDownloadCorePoolSize(),
                    mConnectManager, mDownloadThreadCountAdapter, this, mConfig.getRetryTimes());
            // 放入downloaderMap 里面
            mDownloaderMap.put(key, downloader);
            // 启动下载任务！
            downloader.start();
        } else {
            DownloadPathMonitorReporter.getInstance().report(6, info);

            downloader.addCallBack(callback);
            L.i(TAG, "NonNullId %s task is already begin, callback is attached to running task", info.getNonNullId());
        }
    }

    public synchronized void pause(String id) {
        checkInit();
        String key = createKey(id);
        // Unknown ids are ignored; only a downloader that reports isRunning() is paused.
        if (mDownloaderMap.containsKey(key)) {
            L.i(TAG, "do pause download id %s", id);
            Downloader downloader = mDownloaderMap.get(key);
            if (downloader != null && downloader.isRunning()) {
                downloader.pause();
            }
        }

    }

    public synchronized void cancel(String id) {
        checkInit();
        String key = createKey(id);
        // Unlike pause(), cancel() does not check isRunning(), so a stored downloader that is not
        // running is still cancelled.
        if (mDownloaderMap.containsKey(key)) {
            L.i(TAG, "do cancel download id %s", id);
            Downloader downloader = mDownloaderMap.get(key);
            if (downloader != null) {
                downloader.cancel();
            }
        }
    }

    public synchronized void pauseAll() {
        checkInit();
        L.i(TAG, "do pauseAll !");
        // ConcurrentHashMap iteration tolerates onDestroyed() removals from other threads, and
        // such calls wait for this synchronized method to finish.
        for (Downloader downloader : mDownloaderMap.values()) {
            if (downloader != null && downloader.isRunning()) {
                downloader.pause();
            }
        }
    }

    public synchronized void cancelAll() {
        checkInit();
        L.i(TAG, "do cancelAll !");
        for (Downloader downloader : mDownloaderMap.values()) {
            // Only downloaders that report isRunning() are cancelled here, unlike cancel(id).
            if (downloader != null && downloader.isRunning()) {
                downloader.cancel();
            }
        }
    }

    public synchronized void setGlobalSpeedLimit(long maxSpeed) {
        checkInit();
        L.i(TAG, "do setGlobalSpeedLimit maxSpeed %s", maxSpeed);
        // The limit is passed on unchanged; NewDownloadService only forwards values of zero or
        // more.
        mSpeedLimitManager.setGlobalSpeedLimit(maxSpeed);
    }

    public synchronized void stopGlobalSpeedLimit() {
        checkInit();
        L.i(TAG, "do stopGlobalSpeedLimit");
        mSpeedLimitManager.stopGlobalSpeedLimit();
    }

    public synchronized void setUrlSpeedLimit(String url, long maxSpeed) {
        checkInit();
        L.i(TAG, "do setUrlSpeedLimit url %s maxSpeed %s", url, maxSpeed);
        mSpeedLimitManager.setTaskSpeedLimit(url, maxSpeed);
    }

    public synchronized void stopUrlSpeedLimit(String url) {
        checkInit();
        L.i(TAG, "do stopUrlSpeedLimit url %s", url);
        mSpeedLimitManager.stopTaskSpeedLimit(url);
    }

    @Override
    public synchronized void onDestroyed(String key, Downloader downloader) {
        // Removing the key lets a later download() with the same id build a fresh downloader
        // instead of attaching to a finished one.
        mDownloaderMap.remove(key);
    }

    private PriorityExecutorWrapper buildDownloadThreadPool(DownloadConfiguration config,
                                                            ThreadFactory factory) {
        // Tasks are held in a PriorityBlockingQueue, so they are taken in the queue's element
        // ordering rather than submission order; core pool size is also passed to the wrapper.
        return new PriorityExecutorWrapper(new ThreadPoolExecutor(
                config.getDownloadCorePoolSize(),
                config.getDownloadMaximumPoolSize(),
                config.getDownloadKeepAliveTimeSecond(),
                TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(INIT_DOWNLOAD_THREAD_POOL_QUEUE_SIZE),
                factory
        ), config.getDownloadCorePoolSize());
    }

    private void checkNeedClearOldFile(NewDownloadInfo info) {
        // Deletes only the direct entries of the download directory; listFiles() returns null for
        // a missing path or a non-directory, which ends the step.
        if (info != null && info.isNeedClearOldFile()) {
            String tempDirPath = info.getDownloadDirPath();
            if (tempDirPath == null) {
                return;
            }
            File tempDir = new File(tempDirPath);
            File[] files = tempDir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file != null) {
                    file.delete();
                }
            }
        }
    }

    private boolean checkNeedCallbackFileAlreadyExist(NewDownloadInfo info) {
        if (info == null) {
            return false;
        }
        // A non-null per-task flag overrides the configuration: false skips the check, true forces
        // it, and null falls back to isDefaultCheckLocalFile().
        if (info.getCheckLocalFile() != null && !info.getCheckLocalFile()) {
            return false;
        }
        if (info.getCheckLocalFile() == null && !mConfig.isDefaultCheckLocalFile()) {
            return false;
        }
        if (StringUtils.isEmpty(info.getDownloadDirPath()) ||
                StringUtils.isEmpty(info.getDownloadFileName())) {
            return false;
        }

        File file = new File(info.getDownloadDirPath(), info.getDownloadFileName());
        // For example, dir "/d" and name "a.apk" check /d/a.apk; it counts as already downloaded
        // only if it is a regular file and its MD5 passes isValidFileMd5.
        return file.isFile() && file.exists() && isValidFileMd5(file, info.getFileMd5());
    }

    private boolean isValidFileMd5(File file, String fileMd5) {
        // An empty expected MD5 accepts any existing file without hashing it; otherwise the file
        // is hashed and compared with the given value.
        return StringUtils.isEmpty(fileMd5) ||
                StringUtils.equals(fileMd5, FileUtils.fileMd5(file), false);
    }


    private void deleteDBIfFileNotExist(NewDownloadInfo info, String key) {
        // Without a directory or temp file name the temp file cannot be located, so the database
        // is left untouched.
        if (info == null || info.getDownloadDirPath() == null ||
                StringUtils.isEmpty(info.getTempFileName())) {
            return;
        }

        File tempFile = new File(info.getDownloadDirPath(), info.getTempFileName());
        if (!tempFile.exists() && mDBManager != null && mDBManager.existsTask(key)) {
            mDBManager.delete(key);
        }

    }


    // 根据任务id生成任务键
    private String createKey(String key) {
        key = key == null ? "" : key;
        // The id's hashCode becomes the map and database key: id "a" has hashCode 97 and yields
        // key "97"; a null id is treated as the empty string.
        return String.valueOf(key.hashCode());
    }

    private void checkInit() {
        if (mConfig == null) {
            throw new IllegalStateException("config is null ! plz call init() first !");
        }
    }

    private NewDownloadCallback getCallback(NewDownloadInfo info) {
        // Tasks without a result receiver get a DummyCallback, so the download and existing-file
        // paths can call the callback without null checks.
        return info.getDownloadResultReceiver() != null ? new NewDownloadResultReceiver(
                info.getDownloadResultReceiver()) : new DummyCallback();
    }

}
