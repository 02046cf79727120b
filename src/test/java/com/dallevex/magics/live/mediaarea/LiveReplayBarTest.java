/*
 * Robolectric test of a live room's replay bar. It turns on recording for the room's task in the
 * server state and opens the room as a signed-in viewer. It then goes full screen in landscape,
 * drags the replay bar back, and taps back to live. The shared LiveTestApp helpers and waitFor
 * drive the room. The order of steps matters, since the bar only has a size and a place on screen
 * after the rotation and the 1920 by 1080 layout.
 */
package com.dallevex.magics.live.mediaarea;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.fragment;
import static com.dallevex.magics.live.LiveTestApp.layOut;
import static com.dallevex.magics.live.LiveTestApp.liveRoom;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static com.dallevex.magics.live.LiveTestApp.tap;
import static com.dallevex.magics.live.LiveTestApp.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.dallevex.live.R;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/**
 * A room that keeps its replay: in full screen the viewer drags the replay bar back into the
 * recording, returns to live, and the controls hide after their delay.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayBarTest {

    /**
     * Stops the global Koin context after each test, so the next test's room can start it again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void seeksBackIntoTheReplayAndReturnsToLive() {
        signedInViewer();
        // Marks task 1001 in the server state as recording its live, so the room opens with a
        // replay; this has to happen before the room is opened.
        MagicsServer.state.find("tasks", "lTaskId", 1001).addProperty("isOpenLiveRecord", 1);
        LiveActivity live = liveRoom().get();
        View land = fragment(live, MediaAreaLandFragment.class).getView();
        // The replay layout shows only once the room has its replay, so the drag below has a bar
        // to act on.
        waitFor(() -> land.findViewById(R.id.live_replay_layout).getVisibility() == View.VISIBLE);

        live.findViewById(R.id.iv_full_screen).performClick();
        turn(live, "+land");
        View content = live.findViewById(android.R.id.content);
        // Lays out the whole window at landscape size, so the bar has a width and a position for
        // the touch coordinates below.
        layOut(content.getRootView(), 1920, 1080);
        View controls = land.findViewById(R.id.main_content);
        assertEquals(View.VISIBLE, controls.getVisibility());

        // a finger drags the thumb from the bar's end to its middle: back into the recording
        PlayerViewModel player = new ViewModelProvider(live).get(PlayerViewModel.class);
        SeekBar bar = land.findViewById(R.id.liveVodProgress);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View screen = content.getRootView();
        // The finger lands at the bar's right end minus its padding, where the thumb sits while
        // live. All three events go through the root view, so they reach the bar as a real touch
        // would.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + bar.getWidth() - bar.getPaddingRight(), y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, at[0] + bar.getWidth() / 2f, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at[0] + bar.getWidth() / 2f, y, 0));
        // Live keeps the bar at 100, so any value below it means the drag moved back into the
        // recording.
        assertTrue(bar.getProgress() < 100);
        waitFor(player::isReplayMode);

        // back to live: the bar returns to its end, and the controls still hide after their delay
        View back = land.findViewById(R.id.live_back);
        assertTrue(back.isShown());
        tap(content, back);
        assertEquals(100, bar.getProgress());
        // Right after the tap the controls are still shown; only the wait below proves that the
        // hide delay still runs.
        assertTrue(!player.isReplayMode() && controls.getVisibility() == View.VISIBLE);
        waitFor(() -> controls.getVisibility() == View.GONE);
    }
}
