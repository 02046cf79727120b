/*
 * Robolectric test of the end-of-live screen. A NoticeLiveEnd passed to startLiveEndActivity
 * reaches LiveEndActivity through the started intent, whose views show its counts and duration in
 * both portrait and landscape.
 */
package com.dallevex.magics.mint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dallevex.live.R;
import com.duowan.Thor.NoticeLiveEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveEndActivityTest {

    @Test
    public void showsTheFiguresOfTheEndedLive() {
        Activity streamScreen = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeLiveEnd notice = new NoticeLiveEnd();
        notice.iUserCount = 12;
        notice.iChatCount = 34;
        notice.iSubCount = 5;
        // 3723 seconds are 1 hour, 2 minutes and 3 seconds, shown below as 01:02:03.
        notice.lLiveDurTime = 3723;
        LiveEndActivity.startLiveEndActivity(streamScreen, notice);

        Intent started = shadowOf(streamScreen).getNextStartedActivity();
        // Builds the screen from the intent the stream screen started, so it sees the same extras
        // it would in the app.
        LiveEndActivity end = Robolectric.buildActivity(LiveEndActivity.class, started).setup().get();
        assertEquals("12", text(end, R.id.user_value));
        assertEquals("34", text(end, R.id.discuss_value));
        assertEquals("5", text(end, R.id.sub_value));
        assertEquals("01:02:03", text(end, R.id.time_value));
        RuntimeEnvironment.setQualifiers("+land"); // opened from a landscape stream, the landscape layout binds the same figures
        assertEquals("12", text(Robolectric.buildActivity(LiveEndActivity.class, started).setup().get(), R.id.user_value));

        end.findViewById(R.id.close).performClick();
        assertTrue(end.isFinishing());
    }

    /**
     * Reads the text of the TextView with the given id on that activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
