/*
 * Wraps the WeChat share flow of a social SDK. init writes the app credentials into the static
 * PlatformConfig and initializes a WXSocialStrategy. share optionally downloads the share image
 * with Glide, turns it into a 150 px square bitmap and hands the params to shareToWx. shareToWx
 * starts the share with a listener that only logs each outcome, and a client check shows a toast
 * when WeChat is missing.
 */
package com.dallevex.magics.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.magice.util.ImageUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.mtp.logwrapper.KLog;
import com.brisaria.social.base.PlatformConfig;
import com.brisaria.social.base.WXSocialStrategy;
import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.HYLoginHelper;
import com.brisaria.social.login.SocialInfo;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

public class WxSdkUtils {

    private static final String wxSecret = "YOUR_WX_SECRET";

    private static final String wxAppId = "YOUR_WX_APP_ID";
    private static final String TAG = WxSdkUtils.class.getSimpleName();

    /**
     * Edge length in pixels of the square thumbnail; the source aspect ratio is not kept, so a
     * 600x300 image becomes 150x150.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * The holder class creates the single instance the first time this is called, and JVM class
     * initialization keeps it to one instance across threads.
     */
    public static WxSdkUtils getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * 配置微信平台参数并初始化微信SDK
     */
    public void init(Context context) {
        // Written to static fields before the strategy is initialized; they stay set for the rest
        // of the process.
        PlatformConfig.wxAppId = wxAppId;
        PlatformConfig.wxSecret = wxSecret;

        WXSocialStrategy wx = new WXSocialStrategy();
        wx.init(context);
    }

    public static void share(final Activity activity , ShareParams shareParams) {
        // A null or empty image URL skips loading and shares at once; otherwise the share starts
        // only after Glide delivers the bitmap or reports failure.
        if (!TextUtils.isEmpty(shareParams.imageUrl)) {
            Glide.with(RuntimeInfo.getAppContext())
                    .asBitmap()
                    .load(shareParams.imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true);
                            // The caller's params object is changed in place: the URL is cleared
                            // so the shared params carry a bitmap rather than a URL.
                            shareParams.imageUrl = null;
                            // Picture shares carry the scaled bitmap itself; other content types
                            // get it as thumb after a round trip through
                            // WXSocialStrategy.bmpToByteArray with 30 and ImageUtils.bytes2Bimap.
                            if (shareParams.contentType == ShareParams.ContentType.PIC) {
                                shareParams.image = thumbBmp;
                            } else {
                                byte[] bmp = WXSocialStrategy.bmpToByteArray(thumbBmp, 30);
                                Bitmap bitmap = ImageUtils.bytes2Bimap(bmp);
                                shareParams.thumb = bitmap;
                            }
                            shareToWx(activity, shareParams);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // The URL is logged before it is cleared below, so the log shows which
                            // image failed.
                            KLog.info(TAG, "image load failed: " + shareParams.imageUrl);
                            // Share without the image; the share listener logs the outcome.
                            shareParams.imageUrl = null;
                            shareToWx(activity, shareParams);
                        }
                    });
        } else {
            shareToWx(activity, shareParams);
        }
    }

    private static void shareToWx(final Activity activity, ShareParams shareParams) {
        // A new strategy is created for every share.
        WXSocialStrategy wxSocialStrategy = new WXSocialStrategy();
        wxSocialStrategy.share(activity, shareParams, new OnShareListener() {
            @Override
            public void onStart(ShareParams shareParams) {
                KLog.info(TAG, "onStart");
            }

            @Override
            public void onSuccess(ShareParams shareParams) {
                KLog.info(TAG, "onSuccess");
            }

            @Override
            public void onCancel(ShareParams shareParams) {
                KLog.info(TAG, "onCancel");
            }

            @Override
            public void onFailed(ShareParams shareParams, OnShareListener.ShareErrorType shareErrorType) {
                KLog.info(TAG, "onFailed: " + shareErrorType);
            }
        });
    }

    /**
     * 校验手机上是否装有微信客户端
     */
    public static boolean checkWechatClientExist(final Activity activity) {
        // Shows a centered toast from a string resource and returns false, so callers can skip
        // sharing on the result.
        if (!SocialSdkHelper.isWechatClientExist(activity)) {
            ToastUtil.showToastCenter(com.dallevex.R.string.please_install_wechat_first);
            return false;
        }
        return true;
    }

    private void logout(Activity activity) {
        HYLoginHelper.logout(activity, SocialInfo.PlaformType.TYPE_WE_CHAT);
    }

    private static class InstanceHolder {
        private static WxSdkUtils sInstance = new WxSdkUtils();
    }
}
