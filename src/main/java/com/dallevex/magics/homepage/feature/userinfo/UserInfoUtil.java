/*
 * Maps gender numbers to localized labels through the application context's resources.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import com.duowan.Thor.EGender;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.homepage.R;

public class UserInfoUtil {

    /**
     * Only EGender.MALE's value gives the male label; every other value gives the female label.
     */
    public static String getGenderStr(int gender) {
        if (gender == EGender.MALE.value()) {
            return RuntimeInfo.getAppContext().getResources().getString(R.string.userinfo_sex_male);
        } else {
            return RuntimeInfo.getAppContext().getResources().getString(R.string.userinfo_sex_female);
        }
    }

    /**
     * Despite its birthday name, this takes a gender value and maps it exactly as getGenderStr
     * does.
     */
    public static String getBirthdayStr(int gender) {
        if (gender == EGender.MALE.value()) {
            return RuntimeInfo.getAppContext().getResources().getString(R.string.userinfo_sex_male);
        } else {
            return RuntimeInfo.getAppContext().getResources().getString(R.string.userinfo_sex_female);
        }
    }
}
