/*
 * Runs YY login through the SDK instance in SocialSdkHelper.mYYOpenSDK and turns its JSON result
 * into an OnLoginListener callback. login keeps its callback in a static field, which
 * onActivityResult hands to the SDK with the activity result. Each outcome clears the field, so
 * results that arrive after that are only logged.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.Intent;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;
import com.yy.open.OnUIListener;
import com.yy.open.UIError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：YY登陆实现
 */
  public class YYSocialStrategy implements ISocialStrategy {

    /**
     * Static, so the callback from the latest login is shared by all instances; null when no login
     * is waiting.
     */
    private static OnUIListener mOnUIListener;

    /**
     * A new login replaces any callback that is still pending.
     */
    public void login(Activity activity, final OnLoginListener listener) {

        SocialTool.debugLog("yylogin start");

        mOnUIListener = new OnUIListener() {
            String mOpenId;//用户的唯一性标识
            String mAccessCode;//用户登录的票据

            @Override
            public void onComplete(JSONObject jsonObject) {
                // Cleared first, so a repeated activity result is not passed to a finished
                // callback.
                mOnUIListener = null;
                SocialTool.debugLog("mYYOpenSDK mYYOpenSDK:" + jsonObject);
                try {
                    // The usual result has openid and access_code; the open id fills both id
                    // arguments, and the refresh token and expiry are empty.
                    mOpenId = jsonObject.getString("openid");
                    mAccessCode = jsonObject.getString("access_code");

                    listener.onAuthSuccess(mAccessCode,
                            mOpenId,
                            mOpenId,
                            "", "");

                } catch (JSONException e) {
                    // If either key is missing, the result is read in its token form: the open id
                    // is set to "yyh5" and the token becomes the access code.
                    mOpenId = "yyh5";
                    try {
                        mAccessCode = jsonObject.getString("token");
                        listener.onAuthSuccess(mAccessCode,
                                mOpenId,
                                mOpenId,
                                "", "");
                    } catch (JSONException e1) {
                        e1.printStackTrace();

                        SocialTool.debugLog("mYYOpenSDK mYYOpenSDK:" + jsonObject);
                       listener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "YY result error");
                    }
                }

            }

            @Override
            public void onError(UIError uiError) {
                mOnUIListener = null;
                SocialTool.debugLog(String.format("yy login UIError:%s,%s", uiError.code, uiError.desc));
                listener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_ERROE, String.format("UIError:%s,%s", uiError.code, uiError.desc));
            }

            @Override
            public void onCancel() {
                mOnUIListener = null;
                SocialTool.debugLog("yy login cancel");
                listener.onAuthFail(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "cancel");
            }
        };

         SocialSdkHelper.mYYOpenSDK.authorize(activity, mOnUIListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result is forwarded only while a login is pending and the SDK exists; otherwise the
        // missing piece is logged and the result is dropped.
        if (mOnUIListener != null && SocialSdkHelper.mYYOpenSDK != null) {

            SocialSdkHelper.mYYOpenSDK.handleActivityResult(requestCode, resultCode, data,mOnUIListener);

        } else if(mOnUIListener==null){
            SocialTool.debugLog("onActivityResult mOnUIListener is null");
        }else{
            SocialTool.debugLog("onActivityResult mYYOpenSDK is null");
        }
    }

}
