/*
 * Builds the deep link activity from a view intent twice, once before and once after consent is
 * recorded. The first build must start nothing, and the second must start the home with the same
 * link as its data. A signed-in home then gets a link to a task the server lacks, and it must end
 * its loading state with no progress dialog left showing.
 */
package com.dallevex.magics.link;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.commonui.ProgressDialogFragment;
import com.dallevex.magics.homepage.deeplink.DeepLinkViewModel;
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

    /**
     * The channel and task ids travel in the query, and this same Uri is compared with the
     * forwarded intent's data below.
     */
    private static final Uri LINK = Uri.parse("magics://live?channelId=101&taskId=1001");

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void forwardsTheLinkOnlyAfterConsent() {
        // Only the server pointing is set here, so consent is still missing for the first build.
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        Intent view = new Intent(Intent.ACTION_VIEW, LINK);
        // create() alone is enough, because the forwarding is checked right after creation.
        DeepLinkActivity before = Robolectric.buildActivity(DeepLinkActivity.class, view).create().get();
        // Null means the activity started nothing while consent was missing.
        assertNull(shadowOf(before).getNextStartedActivity());

        PrivacyUtils.setPirvacyAgreed();
        DeepLinkActivity after = Robolectric.buildActivity(DeepLinkActivity.class, view).create().get();
        Intent home = shadowOf(after).getNextStartedActivity();
        assertEquals(MagicHomeActivity.class.getName(), home.getComponent().getClassName());
        // Uri equality compares the full string, so the whole query must be forwarded unchanged.
        assertEquals(LINK, home.getData());

        // signed in, a link to a task that the server lacks: the wait ends with the server's answer
        signedInViewer();
        // The server has no task 9999, so the answer that the link waits for does not find the
        // task.
        MagicHomeActivity linked = Robolectric.buildActivity(MagicHomeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("magics://live?channelId=101&taskId=9999&authType=0"))).setup().get();
        DeepLinkViewModel link = new ViewModelProvider(linked).get(DeepLinkViewModel.class);
        // The wait ends once the view model stops loading, whatever the answer was.
        waitFor(() -> !link.isLoading().getValue());
        assertFalse(link.isLoading().getValue());
        // The tag names the dialog shown while the link loads, and that dialog must be gone after
        // the answer.
        assertFalse(ProgressDialogFragment.isShowing(linked, "TimeOutProgressDialogProxy"));
    }
}
