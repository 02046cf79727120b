/*
 * Drives the live tracker and its push tracker through start, push and failure calls, then reads
 * what the monitor SDK logged under the "Monitor" tag through Robolectric's ShadowLog. A second
 * test plants an ANR exit record in the shadow activity manager before the SDK starts. It then
 * waits for the exit report that carries the record's trace.
 */
package com.dallevex.ciku.apm.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Looper;

import com.dallevex.ciku.apm.tracker.constant.ErrorCode;
import com.dallevex.ciku.apm.tracker.statetracker.PushStateTracker;
import com.duowan.monitor.MonitorSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LivingTrackerTest {

    @Test
    public void liveStartAndPushFailureReachTheMonitor() {
        // Set up as the kernel's ApmMonitorWrapper does once sign-in is ready.
        MonitorSDK.init(new MonitorSDK.MonitorConfig(RuntimeEnvironment.getApplication(), "magics", "", "", null));
        // One shared tracker and push tracker serve both attempts, so stop must end the first
        // attempt before the second starts.
        LivingTracker tracker = LivingTracker.getInstance();
        PushStateTracker push = tracker.getPushTracker();

        // The calls follow the order of a successful start: live and begin-live started, push
        // connected, vp list set, video sent, server success, then push success.
        tracker.startLive(false, 1);
        tracker.startBeginLive();
        push.startPush(0);
        push.startPushConnect();
        push.onConnectResult(true, 0);
        push.onSetVpListResult(true);
        push.onVideoSend();
        tracker.beginLiveSuccess();
        push.onPushResult(true, 0);

        // A second attempt whose rtmp connection fails after the server accepted the start.
        tracker.stop();
        tracker.startLive(false, 1);
        tracker.startBeginLive();
        push.startPush(1);
        push.startPushConnect();
        // The rtmp connect fails with code 7; then the server accepts the start, and the attempt
        // ends with AUTHORITY_UNABLE.
        push.onConnectResult(false, 7);
        tracker.beginLiveSuccess();
        tracker.beginLiveFail(ErrorCode.AUTHORITY_UNABLE);

        List<String> reports = new ArrayList<>();
        // Only entries beginning "anchor.beginlive" count, and exactly two are expected: one
        // report per attempt, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Monitor")) {
            if (item.msg.startsWith("anchor.beginlive")) {
                reports.add(item.msg);
            }
        }
        assertEquals(2, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("success") && reports.get(0).contains("rect_code"));
        // The failed attempt's report must carry 502 and the text "rtmp connect fail".
        assertTrue(reports.get(1), reports.get(1).contains("502") && reports.get(1).contains("rtmp connect fail"));
    }

    @Test
    public void anAnrExitIsReportedWithItsTrace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The record is added before MonitorSDK.init, so it is already in the system's exit list
        // when the collector reads it.
        shadowOf(am).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(app.getPackageName())
                .setPid(4321)
                .setReason(ApplicationExitInfo.REASON_ANR)
                .setDescription("input dispatching timed out")
                .setTraceInputStream(new ByteArrayInputStream("\"main\" prio=5 tid=1 Blocked".getBytes()))
                .build());
        MonitorSDK.init(new MonitorSDK.MonitorConfig(app, "magics", "", "", null));

        // the exit collector reads the system's exit records 8 s after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        String report = null;
        // The report may be produced off the main looper, so the log is polled up to 100 times at
        // 20 ms, about 2 s in all; when several entries match, the last one wins.
        for (int i = 0; i < 100 && report == null; i++) {
            Thread.sleep(20);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Monitor")) {
                if (item.msg.startsWith("hymtp.apm.client.appexit")) {
                    report = item.msg;
                }
            }
        }
        // String.valueOf turns a missing report into the message "null", and the report must
        // contain the planted trace line.
        assertTrue(String.valueOf(report), report != null && report.contains("\"main\" prio=5 tid=1 Blocked"));
    }
}
