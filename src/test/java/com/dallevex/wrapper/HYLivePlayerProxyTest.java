package com.dallevex.wrapper;

import static com.dallevex.magics.live.LiveTestApp.startApp;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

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
}
