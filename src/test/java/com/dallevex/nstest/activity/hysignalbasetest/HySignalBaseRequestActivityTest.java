package com.dallevex.nstest.activity.hysignalbasetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.mtpdemo.http.R;
import com.dallevex.server.MagicsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request over the long link reaches the online servant, which keeps the event, and its answer shows. */
@RunWith(RobolectricTestRunner.class)
public class HySignalBaseRequestActivityTest {

    @Test
    public void httpsRequestIsAnsweredByTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        int events = MagicsServer.state.rows("userEvents").size();
        HySignalBaseRequestActivity page = Robolectric.buildActivity(HySignalBaseRequestActivity.class,
                new Intent(app, HySignalBaseRequestActivity.class)).setup().get();

        page.findViewById(R.id.bt_hysignal_request_https).performClick();
        TextView info = page.findViewById(R.id.tv_request_info);
        for (int i = 0; i < 200 && !info.getText().toString().contains("结束"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(info.getText().toString(), info.getText().toString().contains("成功: true, 错误码: 0, 错误类型: 0"));
        assertEquals(events + 1, MagicsServer.state.rows("userEvents").size());
    }
}
