/*
 * Edits channel 101 in the shared MagicsServer.state, then opens that channel's detail screen. The
 * test waits until the task list, the title and the folded introduction have all appeared. It then
 * calls the share handler for the copy item directly and reads the clipboard. The introduction
 * added to the state is removed again right after the wait.
 */
package com.dallevex.magics.homepage.feature.channeldetail;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.homepage.R;
import com.dallevex.server.MagicsServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 4: the channel's tasks and introduction from the server, and copying the channel's link. */
@RunWith(RobolectricTestRunner.class)
public class ChannelDetailActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Native graphics mode makes text layout measure real lines, and the folded-introduction check
     * depends on that line count.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsChannelTasksAndCopiesLink() {
        Context app = signedInViewer();
        // An introduction of short lines, longer than the three lines shown, folds behind "展开".
        JsonObject channel = MagicsServer.state.find("channels", "lChannelId", 101);
        // Four short lines exceed the three that are shown, so the text is cut and ends with the
        // fold label "展开".
        channel.addProperty("sIntroduction", "1\n2\n3\n4");

        Intent intent = new Intent(app, ChannelDetailActivity.class)
                .putExtra("channel_id", 101L).putExtra("channel_name", "");
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.liveList);
        TextView title = detail.findViewById(R.id.channelTitle);
        TextView intro = detail.findViewById(R.id.channelIntroduction);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "Product launches".contentEquals(title.getText())
                && intro.getText().toString().endsWith("展开"));
        channel.remove("sIntroduction");

        // onItemClick is called with position 2 and the share_tab_text_3 string resource. The
        // clipboard should then hold a link that contains the channel id 101.
        detail.onItemClick(2, R.string.share_tab_text_3);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("101"));
    }
}
