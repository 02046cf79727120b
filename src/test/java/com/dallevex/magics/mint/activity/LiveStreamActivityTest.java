package com.dallevex.magics.mint.activity;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.live.R;
import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.NoticeLiveEnd;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Part 2: streaming a task: begin on the server, heartbeats, end with the live's figures. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void beginsHeartbeatsAndEndsTheLive() {
        // the anchor's task 1002 opened as the live task list opens it, once the start has loaded the
        // live's dynamic resources (the media libraries)
        LiveStreamActivity stream = BeautyTestApp.streamingScreen();

        stream.findViewById(R.id.tv_start_live).performClick();
        JsonObject row = MagicsServer.state.find("tasks", "lTaskId", 1002);
        waitFor(() -> row.get("iStatus").getAsInt() == 2 && stream.findViewById(R.id.live_stop).isShown());
        // the heartbeat every 10 s names the live that began
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> row.has("lLastHeartBeat"));

        stream.findViewById(R.id.live_stop).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_btn_confirm).performClick();
        waitFor(() -> shadowOf(stream).peekNextStartedActivity() != null);
        Intent end = shadowOf(stream).getNextStartedActivity();
        assertEquals(LiveEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(4, row.get("iStatus").getAsInt());
        NoticeLiveEnd figures = end.getParcelableExtra("extra_notice");
        assertEquals(row.get("lLiveId").getAsLong(), figures.lLiveId);
    }
}
