package com.dallevex.magics.homepage.versionupdate;

import android.app.Activity;

import com.dallevex.mtp.logwrapper.KLog;

/**
 * The update check of the home and about screens. The service that publishes new versions (the
 * maker's upgrade SDK) is not part of this program, so no newer version is known and every check
 * ends with RESULT_LATEST.
 */
public class VersionCheck {
    private static final String TAG = "VersionCheck";
    /**
     * The installed version is the newest.
     */
    public static final int RESULT_LATEST = 0;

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
        if (callBack != null) {
            callBack.onResult(RESULT_LATEST);
        }
    }
}
