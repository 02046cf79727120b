package com.dallevex.magics.homepage.setting;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Collections;
import java.util.Set;

/**
 * Who may open developer mode on the setting page: debuggable builds, and the test accounts
 * listed here (none are known to this program).
 */
public class SettingTestAccount {
    private static final Set<Long> TEST_ACCOUNTS = Collections.emptySet();

    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean contains(long uid) {
        return TEST_ACCOUNTS.contains(uid);
    }
}
