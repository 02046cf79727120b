package com.brisaria.social;

import android.content.Context;

import com.brisaria.social.base.PlatformConfig;
import com.brisaria.social.base.SocialTool;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.yy.open.YYOpenSDK;

/**
 * The platforms' SDK handles that the strategies share: made by init from the app keys in
 * PlatformConfig, except Weibo's, which each Weibo share makes for its Activity.
 */
public class SocialSdkHelper {
    public static IWXAPI wxApi;
    public static IWBAPI wbapi;
    public static Tencent tencentApi;
    public static YYOpenSDK mYYOpenSDK;
    private static boolean sDebugMode = false;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static synchronized void init(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), PlatformConfig.wxAppId, true);
            wxApi.registerApp(PlatformConfig.wxAppId);
        }
        if (tencentApi == null) {
            tencentApi = Tencent.createInstance(PlatformConfig.qqAppId, context);
        }
        if (mYYOpenSDK == null) {
            mYYOpenSDK = YYOpenSDK.getInstance(context, PlatformConfig.yyAppId);
        }
    }

    /**
     * Asks the WeChat SDK when it is set up, otherwise the package manager.
     */
    public static boolean isWechatClientExist(Context context) {
        if (wxApi != null) {
            return wxApi.isWXAppInstalled();
        }
        try {
            context.getPackageManager().getPackageInfo(SocialTool.PACKAGE_NAME_WEIXIN, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
