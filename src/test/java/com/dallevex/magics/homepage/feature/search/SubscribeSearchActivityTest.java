/*
 * Types a keyword into the search screen, submits it through the search editor action, and waits
 * for the results. The channel row comes first, with a matching task below it. The test then
 * clicks the channel row's "更多" control, found by its text, and checks that the intent started for
 * the channel detail carries channel id 102.
 */
package com.dallevex.magics.homepage.feature.search;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a keyword finds the channel and the task whose name holds it. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeSearchActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void findsChannelAndTaskByKeyword() {
        Context app = signedInViewer();

        SubscribeSearchActivity search = Robolectric.buildActivity(SubscribeSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.search_widget);
        keyword.setText("onboard");
        // Setting the text does not search by itself. The search is submitted with the editor
        // action, as the keyboard's search key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.searchListView);
        // Row 0 is the channel and row 1 the task, so more than one child is required before row 1
        // is read.
        waitFor(() -> list.getChildCount() > 1 && "Weekly training".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.search_channelTitle)).getText()));
        assertTrue("Onboarding".contentEquals(((TextView) list.getChildAt(1).findViewById(R.id.firstTitle)).getText()));

        // the channel's 更多 opens its detail
        BeautyTestApp.find(list.getChildAt(0), "更多").performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getLongExtra returns the default -1 when channel_id is missing, so a missing id fails
        // the comparison with 102.
        assertEquals(102L, detail.getLongExtra("channel_id", -1));
    }
}
