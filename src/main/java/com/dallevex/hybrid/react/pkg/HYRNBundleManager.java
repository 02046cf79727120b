/*
 * Keeps track of the React Native bundle configs the app can load. At construction it reads the
 * packaged configs from an assets JSON (or a file path) and the downloaded configs that were saved
 * as JSON in SharedPreferences. Lookups by module name and md5 check the packaged map first and
 * then the downloaded map. downloadBundleWithConfig fetches a bundle into a temp file, copies it
 * into place, verifies its md5, saves and persists its config, then posts an EventBus event and a
 * statistics report. The two config maps and the in-flight download set are shared state, and most
 * access to them is synchronized on the instance.
 */
package com.dallevex.hybrid.react.pkg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactConstants;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.utils.BundleDownloadManagerWithRetry;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.SimpleDownloadListener;
import com.dallevex.hybrid.react.utils.VersionUtils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * RN 更新管理
 */
@SuppressWarnings({"WeakerAccess", "CanBeFinal"})
public final class HYRNBundleManager {

    private static final String TAG = "HYRNBundleManager";
    // SharedPreferences key under which the whole downloaded map (module name → md5 → config) is
    // stored as one JSON string, replaced on every save.
    private static final String KEY_RN_DOWNLOAD_CONFIG = "rn_download_config";
    // Name of the private SharedPreferences file; deleteConfig clears every key in it, not only
    // the download config.
    private static final String SP_RN_CONFIG = "sp_rn_config";
    /**
     * assets 中的RN基础公共版本
     */
    private HYRNAppBundleConfig mBaseBundleConfig = null;
    /**
     * assets 中RN扩展SDK基础公共版本
     */
    private HYRNAppBundleConfig mExtBaseBundleConfig = null;
    /**
     * downloading manage queue
     */
    private final Map<DownloadKey, Boolean> mDownloadingQueue = Collections.synchronizedMap(new HashMap<DownloadKey, Boolean>());
    /**
     * assets中可用的版本数组
     */
    private Map<String, HYRNAppBundleConfig> mAssetsBundleMap = new HashMap<>();
    /**
     * 已经下载好可以使用的bundle列表
     */
    private Map<String, Map<String, HYRNAppBundleConfig>> mDownloadBundleMap = new HashMap<>();

    // Runs once, through Holder, on the first getInstance call, loading assets before the sandbox;
    // a failure in either step is logged and leaves that map empty or partial rather than
    // throwing.
    private HYRNBundleManager() {
        setupAssetsBundleConfig();
        setupSandboxBundleConfig();
    }

    // Lazy holder idiom: the JVM initialises Holder, and so builds the instance, only on first
    // access, and class initialisation is thread-safe.
    public static HYRNBundleManager getInstance() {
        return Holder.INSTANCE;
    }

    private InputStream getAssetsBundleConfigStream() throws Exception{
        String assetsConfigPath = HYReact.getAssetsConfigPath();
        if (assetsConfigPath.startsWith("assets://")) {
            String path = assetsConfigPath.substring(9);
            return HYReact.getApplication().getAssets().open(path);
        } else {
            File file = new File(assetsConfigPath);
            if (file.exists() && file.canRead()) {
                return new FileInputStream(file);
            } else {
                throw new IllegalStateException("getAssetsBundleConfigStream not ready");
            }
        }
    }

