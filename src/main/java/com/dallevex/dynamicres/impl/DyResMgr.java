/*
 * Runs each tag's load as steps on one worker handler. load queues the caller's callbacks and
 * starts at most one load per tag. startLoad gets the config and starts one download per package.
 * The last download callback leads to install, which unpacks library zips and passes the names to
 * the base class's loaders. done ends every started attempt: it clears the loading mark, tells the
 * listeners and posts the queued callbacks to the main thread. The loading set and the two
 * callback maps are used only from tasks on mDyResHandler, and load does nothing useful before
 * init.
 */
package com.dallevex.dynamicres.impl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.DummyCallback;
import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;
import com.dallevex.dynamicres.api.DynamicResErrCode;
import com.dallevex.dynamicres.api.callback.InterceptorCallback;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;
import com.dallevex.dynamicres.impl.download.NewDownloadComponent;
import com.dallevex.dynamicres.impl.utils.Utils;
import com.dallevex.mtp.api.MTPApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads modules by tag on its own thread. The resource config (asked for the app's version code
 * and key) lists each tag's packages: a "so" package is a zip of native libraries, unpacked into
 * the so dir and loaded; an "assets" package is a zip added to the app's assets. Each package is
 * downloaded through the download manager, which checks its md5 and keeps an intact copy for the
 * next start. When all packages of a tag are in, its after-load action runs.
 */
public class DyResMgr extends IDyResMgr {
    /**
     * Values of a package's "type" field. startLoad and install treat any type other than assets
     * as a library zip, while getFileNames matches the type exactly.
     */
    private static final String TAG = "DyResMgr";
    public static final String TYPE_SO = "so";
    public static final String TYPE_ASSETS = "assets";
    /**
     * Host of the resource config, a placeholder; the proxy setting points it at the server.
     */
    static final String CONFIG_URL = "http://dynamicres.example/dynamicres/config";

    private Application mApplication;
    private int mAppId;
    private String mAppKey;
    private String mUa;
    /**
     * Volatile because the worker writes it and getFileNames reads it from any thread. It stays
     * null after a failed fetch, so the next load fetches again.
     */
    private volatile JSONObject mConfig;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by tag. When infoList holds a tag twice, the later info wins.
     */
    private final Map<String, BusinessIdLoadResInfo> mInfos = new ConcurrentHashMap<>();
    /**
     * Read by isLoaded from any thread. A tag enters only after a full successful install and is
     * never removed.
     */
    private final Set<String> mLoaded = ConcurrentHashMap.newKeySet();
    /**
     * Copy-on-write, so the worker can iterate while other threads register or unregister
     * listeners.
     */
    private final List<OnDynamicResProcessListener> mListeners = new CopyOnWriteArrayList<>();
    // Touched only on the worker thread.
    private final Set<String> mLoading = new HashSet<>();
    /**
     * Callbacks wait here per tag until the load ends; finishCallbacks removes the whole entry.
     */
    private final Map<String, List<InterceptorCallback>> mCallbacks = new HashMap<>();
    private final Map<String, List<InterceptorProgressCallback>> mProgressCallbacks = new HashMap<>();

    public synchronized void init(Application application, int appId, String appKey,
                                  List<BusinessIdLoadResInfo> infoList, String ua) {
        mApplication = application;
        mAppId = appId;
        mAppKey = appKey;
        mUa = ua;
        if (infoList != null) {
            for (BusinessIdLoadResInfo info : infoList) {
                mInfos.put(info.getTag(), info);
            }
        }
        // The config cache: fetchConfig writes it and readCachedConfig reads it.
        mDynamicResJsonPath = new File(application.getFilesDir(), "dynamic_res.json").getPath();
        queryHandlerThread();
        // Set after queryHandlerThread, so load posts to mDyResHandler only once init has reached
        // this point.
        isInited = true;
    }

    @Override
    public File getDynamicSoDir() {
        // Separate directories keep libraries unpacked by 32-bit and 64-bit processes apart.
        return mApplication.getDir(Utils.is64bitProcess() ? "dynamic_so_64" : "dynamic_so_32", Context.MODE_PRIVATE);
    }

    @Override
    public File getDynamicAssetsDir() {
        return mApplication.getDir("dynamic_assets", Context.MODE_PRIVATE);
    }

    @Override
    public void processAllAsync(List<String> tags) {
        if (tags != null) {
            for (String tag : tags) {
                load(tag, null, null);
            }
        }
    }

