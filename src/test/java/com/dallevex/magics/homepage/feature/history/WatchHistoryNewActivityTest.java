/*
 * Opens the signed-in viewer's watch history and drives its manage mode. The test selects by a day
 * header and by an entry, deletes one entry, and then deletes everything with the select-all box.
 * After each step it checks both the list on screen and the history rows that MagicsServer.state
 * keeps for user 10001. The selectBox helper fetches the view holder again on every call instead
 * of keeping one, because the list rebinds after each change.
 */
package com.dallevex.magics.homepage.feature.history;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.homepage.R;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the watch history by day from the server; deleting one selected entry, then all. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryNewActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void listsHistoryAndDeletesSelected() {
        signedInViewer();

        WatchHistoryNewActivity history = Robolectric.buildActivity(WatchHistoryNewActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.liveList);
        // two days, each a header and its entry, newest first
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);

        history.findViewById(R.id.manager).performClick();
        // The select boxes become visible only after the manager button switches the list into
        // manage mode.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.select).getVisibility() == View.VISIBLE);
        // a day's header picks its entry; taking the entry off again takes the header off too
        selectBox(list, 0).performClick();
        waitFor(() -> selectBox(list, 1) != null && selectBox(list, 1).isChecked());
        selectBox(list, 1).performClick();
        waitFor(() -> selectBox(list, 0) != null && !selectBox(list, 0).isChecked());
        assertFalse(selectBox(list, 0).isChecked());
        // Only the entry is selected again, so the delete removes one record, leaving the other
        // day's header and entry. Its server row is task 1001.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select).performClick();
        history.findViewById(R.id.delete_history).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1001, MagicsServer.state.where("history", "lUid", 10001).get(0).get("lTaskId").getAsLong());

        // checkBox selects everything. After the delete, no history rows remain on the server,
        // while the list keeps one item.
        history.findViewById(R.id.checkBox).performClick();
        history.findViewById(R.id.delete_history).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(MagicsServer.state.where("history", "lUid", 10001).isEmpty());
    }

    /**
     * Returns null while the position has no view holder, which the waits check before they call
     * isChecked.
     */
    private static CheckBox selectBox(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(R.id.select);
    }
}
