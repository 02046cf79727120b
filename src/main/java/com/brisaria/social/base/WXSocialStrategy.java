/*
 * Sends WeChat share and login requests through SocialSdkHelper.wxApi and turns WeChat's responses
 * back into listener calls. share picks a scene from params.type and builds a message from
 * params.contentType (video, link, picture or mini program). For some content it first downloads
 * an image through NetworkUtil, then sends the request. login sends an authorization request
 * carrying a random state. Responses arrive at the static onWxResp, which reaches the listeners,
 * params and state only through the static instance field set by the constructor. So a strategy
 * must be constructed, and share or login called on it, before its response arrives; after a login
 * response instance is nulled and later responses produce no listener calls until another strategy
 * is built.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Keeps the data of the current request in instance fields so that the static response handler can
 * read them through instance.
 */
public class WXSocialStrategy implements ISocialStrategy {
    /**
     * Token endpoint template; the three %s are filled in order with the app id, the secret and
     * the authorization code carried in SendAuth.Resp.
     */
    private static final String TOKEN_URL_FORMAT = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
    /**
     * Transaction prefixes passed to SocialTool.buildTransaction to tag each request with its
     * kind; onWxResp only logs the transaction and dispatches on the response type, not on these
     * prefixes.
     */
    public static final String WX_TRANSACTION_SHARE_LINK = "neo_wx_share_link";
    public static final String WX_TRANSACTION_SHARE_PIC = "neo_wx_share_pic";
    public static final String WX_TRANSACTION_SHARE_VIDEO = "neo_wx_share_video";
    public static final String WX_TRANSACTION_SHARE_MIN = "neo_wx_share_min";
    public static final String WX_TRANSACTION_AUTH = "neo_wx_auth";

    /**
     * Set by share and login and read by onWxResp; each new share or login call overwrites the
     * previous value, so only the latest request's listener hears a response.
     */
    private OnLoginListener loginListener = null;
    private OnShareListener shareListener = null;
    private ShareParams shareParams = null;
    /**
     * Random state of the latest login, compared against the state echoed back in the auth
     * response.
     */
    private String authState = null;
    private static final int THUMB_SIZE = 150;

    /**
     * Most recently constructed strategy; the only path by which the static onWxResp reaches the
     * per-request fields. It is set to null after each login response.
     */
    private static WXSocialStrategy instance;

    /**
     * Because registration happens here, constructing a second strategy sends all later responses
     * to the new object.
     */
    public WXSocialStrategy() {
        instance = this;
    }

    /**
     * Sets up the platforms' SDKs, WeChat's with PlatformConfig.wxAppId.
     */
    public void init(Context context) {
        SocialSdkHelper.init(context);
    }

