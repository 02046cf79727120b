/*
 * Keeps the static configuration of the React Native layer. This covers the Application, the asset
 * paths for the bundle config and bundles, the base and ext SDK module names, the preload switch,
 * the activity class, and pluggable handlers for statistics, state views, module fetching,
 * requests, exceptions, events, the module registry, force-disable and downloads. initialize must
 * run first: it stores the Application, overrides only the paths and names given as non-empty
 * strings, initializes the bridge and bundle managers and starts the sandbox file watcher. Several
 * handlers start as defaults that only log "notImplemented" or answer empty; the setters replace
 * any slot for the whole process.
 */
package com.dallevex.hybrid.react;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactSandboxFileObserver;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class HYReact {

    private static final String TAG = "HYReact";

    /**
     * Logs "<method> notImplemented" at debug level; Locale.US keeps the formatting independent of
     * the device locale.
     */
    private static void notImplemented(String method) {
        Log.d(TAG, String.format(Locale.US, "%s notImplemented", method));
    }

    /**
     * Default statistics reporter: both report overloads only log, as report1 and report2, and the
     * entry is not used.
     */
    private static final IReactStatisticsReport STATISTICS_REPORT = new IReactStatisticsReport() {
        @Override
        public void report(ReactReportEntry entry) {
            notImplemented("report1");
        }

        @Override
        public void report(DownloadReportEntry entry) {
            notImplemented("report2");
        }
    };

    /**
     * Default state view creator, which only logs and adds nothing to the container.
     */
    private static final IReactStateViewCreator STATE_VIEW_CREATOR = new IReactStateViewCreator() {
        @Override
        public void createLoadingView(ViewGroup container) {
            notImplemented("createLoadingView");
        }

        @Override
        public void createErrorView(ViewGroup container) {
            notImplemented("createErrorView");
        }
    };

    /**
     * Default fetcher that answers every fetch immediately, on the calling thread, with a null
     * result, and returns a null set from getIteratorSet. The callback passed to fetch must not be
     * null, since it is called without a check.
     */
    private static final IReactModuleFetcher MODULE_FETCHER = new IReactModuleFetcher() {

        @Override
        public void fetch(String moduleName, OnFetcherCallback callback) {
            callback.onResult(null);
        }

        @Override
        public Set<Map.Entry<String, String>> getIteratorSet() {
            return null;
        }
    };

    /**
     * Default exception handler that only logs which kind arrived (soft, fatal or unknown); the
     * exception and the tag and extra maps are ignored.
     */
    private static final IReactExceptionHandler EXCEPTION_HANDLER = new IReactExceptionHandler() {

        @Override
        public void soft(JavascriptSoftException e, Map<String, String> tag, Map<String, Object> extra) {
            notImplemented("soft");
        }

        @Override
        public void fatal(JavascriptException e, Map<String, String> tag, Map<String, Object> extra) {
            notImplemented("fatal");
        }

        @Override
        public void unknown(Throwable e, Map<String, String> tag, Map<String, Object> extra) {
            notImplemented("unknown");
        }
    };

    /**
     * Default request handler that fails every request with a JceError of code -1 and message
     * notImplemented, wrapping a new RuntimeException. With a null callback, nothing happens.
     */
    private static final IReactRequestHandler REQUEST_HANDLER = new IReactRequestHandler() {
        @Override
        public void jceRequest(Map<String, Object> reqMap, int reqType, JceCallback callback) {
            if (callback != null) {
                callback.onError(new JceError(-1, "notImplemented", new RuntimeException()));
            }
        }
    };

    /**
     * Current handlers. The statistics, state view, module fetcher, request and exception handlers
     * start at the defaults above. The event registry, module registry, force-disable handler and
     * downloader executor start as null, and their getters return null until set.
     */
    private static IReactStatisticsReport sReactStatisticsReport = STATISTICS_REPORT;
    private static IReactStateViewCreator sReactStateViewCreator = STATE_VIEW_CREATOR;
    private static IReactModuleFetcher sReactModuleFetcher = MODULE_FETCHER;
    private static IReactEventRegistry sReactEventRegistry = null;
    private static IReactModuleRegistry sReactModuleRegistry = null;
    private static IForceDisableModuleHandler sForceDisableModuleHandler = null;
    private static IReactRequestHandler sReactRequestHandler = REQUEST_HANDLER;
    private static IReactExceptionHandler sReactExceptionHandler = EXCEPTION_HANDLER;
    private static Executor sReactDownloaderExecutor = null;

    /**
     * Settings that initialize may change. The two asset paths and the two module names keep these
     * values unless initialize gets a non-empty replacement.
     */
    private static Application sApplication = null;
    private static String sAssetsConfigPath = "assets://rn/hyrnbundle.json";
    private static String sAssetsBundlePath = "assets://rn";
    private static String sBaseModuleName = "kiwi-Base";
    private static String sExtSDKModuleName = "kiwi-ExtSDK";
    private static boolean sIsDisablePreload = false;

    /**
     * Set by setReactActivity and null until then.
     */
    private static Class<? extends Activity> sReactActivity = null;

    private HYReact() {}

    /**
     * Keeps every default path and name, leaves the sandbox root unchanged and leaves preload
     * enabled.
     */
    public static void initialize(Application app) {
        initialize(app, null, null, null, null, null, false);
    }

    public static void initialize(Application app,
        String configPath,
        String bundlePath,
        String baseModuleName,
        String extBaseModuleName,
        String sandboxPath,
        boolean disablePreload) {
        sApplication = app;

        if (!TextUtils.isEmpty(configPath)) {
            sAssetsConfigPath = configPath;
        }
        if (!TextUtils.isEmpty(bundlePath)) {
            sAssetsBundlePath = bundlePath;
        }
        if (!TextUtils.isEmpty(baseModuleName)) {
            sBaseModuleName = baseModuleName;
        }
        if (!TextUtils.isEmpty(extBaseModuleName)) {
            sExtSDKModuleName = extBaseModuleName;
        }
        // The sandbox root is set before both managers are initialized and before the watcher
        // starts, so any of them that reads it sees the new root.
        if (!TextUtils.isEmpty(sandboxPath)) {
            ReactCommon.setRootPath(sandboxPath);
        }
        sIsDisablePreload = disablePreload;
        // The bridge manager is initialized before the bundle manager, and both run after all the
        // settings above are stored.
        HYRNBridgeManager.getInstance().init();
        HYRNBundleManager.getInstance().init();

        // Logs the raw arguments, so a null or empty argument appears as given even though the
        // previously stored value still applies.
        ReactLog.info(TAG, "initialize "
            + "\nconfigPath=%s "
            + "\nbundlePath=%s "
            + "\nbaseModuleName=%s "
            + "\nextBaseModuleName=%s "
            + "\nsandboxPath=%s "
            + "\ndisablePreload=%s", configPath, bundlePath, baseModuleName, extBaseModuleName, sandboxPath, disablePreload);

        // Started last, after the sandbox root and both managers are set up.
        ReactSandboxFileObserver.get().startWatching();
    }

    /**
     * Throws IllegalStateException until initialize has stored an Application.
     */
    public static Application getApplication() {
        if (null == sApplication) {
            throw new IllegalStateException("you must call HYReact.initialize(Application) first");
        }
        return sApplication;
    }

    public static String getAssetsConfigPath() {
        return sAssetsConfigPath;
    }

    public static String getAssetsBundlePath() {
        return sAssetsBundlePath;
    }

    public static String getBaseModuleName() {
        return sBaseModuleName;
    }

    public static String getExtSDKModuleName() {
        return sExtSDKModuleName;
    }

    public static boolean isDisablePreload() {
        return sIsDisablePreload;
    }

    /**
     * Each setter from here on replaces its slot for the whole process and stores null as given;
     * each getter returns the current slot.
     */
    public static void setReactStatisticsReport(IReactStatisticsReport reactStatisticsReport) {
        sReactStatisticsReport = reactStatisticsReport;
    }

    public static IReactStatisticsReport getReactStatisticsReport() {
        return sReactStatisticsReport;
    }

    public static void setReactStateViewCreator(IReactStateViewCreator reactStateViewCreator) {
        sReactStateViewCreator = reactStateViewCreator;
    }

    public static IReactStateViewCreator getReactStateViewCreator() {
        return sReactStateViewCreator;
    }

    public static void setReactModuleFetcher(IReactModuleFetcher moduleFetcher) {
        sReactModuleFetcher = moduleFetcher;
    }

    public static IReactModuleFetcher getReactModuleFetcher() {
        return sReactModuleFetcher;
    }

    public static void setReactRequestHandler(IReactRequestHandler reactRequestHandler) {
        sReactRequestHandler = reactRequestHandler;
    }

    public static IReactRequestHandler getReactRequestHandler() {
        return sReactRequestHandler;
    }

    public static void setReactEventRegistry(IReactEventRegistry eventRegistry) {
        sReactEventRegistry = eventRegistry;
    }

    public static IReactEventRegistry getReactEventRegistry() {
        return sReactEventRegistry;
    }

    public static void setReactModuleRegistry(IReactModuleRegistry reactModuleRegistry) {
        sReactModuleRegistry = reactModuleRegistry;
    }

    public static IReactModuleRegistry getReactModuleRegistry() {
        return sReactModuleRegistry;
    }

    public static void setForceDisableModuleHandler(IForceDisableModuleHandler forceDisableModuleHandler) {
        sForceDisableModuleHandler = forceDisableModuleHandler;
    }

    public static IForceDisableModuleHandler getForceDisableModuleHandler() {
        return sForceDisableModuleHandler;
    }

    public static void setReactExceptionHandler(IReactExceptionHandler reactExceptionHandler) {
        sReactExceptionHandler = reactExceptionHandler;
    }

    public static IReactExceptionHandler getReactExceptionHandler() {
        return sReactExceptionHandler;
    }

    /**
     * Null unless setReactDownloaderExecutor has been called.
     */
    public static Executor getReactDownloaderExecutor() {
        return sReactDownloaderExecutor;
    }

    public static void setReactDownloaderExecutor(Executor downloaderExecutor) {
        sReactDownloaderExecutor = downloaderExecutor;
    }

    public static void setReactActivity(Class<? extends Activity> activity) {
        sReactActivity = activity;
    }

    public static Class<? extends Activity> getReactActivity() {
        return sReactActivity;
    }
}
