package com.dallevex.magics.live;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.fragment;
import static com.dallevex.magics.live.LiveTestApp.idle;
import static com.dallevex.magics.live.LiveTestApp.layOut;
import static com.dallevex.magics.live.LiveTestApp.openChannelTask;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static com.dallevex.magics.live.LiveTestApp.tap;
import static com.dallevex.magics.live.LiveTestApp.turn;
import static com.dallevex.magics.live.LiveTestApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dallevex.live.R;
import com.dallevex.magics.live.line.LivingLineView;
import com.dallevex.magics.live.mediaarea.MediaAreaLandFragment;
import com.dallevex.magics.live.state.LiveCoverView;
import com.dallevex.magics.live.state.LivePasswordView;
import com.dallevex.magics.live.state.LiveStateInterruptView;
import com.dallevex.magics.live.state.LiveStateView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** A signed-in viewer enters live rooms through the live module. */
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
        // the interrupted state's refresh button asks the server for the room's state again
        LiveRoomViewModel room = new ViewModelProvider(live).get(LiveRoomViewModel.class);
        Object answer = room.getLiveChannelInfoLiveDataV2().getValue();
        new LiveStateInterruptView(live).findViewById(R.id.btnReflash).performClick();
        waitFor(() -> room.getLiveChannelInfoLiveDataV2().getValue() != answer && state.getVisibility() == View.GONE);
        // the brightness/volume state shows only while dragging
        assertEquals(View.GONE, live.findViewById(R.id.value_state_view).getVisibility());
        // the line and rate switch opens the line panel
        LivingLineView line = views(live.getWindow().getDecorView(), LivingLineView.class).get(0);
        assertEquals(View.GONE, line.getVisibility());
        live.findViewById(R.id.tv_code_rate).performClick();
        waitFor(() -> line.getVisibility() == View.VISIBLE);

        // a room not started yet (a landscape stream) shows its cover over the whole video box,
        // with the share button in its top right corner
        // (the room's first answer sets the screen's layout: the views are looked up after it)
        LiveActivity notStarted = openChannelTask(102, LiveActivity.class);
        waitFor(() -> ((ViewGroup) notStarted.findViewById(R.id.live_state_view)).getChildAt(0) instanceof LiveCoverView);
        LiveStateView coverState = notStarted.findViewById(R.id.live_state_view);
        layOut(notStarted.findViewById(android.R.id.content), 1080, 1920);
        ViewGroup coverBox = notStarted.findViewById(R.id.media_area_container);
        assertEquals(new Rect(0, 0, coverBox.getWidth(), coverBox.getHeight()), bounds(coverBox, coverState.findViewById(R.id.image_cover)));
        Rect share = bounds(coverBox, coverState.findViewById(R.id.iv_share));
        assertTrue(share.left > coverBox.getWidth() / 2 && share.bottom < coverBox.getHeight() / 2);

        // the room with a password: a wrong one is refused and marked, the right one lets in
        LiveActivity locked = openChannelTask(104, LiveActivity.class);
        LiveStateView lockedState = locked.findViewById(R.id.live_state_view);
        waitFor(() -> lockedState.getChildCount() == 1 && lockedState.getChildAt(0) instanceof LivePasswordView);
        LivePasswordView password = (LivePasswordView) lockedState.getChildAt(0);
        type(password, "000000");
        waitFor(() -> password.findViewById(R.id.tv_pw_error_tip).getVisibility() == View.VISIBLE);
        // upright, the prompt, the six boxes in one row and the error stand in this order over the
        // video, below its title row (the refused check brings a new password view, marked too)
        LivePasswordView shown = (LivePasswordView) ((ViewGroup) locked.findViewById(R.id.live_state_view)).getChildAt(0);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_pw_error_tip).getVisibility());
        layOut(locked.findViewById(android.R.id.content), 1080, 1920);
        ViewGroup lockedBox = locked.findViewById(R.id.media_area_container);
        int below = bounds(lockedBox, (View) locked.findViewById(R.id.tv_title).getParent()).bottom;
        for (int id : new int[] {R.id.tv_pw_tip, R.id.layout_pw1, R.id.tv_pw_error_tip}) {
            Rect r = bounds(lockedBox, shown.findViewById(id));
            assertTrue(r.top >= below && r.left >= 0 && r.right <= lockedBox.getWidth());
            below = r.bottom;
        }
        assertTrue(below <= lockedBox.getHeight());
        Rect lastBox = bounds(lockedBox, shown.findViewById(R.id.layout_pw6));
        assertTrue(lastBox.top == bounds(lockedBox, shown.findViewById(R.id.layout_pw1)).top && lastBox.right <= lockedBox.getWidth());
        assertEquals(View.VISIBLE, lockedState.getVisibility());
        // a held delete key on the empty box after five digits takes back one digit, not two
        int[] digits = {R.id.layout_pw1, R.id.layout_pw2, R.id.layout_pw3, R.id.layout_pw4, R.id.layout_pw5};
        for (int i = 0; i < digits.length; i++) {
            findEdit(shown.findViewById(digits[i])).setText("13579".substring(i, i + 1));
        }
        idle(1);
        locked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        idle(4);
        locked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        idle(1);
        assertEquals("7", findEdit(shown.findViewById(R.id.layout_pw4)).getText().toString());
        assertEquals("", findEdit(shown.findViewById(R.id.layout_pw5)).getText().toString());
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
        turn(live, "+land");
        layOut(content, 1920, 1080);
        assertEquals(1080, video.getHeight());

        // in full screen back closes the settings panel opened from the controls, then turns the
        // device upright; the landscape back button, hidden upright, turns it upright too when
        // tapped on the screen
        View land = fragment(live, MediaAreaLandFragment.class).getView();
        View panel = land.findViewById(R.id.settings_panel_view);
        assertEquals(View.GONE, panel.getVisibility());
        land.findViewById(R.id.iv_setting).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        layOut(content, 1920, 1080);
        Rect panelBox = bounds((ViewGroup) content, panel);
        assertTrue(panelBox.height() > 0 && new Rect(0, 0, 1920, 1080).contains(panelBox));
        // a labelled screen display choice in the panel's group is checked by a click
        RadioGroup display = panel.findViewById(R.id.rg_screen_display);
        RadioButton stretching = panel.findViewById(R.id.rb_stretching);
        assertTrue(stretching.getParent() == display && stretching.getText().length() > 0);
        stretching.performClick();
        assertEquals(R.id.rb_stretching, display.getCheckedRadioButtonId());
        live.onBackPressed();
        waitFor(() -> panel.getVisibility() == View.GONE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        live.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        turn(live, "+port");
        View backButton = land.findViewById(R.id.back_btn);
        assertFalse(backButton.isShown());
        live.findViewById(R.id.iv_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        turn(live, "+land");
        layOut(content, 1920, 1080);
        // (the first touch closes the line panel that is still open over the video)
        tap(content, backButton);
        assertEquals(View.GONE, line.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        tap(content, backButton);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
    }

    /** The view's box in the coordinates of the given ancestor. */
    private static Rect bounds(ViewGroup ancestor, View view) {
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        ancestor.offsetDescendantRectToMyCoords(view, r);
        return r;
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