    /**
     * No work here: WeChat results come back through onWxResp, not through activity results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * A null params is reported at once as INVALID_PARAMETER, with null handed back to the
     * listener; otherwise onStart fires before the content checks, so any later failure always
     * follows onStart.
     */
    public void share(final Activity act, final ShareParams params, final OnShareListener listener) {
        if (params == null) {
            SocialTool.debugLog("wx share error , params null");
            if (listener != null) {
                listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        // Stays -1 when params.type is none of the three cases below, and that -1 then becomes the
        // scene for video, link and picture shares.
        int wxSceneType = -1;

        switch (params.type) {
            case WeiXin:
                wxSceneType = SendMessageToWX.Req.WXSceneSession;
                break;
            case Circle:
                // Timeline sharing requires the installed WeChat to report an API level of at
                // least this value. Below it the share fails with UN_SUPPORT_MEDIA_TYPE before
                // onStart and before the listener is stored.
                if (SocialSdkHelper.wxApi.getWXAppSupportAPI() < 0x21020001) {
                    if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                    SocialTool.debugLog("wx share error , wx version not support time line");
                    return;
                }
                wxSceneType = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case WXCollect:
                wxSceneType = SendMessageToWX.Req.WXSceneFavorite;
                break;
        }

        //1.监听
        if (listener != null) {
            listener.onStart(params);
        }
        // Stored before sending so that onWxResp can report the result against the same params.
        this.shareListener = listener;
        this.shareParams = params;

        switch (params.contentType) {
            case VIDEO:
                WXVideoObject wxVideoObject = new WXVideoObject();
                wxVideoObject.videoUrl = "视频url";
                final WXMediaMessage msgVideo = new WXMediaMessage(wxVideoObject);
                msgVideo.title = params.title;
                msgVideo.description = params.message;
                msgVideo.thumbData = SocialTool.bmpToByteArray(params.thumb, true);
                SendMessageToWX.Req req2 = new SendMessageToWX.Req();
                req2.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_VIDEO);
                req2.message = msgVideo;
                req2.scene = wxSceneType;
                SocialSdkHelper.wxApi.sendReq(req2);
                break;
            // Link thumbnail order: a downloaded imageUrl wins, then params.thumb; with neither,
            // nothing is sent and INVALID_PARAMETER is reported.
            case LINK:
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = params.url;
                final WXMediaMessage msgLink = new WXMediaMessage(wxWebpageObject);
                msgLink.title = params.title;
                msgLink.description = params.message;

                // The request is built up front and made final so the download callback can fill
                // in thumbData and send it later.
                final SendMessageToWX.Req req3 = new SendMessageToWX.Req();
                req3.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_LINK);
                req3.message = msgLink;
                req3.scene = wxSceneType;

                //有缩略图地址:下载缩略图后发送
                if (!SocialTool.isNullOrEmpty(params.imageUrl)) {
                    SocialTool.debugLog("wx LINK share start download Image");
                    //下载成功压缩为缩略图并发送，下载失败回调失败
                    NetworkUtil.getImage(new NetworkUtil.CallBack() {
                        @Override
                        public void onSuccess(String string) {
                            SocialTool.debugLog("wx LINK share download Image onSuccess:" + string);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onFailed(String string) {
                            SocialTool.debugLog("wx LINK share download Image Failed:" + string);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onImageResult(byte[] bytes) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                // The downloaded image is re-encoded to roughly 30 KB by
                                // bmpToByteArray. If decodeByteArray returned null, calling
                                // compress on it throws, and the catch reports RUNTIME_ERROE.
                                msgLink.thumbData = bmpToByteArray(bitmap, 30);
                                SocialSdkHelper.wxApi.sendReq(req3);
                            } catch (Exception e) {
                                SocialTool.debugLog("wx LINK share download Image error:" + e.getMessage());
                                if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }
                        }
                    }, params.imageUrl);
                    // Leaves the switch now; the share completes or fails later, inside the
                    // download callback.
                    break;
                }

                //使用传入的缩略图发送
                if (params.thumb != null) {
                    msgLink.thumbData = SocialTool.bmpToByteArray(params.thumb, true);
                    SocialSdkHelper.wxApi.sendReq(req3);
                    break;
                }
                //没有缩略图
                if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                break;
            // Picture source priority: params.image, then imageResId, then imageUrl (http or https
            // is downloaded, anything else is a local file path). With none of them set, nothing
            // is sent and the listener gets no call after onStart.
            case PIC:
                if (params.image != null) {
                    // shareImageToWx recycles this bitmap, so the caller's params.image cannot be
                    // drawn after the share.
                    shareImageToWx(params.image, wxSceneType, params.thumb);
                    break;
                }

                if (params.imageResId != 0) {
                    shareImageToWx(BitmapFactory.decodeResource(act.getResources(), params.imageResId), wxSceneType, params.thumb);
                    break;
                }

                if (!SocialTool.isNullOrEmpty(params.imageUrl)) {
                    //网络图片
                    if (params.imageUrl.startsWith("http")) {
                        SocialTool.debugLog("wx share image , start get net image");
                        // Copied into a final local because the anonymous callback can capture
                        // only effectively final values, and wxSceneType is reassigned above.
                        final int scene = wxSceneType;
                        NetworkUtil.getImage(new NetworkUtil.CallBack() {
                            @Override
                            public void onSuccess(String string) {
                                if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }

                            @Override
                            public void onFailed(String string) {
                                SocialTool.debugLog("wx share image , get net image error reason:" + string);
                                if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                // Clears the listener stored by share, so onWxResp will not call
                                // it if any share response still arrives.
                                instance.shareListener = null;
                            }

                            @Override
                            public void onImageResult(byte[] bytes) {
                                SocialTool.debugLog("wx share image , get net image data");
                                Bitmap bitmap=BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                // decodeByteArray returns null for data it cannot decode as an
                                // image; checked here because bmpToByteArray would fail on null.
                                if (bitmap == null) {
                                    SocialTool.debugLog("wx share image , net image data not decodable");
                                    if (listener != null) {
                                        listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                    }
                                    return;
                                }
                                // Sends the compressed bytes (about a 30 KB cap) rather than the
                                // full download.
                                shareImageToWx(bmpToByteArray(bitmap, 30), scene, params.thumb);
                            }
                        }, params.imageUrl);
                        break;
                    }

                    //本地图片
                    final String imagePath = params.imageUrl;
                    File file = new File(imagePath);
                    // A missing file is reported as INVALID_PARAMETER and nothing is sent.
                    if (!file.exists()) {
                        SocialTool.debugLog("wx share image , local image not exist");
                        if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                        break;
                    }
                    // The path is handed to WeChat as imagePath; the image file itself is not read
                    // in this method.
                    shareImageToWx(imagePath, wxSceneType, params.thumb);
                }
                break;
            case MIN:
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = params.url; // 兼容低版本的网页链接
                // A wx_min_type outside 0..2 falls back to 0; for example 5 becomes 0, while 2
                // stays 2.
                miniProgramObj.miniprogramType = (PlatformConfig.wx_min_type >= 0 && PlatformConfig.wx_min_type <= 2) ? PlatformConfig.wx_min_type : 0;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = params.miniProgramId;     // 小程序原始id
                miniProgramObj.path = params.miniProgramPath;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                final WXMediaMessage msgMin = new WXMediaMessage(miniProgramObj);
                msgMin.title = params.title;                    // 小程序消息title
                msgMin.description = params.message;               // 小程序消息desc

                final SendMessageToWX.Req req4 = new SendMessageToWX.Req();
                req4.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_MIN);
                req4.message = msgMin;
                // Mini-program shares ignore wxSceneType and always use the session scene. Apart
                // from the timeline version check above, params.type has no effect here.
                req4.scene = SendMessageToWX.Req.WXSceneSession;    // 目前只支持会话

                //有缩略图地址:下载缩略图后发送
                if (!SocialTool.isNullOrEmpty(params.imageUrl)) {
                    SocialTool.debugLog("wx min share start download Image");
                    //下载成功压缩为缩略图并发送，下载失败回调失败
                    NetworkUtil.getImage(new NetworkUtil.CallBack() {
                        @Override
                        public void onSuccess(String string) {
                            SocialTool.debugLog("wx min share download Image onSuccess:" + string);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onFailed(String string) {
                            SocialTool.debugLog("wx min share download Image Failed:" + string);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onImageResult(byte[] bytes) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                msgMin.thumbData = bmpToByteArray(bitmap, 30);
                                SocialSdkHelper.wxApi.sendReq(req4);
                            } catch (Exception e) {
                                SocialTool.debugLog("wx min share download Image error:" + e.getMessage());
                                if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }
                        }
                    }, params.imageUrl);
                } else {
                    //分享小程序
                    if (params.thumb != null) {
                        msgMin.thumbData = SocialTool.bmpToByteArray(params.thumb, true);
                    }
                    SocialSdkHelper.wxApi.sendReq(req4);
                }

                break;
            // Any other contentType fails as INVALID_PARAMETER, after onStart has already been
            // called.
            default:
                SocialTool.debugLog("wx share error , params null");
                if (listener != null) {
                    listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                }
                break;
        }
    }

    /**
     * Builds an image message from a bitmap and recycles that bitmap once the WXImageObject
     * exists. The caller must not use the bitmap afterwards.
     */
    private void shareImageToWx(Bitmap bitmap, int wxSceneType, Bitmap thumb) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msgImage = new WXMediaMessage();
        msgImage.mediaObject = imageObject;
        bitmap.recycle();
        msgImage.thumbData = SocialTool.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req1 = new SendMessageToWX.Req();
        req1.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_PIC);
        req1.message = msgImage;
        req1.scene = wxSceneType;
        SocialSdkHelper.wxApi.sendReq(req1);
    }

    /**
     * Passes the image by file path; only the thumbnail is encoded in this process.
     */
    private void shareImageToWx(String imagePath, int wxSceneType, Bitmap thumb) {
        WXImageObject imageObject = new WXImageObject();
        //设置图片路径
        imageObject.imagePath = imagePath;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        msg.thumbData = SocialTool.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_PIC);
        req.message = msg;
        req.scene = wxSceneType;

        SocialSdkHelper.wxApi.sendReq(req);
    }

    /**
     * Passes already-encoded image bytes; used for downloaded images after bmpToByteArray has
     * shrunk them.
     */
    private void shareImageToWx(byte[] bytes, int wxSceneType, Bitmap thumb) {

        WXImageObject imageObject = new WXImageObject(bytes);
        //设置图片数据

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        msg.thumbData = SocialTool.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = SocialTool.buildTransaction(WX_TRANSACTION_SHARE_PIC);
        req.message = msg;
        req.scene = wxSceneType;
        SocialSdkHelper.wxApi.sendReq(req);
    }

    /**
     * Encodes bmp as PNG first and returns that if it fits; otherwise it re-encodes as JPEG at
     * falling quality until it fits. The size test works in whole KB (length/1024 <= maxSizeKb),
     * so with 30 any output under 31744 bytes passes.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final int maxSizeKb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.PNG, quality, output);

        //大于限制大小(KB)就继续降低质量压缩
        while (true) {
            if ((output.toByteArray().length / 1024) <= maxSizeKb) {
                break;
            }
            // JPEG tries quality 100, 90, …, 20, 10, then 9 down to 2. After the pass at 2,
            // quality becomes 1 and the loop stops, returning the quality-2 result even if it is
            // still over the limit.
            if (quality == 1) {
                break;
            }
            //压缩
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            if (quality <= 10) {
                quality -= 1;
            } else {
                quality -= 10;
            }
        }

        return output.toByteArray();
    }

    /**
     * Replaces any earlier login listener and state; only the newest state will be accepted in the
     * response.
     */
    public void login(OnLoginListener listener) {
        loginListener = listener;
        SendAuth.Req weChatReq = new SendAuth.Req();
        // 应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        weChatReq.scope = "snsapi_userinfo";
        // 用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止csrf攻击（跨站请求伪造攻击），建议第三方带上该参数，可设置为简单的随机数加session进行校验
        authState = new BigInteger(130, new SecureRandom()).toString(32);
        weChatReq.state = authState;
        weChatReq.transaction = SocialTool.buildTransaction(WX_TRANSACTION_AUTH);
        SocialSdkHelper.wxApi.sendReq(weChatReq);
    }

    /**
     * Reads per-request data through the static instance, because this method is static. It
     * dispatches on the response type; types other than auth and send-message are ignored.
     */
    public static void onWxResp(BaseResp resp) {
        if (resp == null) {
            return;
        }

        SocialTool.debugLog("wx resp transaction:" + resp.transaction);

        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                //登录回调
                SendAuth.Resp weChatResp = (SendAuth.Resp) resp;
                if (weChatResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // Success is accepted only when the returned state equals the one generated by
                    // the latest login. A missing instance or a different state is reported as
                    // RUNTIME_ERROE, and instance is then cleared.
                    if (instance == null || instance.authState == null || !instance.authState.equals(weChatResp.state)) {
                        SocialTool.debugLog("wx auth state mismatch");
                        if (instance != null && instance.loginListener != null) {
                            instance.loginListener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "state mismatch");
                        }
                        //清空资源释放
                        instance = null;
                        return;
                    }
                    SocialTool.debugLog("wx auth result success , start get token");
                    //获取Token等信息
                    NetworkUtil.get(new NetworkUtil.CallBack() {
                        @Override
                        public void onSuccess(String result) {
                            SocialTool.debugLog("get token success");
                            if (instance != null && instance.loginListener != null) {
                                // SocialTool.parserOauth2Result turns the token response into
                                // calls on the login listener.
                                SocialTool.parserOauth2Result(result, instance.loginListener, "wx");
                            } else {
                                SocialTool.debugLog("wx instance null");
                            }

                            //清空资源释放
                            instance = null;
                        }

                        @Override
                        public void onFailed(String string) {
                            SocialTool.debugLog("get token failed reason:" + string);
                            if (instance != null && instance.loginListener != null) {
                                instance.loginListener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, string);
                            } else {
                                SocialTool.debugLog("wx instance null");
                            }

                            //清空资源释放
                            instance = null;
                        }

                        @Override
                        public void onImageResult(byte[] bytes) {

                        }
                    }, String.format(TOKEN_URL_FORMAT, PlatformConfig.wxAppId, PlatformConfig.wxSecret, weChatResp.code), 1);
                } else if (weChatResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    //用户拒绝
                    SocialTool.debugLog("wx user refuse");
                    if (instance != null && instance.loginListener != null) {
                        instance.loginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_ERROE, "user refuse");
                    } else {
                        SocialTool.debugLog("wx instance null");
                    }
                    //清空资源释放
                    instance = null;
                } else if (weChatResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    //取消
                    SocialTool.debugLog("wx user cancel");
                    if (instance != null && instance.loginListener != null) {
                        instance.loginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_ERROE, "user cancel");
                    } else {
                        SocialTool.debugLog("wx instance null");
                    }
                    //清空资源释放
                    instance = null;
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                //分享回调
                if (instance == null || instance.shareListener == null) {
                    return;
                }

                // Mapping: OK goes to onSuccess, UNSUPPORT to INVALID_PARAMETER, user cancel and
                // auth denied both to onCancel, and any other code to RUNTIME_ERROE. Share
                // responses never clear instance or shareListener.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        instance.shareListener.onSuccess(instance.shareParams);
                        break;
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        //不支持
                        instance.shareListener.onFailed(instance.shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        instance.shareListener.onCancel(instance.shareParams);
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        instance.shareListener.onCancel(instance.shareParams);
                        break;
                    default:
                        instance.shareListener.onFailed(instance.shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        break;
                }
                break;
        }
    }

}
