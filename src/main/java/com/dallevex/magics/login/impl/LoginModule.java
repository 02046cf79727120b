/*
 * Keeps the app's signed-in user: it restores a stored user id at start, drives login flows
 * through the LoginProxy singleton and turns the proxy's auth callbacks into state and bus events.
 * On start, init reads the persisted id (plain JSON or AES-encrypted Base64), registers mHYHandler
 * with the proxy, and then starts either a credential login for a known uid or an anonymous login.
 * Auth results arrive on the main looper through mHYHandler and are passed to onLoginEvent. A
 * successful login triggers loginServer, whose profile response feeds onLoginSuccess and then
 * getUserLivePriv. The shared mMyUserId object is changed in place by the login, reset and
 * company-change paths, while LiveData fields publish profile, privilege, state and anonymous uid
 * to observers.
 */
package com.dallevex.magics.login.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.duowan.Thor.GetUserInfoReq;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.GetUserLivePrivReq;
import com.duowan.Thor.GetUserLivePrivRsp;
import com.duowan.Thor.NoticeCompanyChange;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.UserServant;
import com.dallevex.magice.util.AesUtil;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.GsonHelper;
import com.dallevex.magice.util.ReportUtils;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magice.util.T;
import com.dallevex.magice.util.UdbUtil;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.IQuickLoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.magics.login.api.event.LoginResult;
import com.dallevex.magics.login.api.event.LoginSingOffEvent;
import com.dallevex.magics.login.api.event.ModifyCompanyEvent;
import com.dallevex.magics.login.api.event.SendSmsResult;
import com.dallevex.magics.login.api.event.SingOffEvent;
import com.dallevex.magics.login.ui.LoginActivity;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.huyaudbunify.core.AuthEvent;
import com.huyaudbunify.core.LoginEvent;
import com.huyaudbunify.handler.HYHandler;
import com.huyaudbunify.handler.ProxyEventHandlerEx;
import com.huyaudbunify.util.Sha1Util;
import com.hysdkproxy.LoginProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LoginModule extends AbsXService implements ILoginModule {

    /**
     * Preference key in the "login_module" file under which the serialized mMyUserId is stored and
     * read back.
     */
    private static final String USERID_KEY = "USERID_KEY";
    private static final String USERINFO_KEY = "USERINFO_KEY";
    /**
     * Context tags are sent with proxy requests and come back in auth events; onLoginEvent uses
     * them to tell a startup credential login, a user-started login, an SMS send and a WeChat
     * login apart.
     */
    private static final String SENDLOGINPHONESMS_CONTEXT = "sendLoginPhoneSms_context";
    private static final String LOGIN_CONTEXT = "login_context";
    private static final String TAG = "LoginModule";
    private static final String CRED_LOGIN_CONTEXT = "CRED_LOGIN_CONTEXT";
    public static final String WECHAT_LOGIN_CONTEXT = "WECHAT_LOGIN_CONTEXT";


    /**
     * One instance that getUserId hands out and that login, reset and company change modify in
     * place, so holders of the returned reference see updates; a zero lUid means not logged in.
     */
    private UserId mMyUserId;
    private MutableLiveData<GetUserInfoRsp> mMyUserInfo;
    private MutableLiveData<GetUserLivePrivRsp> getUserLivePrivRsp;
    MutableLiveData<LoginState> mLoginState;

    /**
     * Filled from the profile response's token on success, not from the proxy token kept in
     * mMyUserId.sToken; emptied by resetUser.
     */
    String mLiveToken;
    MutableLiveData<UserId> mAnonymousUid;//匿名登录返回的uid
    IQuickLoginModule mQuickLoginModule;

    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when loginServer's profile fetch succeeds and cleared on reset; together with
     * mAnonymousSuccess it decides onRspSuccess.
     */
    private boolean mSuccess = false;
    private boolean mAnonymousSuccess = false;//是否通过匿名登录成功
    private ThirdLogin mThirdLogin;

    public LoginModule() {
        // Starts with uid 0 and an empty token, so isLogin is false until init restores a stored
        // id or a login succeeds.
        mMyUserId = UdbUtil.createRequestUserId(0, "");
        mMyUserInfo = new MutableLiveData<>();
        getUserLivePrivRsp = new MutableLiveData<>();
        mLoginState = new MutableLiveData<>();
        mLiveToken = "";
        mAnonymousUid = new MutableLiveData<>();
    }

    @Override
    protected void onStart() {
        init();
    }

    private void init() {
        if (mThirdLogin == null) {
            mThirdLogin = new ThirdLogin();
        }

        // The stored text is first parsed as plain JSON, the writeUserIDV1 format. If that gives
        // no UserId, it is treated as Base64 AES ciphertext in the writeUserIDV2 format, decrypted
        // with the same key that writeUserIDV2 uses, and then parsed.
        String encryptValue = SharedPreferenceManager.ReadStringPreferences("login_module", USERID_KEY, "");
        UserId userId = GsonHelper.fromJson(encryptValue, UserId.class);
        if (userId == null) {//解密
            String jsonValue = AesUtil.decryptFromBase64(encryptValue, new T().getK());
            userId = GsonHelper.fromJson(jsonValue, UserId.class);
        }
        // Fields are copied into the existing mMyUserId instead of replacing it, so the reference
        // stays the same; if neither format parses, the id stays at uid 0.
        if (userId != null) {
            mMyUserId.lUid = userId.lUid;
            mMyUserId.sToken = userId.sToken;
            mMyUserId.iCompanyId = userId.iCompanyId;
        }

        // The handler is registered before either login below starts, so their auth results reach
        // onLoginEvent.
        LoginProxy.getInstance().addHandler(mHYHandler);
        mQuickLoginModule = ServiceCenter.getService(IQuickLoginModule.class);
        // A restored uid leads to a credential login tagged CRED_LOGIN_CONTEXT, and a failure or
        // timeout of that login resets the user; with no uid an anonymous login is requested
        // instead. Both calls run off the main thread.
        if (mMyUserId.lUid != 0) {
            KLog.info(TAG, "credLogin uid: %d", mMyUserId.lUid);
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    LoginProxy.getInstance().credLogin(mMyUserId.lUid, "", "", false, CRED_LOGIN_CONTEXT);
                }
            });
        } else {
            KLog.info(TAG, "loginHyAnonymouse");
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    LoginProxy.getInstance().loginHyAnonymouse();
                }
            });
        }
        // State starts as logged out even with a restored uid; it becomes true only after
        // loginServer's profile fetch succeeds.
        mLoginState.setValue(new LoginState(false));
        EventBusManager.register(this);
    }

    @Override
    public void prefetchPhoneNum() {
    }

    @Override
    public boolean isLogin() {
        // True as soon as a uid is restored from storage, before the credential login is
        // confirmed, unlike getLoginState, which waits for the profile fetch.
        return mMyUserId.lUid != 0;
    }

    @Override
    public boolean onRspSuccess() {
        // True after either an anonymous login event or a full login that includes the profile
        // fetch.
        return mAnonymousSuccess || mSuccess;
    }

    @Override
    public void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void logout() {
        // The proxy is told first, then local state is cleared and the reset id (uid 0) overwrites
        // the stored one, so the next start takes the anonymous path.
        LoginProxy.getInstance().loginOut();
        resetUser();
        writeUserIDV2();
    }

    /**
     * Plain JSON format, which init tries to parse before it tries decryption.
     */
    private void writeUserIDV1() {
        SharedPreferenceManager.WriteStringPreferences("login_module", USERID_KEY,
                GsonHelper.toJson(mMyUserId));
    }

    /**
     * Serializes mMyUserId, AES-encrypts it and stores the Base64 text; init reverses these steps.
     */
    private void writeUserIDV2() {
        String key = new T().getK();
        String encryptValue = AesUtil.encryptToBase64(GsonHelper.toJson(mMyUserId), key);
        SharedPreferenceManager.WriteStringPreferences("login_module", USERID_KEY,
                encryptValue);
    }

    @Override
    public void sendSms(String phone) {
        // The outcome arrives as a SendSmsEvent, or as a timeout tagged with this context, and is
        // reposted as a SendSmsResult.
        LoginProxy.getInstance().sendLoginPhoneSms(phone, 0, 0, SENDLOGINPHONESMS_CONTEXT);
    }

    @Override
    public void loginSms(String phone, String code) {
        LoginProxy.getInstance().loginPhoneSms(phone, code, 0, false, LOGIN_CONTEXT);
    }

    @Override
    public void loginSso(int operatorType, String token) {
        LoginProxy.getInstance().loginMobileQuick(operatorType, token, false, LOGIN_CONTEXT);
    }

    @Override
    public void quickLogin() {
        // Asks the quick-login service for an operator token and passes it to the same proxy call
        // that loginSso uses. If no token comes back, retCode -4 is recorded and a failed
        // LoginResult is posted here, because no proxy event follows.
        ServiceCenter.getService(IQuickLoginModule.class)
                .getToken(new IQuickLoginModule.GetPhoneDirectResultListener() {
                    @Override
                    public void onSuccess(int operatorType, String phoneNum) {
                        LoginProxy.getInstance().loginMobileQuick(operatorType, phoneNum, false, LOGIN_CONTEXT);
                    }

                    @Override
                    public void onFail() {
                        ReportUtils.getInstance().retCode = -4;
                        EventBusManager.post(new LoginResult(false, ""));
                    }
                });
    }

    @Override
    public void loginPassport(String account, String password) {
        // Only the SHA-1 digest of the password is sent to the proxy.
        LoginProxy.getInstance().loginPassport(account, Sha1Util.SHA1(password), false, LOGIN_CONTEXT);
    }

    @Override
    public UserId getUserId() {
        return mMyUserId;
    }

    @Override
    public LiveData<LoginState> getLoginState() {
        return mLoginState;
    }

    @Override
    public String getLiveToken() {
        return mLiveToken;
    }

    @Override
    public LiveData<GetUserInfoRsp> getGetUserInfoRsp() {
        return mMyUserInfo;
    }

    @Override
    public MutableLiveData<GetUserLivePrivRsp> getGetUserLivePrivRsp() {
        return getUserLivePrivRsp;
    }

    @Override
    public LiveData<UserId> getAnonymousUid() {
        return mAnonymousUid;
    }

    /**
     * Runs on the main thread, posted there by loginServer, because it uses setValue. Uid and
     * proxy token go into mMyUserId, the company comes from the profile, and the id is persisted.
     * Only then is the state set to logged in and the privilege fetch started, since that fetch
     * reads mMyUserId.
     */
    private void onLoginSuccess(final long uid, final String token, final GetUserInfoRsp rsp, boolean isNewUser) {
        KLog.info(TAG, "onLoginSuccess %d", uid);
        mMyUserInfo.setValue(rsp);
        mMyUserId.lUid = uid;
        mMyUserId.sToken = token;
        mMyUserId.iCompanyId = rsp.iCompanyId;
        writeUserIDV2();
        mLiveToken = rsp.getSToken();
        mSuccess = true;
        mLoginState.setValue(new LoginState(true, isNewUser));
        getUserLivePriv();
    }

    /**
     * Keeps the proxy's default token in mMyUserId while zeroing uid and company. It does not
     * persist anything, so logout calls writeUserIDV2 afterwards, and its setValue calls need the
     * main thread.
     */
    private void resetUser() {
        mMyUserId.sToken = LoginProxy.getInstance().getDefaultToken().getToken();
        mMyUserId.lUid = 0;
        mMyUserId.iCompanyId = 0;
        mLiveToken = "";
        mMyUserInfo.setValue(null);
        mSuccess = false;
        mLoginState.setValue(new LoginState(false));
        getUserLivePrivRsp.setValue(null);
    }

    /**
     * The throwable is only logged; the calls from onLoginEvent pass null.
     */
    private void onLoginFailed(Throwable e) {
        KLog.error(TAG, "onLoginFailed", e);
        resetUser();
        mSuccess = false;
        mLoginState.setValue(new LoginState(false));
    }

    /**
     * Bound to the main looper, so onLoginEvent and its LiveData writes run on the main thread.
     * Only events whose uSrvResCode is 4 are forwarded, after being cast to the proxy's NG event
     * to reach the wrapped auth event.
     */
    private HYHandler mHYHandler = new HYHandler(Looper.getMainLooper()) {
        @HYHandler.MessageHandler(message = 110004)
        public void onAuthRes(LoginEvent.LoginResNGEvent event) {

            KLog.debug(TAG, "onAuthRes %s", 4);
            if (event.uSrvResCode == 4) {
                KLog.debug(TAG, "onAuthRes RES_UAUTH");
                ProxyEventHandlerEx.ProxyLoginResNGEvent ngEvent = (ProxyEventHandlerEx.ProxyLoginResNGEvent) event;
                onLoginEvent(ngEvent.event);
            }
        }
    };


    private void onLoginEvent(final AuthEvent.AuthBaseEvent event) {
        KLog.info(TAG, "onLoginEvent event=%s", event.getClass().getSimpleName());
        if (event instanceof AuthEvent.LoginEvent) {//登录事件
            final AuthEvent.LoginEvent loginEvent = (AuthEvent.LoginEvent) event;
            KLog.info(TAG, "onLoginEvent LoginEvent, action:" + loginEvent.uiAction + ", uid:" + loginEvent.getUid());
            // Action 0 with a uid means the proxy accepted the login. A "uc_states" value of "0"
            // in the third-party params marks a new user; any other or missing value means an
            // existing one. The uid string is parsed to a long, and the profile is fetched with
            // the proxy's default token.
            if (loginEvent.uiAction == 0 && loginEvent.getUid() != null) {
                final String token = LoginProxy.getInstance().getDefaultToken().getToken();
                boolean isNewUser = false;
                if (loginEvent.thirdParams != null) {
                    String isUserNew = loginEvent.thirdParams.get("uc_states");
                    isNewUser = "0".equals(isUserNew);
                }
                loginServer(Long.valueOf(loginEvent.getUid()), token, isNewUser);
            } else if (loginEvent.uiAction == 2) {
                KLog.info(TAG, "onLoginEvent LoginEvent, desc:" + loginEvent.description + ", context:" + loginEvent.context);
                if (TextUtils.equals(loginEvent.context, WECHAT_LOGIN_CONTEXT)) {
                    mThirdLogin.toBindPhone(loginEvent.description);
                }
            } else {
                KLog.error(TAG, "onAuthRes LoginEvent failed action=%d, errCode=%d, desc=%s, context=%s",
                        loginEvent.uiAction, loginEvent.errCode, loginEvent.description, loginEvent.context);

                // Handling depends on the context: a failed startup credential login clears the
                // user, while a user or WeChat login posts LoginSingOffEvent and records the
                // action as retCode. Every failure in this branch then posts a failed LoginResult
                // and resets through onLoginFailed.
                if (TextUtils.equals(loginEvent.context, CRED_LOGIN_CONTEXT)) {
                    resetUser();
                } else if (TextUtils.equals(loginEvent.context, LOGIN_CONTEXT)) {
                    EventBusManager.post(new LoginSingOffEvent(loginEvent.description));
                    ReportUtils.getInstance().retCode = loginEvent.uiAction;
                } else if (TextUtils.equals(loginEvent.context, WECHAT_LOGIN_CONTEXT)) {
                    EventBusManager.post(new LoginSingOffEvent(loginEvent.description));
                    ReportUtils.getInstance().retCode = loginEvent.uiAction;
                }

                EventBusManager.post(new LoginResult(false, loginEvent.description));
                onLoginFailed(null);
            }

        } else if (event instanceof AuthEvent.VerifySmsCodeEvent) {
            //验证码请求的事件
        } else if (event instanceof AuthEvent.TimeoutEvent) {
            KLog.error(TAG, "onAuthRes TimeoutEvent failed");
            AuthEvent.TimeoutEvent timeoutEvent = (AuthEvent.TimeoutEvent) event;
            // A timed-out credential login resets the user. An SMS timeout reports a failed
            // SendSmsResult, and a login timeout records retCode -1 and fails the login. Timeouts
            // with other contexts, such as WeChat, post nothing, and a missing description becomes
            // "timeout".
            if (TextUtils.equals(timeoutEvent.context, CRED_LOGIN_CONTEXT)) {
                KLog.error(TAG, "onLoginEvent TimeoutEvent CRED_LOGIN_CONTEXT");
                resetUser();
            }

            String reason = timeoutEvent.description == null ? "timeout" : timeoutEvent.description;
            if (SENDLOGINPHONESMS_CONTEXT.equals(timeoutEvent.context)) {
                EventBusManager.post(new SendSmsResult(false, reason));
            } else if (LOGIN_CONTEXT.equals(timeoutEvent.context)) {
                ReportUtils.getInstance().retCode = -1;
                EventBusManager.post(new LoginResult(false, reason));
                onLoginFailed(null);
            }
        } else if (event instanceof AuthEvent.SendSmsEvent) {
            AuthEvent.SendSmsEvent sendSmsEvent = (AuthEvent.SendSmsEvent) event;
            // Action 0 means the code was sent; any other action reports failure with the proxy's
            // description.
            if (sendSmsEvent.uiAction == 0) {
                KLog.info(TAG, "SendSmsEvent success");
                EventBusManager.post(new SendSmsResult(true, ""));
            } else {
                KLog.error(TAG, "SendSmsEvent failed: action=%d errCode=%d desc=%s", sendSmsEvent.uiAction, sendSmsEvent.errCode, sendSmsEvent.description);
                EventBusManager.post(new SendSmsResult(false, sendSmsEvent.description));
            }
        } else if (event instanceof AuthEvent.AnonymousEvent) {
            // The anonymous uid is published on its own and never written into mMyUserId, so
            // isLogin stays false. The flag is set before parsing; if the parse fails, the error
            // is logged and mAnonymousUid keeps its previous value.
            AuthEvent.AnonymousEvent anonymouseResult = (AuthEvent.AnonymousEvent) event;
            UserId requestUserId = UdbUtil.createRequestUserId(0, "");
            try {
                mAnonymousSuccess = true;
                requestUserId.lUid = Long.valueOf(anonymouseResult.uid);
                mAnonymousUid.setValue(requestUserId);
            } catch (Exception e) {
                KLog.error(TAG, "AnonymousEvent ", e);
            }

        }
    }

    /**
     * Fetches the profile with the uid and token from the proxy. State changes are posted to
     * mMainHandler because onLoginSuccess and onLoginFailed use setValue, while LoginResult is
     * posted straight from the callback, so subscribers can receive it before the state change
     * runs. onError records retCode -2, and a cancelled call does nothing.
     */
    private void loginServer(final long uid, final String token, final boolean isNewUser) {
        KLog.info(TAG, "loginServer %d", uid);
        GetUserInfoReq getUserInfoReq = new GetUserInfoReq();
        getUserInfoReq.tId = UdbUtil.createRequestUserId(uid, token);
        NS.get(UserServant.class)
                .getUserInfo(getUserInfoReq)
                .enqueue(new NSCallback<GetUserInfoRsp>() {
                    @Override
                    public void onResponse(NSResponse<GetUserInfoRsp> response) {
                        final GetUserInfoRsp rsp = response.getData();
                        KLog.info(TAG, "loginServer success rsp=%s", rsp);
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onLoginSuccess(uid, token, rsp, isNewUser);
                            }
                        });
                        EventBusManager.post(new LoginResult(true, ""));
                    }

                    @Override
                    public void onError(NSException e) {
                        KLog.error(TAG, "loginServer onError", e);
                        ReportUtils.getInstance().retCode = -2;
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onLoginFailed(e);
                            }
                        });
                        EventBusManager.post(new LoginResult(false, "fail"));
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
    }


    /**
     * Sends the shared mMyUserId, so the request carries the uid and token just stored. postValue
     * lets the response be delivered from any thread; errors are only logged and leave the earlier
     * value in place.
     */
    private void getUserLivePriv() {
        GetUserLivePrivReq livePrivReq = new GetUserLivePrivReq();
        livePrivReq.tId = mMyUserId;
        NS.get(UserServant.class).getUserLivePriv(livePrivReq).enqueue(new NSCallback<GetUserLivePrivRsp>() {
            @Override
            public void onResponse(NSResponse<GetUserLivePrivRsp> response) {
                getUserLivePrivRsp.postValue(response.getData());
                KLog.info(TAG, " getUserLivePriv onResponse:" + response.getData());
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, " getUserLivePriv onError :", e);
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeCompanyChange(NoticeCompanyChange event) {
        // Acts only on a real change. The new company is written to the cached profile, when one is
        // loaded, and to the persisted user id.
        if (mMyUserId.iCompanyId != event.iCompanyId) {
            mMyUserId.iCompanyId = event.iCompanyId;
            GetUserInfoRsp userInfoRsp = mMyUserInfo.getValue();
            if (userInfoRsp != null) {
                userInfoRsp.iCompanyId = event.iCompanyId;
                userInfoRsp.sCompanyName = event.sCompanyName;
                mMyUserInfo.setValue(userInfoRsp);
            }
            writeUserIDV2();
            EventBusManager.post(new ModifyCompanyEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSingOffEvent(SingOffEvent event) {
        logout();
    }

    @Override
    public void updateUserInfo(GetUserInfoRsp userInfo) {
        // Copies the listed profile fields into the cached object and publishes it again; unlisted
        // fields, company included, stay unchanged. Nothing happens for null input or before a
        // profile has been loaded.
        if (userInfo != null) {
            GetUserInfoRsp curUserInfo = mMyUserInfo.getValue();
            if (curUserInfo != null) {
                curUserInfo.eGender = userInfo.eGender;
                curUserInfo.sNick = userInfo.sNick;
                curUserInfo.sAvatarUrl = userInfo.sAvatarUrl;
                curUserInfo.iUserType = userInfo.iUserType;
                curUserInfo.iAge = userInfo.iAge;
                curUserInfo.sSignature = userInfo.sSignature;
                curUserInfo.sDeviceId = userInfo.sDeviceId;
                curUserInfo.lBirthday = userInfo.lBirthday;
                curUserInfo.isCertify = userInfo.isCertify;
                curUserInfo.sRegion = userInfo.sRegion;
                curUserInfo.sProvince = userInfo.sProvince;
                curUserInfo.sEmail = userInfo.sEmail;
                curUserInfo.isRecvNotify = userInfo.isRecvNotify;
                curUserInfo.iStatus = userInfo.iStatus;
                mMyUserInfo.setValue(curUserInfo);
            }
        }
    }

    @Override
    public void thirdLogin(Activity activity, int type) {
        // mThirdLogin is created in init, so this relies on the service having started.
        mThirdLogin.toThirdLogin(activity, type);
    }
}
