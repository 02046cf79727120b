package com.dallevex.magics.login.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.login.api.IQuickLoginModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.AbsXService;

/**
 * 本机号码一键登录。
 * One-key login gets the masked number and a login token from the carrier's gateway over the
 * SIM's mobile data. No carrier gateway can be reached here, so, as on a phone without a SIM, the
 * number and the token are "not available" and every request answers onFail on the main thread.
 */
public class QuickLoginModule extends AbsXService implements IQuickLoginModule {
    private static final String TAG = "QuickLoginModule";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mPrefetchPhoneNumber = "";

    @Override
    public void prefetch() {
        KLog.info(TAG, "prefetch operatorType=%d: one-key login not available", getOperatorType());
        mPrefetchPhoneNumber = "";
    }

    @Override
    public String getPrefetchPhoneNumber() {
        return mPrefetchPhoneNumber;
    }

    @Override
    public void getPhoneInfo(final GetPhoneInfoListener getPhoneInfoListener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPrefetchPhoneNumber)) {
                    getPhoneInfoListener.onFail();
                } else {
                    getPhoneInfoListener.onSuccess(mPrefetchPhoneNumber);
                }
            }
        });
    }

    @Override
    public void getToken(final GetPhoneDirectResultListener getPhoneDirectResultListener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                getPhoneDirectResultListener.onFail();
            }
        });
    }

    /**
     * 运营商由 SIM 卡的 MCC+MNC 判断，没有 SIM 卡时为 0
     */
    @Override
    public int getOperatorType() {
        TelephonyManager tm = (TelephonyManager) RuntimeInfo.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY ? "" : tm.getSimOperator();
        switch (operator == null ? "" : operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return CHINA_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return CHINA_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return CHINA_TELECOM;
            default:
                return 0;
        }
    }
}
