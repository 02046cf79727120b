package com.dallevex.wrapper;

import static com.dallevex.magics.live.LiveTestApp.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dallevex.hydt.modules.StreamManagement.HydtStreamManager;
import com.dallevex.hydt.modules.StreamManagement.Impl.StreamManagement;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Vector;

/** The started app's live player wrapper, on a plain stream address. */
@RunWith(RobolectricTestRunner.class)
public class HYLivePlayerProxyTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void startsOnAUrlWithoutAResolution() {
        Context app = startApp();
        HYLivePlayerProxy proxy = new HYLivePlayerProxy();
        proxy.setVideoLayout(app, new HYMVideoLayout(app));

        proxy.startPlayWithUrl(1001L, 2002L, "http://203.0.113.10/live/1001.flv", 1, null, null);
        assertTrue(proxy.isStarted());
    }

    @Test
    public void listsTheLinesOfTheJoinedAnchorsStream() {
        Context app = startApp();
        HYLivePlayerProxy proxy = new HYLivePlayerProxy();
        proxy.setVideoLayout(app, new HYMVideoLayout(app));
        proxy.join(1001L, 2002L);

        // The native layer's reply to the room's stream info request: one stream of the anchor on
        // line 2, a 1500 kbps 720p gear.
        ByteBuffer b = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        str(b, "1001");
        str(b, "g1001");
        b.putInt(1);
        str(b, "s2002");
        b.putLong(1).putLong(2002L).putInt(0).putInt(1500).putInt(1);
        str(b, "");
        str(b, "");
        b.putInt(1).putInt(2).putInt(0).putInt(1).putInt(1500).putInt(-1);
        str(b, "720P");
        b.putInt(1280).putInt(720);
        str(b, "");
        b.putInt(0);
        str(b, "0");
        b.putInt(0);
        str(b, "");
        b.putInt(0);
        // The manager's StreamManagement is read from its private mStreamManage field, so the
        // reply can be fed to handleStreamEvent directly.
        StreamManagement sm = ReflectionHelpers.getField(HydtStreamManager.getInstance(), "mStreamManage");
        // array() passes all 256 bytes, with the unwritten tail as zeros.
        sm.handleStreamEvent(1, 0, b.array());

        Map<Integer, Vector<HydtStreamManager.GearInfo>> lines = proxy.getAllLineAndBitrate();
        assertEquals(1, lines.size());
        assertEquals(1500, lines.get(2).get(0).bitRate);
    }

    /**
     * Writes a 16-bit little-endian byte count and then the UTF-8 bytes; for example, "720P"
     * writes 4 and then four bytes, and "" writes only a zero count.
     */
    private static void str(ByteBuffer b, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        b.putShort((short) bytes.length).put(bytes);
    }
}
