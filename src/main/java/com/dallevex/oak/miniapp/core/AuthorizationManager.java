/*
 * Gates each mini app's native requests behind user authorization. Requests are queued, and once
 * the app is visible, the user is logged in and authorization is either confirmed by the server or
 * granted in a dialog, the whole queue succeeds; refusal or a failed login fails it instead. One
 * instance per MiniAppInfo is kept in a static map and reference-counted across the modules that
 * share it. The first initialize binds the proxy to login and visibility events, and the last
 * destroy unbinds it and fails whatever is still queued. mIsAuthorizing keeps a single
 * dialog-or-consent flow running at a time, and mIsConsentAuthorize caches a granted result so
 * later checks skip the network.
 */
package com.dallevex.oak.miniapp.core;

import android.app.Activity;

import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p><b>RN小程序授权管理者</b></p>
 * <p>实例：为每个RN小程序分配一个manager</p>
 * <p>使用{@link #get(MiniAppInfo)} 获取实例</p>
 *
 */
public final class AuthorizationManager implements AuthorizationManagerProxy.SupportedDelegate {

    /** 错误码及授权结果 */
    private static final int NOT_NEED_AUTH = 2;
    /**
     * RESULT_CONSENT and RESULT_REFUSE are values in the server's authorization map, and
     * RESULT_CONSENT is also sent as isAuthorize; RESULT_REFUSE shares the value 2 with
     * NOT_NEED_AUTH but is compared against a different field.
     */
    private static final int RESULT_CONSENT = 1;
    private static final int RESULT_REFUSE = 2;
    /**
     * Error codes passed to Request.failed when the queue is drained after a refusal or a failed
     * login.
     */
    private static final int ERRCODE_AUTH_REFUSE = 9002;
    private static final int ERRCODE_UNKNOWN = -1;
    private static final int RESULT_UNKNOWN = -1;
    private static final int RESULT_NOT_AUTHORIZATION = 0;
    private static final int ERRCODE_AUTH_LOGIN_FAILED = 9003;
    private static final int ERRCODE_AUTH_LOGIN_CANCELED = 9001;

    /**
     * Keyed by MiniAppInfo equality, so modules of the same mini app receive the same manager; all
     * access goes through the synchronized get.
     */
    private static final Map<MiniAppInfo, AuthorizationManager> INSTANCE_MAP = new HashMap<>();
    /**
     * Holds requests waiting for the authorization outcome; a concurrent queue lets network
     * callbacks and UI callbacks offer and drain it.
     */
    private final Queue<Request> mQueue = new ConcurrentLinkedQueue<>();
    private final AuthorizationManagerProxy proxy = new AuthorizationManagerProxy(this);
    private WeakReference<Activity> mActivityWeakRef = null;

    private MiniAppInfo mMiniAppInfo = null;
    /**
     * Counts modules that called initialize without a matching destroy; only the transitions from
     * 0 to 1 and from 1 to 0 do any work.
     */
    private AtomicInteger mRefCount = new AtomicInteger(0);
    /**
     * Set when the user accepted while logged out, so that after login a failed server check sends
     * consent directly instead of showing the dialog again.
     */
    private boolean mIsAuthWhenNotLogin = false;
    /** 是否正在进行授权流程 */
    private AtomicBoolean mIsAuthorizing = new AtomicBoolean(false);
    /**
     * Once true, checkIfAuth reports success without querying the server; only reset clears it.
     */
    private AtomicBoolean mIsConsentAuthorize = new AtomicBoolean(false);

    /**
     * Creates the manager on first use for this info; for an equal key that is already present, it
     * replaces the stored info with the caller's, so the newest endpoint and main data are used.
     */
    public static synchronized AuthorizationManager get(MiniAppInfo appInfo) {
        AuthorizationManager manager = INSTANCE_MAP.get(appInfo);
        if (manager == null) {
            manager = new AuthorizationManager(appInfo);
            INSTANCE_MAP.put(appInfo, manager);
        } else {
            manager.update(appInfo);
        }
        return manager;
    }

    private AuthorizationManager(MiniAppInfo appInfo) {
        update(appInfo);
    }

    public synchronized void update(MiniAppInfo mMiniAppInfo) {
        // A mismatch is only logged; the new info still replaces the old one.
        if (this.mMiniAppInfo != null && !this.mMiniAppInfo.equals(mMiniAppInfo)) {
            HyExtLogger.warn(this, "update with different info");
        }
        this.mMiniAppInfo = mMiniAppInfo;
    }

    public void initialize(Activity activity) {
        //多个模块共享同一实例，仅首次引用时初始化
        if (mRefCount.getAndIncrement() != 0) {
            return;
        }
        // getAndIncrement returns the previous count, so only the call that moves it from 0 to 1
        // reaches here; activities passed by later callers are ignored.
        mActivityWeakRef = new WeakReference<>(activity);
        proxy.onBind();
    }

    public void destroy() {
        // Only the destroy that brings the count back to 0 tears down. Unbinding before draining
        // means no further login or visibility event reaches this manager while the queue is
        // failed with ERRCODE_UNKNOWN and the state is reset.
        if (mRefCount.decrementAndGet() != 0) {
            return;
        }
        mIsAuthorizing.set(false);
        proxy.onUnbind();
        clearTaskQueue();
        reset();
    }

    /** 重置状态 */
    private void reset() {
        mActivityWeakRef = null;
        mIsAuthWhenNotLogin = false;
        mIsConsentAuthorize.set(false);
    }

    private void clearTaskQueue() {
        HyExtLogger.info(this, "clearTaskQueue isEmpty=%b", mQueue.isEmpty());
        Request request;
        // poll can still return null if another thread took the last element after peek, hence the
        // second check.
        while ((request = mQueue.peek()) != null) {
            request = mQueue.poll();
            if (request != null) {
                request.failed(ERRCODE_UNKNOWN, "unknown");
            }
        }
    }

    @Override
    public void onVisibilityChanged(Map<MiniAppInfo, Boolean> visibilityMap) {
        //先判断自己是不是最上层的
        if (mMiniAppInfo != null && visibilityMap != null && visibilityMap.containsKey(mMiniAppInfo)) {
            Boolean visible = visibilityMap.get(mMiniAppInfo);
            // Only a true entry for this app starts processing; false or absent entries are
            // ignored, so hiding the app leaves queued requests waiting.
            if (visible != null && visible) {
                onVisibleToUser(mMiniAppInfo);
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        MiniAppInfo appInfo = getMiniAppInfo();
        if (appInfo == null) {
            return;
        }
        HyExtLogger.debug(this, "app %s onLoginSuccess", appInfo.getExtUuid());
        // Resumes the queued flow, for example after onConsentAuth asked a logged-out user to log
        // in.
        onUserLoggedIn(appInfo);
    }

    @Override
    public void onLoginFailed() {
        MiniAppInfo appInfo = getMiniAppInfo();
        if (appInfo == null) {
            return;
        }
        HyExtLogger.debug(this, "app %s OnLoginFail", appInfo.getExtUuid());
        // Fails every queued request with 9003 and marks the app as refused, so later calls to
        // request fail at once with 9002; clearing the flag lets a new flow start.
        onRefuseAuth(appInfo, ERRCODE_AUTH_LOGIN_FAILED);
        mIsAuthorizing.set(false);
    }

    private boolean isQueueEmpty() {
        return mQueue.isEmpty();
    }

    private void onVisibleToUser(MiniAppInfo info) {
        HyExtLogger.debug(this, "app %s onVisibleToUser", info.getExtUuid());

        // Visibility alone starts nothing; work resumes only if requests are waiting.
        if (isQueueEmpty()) {
            return;
        }
        //如果没有登录，则优先处理登录
        if (checkIfNotLoggedIn()) {
            // tryShowAuthDialog returns early while a flow is running, so repeated visibility
            // events do not stack dialogs.
            tryShowAuthDialog(info);
            return;
        }
        onUserLoggedIn(info);
    }

    /**
     * Shared continuation for becoming visible while logged in and for a successful login; it asks
     * the server before any dialog, so an app the user already authorized skips the prompt.
     */
    private void onUserLoggedIn(final MiniAppInfo info) {
        HyExtLogger.debug(this, "onUserLoggedIn %s", info.getExtUuid());

        if (isQueueEmpty()) {
            return;
        }
        //不是最上层时暂不处理，等待可见后再继续
        if (checkIfNotVisible(info)) {
            return;
        }

        checkIfAuth(info, new OnAuthStatusListener() {
            @Override
            public void onSuccess() {
                HyExtLogger.debug(this, "checkIfAuth success %s", info.getExtUuid());
                consumeRequest(info);
                // Clearing the flag after draining ends the flow begun by tryShowAuthDialog; if no
                // flow was running, it simply stays false.
                mIsAuthorizing.set(false);
            }

            @Override
            public void onError(int errCode) {
                HyExtLogger.debug(this, "checkIfAuth failed %d %s", errCode, info.getExtUuid());
                // Calling onConsentAuth directly matters here because mIsAuthorizing is still set
                // from the dialog flow that requested login, so tryShowAuthDialog would return
                // early.
                if (mIsAuthWhenNotLogin) {
                    HyExtLogger.debug(this, "mIsAuthWhenNotLogin=true %s", info.getExtUuid());
                    mIsAuthWhenNotLogin = false;
                    onConsentAuth(info);
                } else {
                    HyExtLogger.debug(this, "mIsAuthWhenNotLogin=false %s", info.getExtUuid());
                    tryShowAuthDialog(info);
                }
            }
        });
    }

    /**
    * <p>以弱引用持有Activity，避免AuthorizationManager经由MiniAppModule间接持有Activity导致内存泄漏</p>
    * <p>AuthorizationManager--mActivityWeakRef-->Activity</p>
    */
    public Activity getActivity() {
        Activity activity = mActivityWeakRef != null ? mActivityWeakRef.get() : null;
        if (activity == null) {
            HyExtLogger.error(this, "activity is null");
        }
        return activity;
    }

    private MiniAppInfo getMiniAppInfo() {
        return mMiniAppInfo;
    }

    private ExtMain getExtMain() {
        final MiniAppInfo info = getMiniAppInfo();
        return info == null ? null : info.oExtMain;
    }

    private ExtComEndpoint getExtComEndpoint() {
        final MiniAppInfo info = getMiniAppInfo();
        return info == null ? null : info.oExtComEndpoint;
    }

    /**
     * Entry point for each module call. It fails immediately when there is no activity or info, or
     * when the app was refused earlier; otherwise the request is queued and later delivered by
     * consumeRequest or failed by onRefuseAuth or clearTaskQueue.
     */
    public void request(final Request request) {
        Activity activity = getActivity();
        if (activity == null) {
            HyExtLogger.error(this, "activity is null");
            request.failed(ERRCODE_UNKNOWN, "activity is null");
            return;
        }
        final MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            HyExtLogger.error(this, "ext info is null");
            request.failed(ERRCODE_UNKNOWN, "ext info is null");
            return;
        }
        /** 若已拒绝，直接调用失败回调 */
        if (AuthorizationManagerProxy.hasRefuse(mMiniAppInfo)) {
            request.failed(ERRCODE_AUTH_REFUSE, "user had reject auth");
            return;
        }
        // A hidden app only queues the request; processing resumes from onVisibilityChanged once
        // the app becomes visible.
        if (checkIfNotVisible(info)) {
            mQueue.offer(request);
            return;
        }
        // When the user is logged out, the dialog comes first, and login is requested only after
        // the user accepts, inside onConsentAuth.
        if (checkIfNotLoggedIn()) {
            mQueue.offer(request);
            tryShowAuthDialog(info);
            return;
        }

        mQueue.offer(request);

        /** 同一时间只进行一个授权流程，其余请求在队列中等待 */
        if (mIsAuthorizing.get()) {
            return;
        }
            // On success, the whole queue is delivered, including requests queued while the server
            // was answering; on failure, the dialog flow takes over.
            checkIfAuth(info, new OnAuthStatusListener() {
                @Override
                public void onSuccess() {
                    HyExtLogger.debug(this, "checkIfAuth success %s", info.getExtUuid());
                    consumeRequest(info);
                }

                @Override
                public void onError(int errCode) {
                    HyExtLogger.debug(this, "checkIfAuth failed %d,%s", errCode, info.getExtUuid());
                    tryShowAuthDialog(info);
                }
            });
    }

    private void requestLogin() {
        HyExtLogger.debug(this, "requestLogin");

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The outcome is awaited through the proxy's LoginSuccess and LoginFail subscriptions;
        // nothing here waits for it.
        MiniAppProxy.getLogin().showLoginDialog(activity, "小程序请求登录");
    }

    /**
     * Starts the single authorization flow. The flag is set before any branch, so a second caller
     * returns at the check above while a dialog, a login or a network call is pending. Apps that
     * need no authorization, and hosts whose UI delegate disables the dialog, go straight to
     * consent.
     */
    private void tryShowAuthDialog(final MiniAppInfo info) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mIsAuthorizing.get()) {
            HyExtLogger.debug(this, "isAuthorizing=true %s", info.getExtUuid());
            return;
        }
        mIsAuthorizing.set(true);

        //无需授权时直接进入同意授权流程
        if (notNeedAuth(mMiniAppInfo)) {
            onConsentAuth(info);
            return;
        }
        if (!MiniAppProxy.getAuthUI().needAuthDialog()) {
            HyExtLogger.debug(this, "needAuthDialog=false %s", info.getExtUuid());
            onConsentAuth(info);
            return;
        }
        if (mMiniAppInfo == null) {
            HyExtLogger.debug(this, "mMiniAppInfo=null %s", info.getExtUuid());
            onRefuseAuth(info, ERRCODE_UNKNOWN);
            return;
        }
        HyExtLogger.debug(this, "showAuthDialog %s", info.getExtUuid());
        // Accept continues into onConsentAuth, which may still request login; refuse fails the
        // whole queue with 9002 and ends the flow.
        MiniAppProxy.getAuthUI().showAuthDialog(activity, mMiniAppInfo, new IAuthUIDelegate.Callback() {
            @Override
            public void onAccept() {
                onConsentAuth(info);
            }

            @Override
            public void onRefuse() {
                onRefuseAuth(info, ERRCODE_AUTH_REFUSE);
                mIsAuthorizing.set(false);
            }
        });
        MiniAppProxy.getReport().report("pageview/hyext/%s/%d/showauth/hyapp", mMiniAppInfo);
    }

    /**
     * Decides whether the user has already authorized this app by checking, in order, the cached
     * consent flag, the endpoint's no-auth setting and then a server query for this app's uuid.
     * Only a result of 1 counts as success. Otherwise onError receives the server value: 0 when
     * res is non-zero or the key is absent, 2 when refused, or -1 on a network error.
     */
    private void checkIfAuth(final MiniAppInfo info, final OnAuthStatusListener listener) {
        HyExtLogger.debug(this, "checkIfAuth");

        if (mIsConsentAuthorize.get() && listener != null) {
            HyExtLogger.debug(this, "isAuthorizeConsent=true %s", info.getExtUuid());
            listener.onSuccess();
            return;
        }
        if (notNeedAuth(info)) {
            if (listener != null) listener.onSuccess();
            mIsConsentAuthorize.set(true);
            return;
        }
        GetUserExtAuthorizeReq req = new GetUserExtAuthorizeReq();
        // The request takes a list, so the single uuid is wrapped; the response map is then looked
        // up by the same uuid.
        req.extUuids = new ArrayList<>(Collections.singletonList(info.getExtUuid()));
        NetService.getUserExtAuthorizeInfo(req, new RequestCallback<GetUserExtAuthorizeReq, GetUserExtAuthorizeResp>() {
            @Override
            public void onResponse(GetUserExtAuthorizeReq sentReq, GetUserExtAuthorizeResp rsp) {
                int result = RESULT_NOT_AUTHORIZATION;
                if (rsp.response.res == 0) {
                    String extUUid = info.getExtUuid();
                    Map<String, Integer> map = rsp.userExtAuthorizeMap;
                    // For example, the map {uuid: 1} yields success and caches consent, while
                    // {uuid: 2} or a missing key reaches onError with 2 or 0.
                    if (map.containsKey(extUUid)) {
                        Integer integer = map.get(extUUid);
                        if (integer != null) {
                            result = integer;
                        }
                    }
                    //授权成功
                    if (result == RESULT_CONSENT) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        mIsConsentAuthorize.set(true);
                        return;
                    } else if (result == RESULT_REFUSE) {
                        HyExtLogger.error(this, "getUserExtAuthorizeInfo auth refuse?");
                    }
                }
                if (listener != null)
                    listener.onError(result);
            }

            @Override
            public void onError(GetUserExtAuthorizeReq sentReq, Exception exception) {
                if (listener != null)
                    listener.onError(RESULT_UNKNOWN);
            }
        });
    }

    /**
     * 从mInfo中获取权限信息，判断是否需要进行权限授权
     * @return true：不需要，false：需要
     */
    private boolean notNeedAuth(MiniAppInfo info) {
        /** isNeedAuth为2时表示不需要授权 */
        ExtTypeAuthority authority = info.oExtComEndpoint.typeAuthority;
        if (authority != null) {
            HyExtLogger.info(this, "authority.isNeedAuth = %s", (authority.isNeedAuth));
        } else {
            HyExtLogger.warn(this, "authority is null");
        }
        // A missing typeAuthority is treated as needing authorization; only isNeedAuth equal to 2
        // skips it.
        return authority != null && authority.isNeedAuth == NOT_NEED_AUTH;
    }

    /**
     * Records the user's acceptance on the server with isAuthorize set to 1, unless the app needs
     * no authorization. A non-zero res or a network error reaches listener.onError; success caches
     * consent, so later checkIfAuth calls succeed without a query.
     */
    private void consentAuth(MiniAppInfo info, final OnConsentAuthListener listener) {
        if (notNeedAuth(info)) {
            listener.onSuccess();
            mIsConsentAuthorize.set(true);
            return;
        }
        UserExtAuthorizeReq req = new UserExtAuthorizeReq();
        req.extUuid = info.getExtUuid();
        /** isAuthorize: 1为同意授权 */
        req.isAuthorize = RESULT_CONSENT;
        NetService.userExtAuthorize(req,
                new RequestCallback<UserExtAuthorizeReq, UserExtAuthorizeResp>() {
                    @Override
                    public void onResponse(UserExtAuthorizeReq sentReq,
                            UserExtAuthorizeResp rsp) {
                        if (listener == null) return;
                        if (rsp.response.res == 0) {
                            listener.onSuccess();
                            mIsConsentAuthorize.set(true);
                            return;
                        }
                        listener.onError();
                    }

                    @Override
                    public void onError(UserExtAuthorizeReq sentReq, Exception exception) {
                        if (listener == null) return;
                        listener.onError();
                    }
                });
    }

    /**
     * 判断小程序是否是最上层
     */
    private boolean checkIfNotVisible(MiniAppInfo info) {
        boolean visible = MiniAppStateManager.getInstance().isVisible(info);
        HyExtLogger.debug(this, "checkIfVisible %s = %b", info.getExtUuid(), visible);
        return !visible;
    }

    /**
     * 判断是否登录了
     *
     * @return false：已登录，true：未登录
     */
    private boolean checkIfNotLoggedIn() {
        boolean unLogin = !MiniAppProxy.getLogin().isLoggedIn();
        HyExtLogger.debug(this, "checkIfNotLoggedIn = %b", unLogin);
        return unLogin;
    }

    /**
     * Runs after the user accepts, or when no dialog is needed. When the user is logged out, it
     * remembers the acceptance and asks for login while leaving mIsAuthorizing set, so no second
     * dialog starts; the flow resumes in onLoginSuccess. Otherwise it sends consent, then delivers
     * or fails the queue and ends the flow.
     */
    private void onConsentAuth(final MiniAppInfo info) {
        HyExtLogger.debug(this, "onConsentAuth %s", info.getExtUuid());

        MiniAppProxy.getReport().report("click/hyext/%s/%d/allowauth/hyapp", mMiniAppInfo);
        //需要显示登录框
        if (checkIfNotLoggedIn()) {
            mIsAuthWhenNotLogin = true;
            requestLogin();
            return;
        }
        consentAuth(info, new OnConsentAuthListener() {
            @Override
            public void onSuccess() {
                HyExtLogger.debug(this, "consentAuth success %s", info.getExtUuid());
                consumeRequest(info);
                mIsAuthorizing.set(false);
            }

            @Override
            public void onError() {
                HyExtLogger.error(this, "consentAuth error %s", info.getExtUuid());
                // A failed consent call is handled like a refusal: the app is marked refused, so
                // later requests fail immediately with 9002.
                onRefuseAuth(info, ERRCODE_UNKNOWN);
                mIsAuthorizing.set(false);
            }
        });
    }

    /**
     * Marks the app as refused in the static cache that all managers share, so request fails any
     * new call at once; then it fails every queued request with the given code.
     */
    private void onRefuseAuth(MiniAppInfo info, int errCode) {
        MiniAppProxy.getReport().report("click/hyext/%s/%d/rejectauth/hyapp", mMiniAppInfo);
        AuthorizationManagerProxy.markRefuse(info);
        Request request;
        while ((request = mQueue.peek()) != null) {
            request = mQueue.poll();
            if (request != null) {
                request.failed(errCode, "user not authorized");
            }
        }
    }

    //==============================================================================================

    private void consumeRequest(final MiniAppInfo info) {
        Request request;
        while ((request = mQueue.peek()) != null) {
            request = mQueue.poll();
            if (request != null) {
                request.success(info);
            }
        }
    }

    //==============================================================================================
    public interface OnAuthStatusListener {

        void onSuccess();

        void onError(int rsp);

    }

    public interface OnConsentAuthListener {

        void onSuccess();

        void onError();
    }
}
