package com.dallevex.nstest.activity;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import com.dallevex.server.MagicsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

/** The replayed UniPacket decodes to publicui.getHomePageHotLiveTars, which the server answers. */
@RunWith(RobolectricTestRunner.class)
public class HttpDebugPageTest {

    @Test
    public void replayedPacketReachesItsServant() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        HttpDebugPage page = Robolectric.buildActivity(HttpDebugPage.class, new Intent(app, HttpDebugPage.class))
                .setup().get();
        // "UniPacket透传请求" is added with runTime false, so the list leaves it out: its listener
        // is the page's first anonymous class.
        Constructor<?> item = Class.forName(HttpDebugPage.class.getName() + "$1").getDeclaredConstructor(HttpDebugPage.class);
        item.setAccessible(true);
        ((View.OnClickListener) item.newInstance(page)).onClick(null);

        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // only a handler for that servant and function answers (code 0); any other name gets a 404, an error
        assertEquals("0", ShadowToast.getTextOfLatestToast());
        // and the reply's "tRsp" was read as the page's HomePageRsp
        assertTrue(ShadowLog.getLogsForTag(HttpDebugPage.class.getName()).stream()
                .anyMatch(log -> log.msg.startsWith("onResponse: ")));
    }

    @Test
    public void synchronousRequestLeavesTheMainThreadFree() {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        HttpDebugPage page = Robolectric.buildActivity(HttpDebugPage.class, new Intent(app, HttpDebugPage.class))
                .setup().get();
        for (int i = 0; i < page.getListAdapter().getCount(); i++) {
            Pair<?, ?> item = (Pair<?, ?>) page.getListAdapter().getItem(i);
            if ("发送请求 -- NS同步".equals(item.first)) {
                ((View.OnClickListener) item.second).onClick(null);
            }
        }
        // the click returns before the reply: it is shown once the main thread runs again
        assertNull(ShadowToast.getTextOfLatestToast());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("heartbeat_interval"));
    }
}
