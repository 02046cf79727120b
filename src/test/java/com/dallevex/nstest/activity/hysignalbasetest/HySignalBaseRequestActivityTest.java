package com.dallevex.nstest.activity.hysignalbasetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.mtpdemo.http.R;
import com.dallevex.nstest.activity.HySignalBaseTestActivity;
import com.dallevex.nstest.activity.SginalTestActivity;
import com.dallevex.server.MagicsServer;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The hub and the HTTP-DNS screen show the environment the app started the link in, whose hosts resolve; a request over the long link
 * reaches the online servant, which keeps the event, and its answer and the connected link show.
 */
@RunWith(RobolectricTestRunner.class)
public class HySignalBaseRequestActivityTest {

    @Test
    public void httpsRequestIsAnsweredByTheServer() throws Exception {
        Context app = LiveTestApp.startApp();
        LiveTestApp.idle(10);
        HySignalBaseTestActivity hub = Robolectric.buildActivity(HySignalBaseTestActivity.class,
                new Intent(app, HySignalBaseTestActivity.class)).setup().get();
        String env = ((TextView) hub.findViewById(R.id.tv_now_env)).getText().toString();
        // the app's build is a test one, at home
        assertTrue(env, env.contains("当前环境: 国内测试"));
        HySignalBaseHttpDnsTestActivity dns = Robolectric.buildActivity(HySignalBaseHttpDnsTestActivity.class,
                new Intent(app, HySignalBaseHttpDnsTestActivity.class)).setup().get();
        assertEquals("当前环境: 国内测试", ((TextView) dns.findViewById(R.id.tv_current_env)).getText().toString());
        assertEquals(View.VISIBLE, dns.findViewById(R.id.bt_hysignal_requset_httpdns_china_test).getVisibility());
        // The visible test button and the hidden production one agree with the test environment
        // shown above.
        assertEquals(View.GONE, dns.findViewById(R.id.bt_hysignal_requset_httpdns_china).getVisibility());
        // and resolves its hosts through the server's HTTP DNS
        dns.findViewById(R.id.bt_hysignal_requset_httpdns_china_test).performClick();
        TextView dnsInfo = dns.findViewById(R.id.tv_request_info);
        // Polls for up to 200 rounds of idle plus a 20 ms sleep, about 4 s of real time, and then
        // lets the assertions report whatever text is shown.
        for (int i = 0; i < 200 && !dnsInfo.getText().toString().contains("测试结果"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String resolved = dnsInfo.getText().toString();
        // The resolved address must be loopback and must come from httpdns, not from another
        // source.
        assertTrue(resolved, resolved.contains("IP: [127.0.0.1], 数据源:【 httpdns】"));
        assertTrue(resolved, resolved.contains("测试结果: 通过"));

        // Counted before the request page is built, so the checks below count only the rows added
        // by this test's two requests.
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
        // Exactly one new row is expected, so a missing or a duplicated event fails.
        assertEquals(events + 1, MagicsServer.state.rows("userEvents").size());
        // the signal test screen's short-link request carries its event too
        SginalTestActivity signal = Robolectric.buildActivity(SginalTestActivity.class,
                new Intent(app, SginalTestActivity.class)).setup().get();
        signal.getListView().getAdapter().getView(0, null, signal.getListView()).performClick();
        // Waits for the second new row, for up to 200 rounds of 20 ms.
        for (int i = 0; i < 200 && MagicsServer.state.rows("userEvents").size() < events + 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        JsonArray rows = MagicsServer.state.rows("userEvents");
        // Only the last row is checked, and it is expected to be the short-link request's event.
        assertTrue(rows.toString(), rows.get(rows.size() - 1).toString().contains("\"eSource\":2"));
        // the status, refreshed each 500 ms, shows the link that answered as connected
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String status = ((TextView) page.findViewById(R.id.tv_long_link_status)).getText().toString();
        assertTrue(status, status.contains("Ws: 已连接"));
    }
}
