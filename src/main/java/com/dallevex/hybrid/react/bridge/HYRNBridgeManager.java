/*
 * Builds and hands out React Native bridges (HYRNBridge objects wrapping a ReactInstanceManager),
 * keeps preloaded bridges for reuse, and recycles bridges by reference count. Dev requests go
 * through bridgeWithDevUri, which writes debug preferences and then calls createDevBridge. Release
 * requests go from bridgeWithUri to bridgeWithConfigV2, then findOrCreateBridgeWithConfigV2, then
 * either findBridgeWithConfigV2 (preload reuse) or createBridgeV2 and createBridgeInternal.
 * Preloads only exist after init has run. The three plain HashMaps are shared by all of these
 * paths, and addRef/subRef count only bridges that were registered in mBridgeRefMap at creation.
 */
package com.dallevex.hybrid.react.bridge;

import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.common.LifecycleState;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.exception.ReactNativeExceptionHandler;
import com.dallevex.hybrid.react.pkg.ConfigWrapper;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPackageHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * description：ReactNativeBridge管理中心，包括bridge创建，预加载，以及bridge引用管理
 */
public final class HYRNBridgeManager{
    private static final String TAG = "HYRNBridgeManager";
    //预加载base bridge map key:base config md5 value:HYRNBridge
    private Map<String, HYRNBridge> mPreloadBaseBridgeMap = new HashMap<>(2);
    //预加载busi bridge map key:busi moduleName value:(key:busi config md5, value:HYRNBridge)
    private Map<String, Map<String, HYRNBridge>> mPreloadBusiBridgeMap = new HashMap<>(2);
    //bridge引用
    private Map<String, HYRNBridge> mBridgeRefMap = new HashMap<>(2);

    /**
     * The holder class creates the single instance on first access, through normal class
     * initialization.
     */
    public static HYRNBridgeManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Fills the base and busi preload maps. A bridge requested before this call finds nothing to
     * reuse and is built from scratch.
     */
    public void init(){
        //在此预加载
        preload();
    }
    /**********************************************************************************/
    /*                           DEV ENVIRONMENT                                      */
    /**********************************************************************************/
    /**
     * 依据Uri创建bridge
     */
    public HYRNBridge bridgeWithUri(Uri uri,Map<String,Object> extParams){
        //通过uri解析config对象
        HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(uri);
        // Past its final fallback, bridgeWithConfigV2 always assigns a bridge, so the check below
        // guards the report write.
        HYRNBridge bridge = bridgeWithConfigV2(config, extParams);
        if(bridge != null){
            //设置上报url
            bridge.mReactReportEntry.setUrl(uri.toString());
        }
        return bridge;
    }

    /**
     * Uri参数指向服务器
     */
    public HYRNBridge bridgeWithDevUri(Uri uri,Map<String,Object> extParams){
        // Writes the host, dev and minify flags into default shared preferences before the manager
        // is built, so developer support picks up the current request's server.
        setProxyServerArguments(uri.toString());
        // rnext selects the bridge type and defaults to 0. Only type 1 turns on the extension
        // dynamics in tryInflateBridgeWithExtensionParams.
        int type = ReactUriHelper.readInt(uri, "rnext", 0);
        String busiName = ReactUriHelper.readString(uri, "rnbusi");
        return createDevBridge(getJSMainModulePath(uri),type,busiName,extParams);
    }

