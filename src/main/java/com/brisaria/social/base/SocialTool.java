/*
 * Static helpers used by the social strategies: an emptiness check, logging through MTPApi.LOGGER,
 * Bitmap-to-PNG encoding, share transaction ids, parsing of an OAuth token JSON into
 * OnLoginListener callbacks, and an installed-package check. debugLog emits only when
 * SocialSdkHelper is in debug mode, so the strategy classes' diagnostic lines are silent
 * otherwise.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.dallevex.mtp.api.MTPApi;
import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialTool {
    public static final String PACKAGE_NAME_WEIBO = "com.sina.weibo";
    public static final String PACKAGE_NAME_WEIXIN = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String YY_PACKAGE_NAME = "com.duowan.mobile";
    /**
     * 抖音分享包
     */
    public static final String DOUYIN_PACKAGE_NAME = "com.ss.android.ugc.aweme";

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Writes at error level but only in debug mode, unlike errorLog, which always writes.
     */
    public static void debugLog(String msg) {
        if (SocialSdkHelper.isDebugMode()) {
            MTPApi.LOGGER.error("SocialSDK", msg);
        }
    }

    public static void normalLog(String msg) {
        MTPApi.LOGGER.info("SocialSDK", msg);
    }

    public static void errorLog(String msg) {
        MTPApi.LOGGER.error("SocialSDK", msg);
    }

    /**
     * Returns null for a null bitmap. PNG is lossless, so the quality value 100 has no effect.
     * With needRecycle true, the bitmap is recycled right after encoding and the caller must not
     * draw it again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取分享时的唯一标识
     *
     * @param type 前缀
     * @return 分享标识
     */
    public static String buildTransaction(final String type) {
        // The id is the prefix followed by the current milliseconds; for example, "img" at 12345
        // ms gives "img12345", and two calls within the same millisecond get the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 对返回的JSON结果进行解析
     *
     * @param tokenResult json结果
     * @param listener    回调
     */
    public static void parserOauth2Result(String tokenResult, OnLoginListener listener, String tips) {
        try {
            JSONObject jsonObject = new JSONObject(tokenResult);
            String openid = jsonObject.getString("openid");
            String access_token = jsonObject.getString("access_token");
            String refresh_token = jsonObject.getString("refresh_token");
            String scope = jsonObject.getString("scope");
            String unionid = "";
            try {
                unionid = jsonObject.getString("unionid");
            } catch (Exception e) {
                e.printStackTrace();
            }

            SocialTool.debugLog("get token result:\nopenid:" + openid + "|scope:" + scope + "|unionid:" + unionid);
            listener.onAuthSuccess(access_token, openid, unionid, refresh_token, "");
        } catch (JSONException e) {
            SocialTool.debugLog("token parser error");
            e.printStackTrace();
            listener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, tips + ": parar token result error");
        }
    }

    /**
     * 根据PackageName判断客户端是否存在
     *
     * @param packageName 包名
     * @return true 是已安装
     */
    public static boolean packageIsExist(Activity context, String packageName) {
        // getPackageInfo throws when the package is not installed; that exception, like any other
        // here, yields false.
        try {
            PackageManager pm = context.getPackageManager();

            if (pm == null) {
                return false;
            }
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
