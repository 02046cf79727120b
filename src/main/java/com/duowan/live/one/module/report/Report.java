package com.duowan.live.one.module.report;

import com.dallevex.mtp.logwrapper.KLog;

import java.util.Arrays;

/**
 * Statistics events of the live tools: an event id, its description and optional values. The
 * statistics SDK that would send them is absent, so they are written to the log.
 */
public class Report {

    private static final String TAG = "Report";

    private static volatile String sGuid;

    public static void reportGuid(String guid) {
        sGuid = guid;
    }

    public static void event(String eventId, Object... params) {
        KLog.info(TAG, "event " + eventId + " " + Arrays.toString(params) + " guid=" + sGuid);
    }
}
