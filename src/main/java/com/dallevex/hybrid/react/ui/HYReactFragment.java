/*
 * Hosts a React Native page inside a fragment, driving it from a bridge handed to create() until
 * that bridge's instance manager exists and the app is mounted into the root view. onViewCreated
 * picks a path from the bridge state: start at once, inflate the bridge and start on success, or
 * wait for EventBus download and fetch events to retry. A main-thread handler holds a timeout that
 * reports a load error unless a start or a failure path cancels it first. Because a bridge cannot
 * go into a Bundle, save and restore park it in a static map keyed by a per-instance id.
 * JavaScript reaches the fragment through ReactPageController callbacks that change alpha,
 * visibility and layout.
 */
package com.dallevex.hybrid.react.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.debug.DevInfoFloatingView;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.event.ContainerGestureEvent;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.gesture.GestureContainer;
import com.dallevex.hybrid.react.lifecycle.BaseLifecycleFragment;
import com.dallevex.hybrid.react.lifecycle.ReactDebugLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactInstanceManagerLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactPageControllerLifecycleObserver;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.ui.view.HYReactRootView;
import com.dallevex.hybrid.react.utils.ActivityResultHelper;
import com.dallevex.hybrid.react.utils.ReactColorHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactLaunchHelper;
import com.dallevex.hybrid.react.utils.ReactViewHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Reflect;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class HYReactFragment extends BaseLifecycleFragment implements ReactPageController.IController {
    /**
     * Lets an outside object take over page-controller calls; returning true from process stops
     * the fragment's own handling in invoke.
     */
    public interface IControllerDelegate {
        boolean process(ReactPageController.Argument arg);
    }
    private static final String TAG = "HYReactFragment";
    private static final String KEY_SAVE_BRIDGE_ID = "hy_react_fragment_bridge_id";
    private static final String KEY_SAVE_MODULE_NAME = "hy_react_fragment_module_name";
    /**
     * Carries bridges across state saving, since a Bundle only gets the key; save puts the entry
     * and restore or onResume removes it, so each entry lives for at most one save/restore cycle.
     */
    private static final Map<String, HYRNBridge> SAVED_BRIDGE_MAP = Collections.synchronizedMap(new HashMap<String, HYRNBridge>());
    /**
     * Wait before the load-timeout fires: 30000 ms in debuggable builds, 10000 ms otherwise.
     */
    private static final int DELAY_WAITING_DOWNLOAD = MTPApi.ENVVAR.isDebuggable() ? 30000 : 10000;
    private IControllerDelegate mControllerDelegate;
    // ui
    private GestureContainer mRootContainer;
    private HYReactRootView mReactRootView;
    private HYRNBridge mBridge;
    private ReactInstanceManager mReactInstanceManager;
    /**
     * Key for this fragment's entry in SAVED_BRIDGE_MAP; restore replaces it with the saved key so
     * the stored bridge can be found again.
     */
    private String mTargetBridgeId = UUID.randomUUID().toString();
    /**
     * Name passed to startReactApplication; set from the entry name when one is given, else from
     * the origin module name.
     */
    private String mModuleName;
    /**
     * Name that download and fetch events are matched against to decide whether they concern this
     * page.
     */
    private String mOriginModuleName;
    private String mOriginEntryName;
    /**
     * Remembered so a call made before the view exists can still be applied in onViewCreated.
     */
    private boolean mIsInterceptTouchEvent = false;
    private OnReactLoadListener mOnReactLoadListener;
    private Bundle mRouterParams;
    /**
     * Shared with DevInfoFloatingView and measureView; it is cleaned and dropped in onDestroyView.
     */
    private ReactViewHelper.OnPreDrawListenerCleanup mCleanup = null;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // lifecycle
    private ReactInstanceManagerLifecycleObserver mLifecycleObserver;
    private ReactDebugLifecycleObserver mDebugLifecycleObserver;
    private ReactPageControllerLifecycleObserver mPageControllerLifecycleObserver;
    private static final String KEY_SAVE_ROUTER_PARAMS = "hy_react_fragment_router_params";
    private static final String KEY_SAVE_ORIGIN_MODULE_NAME = "hy_react_fragment_origin_module_name";
    private static final String KEY_SAVE_ORIGIN_ENTRY_NAME = "hy_react_fragment_origin_entry_name";

    /**
     * @param bridge
     *            传入一个bridge对象
     * @param originModuleName
     *            源对象里的module名
     * @param originEntryName
     *            源对象里的entry名
     * @param routerParams
     *            路由参数
     */
    public static HYReactFragment create(HYRNBridge bridge, String originModuleName, String originEntryName,
                                         Bundle routerParams) {
        // The bridge must not be null here, because its report entry is written on the next line.
        ReactLog.debug(TAG, "create with bridge %s", bridge);
        bridge.mReactReportEntry.vcCreate = System.currentTimeMillis();

        HYReactFragment fragment = new HYReactFragment();
        fragment.mBridge = bridge;
        fragment.mOriginModuleName = originModuleName;
        fragment.mOriginEntryName = originEntryName;
        // Example: originModuleName "shop" with originEntryName "detail" gives "detail"; with a
        // null or empty entry name it gives "shop".
        fragment.mModuleName = !TextUtils.isEmpty(originEntryName) ? originEntryName : originModuleName;
        fragment.mRouterParams = routerParams;

        return fragment;
    }

    /**
     * Called from onResume: a fragment that resumes without being recreated no longer needs its
     * parked bridge, so the entry is dropped to avoid keeping the bridge alive.
     */
    private synchronized void clearBridgeCache() {
        if (mTargetBridgeId != null) {
            SAVED_BRIDGE_MAP.remove(mTargetBridgeId);
        }
    }

    /**
     * Runs in onViewCreated, after onCreateView, so code in onCreateView sees only the fields that
     * create() set. A missing module name or bridge is only logged; the null bridge then falls
     * into the failure branch of onViewCreated.
     */
    private synchronized void restore(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        ReactLog.debug(TAG, "restore %s", savedInstanceState);
        ReactLog.debug(TAG, "read bridge cache %s", SAVED_BRIDGE_MAP);
        mModuleName = savedInstanceState.getString(KEY_SAVE_MODULE_NAME);
        mOriginModuleName = savedInstanceState.getString(KEY_SAVE_ORIGIN_MODULE_NAME);
        mOriginEntryName = savedInstanceState.getString(KEY_SAVE_ORIGIN_ENTRY_NAME);
        mRouterParams = savedInstanceState.getBundle(KEY_SAVE_ROUTER_PARAMS);
        mTargetBridgeId = savedInstanceState.getString(KEY_SAVE_BRIDGE_ID);
        // remove rather than get, so a second restore with the same key finds nothing.
        mBridge = SAVED_BRIDGE_MAP.remove(mTargetBridgeId);
        if (mOriginModuleName == null || mModuleName == null || mBridge == null) {
            ReactLog.error(TAG, "restore state failed,module=%s,bridge=%s", mOriginModuleName, mBridge);
        }
    }

    private synchronized void save(Bundle outState) {
        outState.putString(KEY_SAVE_MODULE_NAME, mModuleName);
        outState.putString(KEY_SAVE_ORIGIN_MODULE_NAME, mOriginModuleName);
        outState.putString(KEY_SAVE_ORIGIN_ENTRY_NAME, mOriginEntryName);
        outState.putBundle(KEY_SAVE_ROUTER_PARAMS, mRouterParams);
        // The bridge itself stays in process memory; only its key goes into the Bundle, so this
        // only works while the process is alive.
        SAVED_BRIDGE_MAP.put(mTargetBridgeId, mBridge);
        outState.putString(KEY_SAVE_BRIDGE_ID, mTargetBridgeId);
        ReactLog.debug(TAG, "save %s", outState);
        ReactLog.debug(TAG, "save bridge cache %s", SAVED_BRIDGE_MAP);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearBridgeCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the timeout and the dev overlay, since both createDevInfo and setLayout
        // need it to be non-null.
        mCleanup = new ReactViewHelper.OnPreDrawListenerCleanup();
        mRootContainer = (GestureContainer) inflater.inflate(R.layout.fragment_hy_react, container, false);
        // Registration happens here and unregistration in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        // 超时仍未启动时回调加载失败
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBridge != null) {
                    mBridge.mReactReportEntry.errorCode = 992;
                    HYReact.getReactStatisticsReport().report(mBridge.mReactReportEntry);
                }
                ReactLog.debug(TAG, "wait download timeout");
                if (mOnReactLoadListener != null) {
                    mOnReactLoadListener.onLoadError("wait timeout");
                }
            }
        }, DELAY_WAITING_DOWNLOAD);

        // Errors from the dev overlay or the listener are only logged, so the container is still
        // returned.
        try {
            if (mBridge != null) {
                mBridge.mReactReportEntry.rootViewCreate = System.currentTimeMillis();
            }
            createDevInfo(mRootContainer);
            if (mOnReactLoadListener != null) {
                ReactLog.info(TAG, "onLoadStart");
                mOnReactLoadListener.onLoadStart();
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "create HYReactRootView failed", e);
        }
        return mRootContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restore(savedInstanceState);
        // The layout must contain a HYReactRootView with this id, otherwise the cast or the later
        // calls fail.
        mReactRootView = (HYReactRootView) view.findViewById(R.id.hy_react_root_view);
        mReactRootView.setOnReactLoadListener(mOnReactLoadListener);
        // Only a true flag is pushed here; a false value leaves the container's default behaviour
        // alone.
        if (mIsInterceptTouchEvent && view instanceof GestureContainer) {
            ((GestureContainer) view).setDisallowInterceptTouchEvent(true);
        }

        setReactBackgroundColor(mRouterParams);

        // start react application.
        if (mBridge != null && mBridge.manager != null) {
            realStartReactApplication();
        } else if (mBridge != null && mBridge.isNotReady() && !mBridge.isInvalid()) {
            mBridge.setOnBridgeInflateListener(new HYRNBridge.OnBridgeInflateListener() {
                @Override
                public void onSuccess() {
                    mBridge.onReady();
                    // Inflation can finish after the view is torn down; starting then would mount
                    // into a dead view.
                    if (getView() == null) {
                        return;
                    }
                    realStartReactApplication();
                }

                @Override
                public void onError() {
                    // Cancels the pending timeout so the listener gets one error and not a second
                    // "wait timeout".
                    mHandler.removeCallbacksAndMessages(null);
                    if (mOnReactLoadListener != null) {
                        mOnReactLoadListener.onLoadError("inflate bridge failed");
                    }
                }
            });
            mBridge.tryLoad();
        } else if (mBridge != null && mBridge.isInvalid()) {
            // The reply comes back through onFetchModule, which either retries tryLoad or posts
            // error 994.
            EventBus.getDefault().post(new FetchModuleEvent(false, mOriginModuleName, mOriginEntryName));
        } else {
            HYReact.getReactStatisticsReport().report(new IReactStatisticsReport.ReactReportEntry(993));
            ReactLog.error(TAG, "mBridge is null");
            mHandler.removeCallbacksAndMessages(null);
            // 未拿到 bridge，失败回调
            if (mOnReactLoadListener != null) {
                ReactLog.info(TAG, "onLoadError");
                mOnReactLoadListener.onLoadError("bridge is null");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The cleanup runs first, before super, so pre-draw listeners registered through it are
        // removed while the views are still attached.
        if (mCleanup != null) {
            mCleanup.clean();
            mCleanup = null;
        }
        super.onDestroyView();
        // ui event
        EventBus.getDefault().unregister(this);
        // page controller
        ReactPageController.get().unregister(this);
        // activity result
        ActivityResultHelper.unregister(mReactInstanceManager, this);
        // 敬请注意，请勿新增对象来引用this，否则引发内存泄漏
        mHandler.removeCallbacksAndMessages(null);
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        // react
        if (mPageControllerLifecycleObserver != null) {
            getLifecycle().removeObserver(mPageControllerLifecycleObserver);
        }
        if (mLifecycleObserver != null) {
            getLifecycle().removeObserver(mLifecycleObserver);
        }
        if (mDebugLifecycleObserver != null) {
            getLifecycle().removeObserver(mDebugLifecycleObserver);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBundleDownload(BundleDownloadEvent event) {
        ReactLog.debug(TAG, "[onBundleDownload] event=%s", event);
        HYRNAppBundleConfig config = event.config;
        String moduleName = config == null ? null : config.moduleName;
        // Both names must be non-empty. An event for another module is dropped unless its config
        // is a base bundle, so a shared base-bundle download also retries this page.
        if (!TextUtils.isEmpty(mOriginModuleName) && !TextUtils.isEmpty(moduleName)) {
            if (!mOriginModuleName.equals(moduleName) && config != null && !config.isBaseBundle()) {
                ReactLog.debug(TAG, "[onBundleDownload]not base or current module %s", mOriginModuleName);
                return;
            }
            // A failed download is ignored here; the timeout or another path reports the failure.
            if (event.success) {
                if (mBridge != null) {
                    ReactLog.info(TAG, "[onBundleDownload]try load with bridge=%s", mBridge);
                    mBridge.tryLoad();
                }
            }
        } else {
            ReactLog.debug(TAG, "[onBundleDownload]current module name is %s", mOriginModuleName);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchModule(FetchModuleEvent event) {
        ReactLog.debug(TAG, "[onFetchModule]event=%s", event);
        // Only an exact match on the origin module name is handled; entry names play no part.
        if (!TextUtils.isEmpty(mOriginModuleName) && !TextUtils.isEmpty(event.moduleName) && mOriginModuleName.equals(event.moduleName)) {
            if (event.success) {
                ReactLog.info(TAG, "[onFetchModule]try load with bridge=%s", mBridge);
                if (mBridge != null) {
                    mBridge.tryLoad();
                }
            } else {
                // Cancels the timeout before posting 994, so the listener sees only the fetch
                // error.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.post(new LoadingErrorTask(994));
            }
        } else {
            ReactLog.debug(TAG, "[onFetchModule]current module name is %s", mOriginModuleName);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDisable(ContainerGestureEvent event) {
        // The event's bridgeId is compared with the instance manager's toString, so it matches
        // only after the app has started.
        String bridgeId = mReactInstanceManager == null ? null : mReactInstanceManager.toString();
        if (mRootContainer != null && bridgeId != null && bridgeId.equals(event.bridgeId)) {
            mRootContainer.setDisallowInterceptTouchEvent(event.disable);
        }
    }

    /**
     * 是否停止响应 touch 事件
     */
    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        // Stored as well as applied, so a call made before onViewCreated still takes effect there.
        mIsInterceptTouchEvent = interceptTouchEvent;
        if (getView() instanceof GestureContainer) {
            ((GestureContainer) getView()).setDisallowInterceptTouchEvent(mIsInterceptTouchEvent);
        }
    }

    private void setReactBackgroundColor(Bundle routerParams) {
        View view = getView();
        if (view != null && routerParams != null) {
            // The string is parsed with ReactColorHelper, falling back to transparent when parsing
            // fails or the key is missing.
            String color = routerParams.getString("backgroundColor");
            view.setBackgroundColor(ReactColorHelper.safelyParseColor(color, Color.TRANSPARENT));
        }
    }

    private void createDevInfo(FrameLayout root) {
        FrameLayout devLayout = new FrameLayout(root.getContext());
        // The floating info view is added only in debuggable builds and only for a non-dev bridge;
        // dev bridges use the dev options dialog in showMoreOptions.
        if (MTPApi.ENVVAR.isDebuggable() && mBridge != null && !mBridge.isDev()) {
            if (mCleanup != null) {
                DevInfoFloatingView.create(mCleanup, devLayout, new DevInfoFloatingView.Getter() {
                    @Override
                    public String getInfo() {
                        if (mBridge != null) {
                            return getStaticsInfo(mBridge.mReactReportEntry);
                        }
                        return "NULL";
                    }
                });
            }
        }
        // The overlay is added in every case, at MATCH_PARENT in both directions, even when
        // no floating view was created inside it.
        root.addView(devLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Needs mBridge.manager and mReactRootView to be non-null. The timeout is cancelled first so a
     * slow start is not reported as a failure once mounting begins.
     */
    private void realStartReactApplication() {
        ReactLog.debug(TAG, "realStartReactApplication");
        mHandler.removeCallbacksAndMessages(null);
        mReactInstanceManager = mBridge.manager;
        mReactRootView.startReactApplication(mBridge, mModuleName, getInitialProperties());

        // manager data
        ReactPageController.get().register(this);
        ActivityResultHelper.register(mReactInstanceManager, this);

        // manager the lifecycle
        mLifecycleObserver = new ReactInstanceManagerLifecycleObserver(getActivity(), mReactInstanceManager);
        getLifecycle().addObserver(mLifecycleObserver);
        mPageControllerLifecycleObserver = new ReactPageControllerLifecycleObserver(mReactInstanceManager, getIdentifier());
        getLifecycle().addObserver(mPageControllerLifecycleObserver);
        mDebugLifecycleObserver = new ReactDebugLifecycleObserver(mReactInstanceManager);
        getLifecycle().addObserver(mDebugLifecycleObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes null where the fragment is passed at registration, leaving the helper to resolve
        // the target from the manager.
        ActivityResultHelper.onActivityResult(mReactInstanceManager, null, requestCode, resultCode, data);
    }

    public void setOnReactLoadListener(OnReactLoadListener onReactLoadListener) {
        mOnReactLoadListener = onReactLoadListener;
        if (mReactRootView != null) {
            mReactRootView.setOnReactLoadListener(mOnReactLoadListener);
        }
    }

    public Bundle getInitialProperties() {
        // Without a bridge the launch options for type 0 are used. The identifier lets JS address
        // this page, and routerParams may be null.
        Bundle originOption = ReactLaunchHelper.getLaunchOptions(mBridge != null ? mBridge.type : 0);
        originOption.putString("identifier", getIdentifier());
        originOption.putBundle("routerParams", getRouterParams());
        ReactLog.debug(TAG, "getInitialProperties %s", originOption);
        return originOption;
    }

    public Bundle getRouterParams() {
        return mRouterParams;
    }

    @Override
    public String getIdentifier() {
        // The default Object toString, so each instance gets its own id; the same value is given
        // to ReactPageControllerLifecycleObserver.
        return toString();
    }

    @Override
    public void invoke(final ReactPageController.Argument arg) {
        // The delegate gets the first chance; only when it is absent or returns false does the
        // default handler run with this fragment as target.
        boolean processed = mControllerDelegate != null && mControllerDelegate.process(arg);
        if (processed) {
            ReactLog.debug(TAG, "process by outer");
            return;
        }
        if (ReactPageController.invokeCallback(this, arg)) {
            ReactLog.debug(TAG, "default process in fragment");
        }
    }

    public void showMoreOptions() {
        if (mBridge != null) {
            // A dev bridge shows its own dev menu. Otherwise a dialog lists the report entry's
            // fields, built by getStaticsInfo.
            if (mBridge.isDev()) {
                mBridge.showDevOptionsDialog();
            } else {
                new AlertDialog.Builder(getActivity()).setTitle("当前页面信息").setMessage(getStaticsInfo(mBridge.mReactReportEntry)).show();
            }
        }
    }

    public void setControllerDelegate(IControllerDelegate controllerDelegate) {
        mControllerDelegate = controllerDelegate;
    }

    @SuppressWarnings("unused")
    @Callback(module = "RNShare", func = "shareTo")
    public void shareTo(final ReadableMap params, final Promise promise) {
        // no-op
    }

    @SuppressWarnings("unused")
    @Callback(module = "RNDisplay", func = "setAlpha")
    public void setAlpha(final ReadableMap params, final Promise promise) {
        // Missing values mean fully opaque. The value is then clamped to [0, 1]: 1.7 becomes 1 and
        // -0.2 becomes 0.
        double alpha = ReactHelper.safelyParseDouble(params, "alpha", 1.0f);
        alpha = alpha < 0 ? 0 : alpha;
        final double realAlpha = alpha > 1 ? 1 : alpha;
        // A JS call may arrive off the main thread, so the view change and the promise reply go
        // through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mReactRootView != null) {
                    mReactRootView.setAlpha((float) realAlpha);
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    @SuppressWarnings("unused")
    @Callback(module = "RNDisplay", func = "setVisible")
    public void setVisible(final ReadableMap params, final Promise promise) {
        final boolean visible = ReactHelper.safelyParseBoolean(params, "visible", true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mReactRootView != null) {
                    // false maps to GONE, so the root view also gives up its layout space, unlike
                    // INVISIBLE.
                    mReactRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    /**
     * 参数依次原点坐标x，y；宽高
     */
    @SuppressWarnings("unused")
    @Callback(module = "RNDisplay", func = "setLayout")
    public void setLayout(final ReadableMap params, final Promise promise) {
        // All four values are fractions of the container size. The defaults (0, 0, 1, 1) fill it,
        // and each value is clamped to [0, 1].
        double x = ReactHelper.safelyParseDouble(params, "x", 0.0f);
        double y = ReactHelper.safelyParseDouble(params, "y", 0.0f);
        double width = ReactHelper.safelyParseDouble(params, "width", 1.0f);
        double height = ReactHelper.safelyParseDouble(params, "height", 1.0f);
        x = formatNumber(x, 0, 1);
        y = formatNumber(y, 0, 1);
        width = formatNumber(width, 0, 1);
        height = formatNumber(height, 0, 1);
        final double realX = x;
        final double realY = y;
        final double realWidth = width;
        final double realHeight = height;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Before measurement the container's size may be 0, so its width and height are
                // read inside the measureView callback.
                if (mRootContainer != null && mCleanup != null) {
                    // 等容器测量完成后再取其宽高
                    ReactViewHelper.measureView(mCleanup, mRootContainer, new Runnable() {
                        @Override
                        public void run() {
                            int width = mRootContainer.getWidth();
                            int height = mRootContainer.getHeight();
                            doRealSetLayout(width, height, realX, realY, realWidth, realHeight, promise);
                        }
                    });
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootContainer is null");
                    }
                }
            }
        });
    }

    private void doRealSetLayout(int originWidth, int originHeight, double x, double y, double wScale, double hScale,
            Promise promise) {
        if (mReactRootView == null) {
            if (promise != null) {
                promise.reject("-1", "RootView is null");
            }
            return;
        }
        ReactLog.info(TAG, "doRealSetLayout size=[%s,%s] scale=[%s,%s]", originWidth, originHeight, wScale, hScale);

        // Example: a 1080x1920 container with x=0.1, y=0.25, wScale=0.5 and hScale=0.5 gives
        // X=108, Y=480 and a size of 540x960. Sizes are truncated toward zero.
        float realX = (float) (x * originWidth);
        float realY = (float) (y * originHeight);
        int realWidth = (int) (originWidth * wScale);
        int realHeight = (int) (originHeight * hScale);

        ViewGroup.LayoutParams layoutParams = mReactRootView.getLayoutParams();
        // With no params yet, FrameLayout params are created, matching the FrameLayout-based
        // container.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(realWidth, realHeight);
        } else {
            layoutParams.width = realWidth;
            layoutParams.height = realHeight;
        }

        // setX and setY set the view's position directly, without changing its margins.
        mReactRootView.setX(realX);
        mReactRootView.setY(realY);
        mReactRootView.setLayoutParams(layoutParams);

        if (promise != null) {
            promise.resolve(null);
        }
    }

    /**
     * Clamps num into [min, max]. NaN passes through unchanged because every comparison with NaN
     * is false.
     */
    private static double formatNumber(double num, double min, double max) {
        if (num < min) {
            num = min;
        }
        if (num > max) {
            num = max;
        }
        return num;
    }

    private static String getStaticsInfo(IReactStatisticsReport.ReactReportEntry entry) {
        try {
            StringBuilder builder = new StringBuilder();
            // Only fields declared on the entry's own runtime class are listed, not inherited
            // ones; each becomes a "name:value" line.
            final Field[] fields = entry.getClass().getDeclaredFields();
            for (Field f : fields) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                String name = f.getName();
                builder.append(name).append(":").append((Object) Reflect.on(entry).get(name)).append("\n");
            }
            return builder.toString();
        } catch (Exception e) {
            // Any reflection failure gives the same "NULL" text that createDevInfo shows when
            // there is no bridge.
            ReactLog.error("ReactReport", "%s", e);
        }
        return "NULL";
    }

    public final void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, so callers must not expect it to be
        // deferred.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            ThreadCenter.mainHandler().post(runnable);
        }
    }

    private void dispatchEvent(String eventCode, Object params) {
        // Events before the app has a React context are logged and dropped; nothing is queued.
        ReactContext context = mReactInstanceManager != null ? mReactInstanceManager.getCurrentReactContext() : null;
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventCode, params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Nothing is sent before realStartReactApplication has set the manager.
        if (isBridgeDisabled()) {
            return;
        }
        // Only UI_MODE_NIGHT_NO maps to "light"; both night and undefined modes are sent as
        // "dark".
        int flag = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        WritableMap data = Arguments.createMap();
        data.putString("currentTheme", (flag == Configuration.UI_MODE_NIGHT_NO ? "light" : "dark"));
        // 通知 js 主题变化
        dispatchEvent("kHYRNThemeChangeNoti", data);
    }

    private boolean isBridgeDisabled() {
        return mReactInstanceManager == null;
    }

    /**
     * Used for failures known before the timeout expires. The code is written into the bridge's
     * report entry, and the listener receives "error:" plus the code, for example "error:994".
     */
    private final class LoadingErrorTask implements Runnable {
        int errorCode;

        LoadingErrorTask(int code) {
            errorCode = code;
        }

        @Override
        public void run() {
            if (mBridge != null) {
                mBridge.mReactReportEntry.errorCode = errorCode;
                HYReact.getReactStatisticsReport().report(mBridge.mReactReportEntry);
            }
            ReactLog.info(TAG, "loading with error %d", errorCode);
            if (mOnReactLoadListener != null) {
                mOnReactLoadListener.onLoadError("error:" + errorCode);
            }
        }
    }
}
