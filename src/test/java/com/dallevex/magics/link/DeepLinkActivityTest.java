package com.dallevex.magics.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: a magics:// link waits for consent, then goes on to the home with the link. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    private static final Uri LINK = Uri.parse("magics://live?channelId=101&taskId=1001");

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void forwardsTheLinkOnlyAfterConsent() {
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        Intent view = new Intent(Intent.ACTION_VIEW, LINK);
        DeepLinkActivity before = Robolectric.buildActivity(DeepLinkActivity.class, view).create().get();
        assertNull(shadowOf(before).getNextStartedActivity());

        PrivacyUtils.setPirvacyAgreed();
        DeepLinkActivity after = Robolectric.buildActivity(DeepLinkActivity.class, view).create().get();
        Intent home = shadowOf(after).getNextStartedActivity();
        assertEquals(MagicHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(LINK, home.getData());
    }
}
