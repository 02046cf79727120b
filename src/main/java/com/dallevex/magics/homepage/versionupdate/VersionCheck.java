package com.dallevex.magics.homepage.versionupdate;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.hybrid.react.utils.VersionUtils;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The update check of the home and about screens. The newest version is published in the dynamic
 * config ("mobileui" getConfig, namespace "upgrade": "version" and its "notes") and compared with
 * the installed version name; a newer one is told to the user on either check.
 */
public class VersionCheck {
    private static final String TAG = "VersionCheck";
    private static final String NAMESPACE = "upgrade";
    /**
     * The installed version is the newest.
     */
    public static final int RESULT_LATEST = 0;
    /**
     * A newer version is published; the user has been told of it.
     */
    public static final int RESULT_NEW_VERSION = 1;
    /**
     * The config could not be read.
     */
    public static final int RESULT_FAILED = -1;

    public interface UpgradeCheckCallBack {
        void onResult(int result);
    }

    /**
     * The silent check made when the home page opens.
     */
    public void doCheck(Activity activity) {
        doCheck(activity, false, null);
    }

    public void doCheck(Activity activity, boolean byUser, UpgradeCheckCallBack callBack) {
        KLog.info(TAG, "doCheck byUser:" + byUser);
        GetConfigReq req = new GetConfigReq();
        req.sBizId = "huya";
        req.sNamespace = new ArrayList<>(Collections.singletonList(NAMESPACE));
        new KiwiWupFunction<GetConfigReq, GetConfigRsp>(req) {
            @Override
            public void onResponse(GetConfigRsp rsp, boolean fromCache) {
                Map<String, String> config = rsp == null || rsp.mpConfig == null ? Collections.emptyMap() : rsp.mpConfig;
                String newest = config.get("version");
                String installed = CommonUtils.getVersionName(activity);
                KLog.info(TAG, "newest:" + newest + " installed:" + installed);
                int result = RESULT_LATEST;
                if (newest != null && VersionUtils.compare(newest, installed) > 0) {
                    String notes = config.get("notes");
                    ToastUtil.showToastWithTitle("发现新版本 " + newest, notes == null ? "" : notes);
                    result = RESULT_NEW_VERSION;
                }
                if (callBack != null) {
                    callBack.onResult(result);
                }
            }

            @Override
            public void onError(VolleyError error) {
                KLog.error(TAG, "doCheck error: " + error);
                if (callBack != null) {
                    callBack.onResult(RESULT_FAILED);
                }
            }

            @Override
            public GetConfigRsp getRspProxy() {
                return new GetConfigRsp();
            }

            @Override
            public String getFuncName() {
                return "getConfig";
            }

            @Override
            public String getServantName() {
                return "mobileui";
            }
        }.execute();
    }
}
