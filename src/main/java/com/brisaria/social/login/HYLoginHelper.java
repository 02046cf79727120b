package com.brisaria.social.login;

import android.app.Activity;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.base.QQSocialStrategy;

/**
 * Ends a platform's login on this device.
 */
public class HYLoginHelper {

    /**
     * Only QQ keeps a session in its SDK; the other platforms hand out one-off codes, so there is
     * nothing to end for them.
     */
    public static void logout(Activity activity, SocialInfo.PlaformType type) {
        if (type == SocialInfo.PlaformType.TYPE_QQ && SocialSdkHelper.tencentApi != null) {
            new QQSocialStrategy().logout(activity);
        }
    }
}
