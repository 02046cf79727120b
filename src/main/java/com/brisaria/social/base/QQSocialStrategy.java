/*
 * Builds Tencent SDK share bundles from ShareParams and sends them to QQ or QZone, and runs QQ
 * login, reporting each outcome through the app's own listener interfaces. share and login store
 * the pending listener (and the share params) in static fields. onActivityResult then finds them
 * when a result comes back through the activity-result path instead of the per-call IUiListener.
 * The host Activity must forward its results to onActivityResult for that path to work. Login
 * outcomes pass through QQListener, which forwards at most one of them, and every SDK call goes
 * through SocialSdkHelper.tencentApi, which share and login use without a null check.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class QQSocialStrategy implements ISocialStrategy {
    /**
     * Pending share listener, read by onActivityResult. share sets it, and whichever callback
     * reports first clears it. Being static, it holds one pending share at a time, so a second
     * share replaces the first's entry.
     */
    private static volatile OnShareListener mShareListener;
    /**
     * Wrapper around the latest login listener, replaced on every login call, so only the most
     * recent caller receives results. It is not cleared after reporting; QQListener instead drops
     * its inner listener after the first outcome.
     */
    private static volatile QQListener mLoginListener;
    /**
     * Paired with mShareListener and handed back to it from onActivityResult; it is set and
     * cleared at the same points as the listener.
     */
    private static volatile ShareParams mShareParams;
    /**
     * OAuth scope string passed to tencentApi.login.
     */
    private static final String QQ_LOGIN_SCOPE = "get_simple_userinfo";

    /**
     * Picks the request from params.type and params.contentType. A null params fails with
     * INVALID_PARAMETER before onStart. A null listener is allowed and is then not called. Every
     * outcome calls the listener once through the branch's IUiListener and clears the static share
     * state.
     */
    public void share(final Activity activity, final ShareParams params, final OnShareListener listener) {
        if (params == null) {
            SocialTool.debugLog("qq share error , params null");
            if (listener != null) {
                listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        IUiListener iUiListener;
        Bundle bundle = new Bundle();

        // Stored before any SDK call so that onActivityResult can still reach the caller when the
        // result arrives through the Activity rather than the IUiListener built below.
        mShareParams = params;
        mShareListener = listener;
        // onStart fires before the type and content checks, so unsupported combinations (for
        // example VIDEO to QQ) see onStart followed by onFailed.
        if (listener != null) listener.onStart(params);

        // Switching on an enum throws NullPointerException when contentType is null, and that
        // happens after onStart has already been called.
        switch (params.contentType) {
            case LINK:
                // QQ link share sends imageUrl as a single string, while the QZone branch below
                // wraps it in a list under the same key.
                if (params.type == ShareParams.Type.QQ) {
                    bundle.putInt("req_type", 1);
                    bundle.putString("title", params.title);
                    bundle.putString("summary", params.message);
                    bundle.putString("targetUrl", params.url);
                    bundle.putString("imageUrl", params.imageUrl);
                    // Each branch's IUiListener captures the final listener and params arguments
                    // instead of reading the static fields. A later share that overwrites the
                    // statics therefore does not redirect this callback, and each outcome still
                    // clears the statics.
                    iUiListener = new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialTool.debugLog("qq pic share onComplete");
                            if (listener != null) listener.onSuccess(params);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qq pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qq pic share onCancel");
                            if (listener != null) listener.onCancel(params);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    };
                    SocialSdkHelper.tencentApi.shareToQQ(activity, bundle, iUiListener);
                } else if (params.type == ShareParams.Type.QZone) {
                    bundle.putInt("req_type", 1);
                    bundle.putString("targetUrl", params.url);
                    bundle.putString("summary", params.message);
                    bundle.putString("title", params.title);
                    // A single imageUrl is wrapped into a one-element list because QZone reads
                    // imageUrl as an ArrayList.
                    if (params.imageUrl != null) {
                        bundle.putStringArrayList("imageUrl", new ArrayList<>(Arrays.asList(params.imageUrl)));
                    }
                    // This second put uses the same key, so when both fields are set imageUrls
                    // wins. For example, imageUrl "a" and imageUrls ["b","c"] sends ["b","c"], and
                    // the single image is dropped.
                    if (params.imageUrls != null) {
                        bundle.putStringArrayList("imageUrl", new ArrayList<>(params.imageUrls));
                    }
                    iUiListener = new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialTool.debugLog("qzone link share onComplete");
                            if (listener != null) listener.onSuccess(params);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qzone link share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qzone link share onCancel");
                            if (listener != null) listener.onCancel(params);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    };
                    SocialSdkHelper.tencentApi.shareToQzone(activity, bundle, iUiListener);
                } else {
                    if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    mShareListener = null;
                    mShareParams = null;
                }
                break;
            case PIC:
                if (params.type == ShareParams.Type.QQ) {
                    // Both title and message are checked, so only when both are null or empty is
                    // the image-only bundle sent. For example, title "" and message null take this
                    // branch, while title "Hi" with message null takes the image-and-text branch.
                    if (SocialTool.isNullOrEmpty(params.title) && SocialTool.isNullOrEmpty(params.message)) {
                        // 纯图片
                        SocialTool.debugLog("qq pic share onlyImage");
                        bundle.putInt("req_type", 5);
                        // In this branch the same imageUrl field is sent under the imageLocalUrl
                        // key, and no title, summary or target URL is added.
                        bundle.putString("imageLocalUrl", params.imageUrl);
                    } else {
                        //图文
                        SocialTool.debugLog("qq pic share Image and Text");
                        bundle.putInt("req_type", 1);
                        bundle.putString("title", params.title);
                        bundle.putString("summary", params.message);
                        bundle.putString("targetUrl", params.url);
                        bundle.putString("imageUrl", params.imageUrl);
                    }

                    iUiListener = new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialTool.debugLog("qq pic share onComplete");
                            if (listener != null) listener.onSuccess(params);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qq pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qq pic share onCancel");
                            if (listener != null) listener.onCancel(params);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    };

                    SocialSdkHelper.tencentApi.shareToQQ(activity, bundle, iUiListener);
                } else if (params.type == ShareParams.Type.QZone) {
                    bundle.putInt("req_type", 1);
                    bundle.putString("targetUrl", params.url);
                    bundle.putString("summary", params.message);
                    bundle.putString("title", params.title);
                    if (params.imageUrl != null) {
                        bundle.putStringArrayList("imageUrl", new ArrayList<>(Arrays.asList(params.imageUrl)));
                    }
                    if (params.imageUrls != null) {
                        bundle.putStringArrayList("imageUrl", new ArrayList<>(params.imageUrls));
                    }
                    iUiListener = new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialTool.debugLog("qzone pic share onComplete");
                            if (listener != null) listener.onSuccess(params);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qzone pic share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qzone pic share onCancel");
                            if (listener != null) listener.onCancel(params);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    };
                    SocialSdkHelper.tencentApi.shareToQzone(activity, bundle, iUiListener);
                } else {
                    if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    mShareListener = null;
                    mShareParams = null;
                }
                break;
            case VIDEO:
                // Video to QQ is rejected with UN_SUPPORT_MEDIA_TYPE and never reaches the SDK.
                if (params.type == ShareParams.Type.QQ) {
                    if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                    mShareListener = null;
                    mShareParams = null;
                } else if (params.type == ShareParams.Type.QZone) {
                    // For QZone video the title is sent as the summary, and message, url and
                    // images are not included.
                    bundle.putInt("req_type", 1);
                    bundle.putString("summary", params.title);
                    bundle.putString("videoPath", params.videoUrl);
                    iUiListener = new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialTool.debugLog("qzone video share onComplete");
                            if (listener != null) listener.onSuccess(params);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qzone video share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qzone video share onCancel");
                            if (listener != null) listener.onCancel(params);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    };
                    SocialSdkHelper.tencentApi.shareToQzone(activity, bundle, iUiListener);
                } else {
                    if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    mShareListener = null;
                    mShareParams = null;
                }
                break;
            case MIN:
                if (params.type == ShareParams.Type.QQ) {
                    // The mini-program branches fill their own fresh Bundle and pass it to the SDK
                    // in place of the one created at the top of share.
                    Bundle bundle_qq = new Bundle();
                    bundle_qq.putString("title", params.title);
                    bundle_qq.putString("summary", params.message);
                    bundle_qq.putString("targetUrl", params.url);
                    bundle_qq.putString("imageUrl", params.imageUrl);
                    bundle_qq.putString("mini_program_appid", params.miniProgramId);//小程序appid
                    bundle_qq.putString("mini_program_path", params.miniProgramPath);//小程序路径
                    // The mini-program type comes from the global PlatformConfig.qq_min_type and
                    // is sent as its decimal string.
                    bundle_qq.putString("mini_program_type", String.valueOf(PlatformConfig.qq_min_type));
                    bundle_qq.putInt("req_type", 7);
                    iUiListener = new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialTool.debugLog("qq miniprogram share onComplete");
                            if (listener != null) listener.onSuccess(params);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qq miniprogram share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qq miniprogram share onCancel");
                            if (listener != null) listener.onCancel(params);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    };
                    SocialSdkHelper.tencentApi.shareToQQ(activity, bundle_qq, iUiListener);
                } else if (params.type == ShareParams.Type.QZone) {
                    // Unlike the QQ mini-program bundle, this one carries no targetUrl.
                    Bundle bundle_qzone = new Bundle();
                    bundle_qzone.putString("title", params.title);
                    bundle_qzone.putString("summary", params.message);
                    bundle_qzone.putString("imageUrl", params.imageUrl);
                    bundle_qzone.putString("mini_program_appid", params.miniProgramId);//小程序appid
                    bundle_qzone.putString("mini_program_path", params.miniProgramPath);//小程序路径
                    bundle_qzone.putString("mini_program_type", String.valueOf(PlatformConfig.qq_min_type));
                    bundle_qzone.putInt("req_type", 7);
                    iUiListener = new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialTool.debugLog("qzone miniprogram share onComplete");
                            if (listener != null) listener.onSuccess(params);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onError(UiError uiError) {
                            SocialTool.debugLog("qzone miniprogram share onError:" + uiError.errorMessage + "|" + uiError.errorDetail);
                            if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            mShareListener = null;
                            mShareParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialTool.debugLog("qzone miniprogram share onCancel");
                            if (listener != null) listener.onCancel(params);
                            mShareListener = null;
                            mShareParams = null;
                        }
                    };
                    SocialSdkHelper.tencentApi.shareToQzone(activity, bundle_qzone, iUiListener);
                } else {
                    if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    mShareListener = null;
                    mShareParams = null;
                }

                break;
            // Any other content type fails with INVALID_PARAMETER; as the last case it needs no
            // break.
            default:
                if (listener != null) listener.onFailed(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                mShareListener = null;
                mShareParams = null;
        }
    }

    /**
     * Starts a QQ login only when tencentApi reports no valid session. When a session is already
     * valid, no request is made and the listener is never called. Results reach the caller through
     * mLoginListener, either from the IUiListener passed here or from the handleResultData path in
     * onActivityResult.
     */
    public void login(Activity activity, OnLoginListener listener) {
        // The wrapper is replaced before the session check, so even a call that makes no request
        // drops the previous caller's listener.
        mLoginListener = new QQListener(listener);

        if (!SocialSdkHelper.tencentApi.isSessionValid()) {
            int logic_result = SocialSdkHelper.tencentApi.login(activity, QQ_LOGIN_SCOPE, new IUiListener() {
                @Override
                public void onComplete(Object object) {
                    // If onComplete delivers anything other than a JSONObject, nothing is reported
                    // to the caller.
                    if (object instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) object;
                        SocialTool.debugLog("qq login successful");
                        try {
                            // getString throws JSONException for a missing key, so all three
                            // fields are required here. A response without expires_time ends in
                            // RUNTIME_ERROE, whereas the onActivityResult path treats that field
                            // as optional.
                            String openid = jsonObject.getString("openid");
                            String access_token = jsonObject.getString("access_token");
                            String expires_in = jsonObject.getString("expires_time");

                            SocialTool.debugLog("get token result:\nopenid:" + openid + "|expires_time:" + expires_in + "|scope:" + "" + "|unionid:" + "");
                            // The static field is read at callback time, so if login is called
                            // again before this fires, the result goes to the newer caller.
                            if (mLoginListener != null) {
                                // openid is passed as both openid and userId, the refresh token is
                                // empty, and expires_time is forwarded as the raw string.
                                mLoginListener.onAuthSuccess(access_token, openid, openid, "", expires_in);
                            }
                        } catch (JSONException e) {
                            SocialTool.debugLog( "token parser error");
                            e.printStackTrace();
                            if (mLoginListener != null) {
                                mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "qq: parar token result error");
                            }
                        }
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    if (mLoginListener != null) {
                        mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_ERROE, uiError.errorMessage);
                    }
                    SocialTool.debugLog("qq login error: code:" + uiError.errorCode + "|detail:" + uiError.errorDetail + "|message:" + uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    if (mLoginListener != null) {
                        mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "userCancel");
                    }
                }
            });
            // The SDK's return value only selects a log line; values other than -1 to 2 log
            // nothing and no listener is called.
            switch (logic_result) {
                case -1:
                    SocialTool.debugLog("qq login error");
                    break;
                case 0:
                    SocialTool.debugLog("qq login normal");
                    break;
                case 1:
                    SocialTool.debugLog("qq login with Activity");
                    break;
                case 2:
                    SocialTool.debugLog("qq login with h5 or download");
                    break;
            }
        }
    }

    /**
     * Delegates to the SDK; stored listeners are left untouched.
     */
    public void logout(Activity activity) {
        SocialSdkHelper.tencentApi.logout(activity);
    }

    /**
     * Runs every result through Tencent.onActivityResultData, whose listener reports to the stored
     * share listener, and then also parses results for the login request code as a login outcome.
     * When tencentApi is null, no listener is called and the pending share and login state stays
     * set.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        SocialTool.debugLog("qq onActivityResult");
        if (SocialSdkHelper.tencentApi != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                @Override
                public void onComplete(Object object) {
                    SocialTool.debugLog("qq Tencent.onActivityResultData complete");
                    // Acts only if a share is still pending. If the branch's own IUiListener
                    // already reported, the fields are null and this does nothing, so each share
                    // is reported at most once from here.
                    if (mShareListener != null) {
                        mShareListener.onStart(mShareParams);
                        mShareListener = null;
                        mShareParams = null;
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    SocialTool.debugLog("qq Tencent.onActivityResultData error: code:" + uiError.errorCode + "|detail:" + uiError.errorDetail + "|message:" + uiError.errorMessage);
                    if (mShareListener != null) {
                        // Errors on this path map to UNKNOWN, whereas the per-share listeners
                        // report RUNTIME_ERROE.
                        mShareListener.onFailed(mShareParams, OnShareListener.ShareErrorType.UNKNOWN);
                        mShareListener = null;
                        mShareParams = null;
                    }
                }

                @Override
                public void onCancel() {
                    SocialTool.debugLog("qq Tencent.onActivityResultData cancel");
                    if (mShareListener != null) {
                        mShareListener.onCancel(mShareParams);
                        mShareListener = null;
                        mShareParams = null;
                    }
                }
            });

            // login request code
            if (requestCode == 11101) {
                // handleResultData parses the returned Intent and delivers the token JSON to this
                // listener.
                Tencent.handleResultData(data, new IUiListener() {
                    @Override
                    public void onComplete(Object object) {
                        SocialTool.debugLog("qq Tencent.onActivityResultData2 complete");
                        if (object instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) object;
                            SocialTool.debugLog("qq login successful");
                            try {
                                // openid and access_token remain required; if either is missing,
                                // the outer catch reports RUNTIME_ERROE.
                                String openid = jsonObject.getString("openid");
                                String access_token = jsonObject.getString("access_token");
                                // expires_time is optional on this path. Any exception from
                                // reading it leaves "", so a response with only openid and
                                // access_token still succeeds with an empty expiry.
                                String expires_in = "";
                                try {
                                    expires_in = jsonObject.getString("expires_time");
                                } catch (Exception e) {
                                    SocialTool.debugLog("expires_time is null");
                                }

                                SocialTool.debugLog("get token result:\nopenid:" + openid + "|expires_time:" + expires_in + "|scope:" + "" + "|unionid:" + "");
                                if (mLoginListener != null) {
                                    mLoginListener.onAuthSuccess(access_token, openid, openid, "", expires_in);
                                }
                            } catch (JSONException e) {
                                SocialTool.debugLog("token parser error");
                                e.printStackTrace();
                                if (mLoginListener != null) {
                                    mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "qq: parar token result error");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        SocialTool.debugLog("qq Tencent.onActivityResultData2 error: code:" + uiError.errorCode + "|detail:" + uiError.errorDetail + "|message:" + uiError.errorMessage);
                        if (mLoginListener != null) {
                            mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_ERROE, uiError.errorMessage);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (mLoginListener != null) {
                            mLoginListener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "userCancel");
                        }
                    }
                });
            }
        } else {
            // With no tencentApi set, only recognised request codes are logged and nothing is
            // dispatched.
            if (requestCode == 11103) {
                SocialTool.debugLog("qq onActivityResult code:REQUEST_OLD_SHARE");
            } else if (requestCode == 11104) {
                SocialTool.debugLog("qq onActivityResult code:REQUEST_OLD_QZSHARE");
            } else if (requestCode == 10103) {
                SocialTool.debugLog("qq onActivityResult code:REQUEST_QQ_SHARE");
            } else if (requestCode == 10104) {
                SocialTool.debugLog("qq onActivityResult code:REQUEST_QZONE_SHARE");
            } else if (requestCode == 10105) {
                SocialTool.debugLog("qq onActivityResult code:REQUEST_QQ_FAVORITES");
            } else if (requestCode == 11103) {
                SocialTool.debugLog("qq onActivityResult code:REQUEST_OLD_SHARE");
            }

        }
    }

    /**
     * Forwards the first auth outcome to the wrapped listener and then drops it. synchronized
     * keeps the login IUiListener and the handleResultData path from both delivering. For example,
     * a success followed by a later cancel reaches the caller only as the success.
     */
    private static class QQListener implements OnLoginListener {
        private OnLoginListener listener;

        public QQListener(OnLoginListener listener) {
            this.listener = listener;
        }

        @Override
        public synchronized void onAuthSuccess(String access_token, String openid, String userId, String refresh_token, String expires_time) {
            if (listener != null) {
                listener.onAuthSuccess(access_token, openid, userId, refresh_token, expires_time);
            }
            // Nulled after forwarding, so every later call on this wrapper is ignored.
            listener = null;
        }

        @Override
        public synchronized void onAuthFail(LoginErrorType errorType, String errorMessage) {
            if (listener != null) {
                listener.onAuthFail(errorType, errorMessage);
            }
            listener = null;
        }
    }
}
