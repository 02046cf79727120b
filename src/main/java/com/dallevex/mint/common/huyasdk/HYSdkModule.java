/*
 * Wraps one-time setup of the HYSDK singleton and passes user identity to it. initHuYaSdk builds
 * the monitor-report and signal-client settings and picks the debug or official run environment
 * from MintConfig. It then initializes the SDK with HUYA_SDK_APP_KEY and installs the global
 * listener, the launch GUID and two global config values. setUerInfo only passes the uid and name
 * through, and nothing here checks that init has run first.
 */
package com.dallevex.mint.common.huyasdk;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYSDK;

public class HYSdkModule {
    public static final String TAG = "HYSdkModule";

    /**
     * Holder class idiom: the instance is created when getInstance first touches this class, and
     * JVM class initialization makes that happen once even across threads.
     */
    private static final class HYSdkModuleHolder {
        public static final HYSdkModule sInstance = new HYSdkModule();
    }

    public static HYSdkModule getInstance() {
        return HYSdkModule.HYSdkModuleHolder.sInstance;
    }

    public void initHuYaSdk(String token, HYLiveGlobalListenerAdapter listener, String pluginPath){
        HYConstant.MonitorReportInfo monitorReportInfo = new HYConstant.MonitorReportInfo();
        monitorReportInfo.appName = "show";
        monitorReportInfo.configUrl = "https://configapi.dallevex.com";
        monitorReportInfo.reportUrl = "https://statwup.dallevex.com";
        // 调试环境与正式环境使用不同的RunEnvType
        HYConstant.SignalClientInfo signalClientInfo =
                new HYConstant.SignalClientInfo(token,
                        "huya&CN&2052",
                        MintConfig.getInstance().isDebugEnvironment()?HYConstant.RunEnvType.domesticDebug:HYConstant.RunEnvType.domesticOfficial,
                        true);
        // init is called first, and the listener, GUID and global config calls that follow all go
        // to the same singleton.
        HYSDK.getInstance().init(MintConfig.getInstance().getAppContext(), HYSDKConstant.HUYA_SDK_APP_KEY, pluginPath,signalClientInfo,monitorReportInfo);
        //设置全局回调
        HYSDK.getInstance().setGlobalListener(listener);
        //设置guid
        HYSDK.getInstance().setSignalGuid(NS.get(NSLaunchApi.class).getGuid());
        //直连服务模式
        HYSDK.getInstance().setGlobalConfig(403, 1);
        //长连方式登录
        HYSDK.getInstance().setGlobalConfig(405, 1);
    }

    /**
     * 上报用户信息，用户切换账号时需重新调用
     * param uid      实名uid值
     * param userName 对应昵称
     */
    public void setUerInfo(long uid, String userName){
        MintLog.info(TAG, "setUerInfo");
        HYSDK.getInstance().setUserInfo(uid, userName);
    }
}
