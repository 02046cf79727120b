package com.dallevex.magics.live.linkmic;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.fragment;
import static com.dallevex.magics.live.LiveTestApp.idle;
import static com.dallevex.magics.live.LiveTestApp.liveRoom;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;

import android.Manifest;

import com.dallevex.live.R;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.chatroom.ChatRoomFragment;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** Part 4, link mic: in a room that links, the viewer joins the up-mic queue and leaves it again. */
@RunWith(RobolectricTestRunner.class)
public class LinkMicPresenterTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void requestsAndCancelsLinkingUp() {
        signedInViewer(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveActivity live = liveRoom().get();
        // the room links (its task's iLinkStatus): the link button shows
        waitFor(() -> Boolean.TRUE.equals(live.getIsOpenLinkMic().getValue()));
        ChatRoomFragment chat = fragment(live, ChatRoomFragment.class);

        // the side button opens the link panel
        chat.getView().findViewById(R.id.iv_link_mic).performClick();
        idle(1);
        chat.getView().findViewById(R.id.btn_link_mic).performClick();
        waitFor(() -> queued() && chat.getView().findViewById(R.id.btn_cancel_request).isShown());
        chat.getView().findViewById(R.id.btn_cancel_request).performClick();
        waitFor(() -> !queued());
    }

    private static boolean queued() {
        return MagicsServer.state.find("upMc", "lUid", 10001) != null;
    }
}
