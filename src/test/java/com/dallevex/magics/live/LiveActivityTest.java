package com.dallevex.magics.live;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.openChannelTask;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static com.dallevex.magics.live.LiveTestApp.views;
import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.magics.live.line.LivingLineView;
import com.dallevex.magics.live.state.LivePasswordView;
import com.dallevex.magics.live.state.LiveStateView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Part 2: a signed-in viewer enters live rooms through the live module. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void joinsALiveRoomAndRefusesAWrongPassword() {
        signedInViewer();

        // the live room, opened by a tap on the channel's task through the live module: joined,
        // so no state view covers the player
        LiveActivity live = openChannelTask(101, LiveActivity.class);
        LiveStateView state = live.findViewById(R.id.live_state_view);
        waitFor(() -> "Spring launch".contentEquals(((TextView) live.findViewById(R.id.tv_title)).getText()));
        waitFor(() -> state.getVisibility() == View.GONE);
        // the brightness/volume state shows only while dragging
        assertEquals(View.GONE, live.findViewById(R.id.value_state_view).getVisibility());
        // the line and rate switch opens the line panel
        LivingLineView line = views(live.getWindow().getDecorView(), LivingLineView.class).get(0);
        assertEquals(View.GONE, line.getVisibility());
        live.findViewById(R.id.tv_code_rate).performClick();
        waitFor(() -> line.getVisibility() == View.VISIBLE);

        // the room with a password: a wrong one is refused and marked, the right one lets in
        LiveActivity locked = openChannelTask(104, LiveActivity.class);
        LiveStateView lockedState = locked.findViewById(R.id.live_state_view);
        waitFor(() -> lockedState.getChildCount() == 1 && lockedState.getChildAt(0) instanceof LivePasswordView);
        LivePasswordView password = (LivePasswordView) lockedState.getChildAt(0);
        type(password, "000000");
        waitFor(() -> password.findViewById(R.id.tv_pw_error_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lockedState.getVisibility());
        type(password, "135790");
        waitFor(() -> lockedState.getVisibility() == View.GONE);

        // full screen turns the device, and the video, two thirds of the width upright, then
        // fills the landscape screen
        View content = live.findViewById(android.R.id.content);
        View video = live.findViewById(R.id.media_player_area);
        layOut(content, 1080, 1920);
        assertEquals(720, video.getHeight());
        live.findViewById(R.id.iv_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        live.onConfigurationChanged(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        layOut(content, 1920, 1080);
        assertEquals(1080, video.getHeight());
    }

    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void type(LivePasswordView view, String digits) {
        int[] boxes = {R.id.layout_pw1, R.id.layout_pw2, R.id.layout_pw3, R.id.layout_pw4, R.id.layout_pw5, R.id.layout_pw6};
        for (int i = boxes.length - 1; i >= 0; i--) {
            findEdit(view.findViewById(boxes[i])).setText("");
        }
        for (int i = 0; i < boxes.length; i++) {
            TextView box = findEdit(view.findViewById(boxes[i]));
            box.setText(digits.substring(i, i + 1));
        }
    }

    private static TextView findEdit(View v) {
        if (v instanceof android.widget.EditText) {
            return (TextView) v;
        }
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = findEdit(g.getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