    /**
     * init asserts bundle config
     */
    private synchronized void setupAssetsBundleConfig() {
        try {
            // The whole config is buffered in memory before parsing; bos.toString() decodes with
            // the platform default charset.
            InputStream is = getAssetsBundleConfigStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            String result;
            result = bos.toString();
            is.close();
            bos.close();
            List<HYRNAppBundleConfig> configs = HYRNAppBundleConfig.parse(result);
            for (HYRNAppBundleConfig model : configs) {
                // Keyed by module name, so when two entries share a name the later one in the
                // parsed list replaces the earlier one.
                mAssetsBundleMap.put(model.moduleName, model);
            }
            // Either base config is null when the JSON has no entry for that module name; business
            // modules linked below then get a null baseBundle.
            mBaseBundleConfig = mAssetsBundleMap.get(HYReact.getBaseModuleName());
            mExtBaseBundleConfig = mAssetsBundleMap.get(HYReact.getExtSDKModuleName());
            for (Map.Entry<String, HYRNAppBundleConfig> entry : mAssetsBundleMap.entrySet()) {
                // The two base modules are skipped so they are not linked to themselves; ext apps
                // point to the ext SDK base and all other modules point to the main base.
                if (!HYReact.getBaseModuleName().equals(entry.getKey()) && !HYReact.getExtSDKModuleName().equals(entry.getKey())) {
                    if (entry.getValue().isExtApp()) {
                        entry.getValue().baseBundle = mExtBaseBundleConfig;
                    } else {
                        entry.getValue().baseBundle = mBaseBundleConfig;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing file or a parse error, is only logged; configs
            // already put into the map before the failure stay there.
            ReactLog.error(TAG, "can not read hyrnbundle.json \n%s", e);
        }
    }

    /**
     * init download bundle data from sandbox store
     */
    private synchronized void setupSandboxBundleConfig() {
        // Null when nothing was ever saved or the preferences were cleared.
        String json = readConfig(KEY_RN_DOWNLOAD_CONFIG);
        Map<String, Map<String, HYRNAppBundleConfig>> temp = null;
        if (json != null) {
            try {
                temp = new Gson().fromJson(json, new TypeToken<Map<String, Map<String, HYRNAppBundleConfig>>>() {
                }.getType());
            } catch (Exception e) {
                ReactLog.error(TAG, "parse sandbox json error\n%s", e);
            }
        }
        // When nothing was stored or parsing failed, the empty map created at field initialisation
        // is kept.
        if (temp != null) {
            mDownloadBundleMap = temp;
        }
        if (mDownloadBundleMap == null) {
            mDownloadBundleMap = new HashMap<>(3);
        }
        // Dropped entries are removed only from memory; the stored JSON keeps them until the next
        // saveConfigInSandbox rewrites it.
        filterSandboxConfig(mDownloadBundleMap);
        ReactLog.info(TAG, "filtered config\n%s", mDownloadBundleMap);
    }

    /**
     * filter configs from sandbox whose base bundle is not compatible with the engine
     *
     * @param data sandbox configs, grouped by module name and md5
     */
    private void filterSandboxConfig(Map<String, Map<String, HYRNAppBundleConfig>> data) {
        // Removal goes through each inner map's iterator to avoid concurrent modification. A base
        // module is judged by its own version, and a business module by its linked base, only when
        // that base is a base module. Entries with no base are kept. For example, if split gives
        // [3,1,0] and the engine major is 2, the entry is removed.
        Collection<Map<String, HYRNAppBundleConfig>> maps = data.values();
        for (Map<String, HYRNAppBundleConfig> entry : maps) {
            Iterator<Map.Entry<String, HYRNAppBundleConfig>> it = entry.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, HYRNAppBundleConfig> item = it.next();
                if (item == null) {
                    continue;
                }
                HYRNAppBundleConfig value = item.getValue();
                if (value == null) {
                    continue;
                }
                if (value.isBaseModule()) {
                    if (!isEngineCompat(value.version)) {
                        it.remove();
                    }
                } else {
                    if (value.baseBundle != null && value.baseBundle.isBaseModule()) {
                        if (!isEngineCompat(value.baseBundle.version)) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * check engine compat
     * compat: major version equals ReactConstants.ENGINE_SDK_VERSION[0]
     */
    private static boolean isEngineCompat(String _version) {
        // Only the major part is compared; an empty split result counts as incompatible.
        int[] arr = VersionUtils.split(_version);
        if (arr.length > 0) {
            return arr[0] == ReactConstants.ENGINE_SDK_VERSION[0];
        }
        return false;
    }

    /**
     * find bundleFile config with module name from assets
     */
    private synchronized HYRNAppBundleConfig appConfigWithModuleInBundle(String module) {
        // Looks only at the packaged configs, never the downloaded ones.
        if (TextUtils.isEmpty(module)) {
            return null;
        }
        return mAssetsBundleMap.get(module);
    }

    /**
     * find bundleFile config files with module name
     */
    public synchronized List<HYRNAppBundleConfig> storedAppConfigWithModule(String module, boolean needApk, boolean needNative) {
        // Returns null for an empty module name but an empty list when nothing matches, so callers
        // must handle both.
        if (TextUtils.isEmpty(module)) {
            return null;
        }
        List<HYRNAppBundleConfig> result = new ArrayList<>();
        // With needApk the single packaged config is added; with needNative every downloaded md5
        // variant of the module is added.
        if (needApk) {
            //assets 中busiConfig
            HYRNAppBundleConfig configInBundle = appConfigWithModuleInBundle(module);
            if (configInBundle != null) {
                ReactLog.debug(TAG, "apk bundle:\n%s", configInBundle.toString());
                result.add(configInBundle);
            } else {
                ReactLog.info(TAG, "can not find %s in assets", module);
            }
        }
        if (needNative) {
            //沙盒下载可用的 busiConfig
            Map<String, HYRNAppBundleConfig> map = mDownloadBundleMap.get(module);
            if (map != null && map.size() > 0) {
                ReactLog.debug(TAG, "found sandbox bundle config:");
                for (String key : map.keySet()) {
                    HYRNAppBundleConfig item = map.get(key);
                    if (item != null) {
                        ReactLog.debug(TAG, "=sandbox=> %s", item.toString());
                        result.add(item);
                    }
                }
            } else {
                ReactLog.info(TAG, "can not find %s in sandbox", module);
            }
        }
        // The mixed list is ordered by VersionComparator, so its position, not where it came from,
        // decides which entry callers see first.
        Collections.sort(result, new VersionComparator());
        return result;
    }

    /**
     * find bundleFile config with module name and md5 from sandbox
     *
     * @param module module name
     * @param md5 md5
     */
    private synchronized HYRNAppBundleConfig appConfigWithModuleInSandbox(String module, String md5) {
        // Downloaded configs are stored per module and keyed by md5, so both parts are needed to
        // identify one bundle.
        if (TextUtils.isEmpty(module) || TextUtils.isEmpty(md5)) {
            return null;
        }
        Map<String, HYRNAppBundleConfig> map = mDownloadBundleMap.get(module);
        if (map != null) {
            return map.get(md5);
        }
        return null;
    }

    /**
     * find bundleFile config by module name and md5
     *
     * @param module module name
     * @param md5 md5
     */
    public synchronized HYRNAppBundleConfig bundleConfigWith(String module, String md5) {
        if (TextUtils.isEmpty(module) || TextUtils.isEmpty(md5)) {
            ReactLog.info(TAG, "module[%s] or md5[%s] can not be null", module, md5);
            return null;
        }
        //assets
        HYRNAppBundleConfig configInBundle = mAssetsBundleMap.get(module);
        if (configInBundle != null && configInBundle.md5 != null &&
                configInBundle.md5.equals(md5)) {
            return configInBundle;
        }
        //sandbox
        HYRNAppBundleConfig configInSandbox = appConfigWithModuleInSandbox(module, md5);
        if (configInSandbox != null && configInSandbox.md5 != null &&
                configInSandbox.md5.equals(md5)) {
            return configInSandbox;
        }
        //not found
        ReactLog.info(TAG, "can not find local bundle, module=%s,md5=%s", module, md5);
        return null;
    }

    /**
     * find and balance busiConfig with remote config
     *
     * @param remote remote config
     * @return balance busiConfig
     */
    public synchronized HYRNAppBundleConfig.FullConfig localConfigWith(HYRNAppBundleConfig remote) {
        // The business part is matched by the remote md5. The base is matched by the remote base
        // md5, and when the remote base has no module name, the ext SDK or main base name is
        // chosen from isExtApp. Either half of the FullConfig may be null.
        HYRNAppBundleConfig configBusiness = bundleConfigWith(remote.moduleName, remote.md5);
        HYRNAppBundleConfig configBase = null;
        if (remote.baseBundle != null) {
            if (TextUtils.isEmpty(remote.baseBundle.moduleName)) {
                if (remote.isExtApp()) {
                    configBase = bundleConfigWith(HYReact.getExtSDKModuleName(), remote.baseBundle.md5);
                } else {
                    configBase = bundleConfigWith(HYReact.getBaseModuleName(), remote.baseBundle.md5);
                }

            } else {
                configBase = bundleConfigWith(remote.baseBundle.moduleName, remote.baseBundle.md5);
            }
        }
        return new HYRNAppBundleConfig.FullConfig(configBase, configBusiness);
    }

    /**
     * find busiConfig know more about
     *
     * @param remote initial config
     * @return busiConfig from local
     */
    public synchronized HYRNAppBundleConfig findLocalConfigWith(HYRNAppBundleConfig remote) {
        // Mutates the caller's remote object: when the local files exist, remote takes the local
        // base link and file path. The returned value is the local config, not remote.
        HYRNAppBundleConfig local = bundleConfigWith(remote.moduleName, remote.md5);
        if (local == null) {
            return null;
        }
        if (local.baseBundle != null && local.baseBundle.isJsBundleExists()) {
            remote.baseBundle = local.baseBundle;
        }
        if (local.isJsBundleExists()) {
            remote.filePath = local.filePath;
        }
        ReactLog.debug(TAG, "findLocalConfig busi=>%s", local);
        return local;
    }

    /**
     * check busiConfig existed in queue
     */
    private synchronized boolean isDownloading(DownloadKey key) {
        // Takes the instance lock and then the map lock, the same order as the other two queue
        // helpers, so these three cannot deadlock against each other.
        synchronized (mDownloadingQueue) {
            return mDownloadingQueue.containsKey(key);
        }
    }

    /**
     * save busiConfig to queue
     */
    private synchronized void setDownloading(DownloadKey key) {
        synchronized (mDownloadingQueue) {
            mDownloadingQueue.put(key, true);
        }
    }

    /**
     * delete busiConfig from queue
     */
    private synchronized void setDownloadDone(DownloadKey key) {
        synchronized (mDownloadingQueue) {
            mDownloadingQueue.remove(key);
        }
    }

    /**
     * 检测缺少bundle的配置是否可以下载
     * 缺少下载所必要的参数 name md5 和下载地址 时不可下载
     */
    public boolean isConfigDownloadAvailable(HYRNAppBundleConfig busiConfig) {
        // Applies the same required-field checks that downloadBundleWithConfig uses as its guard,
        // letting callers test first without starting a download.
        if (busiConfig == null || TextUtils.isEmpty(busiConfig.downloadUrl) ||
                TextUtils.isEmpty(busiConfig.md5) || TextUtils.isEmpty(busiConfig.moduleName)) {
            ReactLog.info(TAG, "[isConfigDownloadAvailable]can not trigger download,config=%s", busiConfig);
            return false;
        }
        return true;
    }

    /**
     * download bundleFile that need update
     */
    public synchronized void downloadBundleWithConfig(final HYRNAppBundleConfig busiConfig) {
        // Missing url, md5 or module name stops the request before any base bundle is considered.
        if (busiConfig == null || TextUtils.isEmpty(busiConfig.downloadUrl) ||
                TextUtils.isEmpty(busiConfig.md5) || TextUtils.isEmpty(busiConfig.moduleName)) {
            ReactLog.info(TAG, "[downloadBundleWithConfig]can not trigger download,config=%s", busiConfig);
            return;
        }
        //check baseConfig is existed
        //优先下载 baseBundle
        if (busiConfig.baseBundle != null && !busiConfig.baseBundle.isJsBundleExists()) {
            // The missing base is requested first, but its download runs independently; the
            // business download below does not wait for it to finish.
            downloadBundleWithConfig(busiConfig.baseBundle);
        }
        //已经下载过或正在下载，直接返回
        if (busiConfig.isJsBundleExists() || isDownloading(DownloadKey.create(busiConfig.moduleName, busiConfig.md5, busiConfig.downloadUrl))) {
            ReactLog.debug(TAG, "[downloadBundleWithConfig]isDownloading or exists,config=%s", busiConfig);
            return;
        }

        ReactLog.info(TAG, "prepare to download bundle:%s", busiConfig.downloadUrl);
        // Temp and final paths are both derived from module and md5, so each version gets its own
        // file and one version never overwrites another.
        final File tmpFile = new File(ReactCommon.getTempBundleDownloadFile(busiConfig.moduleName, busiConfig.md5));
        final String dstPath = ReactCommon.localBundlePathForModule(busiConfig.moduleName, busiConfig.md5);
        // Marked before the asynchronous download starts; since this method holds the instance
        // lock, a concurrent call for the same key sees it and returns.
        setDownloading(DownloadKey.create(busiConfig.moduleName, busiConfig.md5, busiConfig.downloadUrl));
        final long startTime = SystemClock.elapsedRealtime();
        BundleDownloadManagerWithRetry.download(busiConfig.downloadUrl, tmpFile, new SimpleDownloadListener() {
            @Override
            public void onSuccess(File bk) {
                ReactLog.info(TAG, "download bundle success, %s", busiConfig.downloadUrl);
                int downloadCode;
                int errorCode;
                //拷贝并替换旧的版本，检测md5
                if (ReactIoUtils.copy(bk.getAbsolutePath(), dstPath)) {
                    ReactLog.info(TAG, "copy file success, dst=%s", dstPath);
                    File f = new File(dstPath);
                    //check md5
                    if (checkDownloadBundleMd5(f, busiConfig.md5)) {
                        ReactLog.info(TAG, "check bundle md5 success, %s", dstPath);
                        downloadCode = 1;
                        errorCode = 890;
                        // filePath is set and persisted only after the md5 matches; a failed check
                        // leaves the config unsaved and the copied file is deleted.
                        busiConfig.filePath = dstPath;
                        saveConfigInSandbox(busiConfig);
                    } else {
                        downloadCode = 0;
                        errorCode = 891;
                        if (f.exists() && !f.delete()) {
                            ReactLog.info(TAG, "delete file that md5 check failed %s", dstPath);
                        }
                    }
                } else {
                    downloadCode = 0;
                    errorCode = 892;
                }

                // The temp file is removed in every onSuccess branch; the log line runs only when
                // deletion fails.
                if (bk.exists() && !bk.delete()) {
                    ReactLog.info(TAG, "delete tmp file=%s", bk.getAbsolutePath());
                }

                // Cleared before the events are posted, so a subscriber reacting to the result can
                // request the same bundle again.
                setDownloadDone(DownloadKey.create(busiConfig.moduleName, busiConfig.md5, busiConfig.downloadUrl));
                long costTime = SystemClock.elapsedRealtime() - startTime;
                if (downloadCode == 1) {
                    //复制文件，检测md5没有发现问题
                    EventBus.getDefault().post(new BundleDownloadEvent(true, busiConfig));
                    HYReact.getReactStatisticsReport().report(new IReactStatisticsReport.DownloadReportEntry(busiConfig.downloadUrl,
                            1, busiConfig.moduleName, costTime, 0));
                } else {
                    // Copy or md5 failures post an event built with 2, while onFailed posts one
                    // built with 1, letting subscribers tell the two failure paths apart.
                    EventBus.getDefault().post(new BundleDownloadEvent(2, false, busiConfig));
                    HYReact.getReactStatisticsReport().report(new IReactStatisticsReport.DownloadReportEntry(busiConfig.downloadUrl,
                            0, busiConfig.moduleName, costTime, errorCode));
                }
            }

            @Override
            public void onFailed(int errorCode, File bk, int times) {
                // times is the attempt count reported by the retry manager when it gives up.
                ReactLog.error(TAG, "download bundle failure, status=%s,retry=%s,%s", errorCode, times, busiConfig.downloadUrl);
                setDownloadDone(DownloadKey.create(busiConfig.moduleName, busiConfig.md5, busiConfig.downloadUrl));
                EventBus.getDefault().post(new BundleDownloadEvent(1, false, busiConfig));
                long costTime = SystemClock.elapsedRealtime() - startTime;
                HYReact.getReactStatisticsReport().report(new IReactStatisticsReport.DownloadReportEntry(busiConfig.downloadUrl,
                        0, busiConfig.moduleName, costTime, errorCode));
            }
        });
    }

    /**
     * check bundle file md5
     *
     * @return check is pass
     */
    private synchronized boolean checkDownloadBundleMd5(File f, String md5_) {
        // An empty computed or expected md5 fails the check; the comparison is exact and
        // case-sensitive.
        String _md5 = ReactIoUtils.getMD5(f);
        if (TextUtils.isEmpty(_md5) || TextUtils.isEmpty(md5_)) {
            ReactLog.error(TAG, "check md5 failed,_md5=%s,md5=%s", _md5 == null ? "null" : _md5, md5_ == null ? "null" : md5_);
            return false;
        }
        if (!md5_.equals(_md5)) {
            ReactLog.error(TAG, "check md5 failed,not equal,_md5=%s,md5=%s", _md5, md5_);
            return false;
        }
        return true;
    }

    /**
     * save busiConfig to sandbox
     */
    @SuppressWarnings("UnusedReturnValue")
    private synchronized void saveConfigInSandbox(HYRNAppBundleConfig config) {
        if (config == null || TextUtils.isEmpty(config.moduleName) || TextUtils.isEmpty(config.md5)) {
            ReactLog.error(TAG, "config name or md5 can not be null,config=\n%s", config == null ? "null" : config.toString());
            return;
        }
        ReactLog.debug(TAG, "saveConfigInSandbox\n%s", config);
        // Several md5 versions of one module can coexist; saving the same md5 again replaces that
        // entry.
        Map<String, HYRNAppBundleConfig> map = mDownloadBundleMap.get(config.moduleName);
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(config.md5, config);
        mDownloadBundleMap.put(config.moduleName, map);
        try {
            // The entire map is serialised and written on every save, not only the new entry.
            String json = new Gson().toJson(mDownloadBundleMap, new TypeToken<Map<String, Map<String, HYRNAppBundleConfig>>>() {
            }.getType());
            writeConfig(KEY_RN_DOWNLOAD_CONFIG, json);
        } catch (Exception e) {
            ReactLog.error(TAG, "write json to sandbox error\n%s", e);
        }
    }

    /**
     * return bundle config list from asset
     *
     * @return list
     */
    public synchronized List<HYRNAppBundleConfig> getAssetsBundleList() {
        //noinspection unchecked
        return Collections.unmodifiableList(new ArrayList(mAssetsBundleMap.values()));
    }

    // Static synchronized methods lock on the class, separately from the instance lock held by the
    // other methods.
    private synchronized static String readConfig(String key) {
        SharedPreferences sp = HYReact.getApplication().getSharedPreferences(SP_RN_CONFIG, Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getString(key, null);
        }
        return null;
    }

    private synchronized static void writeConfig(String key, String value) {
        SharedPreferences sp = HYReact.getApplication().getSharedPreferences(SP_RN_CONFIG, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putString(key, value);
                // apply() updates memory at once and writes to disk asynchronously.
                editor.apply();
            }
        }
    }

    // Clears every key in the preferences file, which the sandbox download config is the only one
    // shown to use.
    private synchronized static void deleteConfig() {
        SharedPreferences sp = HYReact.getApplication().getSharedPreferences(SP_RN_CONFIG, Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.clear();
                editor.apply();
            }
        }
    }

    // Reads the unsynchronized field once into a local, so the null check and the version read see
    // the same object.
    public String getBaseBundleVersion() {
        HYRNAppBundleConfig config = mBaseBundleConfig;
        return config != null ? config.version : null;
    }

    public String getExtBaseBundleVersion() {
        HYRNAppBundleConfig config = mExtBaseBundleConfig;
        return config != null ? config.version : null;
    }

    public HYRNAppBundleConfig getBaseBundleConfig() {
        return mBaseBundleConfig;
    }

    public HYRNAppBundleConfig getExtBaseBundleConfig() {
        return mExtBaseBundleConfig;
    }

    // Does nothing itself; all loading already happened in the constructor when getInstance was
    // first called.
    public void init() {
    }

    // Clears downloaded configs in memory and in preferences and removes the bundle root
    // directory; packaged asset configs are untouched. The result is whatever removeRootDir
    // reports.
    public synchronized boolean clearSandbox() {
        if (mDownloadBundleMap != null) {
            mDownloadBundleMap.clear();
        }
        deleteConfig();
        return ReactCommon.removeRootDir();
    }

    // Holds the single instance; see getInstance.
    static class Holder {
        static final HYRNBundleManager INSTANCE = new HYRNBundleManager();
    }

}