    private HYRNBridge createDevBridge(String JSMainModulePath, int type, String busiName,Map<String,Object> extParams) {
        // The bridge exists before the manager so that the exception handler can hold a reference
        // to it.
        HYRNBridge bridge = new HYRNBridge();
        // Developer support is on, so the bundle comes from the packager named by the preferences.
        // Unlike the release path, nothing here starts createReactContextInBackground.
        ReactInstanceManager manager = ReactInstanceManager.builder()
                .setApplication(HYReact.getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath(JSMainModulePath)
                .addPackages(ReactPackageHelper.getPackages(type, busiName))
                .setUseDeveloperSupport(true)
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(bridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();
        bridge.type = type;
        bridge.manager = manager;
        // releaseEnv is false, so an ext dev bridge gets every interceptor except the security
        // one.
        tryInflateBridgeWithExtensionParams(false,type,bridge.manager,extParams);
        //Dev模式
        bridge.markDev();
        // Registers the manager-to-bridge mapping and, on the next line, the toString key that
        // addRef and subRef look up.
        ReactMapManager.get().putBridge(bridge.manager,bridge);
        mBridgeRefMap.put(bridge.toString(),bridge);
        return bridge;
    }

    /**
     * Drops the leading slash and cuts at the first ".bundle", which is checked before ".delta".
     * Example: "/pages/home.bundle" gives "pages/home". A null path, an empty path, or a path with
     * neither suffix falls back to "index".
     */
    private static String getJSMainModulePath(Uri uri) {
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            if (path.contains(".bundle")) {
                return path.substring(1, path.indexOf(".bundle"));
            }
            if (path.contains(".delta")) {
                return path.substring(1, path.indexOf(".delta"));
            }
        }
        return "index";
    }

    /**
     *
     * 设置dev infra相关参数
     * host： 调试rn的host
     * dev：  rn是否为调试模式
     * minify： rn bundle编译是否压缩
     */
    private void setProxyServerArguments(String url) {
        // An empty url resets the flags to unminified, dev mode on and no proxy host.
        if (TextUtils.isEmpty(url)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_minify_debug", false).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_dev_mode_debug", true).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putString("debug_proxy_host", null).apply();
            return;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        int port = uri.getPort() == -1 ? 8081 : uri.getPort();
        // A missing host or "localhost" clears the proxy host instead of storing it.
        if (!TextUtils.isEmpty(host) && !"localhost".equals(host)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putString("debug_proxy_host", String.format(Locale.US, "%s:%d", host, port)).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putString("debug_proxy_host", null).apply();
        }

        String dev = uri.getQueryParameter("dev");
        if (!TextUtils.isEmpty(dev) && "true".equals(dev)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_dev_mode_debug", true).apply();
        } else {
            // Dev mode ends up true unless the query says exactly "false". An absent dev parameter
            // also gives true.
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_dev_mode_debug", !"false".equals(dev)).apply();
        }

        // Minify is on only for the exact value "true". Anything else, including absence, turns it
        // off.
        String minify = uri.getQueryParameter("minify");
        if (!TextUtils.isEmpty(minify) && "true".equals(minify)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_minify_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_minify_debug", false).apply();
        }
    }
    /**********************************************************************************/
    /*                           PRELOAD ENVIRONMENT                                  */
    /**********************************************************************************/
    private void preload() {
        // When preload is globally disabled, both preload maps stay empty and every request builds
        // its bridge on demand.
        if (HYReact.isDisablePreload()) return;
        List<HYRNAppBundleConfig> assetsBundleList = HYRNBundleManager.getInstance().getAssetsBundleList();
        for(HYRNAppBundleConfig config: assetsBundleList){
            // Base modules always preload. Other modules preload only when their preload flag is
            // set.
            boolean defaultPreload = config.isBaseModule();
            if(config.preload) {
                defaultPreload = true;
            }
            boolean preload = defaultPreload;

            if(preload){
                //默认预加载base bundle + app bundle
                HYRNBridge bridge = bridgeWithConfigV2(config,null);
                //如果是base module，将base预加载的bridge放入base预加载表
                if(bridge != null && config.isBaseModule()){
                    // Base preloads are keyed by md5 alone, so a later config with the same md5
                    // replaces the earlier bridge.
                    mPreloadBaseBridgeMap.put(config.md5,bridge);
                    //上报数据
                    bridge.mReactReportEntry.baseBundlePreload = 1;
                } else if(bridge != null){
                    // Busi preloads are grouped first by module name and then by md5. The inner
                    // map is created the first time a module appears.
                    Map<String, HYRNBridge> busiBridgeMap = mPreloadBusiBridgeMap.get(config.moduleName);
                    if(busiBridgeMap == null) {
                        busiBridgeMap = new HashMap<>(2);
                        mPreloadBusiBridgeMap.put(config.moduleName,busiBridgeMap);
                    }
                    busiBridgeMap.put(config.md5,bridge);
                    //上报数据
                    bridge.mReactReportEntry.busiBundlePreload = 1;
                }
            }
        }
    }
    /**********************************************************************************/
    /*                        RELEASE ENVIRONMENT                                     */
    /**********************************************************************************/
    private HYRNBridge bridgeWithConfigV2(HYRNAppBundleConfig config,Map<String,Object> extParams) {
        //如果是ext，由于js代码在内置在plugin中，因此依赖内置base工程
        if(config.isExtApp() && config.baseBundle == null) {
            // An ext app with no base borrows the ext base bundle config, so the completeness
            // check in findOrCreateBridgeWithConfigV2 has a base to test.
            config.baseBundle = HYRNBundleManager.getInstance().getExtBaseBundleConfig();
        }

        //使用一个临时变量indexConfig来存储config配置信息来判重，真正的config配置会通过计算所得，这是为了防止最终的config是一个复杂(base + busi)版本，
        //在下载时集体检查。
        ConfigWrapper indexConfigWrapper = new ConfigWrapper(config);
        //1.检查config对应的bridge是否已经创建（由于config不是实际结点本身，因此需要读取fullConfig）
        HYRNBridge bridge = findOrCreateBridgeWithConfigV2(indexConfigWrapper,extParams);
        //在indexConfig可能已经被修改，也可能与传递进来的config完全一致。后面部分逻辑，将使用indexConfig来处理
        config = indexConfigWrapper.config;
        //2. 采取异步下载策略，同时开始下载
        HYRNBundleManager.getInstance().downloadBundleWithConfig(config);
        //如果当前bridge为空
        if(null == bridge) {
            //如果rnforce=1(强制更新)并且存在可用的下载地址，那么创建空的内核，避免业务代码空指针。
            if(config.isForce() && HYRNBundleManager.getInstance().isConfigDownloadAvailable(config)){
                // A forced update with a usable download gets an empty bridge straight away. Local
                // versions are only searched when this branch does not apply.
                ReactLog.debug(TAG,"rnforce=1 and config can download,just create an empty bridge");
                bridge = new HYRNBridge(config);
            }
            //如果bridge为空或者强制更新创建的bridge为空
            if(null == bridge) {
                //匹配本地同模块其他不同版本
                List<HYRNAppBundleConfig> configs = HYRNBundleManager.getInstance().storedAppConfigWithModule(config.moduleName, true, true);
                // Falls back to other stored versions of the same module and tries them in list
                // order.
                if(null != configs && configs.size() > 0) {
                    for(HYRNAppBundleConfig config1 : configs) {
                        // Skips stored configs that isConfigModuleMatch rejects, so only
                        // compatible versions are tried.
                        if(!HYRNAppBundleConfig.isConfigModuleMatch(config,config1)) continue;
                        ConfigWrapper tempIndexConfigWrapper = new ConfigWrapper(config1);
                        bridge = findOrCreateBridgeWithConfigV2(tempIndexConfigWrapper, extParams);
                        // The first version that yields a bridge wins, and its load type is
                        // reported as 1, meaning a local version.
                        if(bridge != null){
                            //bridge版本与本地相同
                            bridge.mReactReportEntry.bundleLoadType = 1;
                            break;
                        }
                    }
                }
            } else {
                //bridge版本与更新相同
                bridge.mReactReportEntry.bundleLoadType = 2;
            }
        } else {
            //bridge版本与请求版本相同
            bridge.mReactReportEntry.bundleLoadType = 0;
        }
        //如果本地没有该模块的离线包，而config可以下载，则创建一个空的内核。避免在线更新导致业务代码空指针。
        if(bridge == null && HYRNBundleManager.getInstance().isConfigDownloadAvailable(config)) {
            // Nothing is usable locally, but the config can download, so an empty bridge is
            // created with load type 2.
            ReactLog.debug(TAG,"can not find available bridge and config can download,just create an empty bridge");
            bridge = new HYRNBridge(config);
            //使用请求版本更新
            bridge.mReactReportEntry.bundleLoadType = 2;
        }
        // Last resort: a platform bridge with load type 3. From here on, bridge is never null.
        if (null == bridge) {
            ReactLog.debug(TAG,"can not find available bridge,try publish platform");
            bridge = new HYRNBridge(config, true);
            //使用平台bridge
            bridge.mReactReportEntry.bundleLoadType = 3;
            final String jsModuleName = config.moduleName;
            final String pageRouter = config.entry;
            final HYRNBridge finalBridge = bridge;
            // The fetch runs asynchronously. Its outcome reaches callers only through
            // FetchModuleEvent on the EventBus, not through the returned bridge.
            HYReact.getReactModuleFetcher().fetch(jsModuleName,
                    new IReactModuleFetcher.OnFetcherCallback() {
                        @Override
                        public void onResult(String config) {
                            ReactLog.debug(TAG, "getReactModuleFetcher().fetch，onResult : %s", config);
                            if (!TextUtils.isEmpty(config)) {
                                // The fetched text is a query string. Prefixing "?" lets Uri parse
                                // it into parameters the same way createWithUri reads a request
                                // uri.
                                Uri uri = Uri.parse("?" + config);
                                HYRNAppBundleConfig newConfig = HYRNAppBundleConfig.createWithUri(uri);
                                HYRNAppBundleConfig preConfig = HYRNBundleManager.getInstance().findLocalConfigWith(newConfig);
                                // If a local copy already has all its JS files, success is posted
                                // at once. Otherwise a download starts and no event is posted
                                // here.
                                if (preConfig != null && preConfig.isAllJsBundleExists()) {
                                    //如果jsModuleName对应的js下载完成
                                    ReactLog.info(TAG, "all download");
                                    EventBus.getDefault().post(new FetchModuleEvent(true,jsModuleName, pageRouter));
                                } else {
                                    HYRNBundleManager.getInstance().downloadBundleWithConfig(newConfig);
                                }
                            } else {
                                // An empty result marks the returned platform bridge invalid and
                                // posts a failure event.
                                finalBridge.markInvalid();
                                EventBus.getDefault().post(new FetchModuleEvent(false,jsModuleName, pageRouter));
                            }
                        }
                    }
            );
        }
        //如果有实际bridge内核
        if(bridge != null && !config.isBaseBundle()) {
            // Requests for a base bundle leave the report's module name unset.
            bridge.mReactReportEntry.moduleName = config.moduleName;
        }
        //如果bridge创建失败，那么触发上报
        if(bridge == null){
            // Reports status 404 with the request's origin and module name.
            HYReact.getReactStatisticsReport().report(new IReactStatisticsReport.ReactReportEntry(config.origin,
                    config.moduleName,404));
            ReactLog.debug(TAG,"create bridge failed");
        }
        return bridge;
    }
    /**
     * 依据config查找建立bridge，依据实际传入的config，可能是base bundle也可能是busi bundle。
     * 依据FullConfig来查找，有bridge直接使用，无bridge检查是否有本地
     * 未下载成功的bundle，如果有则不创建任何bridge;如果全部可用，则创建bridge
     */
    private HYRNBridge findOrCreateBridgeWithConfigV2(ConfigWrapper configWrapper,Map<String,Object> extParams) {
        // The wrapper is mutable so this method can hand the resolved local config back to its
        // caller.
        HYRNAppBundleConfig config = configWrapper.config;
        //拿到对应的fullConfig
        HYRNAppBundleConfig.FullConfig fullConfig = HYRNBundleManager.getInstance().localConfigWith(config);
        //1. 先只判断localConfig是否全部下载？
        if(config.isBaseBundle()) {
            //如果config只包含base config，那么base必须下载成功，才会创建bridge
            if(fullConfig.busi == null
                    || !fullConfig.busi.isJsBundleExists()) {
                // For a base-only request, the node in fullConfig's busi slot must have its JS
                // file on disk. Otherwise no bridge is created and the caller falls back.
                return null;
            }
        } else {
            //如果config同时包含base和busi config，那么base和busi都必须下载成功，才会创建bridge
            if(fullConfig.base == null
                    || !fullConfig.base.isJsBundleExists()
                    || fullConfig.busi == null
                    || !fullConfig.busi.isJsBundleExists()) {
                // A busi request needs both base and busi present on disk. Either one missing
                // gives null.
                return null;
            }
        }
        //2. 更新成功，实际内核配置信息都更改为local config
        HYRNAppBundleConfig config1 = null;
        if(config.isBaseBundle()){
            config1 = fullConfig.busi;
            // From here on, the caller continues with the local config and no longer uses the
            // requested one.
            configWrapper.config = config1;
        } else {
            config1 = fullConfig.busi;
            configWrapper.config = config1;
            // Attaches the local base to the local busi config, so createBridgeInternal and
            // findBridgeWithConfigV2 can read config.baseBundle.
            config1.baseBundle = fullConfig.base;
        }
        //3.检查是否有缓存内核，有则直接使用，没有则创建
        HYRNBridge bridge = findBridgeWithConfigV2(config1);
        // A cached preloaded bridge is reused. Only when none exists is a new one built.
        if(bridge != null) return bridge;
        return createBridgeV2(config1,extParams);
    }

    private HYRNBridge findBridgeWithConfigV2(HYRNAppBundleConfig config) {
        // Base and ext configs never reuse a preloaded bridge.
        if(config.isBaseBundle() || config.isExtApp()) return null;
        //查找预加载历史
        Map<String, HYRNBridge> map = mPreloadBusiBridgeMap.get(config.moduleName);
        HYRNBridge bridge = null;
        if(map != null) {
            // Looks up an exact preloaded busi bridge by module name and then md5.
            bridge = map.get(config.md5);
        }
        //查看是否有预加载的busi bridge
        if(bridge != null){
            //从预加载表中取出
            map.remove(config.md5);
            //设置bridge释放，需要将它释放到map中来
            bridge.setOnBridgeRecycledListener(new HYRNBridge.OnBridgeRecycledListener() {
                // The bridge leaves the pool so that only one request uses it. When recycled, it
                // goes back into its module's map, but only if that map still exists.
                @Override
                public void onRecycled(HYRNBridge bridge) {
                    Map<String, HYRNBridge> busiBridgeMap = mPreloadBusiBridgeMap.get(bridge.mBusiConfig.moduleName);
                    if(busiBridgeMap != null) {
                        busiBridgeMap.put(bridge.mBusiConfig.md5,bridge);
                    }
                }
            });
            return bridge;
        }

        // Otherwise, takes a warm base bridge for this base md5 and turns it into a busi bridge.
        // This relies on config.baseBundle being set, which the non-base path guarantees.
        HYRNBridge bridge1 = mPreloadBaseBridgeMap.get(config.baseBundle.md5);
        if(bridge1 != null){
            //改为busi bridge
            mPreloadBaseBridgeMap.remove(config.baseBundle.md5);
            //新建base bridge
            HYRNAppBundleConfig baseConfig = config.baseBundle;
            // Refills the base pool with a fresh base bridge. If the base JS is missing,
            // createBridgeV2 returns null and the pool has no entry for that md5.
            HYRNBridge baseBridge = createBridgeV2(baseConfig, null);
            if(baseBridge != null) {
                mPreloadBaseBridgeMap.put(baseConfig.md5,baseBridge);
            }

            // 加载 busi bundle
            bridge1.loadScript(config, new HYRNBridge.OnScriptLoadListener() {
                // Both callbacks are empty, so the bridge is returned before its busi script has
                // finished loading.
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed() {
                }
            });
        }
        // Null when there is no warm base bridge for this md5. The caller then creates a bridge
        // from scratch.
        return bridge1;
    }
    /**
     * 依据指定config重新加载js，复用老的bridge
     */
    public void inflateBridgeWithConfig(HYRNBridge bridge,HYRNAppBundleConfig config, Map<String,Object> extParams) {
        // Reuses the bridge object but builds a new manager for it, overwriting its manager and
        // type and registering it again.
        createBridgeInternal(bridge,config,extParams);
    }

    /**
     * 创建bridge，依据传入的config创建不同的bridge，如果当前传入的是base config，则创建base bridge;
     * 否则创建busi bridge
     */
    private HYRNBridge createBridgeV2(final HYRNAppBundleConfig config,Map<String,Object> extParams) {
        final HYRNBridge bridge = new HYRNBridge();
        return createBridgeInternal(bridge,config,extParams);
    }
    /**
     * 创建bridge
     */
    private HYRNBridge createBridgeInternal(final HYRNBridge bridge,final HYRNAppBundleConfig config,Map<String,Object> extParams){
        // A base config needs its own JS file. A busi config needs a base config and both JS
        // files. Any missing piece makes the method return null.
        boolean isBaseBundle = config.isBaseBundle();
        final HYRNAppBundleConfig baseConfig;
        final HYRNAppBundleConfig busiConfig;
        //1.确认bundle类型
        if(isBaseBundle) {
            if(!config.isJsBundleExists()) {
                ReactLog.error(TAG,"create base bridge failed %s",config);
                return null;
            }
            baseConfig = config;
            busiConfig = null;
        } else if(config.baseBundle == null
                || !config.baseBundle.isJsBundleExists()
                || !config.isJsBundleExists()){
            ReactLog.error(TAG,"create busi bridge failed %s",config);
            return null;
        } else {
            baseConfig = config.baseBundle;
            busiConfig = config;
        }
        //设置内核加载base config和busi config bundle代码
        JSBundleLoader jsBundleLoader = new JSBundleLoader() {
            @Override
            public String loadScript(JSBundleLoaderDelegate delegate) {
                //1. 加载base js bundle和busi js bundle
                //加载base
                bridge.mReactReportEntry.baseBundleLoad = System.currentTimeMillis();
                // This runs when the manager creates its context. The base bundle is always
                // evaluated first, then the busi bundle in the same JS runtime.
                loadScript(delegate,baseConfig);
                bridge.mReactReportEntry.baseBundleLoadEnd = System.currentTimeMillis();
                bridge.mReactReportEntry.baseBundleVersion = baseConfig.version;
                bridge.mBaseConfig = baseConfig;
                bridge.isLoadBase = true;
                //如果不存在busi bundle
                if(busiConfig == null) {
                    // A base-only load on a bridge that already holds a busi config also reloads
                    // that busi bundle. The returned source path is then the busi file.
                    if(bridge.mBusiConfig != null){
                        //加载现有busi bundle
                        bridge.mReactReportEntry.busiBundleLoad = System.currentTimeMillis();
                        loadScript(delegate,bridge.mBusiConfig);
                        bridge.mReactReportEntry.busiBundleLoadEnd = System.currentTimeMillis();
                        bridge.mReactReportEntry.busiBundleVersion = bridge.mBusiConfig.version;
                        bridge.isLoadBusi = true;
                        // The value returned is the path of the last bundle loaded.
                        return bridge.mBusiConfig.filePath;
                    } else {
                        //单base bundle
                        return baseConfig.filePath;
                    }
                } else {
                    //加载busi bundle
                    bridge.mReactReportEntry.busiBundleLoad = System.currentTimeMillis();
                    loadScript(delegate,busiConfig);
                    bridge.mReactReportEntry.busiBundleLoadEnd = System.currentTimeMillis();
                    bridge.mReactReportEntry.busiBundleVersion = busiConfig.version;
                    bridge.mBusiConfig = busiConfig;
                    bridge.isLoadBusi = true;
                    return bridge.mBusiConfig.filePath;
                }
            }

            /**
             * 加载ReactNative对应bundle
             */
            private void loadScript(JSBundleLoaderDelegate delegate,HYRNAppBundleConfig config) {
                if (config.isFromAssets()) {//根据是assets还是document文件进行区分
                    // Asset bundles load through the AssetManager using filePath as the asset
                    // name. Other bundles load from disk.
                    delegate.loadScriptFromAssets(HYReact.getApplication().getAssets(), config.filePath, false);
                }else{
                    ReactLog.info(TAG,"load local script with config %s",config);
                    // The file path serves as both the file name and the source URL.
                    delegate.loadScriptFromFile(config.filePath,config.filePath,false);
                }
            }
        };
        // Developer support is off, so the custom loader above is the only source of JS. Packages
        // are chosen by config.ext and config.busi.
        ReactInstanceManager manager = ReactInstanceManager.builder()
                .setApplication(HYReact.getApplication())
                .addPackages(ReactPackageHelper.getPackages(config.ext, config.busi))
                .setUseDeveloperSupport(false)
                .setJSBundleLoader(jsBundleLoader)
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(bridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();
        ReactLog.info(TAG,"create bridge with config %s",config);
        // createReactContextInBackground is called on the main thread, directly if already there
        // and otherwise through a posted runnable.
        if(Looper.getMainLooper() ==  Looper.myLooper()) {
            // The started check keeps context creation from being started twice.
            if(!manager.hasStartedCreatingInitialContext()) {
                ReactLog.info(TAG,"createReactContextInBackground has on main thread");
                manager.createReactContextInBackground();
            }
        }else{
            ReactLog.debug(TAG,"createReactContextInBackground is not on main thread");
            ThreadCenter.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable, because another caller may start creation
                    // before the post runs.
                    if(!manager.hasStartedCreatingInitialContext()) {
                        ReactLog.info(TAG,"post run createReactContextInBackground on main thread");
                        manager.createReactContextInBackground();
                    }
                }
            });
        }