    @Override
    public void registerOnDyResProcessListener(OnDynamicResProcessListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    @Override
    public void unRegisterOnDynamicResProcessListener(OnDynamicResProcessListener listener) {
        mListeners.remove(listener);
    }

    public boolean isLoaded(String tag) {
        return mLoaded.contains(tag);
    }

    /**
     * Callbacks run on the main thread. A tag that is loading already gets the callbacks joined
     * to the load under way.
     */
    public void load(final String tag, final InterceptorCallback callback, final InterceptorProgressCallback progress) {
        // Before init nothing is queued, and a given callback gets false on the main thread.
        if (!isInited) {
            MTPApi.LOGGER.error(TAG, "load %s before init", tag);
            if (callback != null) {
                mMainHandler.post(() -> callback.onCallback(false));
            }
            return;
        }
        // All bookkeeping runs on the worker. A second load of a tag that is still loading only
        // adds its callbacks, because mLoading.add returns false. A tag that is already loaded
        // gets its callbacks answered with true without any new work.
        mDyResHandler.post(() -> {
            add(mCallbacks, tag, callback);
            add(mProgressCallbacks, tag, progress);
            if (mLoaded.contains(tag)) {
                finishCallbacks(tag, true);
            } else if (mLoading.add(tag)) {
                startLoad(tag);
            }
        });
    }

    /**
     * File names of the tags' packages of one type, from the config of the last run when none was
     * fetched in this one: library names for "so", zip names for "assets".
     */
    public List<String> getFileNames(List<String> tags, String type) {
        List<String> names = new ArrayList<>();
        // Falls back to the cached file, so before any fetch in this run the last run's config is
        // used.
        JSONObject config = mConfig != null ? mConfig : readCachedConfig();
        if (config == null || tags == null) {
            return names;
        }
        for (String tag : tags) {
            JSONArray packages = config.optJSONObject("resources") != null
                    ? config.optJSONObject("resources").optJSONArray(tag) : null;
            for (int i = 0; packages != null && i < packages.length(); i++) {
                JSONObject pkg = packages.optJSONObject(i);
                if (!type.equals(pkg.optString("type"))) {
                    continue;
                }
                // Example: a tag with a "so" package whose files are ["a.so","b.so"] and an assets
                // package named "x.zip" gives [a.so, b.so] for "so" and [x.zip] for "assets".
                if (TYPE_SO.equals(type)) {
                    JSONArray files = pkg.optJSONArray("files");
                    for (int j = 0; files != null && j < files.length(); j++) {
                        names.add(files.optString(j));
                    }
                } else {
                    names.add(pkg.optString("name"));
                }
            }
        }
        return names;
    }

    private void startLoad(final String tag) {
        final long startTime = System.currentTimeMillis();
        // Listeners are called on the worker thread, not the main thread.
        for (OnDynamicResProcessListener listener : mListeners) {
            listener.onStart(tag);
        }
        if (mConfig == null) {
            // Blocks the worker during the network call.
            mConfig = fetchConfig();
        }
        JSONObject resources = mConfig != null ? mConfig.optJSONObject("resources") : null;
        // Covers both a failed fetch and a config with no "resources" object.
        if (resources == null) {
            done(tag, false, DynamicResErrCode.CODE_CONFIG_ERROR, "no resource config", false, startTime);
            return;
        }
        final JSONArray packages = resources.optJSONArray(tag);
        // A tag with no packages goes straight to install with an empty array. Nothing is loaded,
        // so it succeeds, is marked loaded and counts as local.
        if (packages == null || packages.length() == 0) {
            install(tag, new JSONArray(), true, startTime);
            return;
        }
        BusinessIdLoadResInfo info = mInfos.get(tag);
        // Tags not given at init download at normal priority.
        final int priority = info != null ? info.getPriority() : NewDownloadInfo.NORMAL;
        final int count = packages.length();
        // These arrays are mutable holders shared by the package callbacks. All of them are
        // registered with mDyResHandler, the same handler as the rest of the load.
        final int[] progress = new int[count];
        final List<String> errors = new ArrayList<>();
        final int[] remaining = {count};
        // Stays true only when no package reports onSuccess, that is when every package was
        // already on the device.
        final boolean[] allLocal = {true};
        for (int i = 0; i < count; i++) {
            final int index = i;
            JSONObject pkg = packages.optJSONObject(i);
            // Asset zips are saved straight into the assets dir and used as they are. Library zips
            // go to dynamic_res and are unpacked in install.
            File dir = TYPE_ASSETS.equals(pkg.optString("type")) ? getDynamicAssetsDir()
                    : mApplication.getDir("dynamic_res", Context.MODE_PRIVATE);
            // One entry per tag, so the directory of the last package in the loop is the one kept.
            mGroupName2SaveDir.put(tag, dir);
            // The id joins tag and file name. The md5 and the local check let an intact earlier
            // copy end in onFileAlreadyExist rather than a new download.
            NewDownloadInfo downloadInfo = new NewDownloadInfo.Builder(pkg.optString("url"), dir.getPath(), pkg.optString("name"))
                    .setId(tag + "/" + pkg.optString("name"))
                    .setPriority(priority)
                    .setFileMd5(pkg.optString("md5"))
                    .setCheckLocalFile(true)
                    .setDownloadCallback(mDyResHandler, new DummyCallback() {
                        @Override
                        public void onProgress(NewDownloadInfo downloadInfo, long current, long total) {
                            // Each package's percent is computed in long, so current * 100 cannot
                            // overflow. The total is a plain mean: with two packages at 50 and 0,
                            // the sum is 50 and 50 / 2 gives 25. An unknown total counts as 0.
                            progress[index] = total > 0 ? (int) (current * 100 / total) : 0;
                            int sum = 0;
                            for (int p : progress) {
                                sum += p;
                            }
                            notifyProgress(tag, sum / count);
                        }

                        @Override
                        public void onSuccess(NewDownloadInfo downloadInfo, String dirPath, String fileName) {
                            // One real download makes the whole load non-local.
                            allLocal[0] = false;
                            packageDone(null);
                        }

                        @Override
                        public void onFileAlreadyExist(NewDownloadInfo downloadInfo, String dirPath, String fileName) {
                            packageDone(null);
                        }

                        @Override
                        public void onFailed(NewDownloadInfo downloadInfo, String errorMsg) {
                            packageDone(errorMsg);
                        }

                        @Override
                        public void onPause(NewDownloadInfo downloadInfo) {
                            // Pause and cancel count as failures, so remaining still reaches zero
                            // and the load ends.
                            packageDone("paused");
                        }

                        @Override
                        public void onCancel(NewDownloadInfo downloadInfo) {
                            packageDone("canceled");
                        }

                        // Only the last package to report decides the outcome. Example: with three
                        // packages, one failing, the third report finds one error, skips install
                        // and ends with CODE_DOWNLOAD_ERROR.
                        private void packageDone(String error) {
                            progress[index] = 100;
                            if (error != null) {
                                errors.add(packages.optJSONObject(index).optString("name") + ": " + error);
                            }
                            if (--remaining[0] > 0) {
                                return;
                            }
                            if (errors.isEmpty()) {
                                install(tag, packages, allLocal[0], startTime);
                            } else {
                                done(tag, false, DynamicResErrCode.CODE_DOWNLOAD_ERROR, errors.toString(), false, startTime);
                            }
                        }
                    })
                    .createDownloadInfo();
            NewDownloadComponent.getInstance().download(downloadInfo);
        }
    }

    /**
     * Asset zips are passed on by name only; library zips are unpacked from dynamic_res into the
     * so dir. Any unpack exception ends the load with CODE_INSTALL_ERROR before anything is
     * loaded.
     */
    private void install(String tag, JSONArray packages, boolean isLocal, long startTime) {
        List<String> soNames = new ArrayList<>();
        List<String> assetZips = new ArrayList<>();
        try {
            for (int i = 0; i < packages.length(); i++) {
                JSONObject pkg = packages.getJSONObject(i);
                if (TYPE_ASSETS.equals(pkg.optString("type"))) {
                    assetZips.add(pkg.optString("name"));
                } else {
                    File zip = new File(mApplication.getDir("dynamic_res", Context.MODE_PRIVATE), pkg.optString("name"));
                    soNames.addAll(unzip(zip, getDynamicSoDir()));
                }
            }
        } catch (Exception e) {
            done(tag, false, DynamicResErrCode.CODE_INSTALL_ERROR, "unpack failed: " + e, isLocal, startTime);
            return;
        }
        // Evaluation short-circuits: the asset zips are not tried when library loading fails, and
        // an empty list counts as loaded.
        boolean ok = (soNames.isEmpty() || forceLoadSoUnSafely(mApplication, soNames))
                && (assetZips.isEmpty() || forceLoadAssetsUnSafely(mApplication, assetZips));
        if (!ok) {
            done(tag, false, DynamicResErrCode.CODE_INSTALL_ERROR, "load failed: " + soNames + assetZips, isLocal, startTime);
            return;
        }
        // Marked before the action and done run, so callbacks and isLoaded both see the tag as
        // loaded.
        mLoaded.add(tag);
        runAfterLoadAction(mInfos.get(tag));
        done(tag, true, DynamicResErrCode.CODE_SUCCESS, "", isLocal, startTime);
    }

    private void runAfterLoadAction(BusinessIdLoadResInfo info) {
        final BusinessIdLoadResInfo.AfterLoadAction action = info != null ? info.getConfig().getAfterLoadAction() : null;
        if (action == null) {
            return;
        }
        Runnable run = () -> {
            try {
                action.AfterLoadAction();
            } catch (Throwable e) {
                MTPApi.LOGGER.error(TAG, "after load action of %s failed", info.getTag(), e);
            }
        };
        // A main-thread action is posted before done posts the callbacks, so on the main thread it
        // runs first. Any other action runs on the worker before done. A failing action is only
        // logged; the load still succeeds.
        if (action.isRunOnMainThread()) {
            mMainHandler.post(run);
        } else {
            run.run();
        }
    }

    /**
     * Every started load ends here. Removing the tag from mLoading lets a later load retry after a
     * failure. mErrorCode keeps the last outcome of any tag.
     */
    private void done(String tag, boolean success, DynamicResErrCode code, String msg, boolean isLocal, long startTime) {
        mErrorCode = code;
        mLoading.remove(tag);
        MTPApi.LOGGER.info(TAG, "load %s done: %s %s %s", tag, success, code, msg);
        for (OnDynamicResProcessListener listener : mListeners) {
            listener.onDone(tag, success, code, msg, isLocal, System.currentTimeMillis() - startTime);
        }
        finishCallbacks(tag, success);
    }

    private void finishCallbacks(String tag, final boolean success) {
        // Removing the list makes each callback fire at most once; a later load starts a new list,
        // so the removed one can be posted without a copy.
        final List<InterceptorCallback> callbacks = mCallbacks.remove(tag);
        // Progress callbacks are dropped without being called.
        mProgressCallbacks.remove(tag);
        if (callbacks != null) {
            mMainHandler.post(() -> {
                for (InterceptorCallback callback : callbacks) {
                    callback.onCallback(success);
                }
            });
        }
    }

    private void notifyProgress(String tag, final int progress) {
        for (OnDynamicResProcessListener listener : mListeners) {
            listener.onProgress(tag, progress);
        }
        final List<InterceptorProgressCallback> callbacks = mProgressCallbacks.get(tag);
        if (callbacks != null) {
            // A copy is needed because this list stays in the map and can gain callbacks on the
            // worker while the main thread iterates it.
            final List<InterceptorProgressCallback> copy = new ArrayList<>(callbacks);
            mMainHandler.post(() -> {
                for (InterceptorProgressCallback callback : copy) {
                    callback.onProgress(progress);
                }
            });
        }
    }

    /**
     * Asks the server for this version's config and keeps a copy for the next start.
     */
    private JSONObject fetchConfig() {
        HttpUrl url = HttpUrl.parse(CONFIG_URL).newBuilder()
                .addQueryParameter("appId", String.valueOf(mAppId))
                .addQueryParameter("appKey", mAppKey)
                .addQueryParameter("ua", mUa)
                .build();
        try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-success code or a missing body is handled like any other failure and returns
            // null.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("config answer " + response.code());
            }
            String body = response.body().string();
            JSONObject config = new JSONObject(body);
            // The cache is written only after the body parses as JSON, so an invalid answer never
            // replaces it. A failed write also returns null, even though the config parsed.
            Files.write(new File(mDynamicResJsonPath).toPath(), body.getBytes(StandardCharsets.UTF_8));
            return config;
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "fetch config failed", e);
            return null;
        }
    }

    private JSONObject readCachedConfig() {
        try {
            // A missing or unreadable file gives null.
            return new JSONObject(new String(Files.readAllBytes(new File(mDynamicResJsonPath).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unpacks the zip's files (paths inside it dropped) into dir and returns their names.
     */
    private static List<String> unzip(File zip, File dir) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.isDirectory()) {
                    continue;
                }
                // Folder paths are dropped, so two entries with the same file name in different
                // folders overwrite each other, and the name appears twice in the result.
                String name = new File(entry.getName()).getName();
                try (OutputStream out = new FileOutputStream(new File(dir, name))) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                names.add(name);
            }
        }
        return names;
    }

    /**
     * Null items are skipped, so a load without callbacks adds no entries but still starts.
     */
    private static <T> void add(Map<String, List<T>> map, String tag, T item) {
        if (item != null) {
            map.computeIfAbsent(tag, k -> new ArrayList<>()).add(item);
        }
    }
}
