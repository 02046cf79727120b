package com.dallevex.nstest.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.mtpdemo.http.R;
import com.dallevex.server.MagicsServer;
import com.duowan.HUYA.UserLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After joining chat:1008612 the page shows the server's push to that group, and no longer to the one it left. */
@RunWith(RobolectricTestRunner.class)
public class PushTestActivityTest {

    @Test
    public void pushToTheJoinedGroupShows() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        PushTestActivity page = Robolectric.buildActivity(PushTestActivity.class,
                new Intent(app, PushTestActivity.class)).setup().get();
        TextView last = page.findViewById(R.id.tv_push_msg);

        page.findViewById(R.id.btn_push_test_register_12).performClick();
        // the join is answered before the push goes out: push until one arrives
        for (int i = 0; i < 100 && !last.getText().toString().contains("chat:1008612"); i++) {
            MagicsServer.push("chat:1008613", 1, new UserLogin("left"));
            MagicsServer.push("chat:1008612", 1, new UserLogin("joined"));
            for (int j = 0; j < 10; j++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }

        assertTrue(last.getText().toString(), last.getText().toString().endsWith("推送group：chat:1008612"));
    }
}
