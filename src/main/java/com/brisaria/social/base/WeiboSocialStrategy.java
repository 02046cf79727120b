/*
 * Shares text, images, videos and links to Weibo and runs Weibo OAuth login through the SDK
 * instance held in SocialSdkHelper.wbapi, which initWeiboSdk recreates and registers at the start
 * of each share and login. share turns ShareParams into a WeiboMultiMessage, downloading an image
 * through NetworkUtil when only a URL is given, and calls the listener's onStart just before
 * handing the message to the SDK. The result comes back through onActivityResult, which always
 * passes it to the SDK's authorizeCallback and, while share params are stored, to the SDK's share
 * result handler, then clears those params. Login results reach the OnLoginListener from the
 * WbAuthListener given to authorize.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dallevex.mtp.api.MTPApi;
import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 描述：微博分享、登陆实现
 */
  public class WeiboSocialStrategy implements ISocialStrategy {

     private static final String TOKEN_URL_FORMAT =
              "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
      /**
       * Params of the pending share; onActivityResult only passes data to the share result handler
       * while this is non-null, and each share result callback sets it back to null.
       */
      private ShareParams mShareParams;
      /** the Activity of the latest share or login, which the SDK's result handling takes */
      private Activity mActivity;
      /**
       * Listener of the latest share, read by the result callbacks in onActivityResult; it may be
       * null, and each of those uses checks for that.
       */
      private OnShareListener mShareListener;
      /**
       * Width and height in pixels of link thumbnails; every image is scaled to exactly 150x150,
       * so its aspect ratio is not kept.
       */
      private static final int THUMB_SIZE = 150;

      public static final String WX_TRANSACTION_SHARE_PIC = "neo_wx_share_pic";
      /**
      * 微信授权，登录
      */
         public static final String WX_TRANSACTION_AUTH = "neo_wx_auth";
     public static final String WX_TRANSACTION_SHARE_MIN = "neo_wx_share_min";
     public static final String WX_TRANSACTION_SHARE_VIDEO = "neo_wx_share_video";
     public static final String WX_TRANSACTION_SHARE_LINK = "neo_wx_share_link";

    /**
     * Fails through the listener with INVALID_PARAMETER for null params, a VIDEO share missing its
     * path or text, or a content type other than VIDEO, PIC, LINK or MIN; MIN gets
     * UN_SUPPORT_MEDIA_TYPE. If SDK init fails, the error is only logged and the listener is not
     * called.
     */
    public void share(final Activity activity, final ShareParams shareParams, final OnShareListener listener) {

        if (!initWeiboSdk(activity)) {
            SocialTool.errorLog("weibo share error ,init error");
            return;
        }

        if (null == shareParams) {
            SocialTool.debugLog("weibo share error , params null");
            if (listener != null) {
                listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        // Stored before sending so onActivityResult can report the SDK's result to this listener;
        // a later share replaces all three.
        this.mShareParams = shareParams;
        this.mShareListener = listener;
        this.mActivity = activity;

        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        switch (shareParams.contentType) {
            case VIDEO:
                // Both the video path and the text are required; videoUrl is turned into a local
                // file Uri by getVideoObject, not downloaded.
                if (SocialTool.isNullOrEmpty(shareParams.videoUrl) || SocialTool.isNullOrEmpty(shareParams.message)) {
                    if (listener != null) listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    return;
                }
                weiboMessage.textObject =getTextObj(shareParams.message);
                weiboMessage.videoSourceObject = getVideoObject(shareParams.videoUrl);
                break;
            case PIC:

                // Text is attached first, so each image variant below sends it along with the
                // image.
                weiboMessage.textObject =getTextObj(shareParams.message);

                // Image sources are tried in order: imageUrl (downloaded), then the in-memory
                // Bitmap, then imageUrls for multi-image. If none is set, or the Weibo app lacks
                // multi-image support, the switch breaks and only the text is sent at the end.
                if (!SocialTool.isNullOrEmpty(shareParams.imageUrl)) {
                    SocialTool.debugLog("sina pic share start download Image");
                        // The message is sent from onImageResult, so the return below keeps the
                        // text-only send at the end from also running. A failed download is logged
                        // and reported to the listener as a failure.
                        NetworkUtil.getImage(new NetworkUtil.CallBack() {
                            @Override
                            public void onSuccess(String message) {
                                // Only logs; the message is built and sent from onImageResult.
                                SocialTool.debugLog("sina pic share download Image onSuccess:"+message);
                            }

                            @Override
                            public void onFailed(String message) {
                                SocialTool.debugLog("sina pic share download Image Failed:"+message);
                                if (listener != null) listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }

                            @Override
                            public void onImageResult(byte[] bytes) {
                                try {
                                    // A null byte array throws on bytes.length and lands in the
                                    // catch, which reports RUNTIME_ERROE.
                                    Bitmap bitmap=BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    weiboMessage.imageObject =getImageObj(bitmap);
                                    if (listener != null) listener.onStart(shareParams);
                                    // Runs from the download callback, using the activity and
                                    // listener captured when share was called.
                                    SocialSdkHelper.wbapi.shareMessage(activity, weiboMessage, false);
                                } catch (Exception ex) {
                                    SocialTool.debugLog("sina pic share download Image error:"+ex.getMessage());
                                    if (listener != null) listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                }

                            }
                        }, shareParams.imageUrl);
                        return;
                }else if(shareParams.image!=null){
                    weiboMessage.imageObject =getImageObj(shareParams.image);
                    if (listener != null) listener.onStart(shareParams);
                    SocialSdkHelper.wbapi.shareMessage(activity, weiboMessage, false);
                    return;
                } else if (shareParams.imageUrls != null) {
                    if (SocialSdkHelper.wbapi.isWBAppSupportMultipleImage()) {
                        // Each entry of imageUrls is treated as a local file path and turned into
                        // a file Uri, in list order.
                        weiboMessage.multiImageObject =getMultiImageObject(shareParams.imageUrls);
                        if (listener != null) listener.onStart(shareParams);
                        SocialSdkHelper.wbapi.shareMessage(activity, weiboMessage, false);
                        return;
                    }
                }
                break;
            case LINK:
                // Link shares build a fresh message holding only the webpage object, so the
                // message text goes in as the description rather than as a TextObject; the
                // thumbnail comes from the downloaded imageUrl, else the Bitmap, else there is
                // none.
                if(!SocialTool.isNullOrEmpty(shareParams.imageUrl)){
                    NetworkUtil.getImage(new NetworkUtil.CallBack() {
                        @Override
                        public void onSuccess(String message) {
                            if (listener != null) listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialTool.debugLog("weibo link share getImage:"+message);
                        }

                        @Override
                        public void onFailed(String message) {
                            if (listener != null) listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialTool.debugLog("weibo link share getImage:"+message);
                        }

                        @Override
                        public void onImageResult(byte[] bytes) {
                            try {
                                WeiboMultiMessage wbMsg = new WeiboMultiMessage();
                                wbMsg.mediaObject = getWebpageObj(shareParams.title, shareParams.message, shareParams.url, BitmapFactory
                                        .decodeByteArray(bytes, 0, bytes.length), "");
                                if (listener != null) listener.onStart(shareParams);
                                SocialSdkHelper.wbapi.shareMessage(activity, wbMsg, false);
                            } catch (Exception ex) {
                                if (listener != null) listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                SocialTool.debugLog("weibo link share getImage:"+ex.getMessage());
                            }
                        }
                    }, shareParams.imageUrl);
                } else if(shareParams.image!=null){
                    try {
                        WeiboMultiMessage wbMsg = new WeiboMultiMessage();
                        // An in-memory Bitmap skips the download, so this send happens before
                        // share returns, with the same failure handling as the download path.
                        wbMsg.mediaObject = getWebpageObj(shareParams.title, shareParams.message, shareParams.url, shareParams.image,
                                "");
                        if (listener != null) listener.onStart(shareParams);
                        SocialSdkHelper.wbapi.shareMessage(activity, wbMsg, false);
                    } catch (Exception ex) {
                        if (listener != null) listener.onFailed(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        SocialTool.debugLog("weibo link share getImage:"+ex.getMessage());
                    }

                } else {
                    WeiboMultiMessage wbMsg = new WeiboMultiMessage();
                    wbMsg.mediaObject = getWebpageObj(shareParams.title, shareParams.message, shareParams.url, null, "");
                    if (listener != null) listener.onStart(shareParams);
                    SocialSdkHelper.wbapi.shareMessage(activity, wbMsg, false);
                }
                // Each LINK branch sends or reports failure on its own (the download branch later,
                // from its callback), so the case returns instead of reaching the common send
                // below.
                return;
            case MIN:
               if (listener != null) listener.onFailed(shareParams, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                return;
            default:
               if (listener != null) listener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                return;
        }

        // Reached only by VIDEO, and by PIC when no image could be attached; weiboMessage is sent
        // with whatever objects were set above.
        if (listener != null) listener.onStart(shareParams);
        SocialSdkHelper.wbapi.shareMessage(activity, weiboMessage, false);
    }

    /**
     * Starts Weibo OAuth; mActivity is stored for the authorizeCallback call in onActivityResult.
     * Each callback below calls listener without a null check, so a listener is required.
     */
    public void login(Activity activity, final OnLoginListener listener) {

        if (!initWeiboSdk(activity)) {
            SocialTool.errorLog("weibo login error ,init error");
            return;
        }

        SocialTool.debugLog("weibo login start");
        mActivity = activity;

        SocialSdkHelper.wbapi.authorize(activity, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                SocialTool.debugLog("weibo login onComplete");
                if (oauth2AccessToken != null) {
                   // The uid fills both the second and third arguments, and the expiry time is
                   // passed as its decimal string, e.g. 3600 becomes "3600".
                   listener.onAuthSuccess(oauth2AccessToken.getAccessToken(),
                            oauth2AccessToken.getUid(),
                            oauth2AccessToken.getUid(),
                            oauth2AccessToken.getRefreshToken(), oauth2AccessToken.getExpiresTime() + "");
                } else {
                   listener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "微博返回错误");
                }
            }

            @Override
            public void onError(UiError uiError) {
                listener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, uiError.errorMessage);
                SocialTool.debugLog("weibo login Failure code:" + uiError.errorCode + "|message:" + uiError.errorMessage + "|detail" + uiError.errorDetail);
            }

            @Override
            public void onCancel() {
               // Cancellation goes through onAuthFail with type NORMAL_CANCEL and the message
               // "cancel".
               listener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "cancel");
                SocialTool.debugLog("weibo login cancel");
            }
        });
    }

    public void logout(Activity activity) {

    }
    /**
     * 文本分享对象
     */
    private static TextObject getTextObj(final String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    /**
     * 图片分享对象
     *
     * @param imgData 图片数据
     */
    private static ImageObject getImageObj(final Bitmap imgData) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(imgData);
        return imageObject;
    }

    /**
     * 链接分享对象
     */
    private static WebpageObject getWebpageObj(final String title, final String desc, final String url, final Bitmap imgData, String defaultText) {
        // A random UUID gives each webpage object its own identify value; share always passes ""
        // as defaultText.
        WebpageObject webpage = new WebpageObject();
        webpage.identify = UUID.randomUUID().toString();
        webpage.title = title;
        webpage.description = desc;
        if (imgData != null) {
            try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Scaled to the thumb size and compressed as JPEG at quality 85. If this throws,
                // thumbData stays unset and the link is shared without a thumbnail.
                Bitmap thumb = Bitmap.createScaledBitmap(imgData, THUMB_SIZE, THUMB_SIZE, true);
                thumb.compress(Bitmap.CompressFormat.JPEG, 85, os);
                webpage.thumbData = os.toByteArray();
            } catch (Exception e) {
            }
        }
        webpage.actionUrl = url;
        webpage.defaultText = defaultText;
        return webpage;
    }

    /**
     * 多图分享
     */
    private static MultiImageObject getMultiImageObject(final List<String> imageList) {
        // Any exception while building the list is logged and gives null, so the message's
        // multiImageObject is null.
        try {
            MultiImageObject multiImageObject = new MultiImageObject();
            ArrayList<Uri> dataList = new ArrayList<Uri>();
            for (String i : imageList) {
                dataList.add(Uri.fromFile(new File(i)));
            }
            multiImageObject.imageList = dataList;
            return multiImageObject;
        } catch (Exception e) {
            SocialTool.debugLog("wb share getMultiImageObject error:" + e.getMessage());
        }
        return null;
    }

    /**
     * 视频分享
     */
    private static VideoSourceObject getVideoObject(final String videoPathUrl) {
        // Any exception is logged and gives null, so the message carries its text without a video.
        try {
             VideoSourceObject videoSourceObject = new VideoSourceObject();
            videoSourceObject.videoPath = Uri.fromFile(new File(videoPathUrl));
            return videoSourceObject;
        } catch (Exception e) {
            SocialTool.debugLog("wb share getVideoObject error:" + e.getMessage());
        }
        return null;
    }

    /**
     * The host's activity results must be forwarded here for login and share results to arrive;
     * authorizeCallback is always called, even after a share, with the Activity stored by the
     * latest share or login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        SocialTool.debugLog("wb onActivityResult");

        SocialSdkHelper.wbapi.authorizeCallback(mActivity, requestCode, resultCode, data);

        if (mShareParams != null) {

            // Each callback sets mShareParams back to null after notifying, so a later activity
            // result with no new share is not reported a second time.
            SocialSdkHelper.wbapi.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                    if (mShareListener != null) {
                        mShareListener.onSuccess(mShareParams);
                    }
                    mShareParams = null;
                }

                @Override
                public void onError(UiError error) {
                    if (mShareListener != null)
                        mShareListener.onFailed(mShareParams, OnShareListener.ShareErrorType.UNKNOWN);
                    mShareParams = null;
                    if (error != null) {
                        SocialTool.debugLog("weibo share result error:" + error.errorCode + "|message:" + error.errorMessage + "|detail" + error.errorDetail);
                    }
                }

                @Override
                public void onCancel() {
                    if (mShareListener != null)
                        mShareListener.onCancel(mShareParams);
                    mShareParams = null;
                }
            });
        }
    }


    /**
     * Creates a new SDK instance on each call and stores it in the shared SocialSdkHelper.wbapi,
     * replacing any earlier one; returns false when anything is thrown, Errors included, after
     * logging it.
     */
    private static boolean initWeiboSdk(Activity activity) {

        boolean flag = true;

        try {

            // The app id and URL are read from PlatformConfig, so they must be set before the
            // first share or login.
            AuthInfo authInfo = new AuthInfo(activity, PlatformConfig.sinaAppId, PlatformConfig.sinaUrl, "");
            SocialSdkHelper.wbapi = WBAPIFactory.createWBAPI(activity);
            SocialSdkHelper.wbapi.registerApp(activity, authInfo);

        } catch (Throwable e) {

            flag = false;
            MTPApi.LOGGER.error("SocialSDK", "weibo init error:" + e.getMessage());
        }

        return flag;
    }

}
