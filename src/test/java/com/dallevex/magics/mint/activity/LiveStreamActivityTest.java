package com.dallevex.magics.mint.activity;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.NoticeLiveEnd;
import com.duowan.live.music.widget.HiddenTextSeekBar;
import com.duowan.live.webp.WebpAnimSurfaceView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.stream.IntStream;

/** Streaming a task: begin on the server, heartbeats, the settings board, end with the live's figures. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void beginsHeartbeatsAndEndsTheLive() {
        // the anchor's task 1002 opened as the live task list opens it, once the start has loaded the
        // live's dynamic resources (the media libraries)
        LiveStreamActivity stream = BeautyTestApp.streamingScreen();
        // the zoom bar, held down, draws its value (it has no bubble picture) in the text colour and
        // over the track width set on it after it was made
        HiddenTextSeekBar zoom = stream.findViewById(R.id.sb_vertical);
        zoom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        zoom.setTextColor(Color.GREEN);
        zoom.setProgressWidth(30);
        zoom.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        zoom.layout(0, 0, 300, 100);
        Bitmap shot = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        zoom.draw(new Canvas(shot));
        assertTrue(IntStream.range(0, 300 * 100).anyMatch(i -> shot.getPixel(i % 300, i / 300) == Color.GREEN));
        assertTrue(IntStream.range(0, 100).filter(y -> shot.getPixel(290, y) == Color.GRAY).count() >= 28);

        stream.findViewById(R.id.tv_start_live).performClick();
        JsonObject row = MagicsServer.state.find("tasks", "lTaskId", 1002);
        waitFor(() -> row.get("iStatus").getAsInt() == LiveRoomConstant.LIVE_TASK_PLAYING && stream.findViewById(R.id.live_stop).isShown());
        // the going-live animation, whose file can't be read here, ends and its veil leaves the screen
        View screen = stream.mLandFragment.getView();
        waitFor(() -> views(screen, WebpAnimSurfaceView.class).isEmpty());
        // the task keeps the live's screen style (0 landscape), which the viewers' room is laid out by
        assertEquals(0, row.get("iScreenStyle").getAsInt());
        // the heartbeat every 10 s names the live that began
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> row.has("lLastHeartBeat"));

        // the settings board opens over the live, and its barrage row hides the room's messages
        assertTrue(stream.findViewById(R.id.message_list).isShown());
        stream.findViewById(R.id.live_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View board = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        GridView rows = board.findViewById(R.id.grid_view);
        View closeBarrage = BeautyTestApp.find(board, "关闭弹幕");
        rows.performItemClick(closeBarrage, rows.indexOfChild(closeBarrage), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stream.findViewById(R.id.message_list).isShown());
        // its 性能检测 row shows each figure beside its label, on a dark panel
        stream.findViewById(R.id.live_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        board = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        rows = board.findViewById(R.id.grid_view);
        View performance = BeautyTestApp.find(board, "性能检测");
        rows.performItemClick(performance, rows.indexOfChild(performance), 0);
        shadowOf(Looper.getMainLooper()).idle();
        View panel = stream.getSupportFragmentManager().findFragmentByTag("PerformanceDetectFragment").getView();
        TextView lossRate = panel.findViewById(R.id.tv_loss_rate);
        assertEquals("0%", lossRate.getText().toString());
        assertNotNull(BeautyTestApp.find((View) lossRate.getParent(), "丢包率"));
        int background = ((ColorDrawable) panel.getBackground()).getColor();
        assertTrue(Color.alpha(background) > 0xCC && Color.luminance(background) < 0.2f);

        stream.findViewById(R.id.live_stop).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(BeautyTestApp.find(confirm.getWindow().getDecorView(), "确定要结束直播吗？"));
        confirm.findViewById(R.id.dialog_btn_confirm).performClick();
        waitFor(() -> shadowOf(stream).peekNextStartedActivity() != null);
        Intent end = shadowOf(stream).getNextStartedActivity();
        assertEquals(LiveEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(LiveRoomConstant.LIVE_TASK_FINISH, row.get("iStatus").getAsInt());
        NoticeLiveEnd figures = end.getParcelableExtra("extra_notice");
        assertEquals(row.get("lLiveId").getAsLong(), figures.lLiveId);
        // the end screen names each figure
        LiveEndActivity endScreen = Robolectric.buildActivity(LiveEndActivity.class, end).setup().get();
        assertNotNull(BeautyTestApp.find((View) endScreen.findViewById(R.id.user_value).getParent(), "观看人数"));
    }
}
