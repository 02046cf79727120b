package com.dallevex.magics.live.chatroom;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.fragment;
import static com.dallevex.magics.live.LiveTestApp.idle;
import static com.dallevex.magics.live.LiveTestApp.liveRoom;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static com.dallevex.magics.live.LiveTestApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.hybrid.react.ui.view.HYReactRootView;
import com.dallevex.live.R;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.MessageInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The room's chat history, and a message sent that comes back as a push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatRoomFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void showsHistoryAndSendsAMessageThatComesBack() {
        signedInViewer();
        ChatRoomFragment chat = fragment(liveRoom().get(), ChatRoomFragment.class);
        ChatRoomMsgAdapter adapter = chat.mAdapter;
        waitFor(() -> adapter != null && has(chat, "Welcome to the spring launch") && has(chat, "Hello from the audience"));

        send(chat, "Is there a recording?");
        // shown at once, kept by the server, and its pushed echo is not shown a second time
        waitFor(() -> "Is there a recording?".equals(last().get("sMessage").getAsString()));
        assertEquals(10001, last().get("lUid").getAsLong());
        idle(20);
        assertEquals(1, count(chat, "Is there a recording?"));

        // laid out as a screen, the message list is what stretches and shows the message
        assertTrue(shows(chat, "Is there a recording?"));

        // a paste with nothing on the clipboard leaves the input as it was
        EditText input = chat.getView().findViewById(R.id.msgInput);
        String typed = input.getText().toString();
        ((ClipboardManager) chat.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        assertTrue(input.onTextContextMenuItem(android.R.id.paste));
        assertEquals(typed, input.getText().toString());

        // the anchor's message carries its labelled tag on its line, before the text
        int tagged = 0;
        for (TextView line : views(chat.getView().findViewById(R.id.message_list), TextView.class)) {
            if (line.getText().toString().endsWith("Welcome to the spring launch")) {
                TextView tag = ((View) line.getParent()).findViewById(R.id.tv_anchor_tag);
                assertTrue(tag.isShown() && tag.getText().length() > 0 && tag.getTop() == line.getTop() && tag.getRight() <= line.getLeft());
                tagged++;
            }
        }
        assertEquals(1, tagged);

        // the room's back goes on: no emoji panel is open for the chat to close first
        assertFalse(chat.onBackPressed());

        // the emoji switch opens the grid of emoji pictures, each of one fixed size; the first one picked
        // and sent shows in the list above the open grid, and back closes the grid first
        chat.getView().findViewById(R.id.iv_select_emoji).performClick();
        RecyclerView emojis = chat.getView().findViewById(R.id.rv_emoji);
        layOut(chat);
        assertTrue(emojis.isShown());
        ImageView first = emojis.getChildAt(0).findViewById(R.id.iv);
        ImageView second = emojis.getChildAt(1).findViewById(R.id.iv);
        assertTrue(first.getDrawable() != null && first.getWidth() > 0 && first.getWidth() < 1080 / 8);
        assertEquals(first.getWidth(), first.getHeight());
        assertEquals(first.getWidth(), second.getWidth());
        emojis.getChildAt(0).performClick();
        chat.getView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> "[smile]".equals(last().get("sMessage").getAsString()));
        waitFor(() -> shows(chat, "Viewer One：[smile]"));
        assertTrue(emojis.isShown());
        assertTrue(chat.onBackPressed());
        assertFalse(emojis.isShown());

        // the room's mini-app button opens the panel's grid, and a mini app there opens its page
        View miniAppButton = chat.getView().findViewById(R.id.btn_mini_app);
        waitFor(miniAppButton::isShown);
        miniAppButton.performClick();
        View panel = chat.getActivity().findViewById(R.id.mini_container);
        waitFor(panel::isShown);
        GridView grid = panel.findViewById(R.id.grid_miniapp);
        assertTrue(grid.isShown());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        waitFor(() -> panel.findViewById(R.id.layout_fragment_container).isShown() && !views(panel, HYReactRootView.class).isEmpty());
    }

    private static void layOut(ChatRoomFragment chat) {
        LiveTestApp.layOut(chat.getActivity().getWindow().getDecorView(), 1080, 1920);
    }

    /** Laid out as a screen, a line of the message list that ends with the text is wholly in the list's box. */
    private static boolean shows(ChatRoomFragment chat, String text) {
        layOut(chat);
        View list = chat.getView().findViewById(R.id.message_list);
        int[] listAt = new int[2];
        list.getLocationOnScreen(listAt);
        boolean shown = false;
        for (TextView line : views(list, TextView.class)) {
            int[] at = new int[2];
            line.getLocationOnScreen(at);
            shown |= line.isShown() && line.getText().toString().endsWith(text) && line.getHeight() > 0
                    && at[1] >= listAt[1] && at[1] + line.getHeight() <= listAt[1] + list.getHeight();
        }
        return shown;
    }

    private static void send(ChatRoomFragment chat, String text) {
        ((EditText) chat.getView().findViewById(R.id.msgInput)).setText(text);
        chat.getView().findViewById(R.id.btn_send).performClick();
    }

    private static boolean has(ChatRoomFragment chat, String text) {
        return count(chat, text) > 0;
    }

    private static int count(ChatRoomFragment chat, String text) {
        int n = 0;
        for (MessageInfo info : chat.mAdapter.getData()) {
            if (text.equals(info.sMessage)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject last() {
        return MagicsServer.state.rows("chats").get(MagicsServer.state.rows("chats").size() - 1).getAsJsonObject();
    }
}
