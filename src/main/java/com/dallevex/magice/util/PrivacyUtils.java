/*
 * Stores and reads whether the user has accepted the privacy policy, as one boolean in the
 * common_config store. Reads default to false, so until setPirvacyAgreed is called the app treats
 * the policy as not accepted and isNeedShowPrivacyDlg returns true.
 */
package com.dallevex.magice.util;

import com.dallevex.mtp.utils.Config;

public class PrivacyUtils {

    private static final String common_config = "common_config";

    private static final String KEY_HAS_USER_AGREE_POLICY = "key_has_user_agree_policy";

    /**
     * 以多进程方式获取用户是否同意隐私协议
     */
    public static boolean getMultiProcessPirvacyStatus() {
        // Reads the same key through the Config instance created with the extra true flag, the
        // multi-process variant described above.
        return Config.getInstance(
                RuntimeInfo.getAppContext(), common_config, true
        ).getBoolean(KEY_HAS_USER_AGREE_POLICY, false);
    }

    /**
     * 获取用户是否同意隐私协议
     *
     * @return true:用户同意隐私协议; false 用户没有同意隐私协议
     */
    public static boolean getPirvacyAgreedStatus() {
        return Config.getInstance(RuntimeInfo.getAppContext(), common_config)
                .getBoolean(KEY_HAS_USER_AGREE_POLICY, false);
    }

    /**
     * 设置用户同意隐私协议
     */
    public static void setPirvacyAgreed() {
        // Written with setBooleanSync on the single-process instance; the key is only ever set to
        // true here, never cleared.
        Config.getInstance(RuntimeInfo.getAppContext(), common_config)
                .setBooleanSync(KEY_HAS_USER_AGREE_POLICY, true);
    }

    /**
     * Simply the negation of getPirvacyAgreedStatus.
     */
    public static boolean isNeedShowPrivacyDlg() {
        boolean isAgree = getPirvacyAgreedStatus();
        if (isAgree) {
            return false;
        } else {
            return true;
        }
    }
}
