/*
 * Holds one React engine (ReactInstanceManager) and the state of the bundles it runs: the base and
 * business configs, load flags, a reference count and timings for reporting. A bridge built with a
 * pending config starts with no manager. tryLoad asks HYRNBundleManager for local bundles and,
 * when they are found, has HYRNBridgeManager inflate the bridge, after which the one-shot inflate
 * listener fires. loadScript records a business bundle on an existing engine, and recycle hands
 * the bridge to its recycled listener or destroys the engine.
 */
package com.dallevex.hybrid.react.bridge;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;

import java.util.List;
import java.util.Map;

/**
 * One JS engine instance (manager) with the base and business bundles it runs. A bridge made
 * before its bundles are local has no manager yet: tryLoad builds it once they are.
 */
public class HYRNBridge {
    private static final String TAG = "HYRNBridge";

    public interface OnBridgeInflateListener {
        void onSuccess();

        void onError();
    }

    public interface OnBridgeRecycledListener {
        void onRecycled(HYRNBridge bridge);
    }

    public interface OnScriptLoadListener {
        void onSuccess();

        void onFailed();
    }

    public ReactInstanceManager manager;
    public int type;
    public HYRNAppBundleConfig mBaseConfig;
    public HYRNAppBundleConfig mBusiConfig;
    public boolean isLoadBase;
    public boolean isLoadBusi;
    /**
     * Reset to 0 by recycle.
     */
    public int mRefCount;
    public final IReactStatisticsReport.ReactReportEntry mReactReportEntry = new IReactStatisticsReport.ReactReportEntry();

    /**
     * Null when the no-argument constructor is used, in which case tryLoad never inflates.
     */
    private final HYRNAppBundleConfig mPendingConfig;
    private final boolean mFromPlatform;
    private Map<String, Object> mExtParams;
    private Map<String, Object> mExtra;
    private boolean mDev;
    private boolean mInvalid;
    private boolean mReady;
    private OnBridgeInflateListener mInflateListener;
    private OnBridgeRecycledListener mRecycledListener;

    public HYRNBridge() {
        this(null, false);
    }

    /** A bridge that waits for the config's bundles to be downloaded. */
    public HYRNBridge(HYRNAppBundleConfig config) {
        this(config, false);
    }

    /** fromPlatform: the config is being fetched from the publish platform. */
    public HYRNBridge(HYRNAppBundleConfig config, boolean fromPlatform) {
        mPendingConfig = config;
        mFromPlatform = fromPlatform;
    }

    public void setExtParams(Map<String, Object> extParams) {
        mExtParams = extParams;
    }

    public void setExtra(Map<String, Object> extra) {
        mExtra = extra;
    }

    public Map<String, Object> getExtra() {
        return mExtra;
    }

    public void markDev() {
        mDev = true;
    }

    public boolean isDev() {
        return mDev;
    }

    public void markInvalid() {
        mInvalid = true;
    }

    public boolean isInvalid() {
        return mInvalid;
    }

    /**
     * Tracks the manager only; mReady is a separate flag set by onReady, so a bridge can have a
     * manager yet not report ready.
     */
    public boolean isNotReady() {
        return manager == null;
    }

    public void onReady() {
        mReady = true;
    }

    public boolean isReady() {
        return mReady;
    }

    public void setOnBridgeInflateListener(OnBridgeInflateListener listener) {
        mInflateListener = listener;
    }

    public void setOnBridgeRecycledListener(OnBridgeRecycledListener listener) {
        mRecycledListener = listener;
    }

    /** Builds the engine from the newest local bundles of the pending module, if there are any. */
    public void tryLoad() {
        // Skipped once a manager exists or the bridge is marked invalid, so repeated calls do not
        // inflate again.
        if (manager == null && !mInvalid && mPendingConfig != null) {
            HYRNAppBundleConfig config = findLocalConfig();
            if (config != null) {
                ReactLog.info(TAG, "inflate %s with %s, platform=%s", this, config, mFromPlatform);
                HYRNBridgeManager.getInstance().inflateBridgeWithConfig(this, config, mExtParams);
            }
        }
        // Checked even when nothing was inflated in this call, so a listener set on an already
        // built bridge fires on the next call. The field is cleared before onSuccess, so it fires
        // at most once, even if onSuccess calls tryLoad again.
        if (mInflateListener != null && manager != null) {
            OnBridgeInflateListener listener = mInflateListener;
            mInflateListener = null;
            listener.onSuccess();
        }
    }

    private HYRNAppBundleConfig findLocalConfig() {
        HYRNAppBundleConfig.FullConfig full = HYRNBundleManager.getInstance().localConfigWith(mPendingConfig);
        // The exact local match is used when its business bundle file exists and either it is
        // itself a base bundle or its base bundle file exists too.
        if (full.busi != null && full.busi.isJsBundleExists() && (full.busi.isBaseBundle() || (full.base != null && full.base.isJsBundleExists()))) {
            if (!full.busi.isBaseBundle()) {
                // A business config is linked to its base so the engine can load both.
                full.busi.baseBundle = full.base;
            }
            return full.busi;
        }
        // Otherwise it falls back to stored configs of the same module; the first one in the
        // returned order whose files are present wins.
        List<HYRNAppBundleConfig> stored = HYRNBundleManager.getInstance().storedAppConfigWithModule(mPendingConfig.moduleName, true, true);
        if (stored != null) {
            for (HYRNAppBundleConfig config : stored) {
                // A base bundle needs only its own file; a business bundle needs
                // isAllJsBundleExists.
                if (config.isBaseBundle() ? config.isJsBundleExists() : config.isAllJsBundleExists()) {
                    return config;
                }
            }
        }
        return null;
    }

    /** Loads a business bundle into a bridge that runs only its base bundle. */
    public void loadScript(HYRNAppBundleConfig config, OnScriptLoadListener listener) {
        // Fails without an engine or without the bundle file; listener must not be null, as both
        // paths call it.
        if (manager == null || !config.isJsBundleExists()) {
            listener.onFailed();
            return;
        }
        // Records timings and the version in the report entry and marks the business bundle as
        // loaded before notifying success.
        mReactReportEntry.busiBundleLoad = System.currentTimeMillis();
        mBusiConfig = config;
        isLoadBusi = true;
        mReactReportEntry.busiBundleLoadEnd = System.currentTimeMillis();
        mReactReportEntry.busiBundleVersion = config.version;
        listener.onSuccess();
    }

    /** A preloaded bridge goes back to its pool; any other engine is destroyed. */
    public void recycle() {
        // The count is cleared first, whichever path follows.
        mRefCount = 0;
        // With a recycled listener the engine is left alive for the listener to reuse; destroy
        // runs only when no listener is set.
        if (mRecycledListener != null) {
            mRecycledListener.onRecycled(this);
        } else if (manager != null) {
            manager.destroy();
        }
    }

    public void showDevOptionsDialog() {
        if (manager != null) {
            manager.getDevSupportManager().showDevOptionsDialog();
        }
    }
}
