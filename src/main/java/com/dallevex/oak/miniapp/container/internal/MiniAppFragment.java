/*
 * Hosts a mini app as a nested React fragment inside a container supplied through
 * setMiniAppContainer, and mirrors load progress and errors onto that container. The launch
 * arguments set by newFragment are read in onCreate; onViewCreated binds the event proxy, shows
 * loading, then gates creation on the base-bundle version and the app status before building React
 * options from the CSP policy and initial properties from the URI query. The nested fragment is
 * added to a child slot, or reused after state restore, and receives the load listener, controller
 * delegate and touch-intercept flag. Offline and popup-layout events arriving through the proxy
 * update or tear down the display, and the proxy is unbound in onDestroyView.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.MidExtQuery.ExtAppCspPolicy;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;
import com.dallevex.oak.miniapp.legacy.FixBugUtils;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.utils.OAKMiniAppThreadManager;
import com.dallevex.oak.miniapp.utils.filter.Filters;
import com.dallevex.oak.miniapp.utils.filter.StringFilter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MiniAppFragment extends BaseFragment implements MiniAppFragmentProxy.SupportedDelegate {

    private static final String TAG = "MiniAppFragment";

    private static final String EXTRA_EXT_URI = "args_ext_uri";
    private static final String EXTRA_MINI_APP_INFO = "args_mini_app_info";

    /**
     * Values of ExtMain.extStatus that select a specific error text; checkExtAppStatus treats only
     * 0 as available, and any other non-zero value falls through to the generic offline message.
     */
    private static final int STATUS_DELETE = 1;
    private static final int STATUS_ILLEGAL = 2;


    /**
     * Packs the URI and app info into the arguments bundle so they survive fragment recreation;
     * onCreate reads them back under the same keys.
     */
    public static MiniAppFragment newFragment(final Uri uri, MiniAppInfo miniAppInfo) {
        final MiniAppFragment fragment = new MiniAppFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_EXT_URI, uri);
        bundle.putParcelable(EXTRA_MINI_APP_INFO, miniAppInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private IMiniAppContainer mMiniAppContainer;
    /**
     * Forwards the React load lifecycle to the container; each call does nothing until
     * setMiniAppContainer has supplied one.
     */
    private final OnReactLoadListener mReactLoadListener = new OnReactLoadListener() {
        @Override
        public void onLoadStart() {
            showLoading();
        }

        @Override
        public void onLoadFinished() {
            showContent();
        }

        @Override
        public void onLoadError(final String msg) {
            showError(msg);
        }
    };
    private Uri mUri = null;
    private MiniAppInfo mMiniAppInfo = null;
    /**
     * Kept so that a React fragment created or restored after setInterceptTouchEvent still
     * receives the latest value.
     */
    private boolean mIsInterceptTouchEvent = false;

    /**
     * Set when a React fragment is created or found after restore, and cleared in onDestroyView;
     * setInterceptTouchEvent forwards to it only when it is an HYReactFragment.
     */
    private Fragment mNestedReactFragment = null;
    /**
     * Built with this fragment as its delegate; it is registered on the event bus only between
     * onViewCreated and onDestroyView.
     */
    private MiniAppFragmentProxy mMiniAppFragmentProxy = new MiniAppFragmentProxy(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (null != arguments) {
            mUri = arguments.getParcelable(EXTRA_EXT_URI);
            mMiniAppInfo = arguments.getParcelable(EXTRA_MINI_APP_INFO);
        }
        // When app info is present, its ext URL replaces the URI argument, so the query parameters
        // later passed to React come from that URL.
        if (null != mMiniAppInfo) {
            mUri = Uri.parse(mMiniAppInfo.getExtUrl());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = null;
        // An inflation failure is logged and null is returned, leaving the fragment without a
        // view, so onViewCreated is not called for it.
        try {
            view = inflater.inflate(R.layout.fragment_miniapp, container, false);
        } catch (Exception e) {
            ReactLog.error(TAG, "create container failed");
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding before anything else lets offline and layout events reach this fragment while
        // the React content is still being created.
        mMiniAppFragmentProxy.onBind();
        showLoading();
        onCreateMiniAppFragment();
    }

    private void onCreateMiniAppFragment() {
        // When a policy exists, the host level is always set, but each whitelist key is added only
        // when non-null, so React sees absent keys rather than null values.
        final Map<String, Object> reactOptions = new HashMap<>(4);
        if (null != mMiniAppInfo && null != mMiniAppInfo.getExtAppCspPolicy()) {
            final ExtAppCspPolicy extAppCspPolicy = mMiniAppInfo.getExtAppCspPolicy();
            reactOptions.put("hostLevel", extAppCspPolicy.hostLevel);
            if (null != extAppCspPolicy.imageHostWl) {
                reactOptions.put("imageHostWl", extAppCspPolicy.imageHostWl);
            }
            if (null != extAppCspPolicy.networkHostWl) {
                reactOptions.put("networkHostWl", extAppCspPolicy.networkHostWl);
            }
            if (null != extAppCspPolicy.mediaHostWl) {
                reactOptions.put("mediaHostWl", extAppCspPolicy.mediaHostWl);
            }
        }

        final Map<String, Object> initialProperties = new HashMap<>(1);
        initialProperties.put("extMiniAppInfo", mMiniAppInfo);
        // parseExtInitParams can return null, and that null is then stored as the initial-param
        // value.
        initialProperties.put("extInitialParam", parseExtInitParams(mUri));

        final Map<String, Object> miniAppProps = new HashMap<>(2);
        // React receives everything nested under one extAppInfo key, e.g. {extAppInfo:
        // {extMiniAppInfo: ..., extInitialParam: {foo: "1"}}}.
        miniAppProps.put("extAppInfo", initialProperties);

        ExtMain extMain = mMiniAppInfo == null ? null : mMiniAppInfo.oExtMain;

        // The version gate runs before the status gate, so an outdated base bundle is reported
        // even for an app that is also offline; both gates return before any React fragment
        // exists.
        if (checkAppVersionLegacy(extMain)) {
            showError("当前app版本号过低，请升级到最新版本");
            return;
        }

        extMain = mMiniAppInfo == null ? null : mMiniAppInfo.oExtMain;
        if (checkExtAppStatus(extMain)) {
            extMain = mMiniAppInfo == null ? null : mMiniAppInfo.oExtMain;
            // The specific status is chosen here; an app with extStatus 0 that the state manager
            // marks offline reaches the last branch.
            if (null != extMain && extMain.extStatus == STATUS_DELETE) {
                showError("小程序已经被开发者删除");

            } else if (null != extMain && extMain.extStatus == STATUS_ILLEGAL) {
                // The message puts the inspection text on the first line and its start and end
                // times, joined by a hyphen, on the second.
                final String msg = String.format("%s\n%s-%s", extMain.inspection.sMsg
                        , extMain.inspection.iStartTime, extMain.inspection.iEndTime);
                showError(msg);

            } else {
                showError("小程序已经下线");
            }
            return;
        }

        // Without a child fragment manager nothing can be hosted, so an error with a null message
        // is shown.
        if (null == getChildFragmentManager()) {
            showError(null);
            return;
        }

        /*
            当Activity因为内存因素被系统杀死重建时，不应该重新创建HYReactFragment
         */
        final Fragment reactFragment = getChildFragmentManager().findFragmentById(R.id.miniapp_content_container);
        // After a restore the child manager has already recreated the React fragment, but the
        // listener, delegate and intercept flag belong to this instance, so they are attached
        // again here instead of creating a second fragment.
        if (reactFragment != null) {
            mNestedReactFragment = reactFragment;
            final HYReactFragment hyReactFragment = (HYReactFragment) reactFragment;
            hyReactFragment.setOnReactLoadListener(mReactLoadListener);
            hyReactFragment.setControllerDelegate(mControllerDelegate);
            hyReactFragment.setInterceptTouchEvent(mIsInterceptTouchEvent);
            return;
        }

        // The router returns null when it cannot build a fragment; onReactFragmentCreated turns
        // that into an error state.
        final Fragment fragment = HYReactRouter.createFragmentWithUri(mUri, null, miniAppProps, reactOptions);
        onReactFragmentCreated(fragment);
    }

    private void onReactFragmentCreated(final Fragment fragment) {
        if (null == fragment) {
            ReactLog.error(TAG, "create react fragment failed");
            showError(null);
            return;
        }
        // Recorded before the existing-fragment check, so when the slot is already occupied this
        // field points at the new, unadded instance rather than the one in the slot.
        mNestedReactFragment = fragment;

        //加载Fragment之前，先检查是否已经有内嵌的React Fragment，如果已经有，则不需要再次加载
        final Fragment existed = getChildFragmentManager().findFragmentById(R.id.miniapp_content_container);
        if (null != existed) {
            return;
        }

        // The cast requires the router's fragment to be an HYReactFragment.
        final HYReactFragment hyReactFragment = (HYReactFragment) fragment;
        hyReactFragment.setOnReactLoadListener(mReactLoadListener);
        hyReactFragment.setControllerDelegate(mControllerDelegate);
        hyReactFragment.setInterceptTouchEvent(mIsInterceptTouchEvent);

        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the add go ahead even after state has been saved, at the
        // cost that the transaction may be lost on restore.
        transaction.add(R.id.miniapp_content_container, fragment).commitAllowingStateLoss();
    }

    /*
        设置容器的Callback => IMiniAppContainer
     */
    public void setMiniAppContainer(IMiniAppContainer miniAppContainer) {
        mMiniAppContainer = miniAppContainer;
    }

    /**
     * Stores the flag for fragments attached later and forwards it at once to the current React
     * fragment; the disableContainerGesture callback calls it.
     */
    public void setInterceptTouchEvent(boolean isIntercept) {
        this.mIsInterceptTouchEvent = isIntercept;
        if (mNestedReactFragment instanceof HYReactFragment) {
            ((HYReactFragment) mNestedReactFragment).setInterceptTouchEvent(this.mIsInterceptTouchEvent);
        }
    }

    /**
     * 获取外部参数集合
     */
    private static Bundle parseExtInitParams(Uri uri) {
        try {
            Bundle bundle = new Bundle();
            // Copies every query parameter except the internal routing keys, e.g.
            // ?hyaction=a&rnmodule=b&foo=1 yields a bundle holding only foo="1"; for a repeated
            // key, getQueryParameter supplies the first value.
            for (String key : uri.getQueryParameterNames()) {
                if (!isKiwiInternalParameter(key)) {
                    HyExtLogger.debug(TAG, "got key=%s", key);
                    bundle.putString(key, uri.getQueryParameter(key));
                }
            }
            return bundle;

        } catch (Throwable e) {
            HyExtLogger.error(TAG, "parseExtInitParams failed %s === %s", uri, e);
        }
        return null;
    }

    /**
     * A key is internal if any of the three filters accepts it; matching is exact and
     * case-sensitive.
     */
    private static boolean isKiwiInternalParameter(String key) {
        return Filters.orFilter(KiwiSpringBoardParamsFilter, KiwiReactParamsFilter, KiwiExtensionParamsFilter)
                .accept(key);
    }

    /**
     * Returns true when the base bundle is too old and the app must not be loaded. Missing ext
     * info, or an empty version string on either side, lets loading proceed, but missing version
     * detail blocks it.
     */
    private boolean checkAppVersionLegacy(ExtMain extInfo) {
        if (null == extInfo) {
            HyExtLogger.debug(TAG, "ext info is null");
            return false;
        }

        if (null == extInfo.extVersionDetail) {
            HyExtLogger.error(TAG, "ext info version is empty");
            return true;
        }

        //小程序最低支持的基础包版本
        final String supportAppVersion = extInfo.extVersionDetail.extSdkVersion;
        if (TextUtils.isEmpty(supportAppVersion)) {
            HyExtLogger.error(TAG, "ext sdk version is empty");
            return false;
        }

        //当前app中内置的基础包版本
        final String appExtVersion = HYRNBundleManager.getInstance().getExtBaseBundleVersion();
        if (TextUtils.isEmpty(appExtVersion)) {
            HyExtLogger.error(TAG, "app ext sdk version is empty");
            return false;
        }

        final long[] appVersion = split(appExtVersion);
        final long[] extVersion = split(supportAppVersion);

        try {
            // Versions with fewer than two segments block loading, e.g. "3".
            if (appVersion.length <= 1 || extVersion.length <= 1) {
                return true;
            }

            // Loading passes only when the major versions are equal and the app's minor version is
            // at least the required one. For a required 2.3: app 2.5.0 returns false, while app
            // 3.0 or 2.1 returns true.
            if (appVersion[0] == extVersion[0] && appVersion[1] >= extVersion[1]) {
                return false;
            }
        } catch (Exception e) {
            HyExtLogger.error(TAG, "compare version error \n%s", e);
        }

        return true;
    }

    /**
     * Parses a dotted version into numbers after dropping everything from the first hyphen, e.g.
     * "1.2.3-beta" gives [1,2,3]; a non-numeric segment becomes 0, so "1.x" gives [1,0].
     */
    private static long[] split(String version) {
        if (TextUtils.isEmpty(version)) {
            return new long[]{0, 0, 0};
        }

        try {
            if (!TextUtils.isEmpty(version) && version.contains("-")) {
                version = version.substring(0, version.indexOf("-"));
            }
        } catch (Exception e) {
            HyExtLogger.error(TAG, "pre process version failed \n%s", e);
        }

        final String[] versionSegment = version.split("\\.");
        final long[] out = new long[versionSegment.length];
        for (int i = 0; i < versionSegment.length; i++) {
            try {
                // Integer.parseInt limits each segment to int range; a larger value fails and is
                // stored as 0.
                out[i] = Integer.parseInt(versionSegment[i]);
            } catch (Exception e) {
                out[i] = 0;
                HyExtLogger.error(TAG, "parse version error => %s \n%s", versionSegment[i], e);
            }
        }
        return out;
    }

    /**
     * 检查小程序状态，状态异常或已下线时返回true
     */
    private boolean checkExtAppStatus(ExtMain extInfo) {
        // Missing info counts as available, so the app is not blocked for lack of metadata.
        if (null == extInfo) {
            HyExtLogger.debug(TAG, "ext info is null");
            return false;
        }

        if (0 != extInfo.extStatus) {
            HyExtLogger.debug(TAG, "ext is on invalid status %s", extInfo.extStatus);
            return true;
        }

        // Even with status 0, the app is blocked when the state manager has recorded this uuid and
        // version type as offline.
        if (MiniAppStateManager.getInstance().isOffline(extInfo.extUuid, extInfo.extVersionType)) {
            HyExtLogger.debug(TAG, "ext is offline %s %d", extInfo.extUuid, extInfo.extVersionType);
            return true;
        }
        return false;
    }

    /**
     * These three forwarders are the only route to the container's UI, and each does nothing when
     * no container has been set.
     */
    private void showLoading() {
        if (null != mMiniAppContainer) {
            mMiniAppContainer.showLoading();
        }
    }

    private void showContent() {
        if (null != mMiniAppContainer) {
            mMiniAppContainer.showContent();
        }
    }

    private void showError(final String msg) {
        if (null != mMiniAppContainer) {
            mMiniAppContainer.showError(msg);
        }
    }

    private final HYReactFragment.IControllerDelegate mControllerDelegate = new MiniAppFragmentControllerDelegate(this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field stops setInterceptTouchEvent forwarding to a fragment whose view is
        // gone, and unbinding stops bus events reaching a fragment with no view.
        if (null != mNestedReactFragment) {
            mNestedReactFragment = null;
        }
        mMiniAppFragmentProxy.onUnbind();
    }

    /**
     * Runs the action inline on the main thread; otherwise it posts to the main handler, so
     * fragment transactions and container calls happen on the UI thread.
     */
    private void runOnUiThread(Runnable action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            OAKMiniAppThreadManager.getMainHandler().post(action);
        } else {
            action.run();
        }
    }

    @Override
    public void onMiniAppOffline(String uuid, final String msg, Set<Integer> versionTypes) {
        // The event is ignored unless its uuid matches this app and its version-type set contains
        // this app's version type.
        if (null == mMiniAppInfo || null == mMiniAppInfo.oExtMain || null == uuid) {
            return;
        }

        if (!uuid.equals(mMiniAppInfo.getExtUuid())) {
            return;
        }

        if (null == versionTypes || !versionTypes.contains(mMiniAppInfo.getExtVersionType())) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Message precedence: the event's own text, then a maintenance message naming the
                // app, then the generic offline text.
                if (!TextUtils.isEmpty(msg)) {
                    showError(msg);

                } else if (null != mMiniAppInfo && !TextUtils.isEmpty(mMiniAppInfo.getExtName())) {
                    showError(String.format("小程序【%s】正在维护升级", mMiniAppInfo.getExtName()));

                } else {
                    showError("小程序已经下线");
                }

                // The React fragment is removed after the error is shown, so the mini app content
                // stops running.
                removeReactFragment();
            }
        });
    }


    private void removeReactFragment() {
        // Looks up the container slot rather than using mNestedReactFragment, so a fragment reused
        // after restore is also found.
        final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.miniapp_content_container);
        if (null != fragment) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        } else {
            HyExtLogger.debug(TAG, "react fragment has removed");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSetMiniAppPopupContentLayout(MiniAppInfo miniAppInfo, ReadableMap layoutParams, Promise promise) {
        // Layout events are broadcast to every bound container; only the one whose MiniAppInfo
        // equals the event's handles it, and the others return without resolving the promise.
        HyExtLogger.info(TAG, "TRY onSetMiniAppPopupContentLayout[REAL] %s", FixBugUtils.convertToString(layoutParams));
        /*
            判断是不是本container的消息
         */
        if (!miniAppInfo.equals(mMiniAppInfo)) {
            return;
        }

        /*
            调整照常逻辑
         */
        if (null != mMiniAppContainer) {
            HyExtLogger.info(TAG, " REAL onSetMiniAppPopupContentLayout[REAL] %s", FixBugUtils.convertToString(layoutParams));

            /*
                是否显示
             */
            final boolean isVisible = ReactHelper.safelyParseBoolean(layoutParams, "visible", false);
            // Visibility defaults to false, so a layout message without a visible key hides the
            // container.
            mMiniAppContainer.setAppContainerVisible(isVisible);

            final int screenWidth = mMiniAppContainer.getScreenWidth();
            final int screenHeight = mMiniAppContainer.getScreenHeight();

            /*
                位置、动画属性
             */
            final double dbX = ReactHelper.safelyParseDouble(layoutParams, "x", -1);
            final double dbY = ReactHelper.safelyParseDouble(layoutParams, "y", -1);
            final boolean animate = ReactHelper.safelyParseBoolean(layoutParams, "animate", false);
            // The duration defaults to 500 and is truncated to a long when passed on.
            final double duration = ReactHelper.safelyParseDouble(layoutParams, "duration", 500);
            // Coordinates are screen fractions, e.g. x 0.5 on a 1080-pixel-wide screen becomes
            // 540; both must be non-negative, and a missing one defaults to -1, which skips the
            // move.
            if (0 <= dbX && 0 <= dbY) {
                mMiniAppContainer.setPosition((int) (dbX * screenWidth), (int) (dbY * screenHeight), animate, (long) duration);
            }

            /*
                透明属性
             */
            final double alpha = ReactHelper.safelyParseDouble(layoutParams, "alpha", -1);
            // Alpha is applied only while the container is visible, and values under 0.001 are
            // snapped to exactly 0.
            if (0 <= alpha && isVisible) {
                if (alpha < 0.001f) {
                    mMiniAppContainer.setAlpha(0, animate, (long) duration);
                } else {
                    mMiniAppContainer.setAlpha(alpha, animate, (long) duration);
                }
            }

            /*
                大小属性
             */
            final double width = ReactHelper.safelyParseDouble(layoutParams, "width", -1);
            final double height = ReactHelper.safelyParseDouble(layoutParams, "height", -1);
            // Width and height are screen fractions in the same way, e.g. a height of 0.25 on a
            // 1920-pixel screen gives 480; both must be non-negative for the resize to happen.
            if (0 <= width && 0 <= height) {
                mMiniAppContainer.setSize((int) (width * screenWidth), (int) (height * screenHeight));
            }
        }

        // The promise is resolved whether or not a container was set, provided the event targeted
        // this app.
        if (null != promise) {
            ReactPromiseUtils.resolve(promise);
        }
    }


    /**
     * Reached from React as ContainerGesture.disableContainerGesture; disable true makes the React
     * fragment intercept touches, and a missing key means false.
     */
    @Callback(module = "ContainerGesture", func = "disableContainerGesture")
    public void disableContainerGesture(final ReadableMap params, final Promise promise) {
        final boolean shouldDisable = ReactHelper.safelyParseBoolean(params, "disable", false);
        setInterceptTouchEvent(shouldDisable);
        if (null != promise) {
            promise.resolve("success");
        }
    }

    /**
     * Holds the fragment weakly so that this delegate does not keep it alive; once the fragment is
     * collected, process returns false.
     */
    private static class MiniAppFragmentControllerDelegate implements HYReactFragment.IControllerDelegate {
        WeakReference<MiniAppFragment> mRef;

        MiniAppFragmentControllerDelegate(MiniAppFragment hyExtActivity) {
            mRef = new WeakReference<>(hyExtActivity);
        }

        @Override
        public boolean process(ReactPageController.Argument argument) {
            if (mRef == null) {
                return false;
            }
            MiniAppFragment hyExtActivity = mRef.get();
            if (null == hyExtActivity) {
                return false;
            }
            // The fragment is passed as the invocation target, since it is the object that carries
            // the @Callback method above.
            return ReactPageController.invokeCallback(hyExtActivity, argument);
        }
    }

    /**
     * SpringBoard 跳转参数过滤器
     */
    private static final StringFilter KiwiSpringBoardParamsFilter = new StringFilter() {
        @Override
        public boolean accept(String source) {
            if (TextUtils.isEmpty(source)) {
                return false;
            }
            // Only the exact key hyaction is treated as a springboard parameter.
            return "hyaction".equals(source);
        }
    };

    /**
     * 只关心RN中基础定义的过滤器
     */
    private static final StringFilter KiwiReactParamsFilter = new StringFilter() {
        @Override
        public boolean accept(String source) {
            if (TextUtils.isEmpty(source)) {
                return false;
            }
            // These exact rn-prefixed keys configure the React loader and are kept out of the
            // initial params; any other rn-prefixed key passes through unless it is rnext.
            return source.equals("rnmodule")
                    || source.equals("rnmd5")
                    || source.equals("rnurl")
                    || source.equals("rntitle")
                    || source.equals("rnusebundle")
                    || source.equals("rnuseSandbox")
                    || source.equals("rnversion")
                    || source.equals("rnbasemd5")
                    || source.equals("rnbaseurl")
                    || source.equals("rnneednet")
                    || source.equals("rnforce")
                    || source.equals("rnentry")
                    || source.equals("rnpreload")
                    || source.equals("rnbaseassets");
        }
    };

    /**
     * 小程序扩展属性
     */
    private static final StringFilter KiwiExtensionParamsFilter = new StringFilter() {
        @Override
        public boolean accept(String source) {
            if (TextUtils.isEmpty(source)) {
                return false;
            }
            return source.equals("rnext");
        }
    };
}
