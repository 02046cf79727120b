/*
 * Starts process-wide services at app launch, but only once the user has agreed to the privacy
 * terms. Without consent, onCreate sets up RuntimeInfo and Config only, and SplashActivity calls
 * onApplicationInit after the user agrees. onApplicationInit runs in every process and sets up the
 * base framework. In the main process it also starts login, broadcast, monitoring and config
 * setup, then schedules two batches 300 ms later: SDK and crash setup on RuntimeInfo's sub
 * handler, and dynamic resources plus the live module on the main handler. Push setup comes last
 * and depends on the consent flag read at that moment.
 */
package com.dallevex.magics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dallevex.api.DynamicResModuleTag;
import com.dallevex.api.IDynamicResService;
import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.magice.util.AppObserver;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magice.util.ProcessUtils;
import com.dallevex.magice.util.ReportUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magice.util.broadcast.BroadcastHandler;
import com.dallevex.magice.util.mmkv.MmkvConfigImpl;
import com.dallevex.magics.base.FeedbackUtils;
import com.dallevex.magics.base.PushSdkUtils;
import com.dallevex.magics.homepage.DynamicConfigHelper;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.IQuickLoginModule;
import com.dallevex.magics.miniapp.MiniAppiniter;
import com.dallevex.magics.report.MonitorManager;
import com.dallevex.magics.webview.WebViewModule;
import com.dallevex.magics.wxapi.WxSdkUtils;
import com.dallevex.mtp.furion.FurionBaseApplication;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.live.utils.LogToES;
import com.yy.sdk.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @function get application and init sth in Processes
 */
public class MagicsApplication extends Application {
    public static final int INIT_DELAY = 300;
    public static final int INIT_DELAY_DYRES = 500;
    private static final String TAG = "MagicsApplication";
    public static final String DEFAULT_LOG_NAME = "crash-app.txt";

    @Override
    public void onCreate() {
        super.onCreate();
        // These run before the consent check and whatever its result, so that when init is
        // deferred, SplashActivity can still reach this Application through
        // RuntimeInfo.getAppContext.
        RuntimeInfo.init(this);
        Config.init(this, new MmkvConfigImpl(this));
        boolean agree = PrivacyUtils.getMultiProcessPirvacyStatus();
        Log.i(TAG, "onCreate agree:" + agree);
        // Timing covers only onApplicationInit. When consent arrives later from the splash screen,
        // onApplicationInit runs with no timing and no start-time report.
        if(agree){
            ReportUtils.getInstance().mAppStartTime = System.currentTimeMillis();
            onApplicationInit();
            ReportUtils.getInstance().mAppStartEndTime = System.currentTimeMillis();
            MonitorManager.reportAppStartTime();
        }
    }

