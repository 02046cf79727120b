package com.dallevex.magics.live;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.fragment;
import static com.dallevex.magics.live.LiveTestApp.liveRoom;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magics.live.audience.AudienceFragment;
import com.dallevex.server.MagicsServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Part 4: entering shows the audience, the subscribe button subscribes, leaving takes the viewer out. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomControlsTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void audienceSubscribeAndLeave() {
        signedInViewer();
        ActivityController<LiveActivity> controller = liveRoom();
        LiveActivity live = controller.get();

        // entering puts the viewer in the room, beside the one already watching
        waitFor(() -> online(10001) != null);
        AudienceFragment audience = fragment(live, AudienceFragment.class);
        RecyclerView list = audience.getView().findViewById(R.id.audience_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // subscribing the channel from the room
        live.findViewById(R.id.btn_subscrition).performClick();
        waitFor(() -> subscription(10001, 101) != null);

        controller.pause().stop().destroy();
        waitFor(() -> online(10001) == null);
    }

    private static JsonObject online(long uid) {
        for (JsonObject row : MagicsServer.state.where("online", "lTaskId", 1001)) {
            if (row.get("lUid").getAsLong() == uid) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject subscription(long uid, long channelId) {
        for (JsonObject row : MagicsServer.state.where("subscriptions", "lUid", uid)) {
            if (row.get("lChannelId").getAsLong() == channelId) {
                return row;
            }
        }
        return null;
    }
}
