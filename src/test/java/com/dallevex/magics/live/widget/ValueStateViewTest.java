package com.dallevex.magics.live.widget;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.layOut;
import static com.dallevex.magics.live.LiveTestApp.liveRoom;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.live.R;
import com.dallevex.magics.live.LiveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/**
 * A drag up the left half of a live room's video sets the brightness and shows its level for a
 * moment.
 */
@RunWith(RobolectricTestRunner.class)
public class ValueStateViewTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void showsTheBrightnessWhileDraggingThenHides() {
        signedInViewer();
        LiveActivity live = liveRoom().get();
        layOut(live.getWindow().getDecorView(), 1080, 1920);
        MediaTouchView video = live.findViewById(R.id.media_touch_container);
        ValueStateView state = live.findViewById(R.id.value_state_view);
        assertEquals(View.GONE, state.getVisibility());

        // a finger down on the left half, moved up in steps, and lifted
        float x = video.getWidth() / 4f;
        float y = video.getHeight() * 3 / 4f;
        long down = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            video.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y - i * video.getHeight() / 10f, 0));
        }
        video.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y - video.getHeight() / 2f, 0));
        assertEquals(View.VISIBLE, state.getVisibility());

        // it hides on its own, and nothing stays scheduled to hide it again
        waitFor(() -> state.getVisibility() == View.GONE);
        assertFalse(state.mMainHandler.hasMessages(0));
    }
}
