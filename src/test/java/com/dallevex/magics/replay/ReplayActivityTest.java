package com.dallevex.magics.replay;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.openChannelTask;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dallevex.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** Part 5: an ended task's replay plays its parts one after the other. */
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
    }
}
