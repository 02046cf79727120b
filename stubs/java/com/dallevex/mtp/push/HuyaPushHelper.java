/*
 * Stand-in for the push SDK: its own process, where vendor channels run.
 */
package com.dallevex.mtp.push;

import android.app.Application;
import android.content.Context;

public class HuyaPushHelper {

    public static final String CHANNEL_PROCESS_SUFFIX = ":channel";

    public static boolean isChannelProcess(Context context) {
        String name = Application.getProcessName();
        return name != null && name.endsWith(CHANNEL_PROCESS_SUFFIX);
    }
}
