/*
 * Sets up the live-streaming module once and opens its live, replay, feedback and streaming
 * screens. onStart runs init, which builds the SDK config with the test or production app id and
 * wires Mint and barrage logging into the app's logger. init also ties login and anonymous-id
 * changes to setUserInfo and registers for report events on the event bus. The beauty SDK and the
 * OkGo HTTP client are set up in initBeauty, and only after the dynamic-resource interceptor
 * answers true, either during init or on the way to the streaming screen. The module also holds
 * shared session values: the current room info, the user profile and the helper anchor uid.
 */
package com.dallevex.magics.live.impl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.GetUserLivePrivRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.UserId;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.L;
import com.duowan.kiwi.barrage.BarrageIniter;
import com.duowan.kiwi.barrage.config.BarrageLog;
import com.duowan.live.aimodule.AimoduleManager;
import com.duowan.live.aiwidget.impl.AiWidgetControlService;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.impl.FaceService;
import com.dallevex.api.IDynamicResInterceptor;
import com.dallevex.api.InterceptorCallback;
import com.dallevex.ciku.reddot.RedDotManager;
import com.dallevex.live.R;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.LiveBeautySdk;
import com.dallevex.live.beauty.base.LiveBeautySdkParams;
import com.dallevex.live.beauty.base.api.ILiveBeautyService;
import com.dallevex.live.beauty.base.api.ISREConfig;
import com.dallevex.live.beauty.base.properties.LiveBeautyConst;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.gesture.api.IGestureService;
import com.dallevex.live.gesturemagic.impl.GestureService;
import com.dallevex.live.glide.GlideImageLoader;
import com.dallevex.live.okgo.OkGoDownloader;
import com.dallevex.live.service.ServiceHelper;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.event.ReportEvent;
import com.dallevex.magics.commonui.PunishDialog;
import com.dallevex.magics.core.view.BaseActivityStackManager;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.live.dynamicres.PresenterConfigHelper;
import com.dallevex.magics.live.feedback.ProblemFeedbackActivity;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.dallevex.magics.mint.activity.LiveTaskListFragment;
import com.dallevex.magics.mint.config.SreConfigHelper;
import com.dallevex.magics.mint.impl.AiWidgetTypeImpl;
import com.dallevex.magics.mint.logger.XLogger;
import com.dallevex.magics.replay.ReplayActivity;
import com.dallevex.magics.report.MonitorManager;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.wrapper.HYSdkApplication;
import com.lzy.okgo.OkGo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class LiveModule extends AbsXService implements ILiveModule {

    private static final String TAG = "LiveModule";

    private static final String APP_SRC = "magics&CN&2052";
    private static final String APP_NAME = "magics";

    /**
     * Passed to the SDK builder in init as its config URL and report URL.
     */
    private static final String CONFIG_URL = "https://configapi.example";
    private static final String REPOR_URL = "https://statwup.example";
    private static final String USER_AGENT = "adr&&1.0&&dev";
    /**
     * init picks APP_ID_TEST when RuntimeInfo.isTestEnv() is true and APP_ID otherwise.
     */
    public static final int APP_ID = 174;
    public static final int APP_ID_TEST = 173;
    private static final String APP_ID_OFFICIAL = "adr_magics-audi";
    /**
     * Extras keys for the Intents that toLiveRoom and toReplayRoom build. KEY_TASKID carries the
     * sub-channel id, and the keys are public so that readers of those Intents can use the same
     * names.
     */
    public static final String KEY_ANCHORINFO = "AnchorInfo";
    public static final String KEY_CHANNELID = "ChannelId";
    public static final String KEY_TASKID = "TaskId";
    private static final String PROJECT_NAME = "com.dallevex.magics";

    /**
     * Guards for init and initBeauty. Each flag is set before its setup work, so a call that fails
     * partway is not repeated.
     */
    private boolean mHasInit = false;
    private boolean mBeautyInit = false;

    static {
        // Loads the native library when the class is first initialized, before any instance method
        // can run.
        System.loadLibrary("hydt");
    }

    /**
     * Set in init. setUserInfo, getUserId and the beauty user-id callback dereference it, so they
     * need init to have run first.
     */
    ILoginModule mLoginModule;

    @Override
    protected void onStart() {
        // init is guarded, so later starts skip it, but the aimodule resource fetch runs on every
        // start.
        super.onStart();
        init(RuntimeInfo.getAppContext());
        AimoduleManager.getInstance().fetchAimoduleRes(null) ;
    }


    @Override
    public void toLiveRoom(Context ctx, long lChannelId, long lSubChannelId, AnchorInfo tAnchorInfo) {
        // A null anchor is logged and the call does nothing. Otherwise the stack manager closes
        // the current activity before LiveActivity is started.
        if (tAnchorInfo == null) {
            KLog.error(TAG, "toLiveRoom tAnchorInfo == null, return");
            return;
        }
        BaseActivityStackManager.getInstance().closeCurrentActivity();
        Intent intent = new Intent(ctx, LiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ANCHORINFO, tAnchorInfo);
        bundle.putLong(KEY_CHANNELID, lChannelId);
        bundle.putLong(KEY_TASKID, lSubChannelId);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    @Override
    public void init(Context ctx) {
        // Once the flag is set, later calls return at once, whatever context they pass.
        if (mHasInit) {
            return;
        }

        mHasInit = true;
        // The test and production builders differ only in the app id; the rest of the
        // configuration is added below.
        HYSdkApplication.Builder builder;
        if (RuntimeInfo.isTestEnv()) {
            builder = new HYSdkApplication.Builder()
                    .appID(APP_ID_TEST);
        } else {
            builder = new HYSdkApplication.Builder()
                    .appID(APP_ID);
        }

        // initMint stores the context only when it is an Application, but it installs the logger
        // either way.
        initMint(ctx);
        initBarrage(ctx);

        KLog.info(TAG, "logPath: " + KLog.getLogPath());
        builder.context(ctx)
                .logPath(KLog.getLogPath())
                .appUa(USER_AGENT)
                .appSrc(APP_SRC)
                .appName(APP_NAME)
                .reportUrl(REPOR_URL)
                .configUrl(CONFIG_URL)
                .oversea(false)
                .isTestEnv(RuntimeInfo.isTestEnv());

        KLog.info(TAG, "verify init order: Hydt.getInstance().init()");

        // The builder must be complete before this call. The login module is fetched only after
        // it.
        HYSdkApplication.getInstance().init(builder);
        mLoginModule = ServiceCenter.getService(ILoginModule.class);
        // The red dots' database, opened at a sign-in below, is made in Ark's context.
        ArkValue.init(ctx);
        // Both observers are added with observeForever, so they have no lifecycle owner and stay
        // until removed, and nothing here removes them. A sign-in passes the real uid with an
        // empty token and refreshes the red dots for that uid.
        mLoginModule.getLoginState().observeForever(state -> {
            if(state != null && state.mIsLogin) {
                setUserInfo(mLoginModule.getUserId().lUid, "");
                RedDotManager.getInstance().update(mLoginModule.getUserId().lUid);
            }
        });
        // The anonymous uid is applied only while signed out, so it cannot replace a signed-in
        // uid.
        mLoginModule.getAnonymousUid().observeForever(new Observer<UserId>() {
            @Override
            public void onChanged(UserId userId) {
                if (userId != null && !mLoginModule.isLogin()) {
                    setUserInfo(userId.lUid, "");
                }
            }
        });
        BeautyPanelManager.getInstance().UA = APP_ID_OFFICIAL;
        // Registers this module so that onReportEvent receives ReportEvent posts.
        EventBusManager.register(this);

        // Beauty setup waits for the interceptor's callback and runs only on a true result. If
        // there is no interceptor service, beauty is not set up here.
        IDynamicResInterceptor interceptor = ServiceCenter.getService(IDynamicResInterceptor.class);
        if (null != interceptor) {
            interceptor.goToLive(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    if (result) {
                        initBeauty((Application) ctx.getApplicationContext());
                    }
                }
            });

        }
    }

    @Override
    public void setUserInfo(long uid, String token) {
        // A zero uid is replaced by the anonymous uid when one is set; otherwise 0 goes to the
        // SDK. Example: setUserInfo(0, "") with anonymous uid 42 reports 42.
        if(uid == 0) {
            UserId userId = mLoginModule.getAnonymousUid().getValue();
            if(userId != null) {
                uid = userId.lUid;
            }
        }

        KLog.info(TAG, "setUserInfo userid:" + uid);
        HYSdkApplication.getInstance().setUserInfo(uid, token);
    }

    /**
     * Session values that other modules set and read through ILiveModule. The getters return the
     * stored objects themselves, not copies.
     */
    GetLiveChannelInfoV2Rsp mCurrentRoomInfo;
    @Override
    public GetLiveChannelInfoV2Rsp getCurrentLiveRoomInfo() {
        return mCurrentRoomInfo;
    }

    @Override
    public void setCurrentLiveRoomInfo(GetLiveChannelInfoV2Rsp mCurrentRoomInfo) {
        this.mCurrentRoomInfo = mCurrentRoomInfo;
    }

    @Override
    public void toReplayRoom(Context ctx, long lChannelId, long lSubChannelId) {
        // The same hand-off as toLiveRoom, but with no anchor and no null check. The current
        // activity is closed, then both ids go into the Intent under KEY_CHANNELID and KEY_TASKID.
        BaseActivityStackManager.getInstance().closeCurrentActivity();
        Intent i = new Intent(ctx, ReplayActivity.class);
        Bundle b = new Bundle();
        b.putLong(KEY_CHANNELID, lChannelId);
        b.putLong(KEY_TASKID, lSubChannelId);
        i.putExtras(b);
        ctx.startActivity(i);
    }

    @Override
    public UserId getUserId() {
        return mLoginModule.getUserId();
    }

    GetUserInfoRsp mPersonInfo;

    @Override
    public void setPersonInfo(GetUserInfoRsp personInfo) {
        this.mPersonInfo = personInfo;
    }

    @Override
    public GetUserInfoRsp getPersonInfo() {
        return mPersonInfo;
    }

    /**
     * Zero until setHelperAnchorUid is called.
     */
    long mHelperUid;
    @Override
    public void setHelperAnchorUid(long helperUid) {
        this.mHelperUid = helperUid;
    }


    @Override
    public long getHelperUid() {
        return this.mHelperUid;
    }

    @Override
    public void toProblemFeedbackActivity(Context ctx) {
        Intent intent = new Intent(ctx, ProblemFeedbackActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void toLiveStream(Context ctx, LiveTaskInfo info, GetUserInfoRsp rsp) {
        GetUserInfoRsp userInfoRsp = rsp;
        // Falls back to the login module's cached profile when the caller passes none; that
        // profile may still be null.
        if (userInfoRsp == null) {
            userInfoRsp = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
        }

        // 校验直播权限和限制
        GetUserLivePrivRsp livePrivRsp = ServiceCenter.getService(ILoginModule.class).getGetUserLivePrivRsp().getValue();
        // With no live-permission reply cached, this check is skipped. A frozen account (isFreeze
        // == 1) sees the punishment dialog and no stream starts. lEndTime is treated as seconds
        // and multiplied by 1000 for the formatter, and the 1000L literal keeps the product in
        // long arithmetic.
        if (null != livePrivRsp) {
            if (livePrivRsp.isFreeze == 1) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String endTime = sdf.format(livePrivRsp.lEndTime * 1000L);
                PunishDialog dialog = new PunishDialog(ctx, R.string.can_not_start_live, endTime);
                dialog.show();
                return;
            }
        }

        // 仅状态为1或3的任务进入推流页面
        if (null != info
                && (info.iStatus == LiveRoomConstant.LIVE_TASK_NOTSTART || info.iStatus == LiveRoomConstant.LIVE_TASK_INTERRUPT)) {
            // Reached only for a non-null task whose status is not-started or interrupted. Any
            // other task, or a missing interceptor, leaves the call doing nothing.
            IDynamicResInterceptor interceptor = ServiceCenter.getService(IDynamicResInterceptor.class);
            if (null != interceptor) {
                // A separate local is needed because the anonymous class can capture only
                // effectively final variables, and userInfoRsp may be reassigned above.
                GetUserInfoRsp finalUserInfoRsp = userInfoRsp;
                interceptor.goToLive(new InterceptorCallback<Boolean>() {


                    @Override
                    public void onCallback(Boolean result) {
                        if (result) {
                            // Beauty is set up before the streaming screen opens, so the screen
                            // gets it even if the init-time callback never answered true. The
                            // mBeautyInit guard turns repeat calls into no-ops.
                            initBeauty((Application) ctx.getApplicationContext());
                            LiveStreamActivity.startLiveStreamActivity(ctx, info, finalUserInfoRsp);
                        }
                    }

                }, ctx);
            }
        }
    }

    @Override
    public Fragment generateLiveTaskListFragment() {
        // Makes a new fragment on every call; nothing is cached.
        return new LiveTaskListFragment();
    }

    private void initMint(Context ctx) {
        // MintConfig gets the context and the debug flag only from an Application context. Any
        // other context leaves both unset.
        if (ctx instanceof Application) {
            MintConfig.getInstance().setAppContext(((Application) ctx));
            MintConfig.getInstance().setDebugEnvironment(RuntimeInfo.isTestEnv());
        }
        MintLog.setLogger(new XLogger());
    }

    @Override
    public void initBeauty(Application ctx) {
        // Runs once. Later calls from either goToLive callback return at once.
        if (mBeautyInit) return;
        mBeautyInit = true;
        // Remote config adapter. Strings come from SreConfigHelper, with the default used when the
        // value is missing or empty, for example getSREString("k", "d") with no entry for k
        // returns "d". Booleans always return the default, and containKey always answers false.
        ISREConfig iSREConfig = new ISREConfig() {
            @Override
            public String getSREString(String key, String defaultString) {
                String value = SreConfigHelper.getSreConfig().get(key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                } else {
                    return defaultString;
                }
            }

            @Override
            public boolean getSREBoolean(String key, boolean defaultBl) {
                return defaultBl;
            }

            @Override
            public boolean containKey(String key) {
                return false;
            }
        };

        // Builds a new UserId of the SDK's type on each call from the login module's current user,
        // so a later sign-in is seen without setting the SDK up again.
        BaseApi.IBaseApiCallback mIBaseApiCallback = new BaseApi.IBaseApiCallback() {
            @Override
            public com.duowan.HUYA.UserId getUserId() {
                com.duowan.HUYA.UserId userId = new com.duowan.HUYA.UserId();
                userId.setLUid(mLoginModule.getUserId().lUid);
                userId.setSGuid(mLoginModule.getUserId().sGuid);
                userId.setSHuYaUA(LiveBeautyConst.HuYaUA);
                userId.setSToken(mLoginModule.getUserId().sToken);
                userId.setITokenType(mLoginModule.getUserId().iTokenType);
                return userId;
            }
        };

        LiveBeautySdkParams params = new LiveBeautySdkParams.Builder()
                .setDebug(false)
                .setIConfig(new Config.IConfig() {
                    // Caches the first SharedPreferences it opens, so later calls return that one
                    // even for another spName. Example: spName "beauty" opens
                    // "beauty.liveConfiguration".
                    private SharedPreferences mPreferences;

                    @Override
                    public SharedPreferences getSpImpl(Context context, String spName) {
                        if (mPreferences == null) {
                            mPreferences = context.getSharedPreferences(spName + ".liveConfiguration", Context.MODE_PRIVATE);
                        }
                        return mPreferences;
                    }
                })
                .setImageLoader(new GlideImageLoader())
                .setTestMode(ArkValue.debuggable())
                .setiSREConfig(iSREConfig)
                .setBaseApiCallback(mIBaseApiCallback)
                .setAppVersion("4.24.20")
                .setIAiWidgetType(new AiWidgetTypeImpl())
                .setIStickerSetting(new StickerSettingImpl())
                .build();

        // Gives the SDK a hook that binds the face, AI widget and gesture service interfaces to
        // their implementations through ServiceHelper.
        params.setiLiveBeautyService(new ILiveBeautyService() {
            @Override
            public void initService() {
                // 人脸识别服务
                ServiceHelper.createService(IFaceService.class, FaceService.class);
                // AI小组件实现
                ServiceHelper.createService(IAiWidgetControl.class, AiWidgetControlService.class);
                // AI手势魔法特效
               ServiceHelper.createService(IGestureService.class, GestureService.class);
            }
        });

        // All parameters, including the service hook, must be set before this call, since they are
        // handed over here.
        LiveBeautySdk.getInstance().init(ctx, params);

        // The downloader and the OkGo client are set after the SDK init.
        BaseApi.setDownloadApi(new OkGoDownloader());
        initOkGo(ctx);

        PresenterConfigHelper.init(PROJECT_NAME);

    }

    private void initOkGo(Application context) {
        try {
            // Starts from OkGo's current client so its other settings carry over, and changes only
            // the read, write and connect timeouts, all to 10 seconds. Any exception is logged and
            // not rethrown.
            OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
            //全局的读取超时时间
            builder.readTimeout(10000, TimeUnit.MILLISECONDS);
            //全局的写入超时时间
            builder.writeTimeout(10000, TimeUnit.MILLISECONDS);
            //全局的连接超时时间
            builder.connectTimeout(10000, TimeUnit.MILLISECONDS);

            OkGo.getInstance().setOkHttpClient(builder.build());
            OkGo.getInstance().init(context);
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    private void initBarrage(Context context) {
        // Forwards every barrage log call to KLog unchanged, keeping its tag, message, format
        // arguments and throwable.
        BarrageIniter.init(context, new BarrageLog.IBarrageLog() {
            @Override
            public void debug(String s, String s1) {
                KLog.debug(s, s1);
            }

            @Override
            public void debug(String s, String s1, Object... objects) {
                KLog.debug(s, s1, objects);
            }

            @Override
            public void info(String s, String s1) {
                KLog.info(s, s1);
            }

            @Override
            public void info(String s, String s1, Object... objects) {
                KLog.info(s, s1, objects);
            }

            @Override
            public void error(String s, String s1) {
                KLog.error(s, s1);
            }

            @Override
            public void error(String s, String s1, Object... objects) {
                KLog.error(s, s1, objects);
            }

            @Override
            public void error(String s, String s1, Throwable throwable) {
                KLog.error(s, s1, throwable);
            }
        });
    }

    /**
     * Runs on the main thread whatever thread posted the event, and receives events only because
     * init registered this module.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReportEvent(ReportEvent reportEvent) {
        MonitorManager.doReport(reportEvent);
    }
}
