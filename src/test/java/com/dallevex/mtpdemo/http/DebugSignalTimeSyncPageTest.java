/*
 * Opens the time-sync debug page against MagicsServer and pumps the main looper until the time
 * view shows the correction line. It then checks that the text first showed an unknown error of -1
 * and that the line after the correction carries a measured bound under 1000. The polling gives up
 * after 100 rounds, so a page that never corrects fails at the assertions instead of hanging.
 */
package com.dallevex.mtpdemo.http;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.server.MagicsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The page's clock is corrected against the server's, and then shows its error bound. */
@RunWith(RobolectricTestRunner.class)
public class DebugSignalTimeSyncPageTest {

    @Test
    public void timeIsSyncedWithTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        DebugSignalTimeSyncPage page = Robolectric.buildActivity(DebugSignalTimeSyncPage.class,
                new Intent(app, DebugSignalTimeSyncPage.class)).setup().get();
        TextView time = page.findViewById(R.id.debug_tv_time);

        for (int i = 0; i < 100 && !time.getText().toString().contains("本地时间重新修正\n时间:"); i++) {
            Thread.sleep(20);
            // Each round moves the looper's clock on by one second, which runs delayed posts,
            // while the real sleep gives background replies time to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        String text = time.getText().toString();
        // before the correction the error is unknown (-1); the line after it has the measured bound
        Matcher after = Pattern.compile("本地时间重新修正\n时间:[^误]*误差:(\\d+)").matcher(text);
        assertTrue(text, text.startsWith("时间:") && text.contains("误差:-1"));
        // For example, 误差:37 parses to 37 and passes, while 误差:1000 fails.
        assertTrue(text, after.find() && Long.parseLong(after.group(1)) < 1000);
    }
}
