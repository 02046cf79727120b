/*
 * Stand-in for the statistics SDK: whether the user has allowed statistics (kept across starts
 * once the SDK has a context).
 */
package com.dallevex.statistics.util;

import com.dallevex.statistics.LiveStaticsicsSdk;

public class Util {

    public static boolean isPrivacyAuthority() {
        return LiveStaticsicsSdk.isPrivacyAuthority();
    }
}
