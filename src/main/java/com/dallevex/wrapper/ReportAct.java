package com.dallevex.wrapper;

import com.dallevex.sdk.live.utils.YCLog;

/**
 * Act reports of the player and the publisher: each one goes out with the current act event
 * (WrapperActEventReport). The SDK's monitor that would collect them is absent, so they are
 * written to the log.
 */
public class ReportAct {
    private static final String TAG = "ReportAct";

    private void report(String act, String detail) {
        YCLog.info(TAG, "act=%s %s {%s}", act, detail, WrapperActEventReport.getInstance().getActEvent());
    }

    public void reportPlayType() {
        report("playType", "");
    }

    public void reportSwitchPublish() {
        report("switchPublish", "");
    }

    public void reportGetPublishConfigFail() {
        report("getPublishConfigFail", "");
    }

    public void reportPublishFailed(boolean isFirst, int cdnType, int errorType, String extraInfo) {
        report("publishFailed", "first=" + isFirst + " cdnType=" + cdnType + " error=" + errorType + " " + extraInfo);
    }

    public void reportStreamDisconnected(int cdnType, int errorType, String extraInfo) {
        report("streamDisconnected", "cdnType=" + cdnType + " error=" + errorType + " " + extraInfo);
    }

    public void reportSwitchStreamQuality(int type, int cdnType, String extraInfo) {
        report("switchStreamQuality", "type=" + type + " cdnType=" + cdnType + " " + extraInfo);
    }
}
