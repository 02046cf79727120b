/*
 * Plays a two-frame animation of platform drawables once on a FrameAnimationImageView inside a
 * real activity. It checks that a frame is showing early, and that with the clear end strategy
 * both the drawable and the background are null once the single loop is over. Time moves only by
 * idling the main looper.
 */
package com.dallevex.live.common.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A frame animation played from drawable resources on a screen. */
@RunWith(RobolectricTestRunner.class)
public class FrameAnimationImageViewTest {

    @Test
    public void clearsTheLastFrameWhenTheLoopsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameAnimationImageView view = new FrameAnimationImageView(activity);
        activity.setContentView(view);
        view.setAnimationRes(new int[]{android.R.drawable.star_on, android.R.drawable.star_off});
        view.setLoopTime(1);
        view.setEndStrategy(FrameAnimationImageView.END_STRATEGY_CLEAR);

        view.startAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A frame may be set as either the image or the background, so either one being present
        // counts.
        assertTrue(view.getDrawable() != null || view.getBackground() != null);

        // two frames at 15 fps end after 134 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(view.getDrawable());
        assertNull(view.getBackground());
    }
}