        // config.ext becomes the bridge type. A value of 1 enables the extension dynamics below,
        // including the security interceptor.
        bridge.type = config.ext;
        bridge.manager = manager;
        tryInflateBridgeWithExtensionParams(true,config.ext,bridge.manager,extParams);
        //上报数据
        bridge.mReactReportEntry.bridgeCreate = System.currentTimeMillis();
        // Reports 1 for ext apps and 0 for all others.
        bridge.mReactReportEntry.isExt = config.isExtApp() ? 1 : 0;
        ReactMapManager.get().putBridge(bridge.manager,bridge);
        //添加到引用表中
        mBridgeRefMap.put(bridge.toString(),bridge);
        // Only bridges built here or in createDevBridge go into the ref map. Empty and platform
        // bridges made with new HYRNBridge are not added, so addRef and subRef ignore them.
        return bridge;
    }
    /***************************************************************************************************/
    /*                                 BRIDGE REFERENCE                                                */
    /***************************************************************************************************/
    /**
     * bridge引用增加
     */
    public void addRef(HYRNBridge bridge) {
        // A null bridge, or one that was never registered, is ignored. Otherwise its registered
        // counterpart's count goes up by one.
        if(bridge == null) return;
        HYRNBridge bridge1 = mBridgeRefMap.get(bridge.toString());
        if(bridge1 != null) bridge1.mRefCount++;
    }
    /**
     * bridge引用减少，当引用为0，触发清理
     */
    public void subRef(HYRNBridge bridge) {
        // Example: a count of 1 followed by one subRef reaches 0. The bridge is then recycled and
        // removed from both the ref map and ReactMapManager.
        if(bridge == null) return;
        String key = bridge.toString();
        HYRNBridge bridge1 = mBridgeRefMap.get(key);
        if(bridge1 != null) {
            bridge1.mRefCount--;
            //引用为0时回收bridge
            if(bridge1.mRefCount == 0) {
                // Recycling happens only when the count reaches exactly zero. If a later addRef
                // arrives after removal, it finds nothing to count.
                bridge1.recycle();
                mBridgeRefMap.remove(key);
                ReactMapManager.get().removeBridge(bridge.manager);
            }
        }
    }

    /**
     * Only type 1 receives dynamics. Other types leave the manager untouched.
     */
    private void tryInflateBridgeWithExtensionParams(boolean releaseEnv, int type, ReactInstanceManager manager, Map<String,Object> extParams) {
        if (type == 1) {
            manager.setDynamic("isExtApp", true);
            // Whitelist values are copied as they appear in extParams. A missing key becomes a
            // null dynamic.
            if(extParams != null){
                //hostLevel + 域名白名单 支持
                manager.setDynamic("hostLevel", extParams.get("hostLevel"));
                manager.setDynamic("imageHostWl", extParams.get("imageHostWl"));
                manager.setDynamic("networkHostWl", extParams.get("networkHostWl"));
                manager.setDynamic("mediaHostWl", extParams.get("mediaHostWl"));
            }
            //image/network流量【拦截】接口
            manager.setDynamic("imageInterceptor", HYExtension.getReactImageSourceInterceptor());
            manager.setDynamic("networkInterceptor", HYExtension.getReactNetworkInterceptor());
            manager.setDynamic("mediaInterceptor", HYExtension.getReactMediaInterceptor());
            //内置的安全控制
            if(releaseEnv) {
                // The security interceptor is set only in the release environment, so dev ext
                // bridges run without it.
                manager.setDynamic("securityInterceptor", HYExtension.getReactSecurityInterceptor());
            }
            //缓存管理
            manager.setDynamic("cacheInterceptor", HYExtension.getReactFileCacheInterceptor());
        }
    }

    /**
     * Holder is loaded only when getInstance first touches it, which defers creating the manager
     * until then.
     */
    private static class Holder {
        static final HYRNBridgeManager INSTANCE = new HYRNBridgeManager() ;
    }
}
