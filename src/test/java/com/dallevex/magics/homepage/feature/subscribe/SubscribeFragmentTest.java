/*
 * Opens the home activity and waits for the subscribed-channel list, then switches to manage mode
 * and checks the select-all box. It then cancels the subscriptions and waits until
 * MagicsServer.state holds none for user 10001. Each step waits for the view state the previous
 * step produces, because the screen changes after setup and after each click.
 */
package com.dallevex.magics.homepage.feature.subscribe;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the subscribed channels from the server, and unsubscribing them in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void listsSubscribedChannelsAndUnsubscribesAllSelected() {
        signedInViewer();

        MagicHomeActivity home = Robolectric.buildActivity(MagicHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.liveList);
        // The first row must show "Weekly training" before management starts, so there is
        // something to select.
        waitFor(() -> list.getChildCount() > 0 && "Weekly training".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.channelTitle)).getText()));

        home.findViewById(R.id.textViewManager).performClick();
        waitFor(() -> home.findViewById(R.id.manageLayout).getVisibility() == View.VISIBLE);
        ((CheckBox) home.findViewById(R.id.checkBox)).setChecked(true);
        waitFor(() -> home.findViewById(R.id.cancelSubscribe).isEnabled());
        home.findViewById(R.id.cancelSubscribe).performClick();
        // The server rows are removed after the click has been handled, so the state is polled
        // rather than read once.
        waitFor(() -> MagicsServer.state.where("subscriptions", "lUid", 10001).isEmpty());
        assertEquals(0, MagicsServer.state.where("subscriptions", "lUid", 10001).size());
    }
}
