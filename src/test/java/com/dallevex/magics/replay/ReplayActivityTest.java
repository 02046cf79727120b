package com.dallevex.magics.replay;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.openChannelTask;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;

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
        replay.findViewById(R.id.tv_next_video).performClick();
        waitFor(() -> room.getPlayIndex().getValue() == 1);
    }
}