    public void onApplicationInit() {
        boolean mainProcess = ProcessUtils.isMainProcess(this);
        String processName = ProcessUtils.getCurrentProcessName(this);
        Log.i(TAG, "onCreate mainProcess:" + mainProcess + ", processName:" + processName);
        boolean isPush = PushSdkUtils.isPushProcess(this);
        // Passes whether this is the push process, the BuildConfig.TEST flag, getProxyInfo as the
        // source of proxy settings, and a callback that initializes MiniAppiniter. The callback
        // prints any exception and returns false, so a failure is reported back and never thrown.
        FurionBaseApplication.Companion.init(this,
            isPush, BuildConfig.TEST, this::getProxyInfo, (warehouse) -> {
                try {
                    MiniAppiniter.getInstance().init(MagicsApplication.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            });
        RuntimeInfo.initTest();
        if (mainProcess) {
            // The returned service is not kept; only the lookup itself matters here.
            ServiceCenter.getService(ILoginModule.class);
            ServiceCenter.getService(IQuickLoginModule.class).prefetch();
            BroadcastHandler.getInstance().init();
            KoinUtil.INSTANCE.initKoin(this);
            AppObserver.getInstance().init(this);
            MonitorManager.getInstance().init();
            DynamicConfigHelper.getInstance().init();
            // The two 300 ms batches go to different handlers, so neither is ordered relative to
            // the other.
            RuntimeInfo.getSubHandler()
                .postDelayed(() -> {
                    WxSdkUtils.getInstance()
                        .init(RuntimeInfo.getAppContext());
                    FeedbackUtils.init(RuntimeInfo.getAppContext());
                    WebViewModule.initQAKWebSdk(RuntimeInfo.getAppContext());
                    initCrashCallBack();
                }, INIT_DELAY);

            // Dynamic resources are initialized before ILiveModule.init in the same task, and the
            // resource setup registers the callback that later calls initBeauty.
            RuntimeInfo.getMainHandler().postDelayed(()->{
                initDynamicRes(MagicsApplication.this);
                ServiceCenter.getService(ILiveModule.class).init(MagicsApplication.this);
            }, INIT_DELAY);
        }
        // Runs in every process, after the main-process block when there is one.
        initSubProcess(mainProcess, processName);
    }

    private void initDynamicRes(Application application){
        // A single entry, for LiveCommonSdk, is loaded after init, and its after-load action calls
        // ILiveModule.initBeauty with this application.
        ArrayList<BusinessIdLoadResInfo> resInfoArrayList = new ArrayList<>();
        //init livecommsdk
        ListEx.add(resInfoArrayList, new BusinessIdLoadResInfo(DynamicResModuleTag.LiveCommonSdk.name(), 2,
            new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder().setIsLoadAfterInit(true).setAfterLoadAction(new BusinessIdLoadResInfo.AfterLoadAction(false) {
                @Override
                public void AfterLoadAction() {
                    ServiceCenter.getService(ILiveModule.class).initBeauty(application);
                }
            }).build()));
        int VERSION_CODE = 1993;

        // If no dynamic resource service is registered, this step is skipped entirely.
        IDynamicResService iDynamicResService = ServiceCenter.getService(IDynamicResService.class);
        if (iDynamicResService != null) {
            // With either dynamic-resource build flag set, the service gets VERSION_CODE;
            // otherwise it gets 0. The same "magics-audi" string and module list are passed either
            // way.
            if(BuildConfig.DYNAMIC_RES_SO || BuildConfig.DYNAMIC_RES_ASSETS) {//使用动态资源
                iDynamicResService.initOnlyOnce(application, VERSION_CODE, "magics-audi", resInfoArrayList);
                KLog.info(TAG, "VERSION_CODE %s", VERSION_CODE);
            }else{
                iDynamicResService.initOnlyOnce(application, 0, "magics-audi", resInfoArrayList);
                KLog.info(TAG, "VERSION_CODE11111 %s", VERSION_CODE);
            }
        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void initSubProcess(boolean mainProcess, String processName) {
        // Reads consent at call time instead of reusing the value read in onCreate.
        boolean agree = PrivacyUtils.getMultiProcessPirvacyStatus();
        if(agree) {
            PushSdkUtils.initPushProcess(this);
        }
    }

    /**
     * Settings for the framework init: the enable flag is always "true", and the IP and port are
     * read from SharedPreferenceManager each time this is called.
     */
    private HashMap<String, String> getProxyInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ns_signal_proxy_enable", "true");
        map.put("ns_signal_proxy_ip", SharedPreferenceManager.getProxyIp(this));
        map.put("ns_signal_port", SharedPreferenceManager.getProxyPort(this));
        return map;
    }

    private void initCrashCallBack(){
        // Set up only in the main process, 300 ms after init. Each crash's id, native flag and
        // exception text are logged and written to crash-app.txt in the KLog log directory.
        CrashReport.setCrashCallbackV3((crashId, isNativeCrash, processName, extraFlag, info) -> {
            try {
                String exceptionStr = "crashId:"+crashId+", isNativeCrash:"+isNativeCrash+"\n, info:"+info.exception;
                KLog.info(TAG, exceptionStr);
                LogToES.writeLogToFile(KLog.getLogPath(), DEFAULT_LOG_NAME, exceptionStr);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }
}
