package com.dallevex.magics.replay;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.idle;
import static com.dallevex.magics.live.LiveTestApp.layOut;
import static com.dallevex.magics.live.LiveTestApp.openChannelTask;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static com.dallevex.magics.live.LiveTestApp.text;
import static com.dallevex.magics.live.LiveTestApp.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dallevex.live.R;
import com.dallevex.magics.live.LiveTestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An ended task's replay plays its parts one after the other. */
@RunWith(RobolectricTestRunner.class)
public class ReplayActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void playsTheRecordsPartsInTurn() {
        signedInViewer();
        ReplayActivity replay = openChannelTask(103, ReplayActivity.class);
        ReplayRoomViewModel room = new ViewModelProvider(replay).get(ReplayRoomViewModel.class);
        waitFor(() -> "Past sessions".contentEquals(((TextView) replay.findViewById(R.id.tv_title)).getText())
                && room.getPlayIndex().getValue() != null);
        assertEquals(0, (int) room.getPlayIndex().getValue());
        // the video area is no longer covered: the part buttons show with their labels
        TextView next = replay.findViewById(R.id.tv_next_video);
        assertEquals("下一个", next.getText().toString());
        assertTrue(next.isShown() && replay.findViewById(R.id.value_state_view).getVisibility() == View.GONE);
        next.performClick();
        waitFor(() -> room.getPlayIndex().getValue() == 1);
        // what a seek, a pause or the end shows does not cover the picture until then
        for (int overlay : new int[]{R.id.video_progress_state_view, R.id.replay_end_view, R.id.btn_start_paly}) {
            assertEquals(View.GONE, replay.findViewById(overlay).getVisibility());
        }

        // the setting board's speed list: a speed tapped on its label is picked
        replay.findViewById(R.id.iv_setting).performClick();
        tap(ShadowDialog.getLatestDialog(), "倍速播放");
        tap(ShadowDialog.getLatestDialog(), "1.5 倍");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        assertEquals("您已选择1.5倍速度播放", toast.getText().toString());

        // full screen turns the device, and the video, two thirds of the width upright, then fills the
        // landscape screen, with the landscape controls at its bottom and their speed list over the picture
        View content = replay.findViewById(android.R.id.content);
        View video = replay.findViewById(R.id.media_player_area);
        layOut(content, 1080, 1920);
        assertEquals(720, video.getHeight());
        replay.findViewById(R.id.iv_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, replay.getRequestedOrientation());
        turn(replay, "+land");
        layOut(content, 1920, 1080);
        assertEquals(1080, video.getHeight());
        View bottomBar = replay.findViewById(R.id.layout_bottom);
        int[] at = new int[2];
        bottomBar.getLocationInWindow(at);
        assertTrue(bottomBar.isShown() && at[1] + bottomBar.getHeight() > 1080 * 3 / 4);
        replay.findViewById(R.id.tv_speed).performClick();
        layOut(content, 1920, 1080);
        assertTrue(replay.findViewById(R.id.speed_select).isShown() && !bottomBar.isShown());
    }

    /** A finger's tap on the view showing this text, which the touch reaches as on a device. */
    private static void tap(Dialog dialog, String text) {
        LiveTestApp.tap(dialog.getWindow().getDecorView(), text(dialog, text));
    }
}
