package com.dallevex.nstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.mtpdemo.http.R;
import com.dallevex.server.MagicsServer;
import com.duowan.HUYA.UserLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Over the FSP websocket, to the host its HTTP DNS gives: a request is answered, a group is joined and its push arrives, counted. */
@RunWith(RobolectricTestRunner.class)
// the page drawn as on a device, where a view changed off the UI thread throws
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FspSocketActivityTest {

    @Test
    public void requestAndPushOverTheSocket() throws Exception {
        // the start, whose delayed work binds the download service once the clock is advanced below
        Context app = LiveTestApp.startApp();
        FspSocketActivity page = Robolectric.buildActivity(FspSocketActivity.class,
                new Intent(app, FspSocketActivity.class)).setup().get();
        TextView received = page.findViewById(R.id.tv_rev_message);

        // with nothing listening at first, the connection fails, and it is tried again 5 s later
        String port = System.getProperty("ws.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ws.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        page.connect(null);
        waitFor(() -> received.getText().toString().contains("连接错误"));
        System.setProperty("ws.proxyPort", port);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // a request sent before the socket opens is dropped when the connection is made
        waitFor(() -> page.getManager().isHasConnected());
        // the host resolved through the HTTP DNS: the connection is made with the page's listener
        waitFor(() -> received.getText().toString().contains("环境连接成功"));
        page.request(null);
        waitFor(() -> received.getText().toString().contains("0.请求成功"));
        ((EditText) page.findViewById(R.id.tv_group)).setText("magics:fsp");
        page.registerGroup(null);
        waitFor(() -> received.getText().toString().contains("进组成功:magics:fsp"));
        MagicsServer.push("magics:fsp", 1100, new UserLogin("room"));
        waitFor(() -> received.getText().toString().contains("group:magics:fsp, uri:1100"));

        String text = received.getText().toString();
        assertTrue(text, text.contains("环境连接成功"));
        assertTrue(text, text.contains("0.请求成功, 回包长度："));
        assertTrue(text, text.contains("进组成功:magics:fsp"));
        assertTrue(text, text.contains("group:magics:fsp, uri:1100"));
        assertEquals("推送消息总数：1", ((TextView) page.findViewById(R.id.tv_all_count)).getText().toString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
