package com.dallevex.magics.live;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.fragment;
import static com.dallevex.magics.live.LiveTestApp.layOut;
import static com.dallevex.magics.live.LiveTestApp.liveRoom;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static com.dallevex.magics.live.LiveTestApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.live.ui.interact.InteractChannelContainer;
import com.dallevex.live.ui.interact.InteractItem;
import com.dallevex.magics.live.audience.AudienceFragment;
import com.dallevex.magics.live.mediaarea.PortraitMediaAreaFragment;
import com.dallevex.server.MagicsServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entering shows the audience, the subscribe button subscribes, leaving takes the viewer out;
 * a portrait task's room lays its views out over the video; an interact panel that a new weight leaves
 * in place lets the next panel in, one that it moves goes to its new slot, one that it lowers under a waiting
 * panel waits, one that it raises while it is moving out comes back after it.
 */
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
        // each row: the avatar at a small fixed size, the nick beside it on its line
        layOut(live.getWindow().getDecorView(), 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        View avatar = row.findViewById(R.id.avatar_template);
        View nick = row.findViewById(R.id.nick_template);
        assertTrue(avatar.getWidth() == avatar.getHeight() && avatar.getWidth() <= 1080 / 6 && avatar.getRight() <= nick.getLeft()
                && nick.getTop() < avatar.getBottom() && avatar.getTop() < nick.getBottom());

        // subscribing the channel from the room
        live.findViewById(R.id.btn_subscrition).performClick();
        waitFor(() -> subscription(10001, 101) != null);

        controller.pause().stop().destroy();
        waitFor(() -> online(10001) == null);

        // a portrait task's room: the video fills the screen, the title, the anchor bar and the chat over it
        MagicsServer.state.find("tasks", "lTaskId", 1001).addProperty("iScreenStyle", 1);
        LiveActivity portrait = liveRoom().get();
        View bar = fragment(portrait, PortraitMediaAreaFragment.class).getView().findViewById(R.id.top_bar);
        View screen = portrait.getWindow().getDecorView();
        layOut(screen, 1080, 1920);
        View video = portrait.findViewById(R.id.main_player_area);
        assertTrue(video.getWidth() == 1080 && video.getHeight() >= 1920 * 9 / 10);
        TextView title = portrait.findViewById(R.id.tv_title);
        assertEquals(MagicsServer.state.find("tasks", "lTaskId", 1001).get("sTaskName").getAsString(), title.getText().toString());
        for (View view : new View[]{title, bar, portrait.findViewById(R.id.message_list), portrait.findViewById(R.id.input_layout_for_show)}) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= 1080 && at[1] + view.getHeight() <= 1920);
        }
        // a chat line over the video is as high as its text: its background does not stretch it
        waitFor(() -> views(portrait.findViewById(R.id.message_list), TextView.class).stream()
                .anyMatch(line -> line.getText().toString().endsWith("Hello from the audience")));
        layOut(screen, 1080, 1920);
        for (TextView line : views(portrait.findViewById(R.id.message_list), TextView.class)) {
            if (line.getText().toString().endsWith("Hello from the audience")) {
                assertEquals(line.getLayout().getHeight() + line.getPaddingTop() + line.getPaddingBottom(), line.getHeight());
            }
        }
    }

    @Test
    public void interactPanelReweightedInPlaceLetsTheNextOneIn() {
        InteractChannelContainer panels = new InteractChannelContainer(RuntimeEnvironment.getApplication());
        panels.addInteractItem(new InteractItem(1, new View(panels.getContext())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the same weight keeps the panel where it is: nothing to animate
        panels.updateWeight(1, InteractItem.NONE);
        panels.addInteractItem(new InteractItem(2, new View(panels.getContext())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, panels.frontSize());
        assertEquals(2, panels.getChildCount());
    }

    @Test
    public void interactPanelReweightedToTheLastSlotMovesThere() {
        InteractChannelContainer panels = new InteractChannelContainer(RuntimeEnvironment.getApplication());
        View first = panel(panels, 1, 10);
        View second = panel(panels, 2, 5);
        // lowered under the other one: it moves there, and a panel added meanwhile comes in after the move
        panels.updateWeight(1, 1);
        View third = new View(panels.getContext());
        panels.addInteractItem(new InteractItem(3, third));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, panels.frontSize());
        assertEquals(Arrays.asList(second, first, third), children(panels));
        // kept at the bottom: it goes under the last one
        panels.updateWeight(2, InteractItem.KEEP_BOTTOM);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, panels.getFrontIndex(2));
        assertEquals(Arrays.asList(first, third, second), children(panels));
    }

    @Test
    public void interactPanelLoweredUnderAWaitingOneWaitsInItsPlace() {
        InteractChannelContainer panels = new InteractChannelContainer(RuntimeEnvironment.getApplication());
        panels.setMaxItemCount(2);
        panel(panels, 1, 10);
        View second = panel(panels, 2, 5);
        View third = panel(panels, 3, 3);
        assertTrue(panels.containInBack(3));
        // lowered under the waiting panel: that one is shown, the lowered one waits
        panels.updateWeight(1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(second, third), children(panels));
        assertTrue(panels.containInBack(1));
        // kept at the bottom, it stays shown and moves down; the waiting one keeps waiting
        panels.updateWeight(2, InteractItem.KEEP_BOTTOM);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(third, second), children(panels));
        assertTrue(panels.containInBack(1));
    }

    @Test
    public void interactPanelRaisedWhileMovedOutComesBackAfterIt() {
        InteractChannelContainer panels = new InteractChannelContainer(RuntimeEnvironment.getApplication());
        panels.setMaxItemCount(2);
        panel(panels, 1, 5);
        View bottom = panel(panels, 2, InteractItem.KEEP_BOTTOM);
        InteractItem third = new InteractItem(3, new View(panels.getContext()));
        third.setAttribute(5);
        panels.addInteractItem(third);
        // its slide in is over and, not outranking the panel above the bottom one, it starts moving out
        while (!panels.containInBack(3)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // raised meanwhile: it comes back once it is out, and the panel it outranks makes room
        panels.updateWeight(3, 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(third.getMView(), bottom), children(panels));
        assertTrue(panels.containInBack(1));
    }

    private static View panel(InteractChannelContainer panels, int id, int weight) {
        InteractItem item = new InteractItem(id, new View(panels.getContext()));
        item.setAttribute(weight);
        panels.addInteractItem(item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return item.getMView();
    }

    private static List<View> children(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        return children;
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
