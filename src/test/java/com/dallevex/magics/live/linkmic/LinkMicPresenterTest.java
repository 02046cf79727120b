package com.dallevex.magics.live.linkmic;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.fragment;
import static com.dallevex.magics.live.LiveTestApp.idle;
import static com.dallevex.magics.live.LiveTestApp.layOut;
import static com.dallevex.magics.live.LiveTestApp.liveRoom;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.chatroom.ChatRoomFragment;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Link mic: in a room that links, the viewer joins the up-mic queue and leaves it again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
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

        // upright, the chat tab shows its messages, the two avatars at one small fixed size, the request
        // state and 取消 on the screen
        View screen = live.getWindow().getDecorView();
        layOut(screen, 1080, 1920);
        View user = chat.getView().findViewById(R.id.iv_user_avatar);
        View anchor = chat.getView().findViewById(R.id.iv_anchor_avatar);
        assertTrue(onScreen(user) && user.getWidth() <= 1080 / 6);
        assertEquals(user.getWidth(), user.getHeight());
        assertEquals(user.getWidth(), anchor.getWidth());
        assertEquals(user.getHeight(), anchor.getHeight());
        TextView state = chat.getView().findViewById(R.id.tv_operation_content);
        assertEquals("已申请，等待主播通过", state.getText().toString());
        assertTrue(onScreen(state));
        TextView cancel = chat.getView().findViewById(R.id.btn_cancel_request);
        assertEquals("取消", cancel.getText().toString());
        assertTrue(onScreen(cancel));
        assertTrue(onScreen(chat.getView().findViewById(R.id.message_list)));

        cancel.performClick();
        waitFor(() -> !queued());
        waitFor(() -> chat.getView().findViewById(R.id.btn_link_mic).isShown() && !cancel.isShown());
        assertEquals(live.getString(R.string.link_mic_hint), state.getText().toString());

        // without the camera the link asks for it; a request the user dismisses (answered with
        // no results) grants nothing, and the viewer is not queued
        shadowOf(live.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        chat.getView().findViewById(R.id.btn_link_mic).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(live).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        live.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        idle(20);
        assertFalse(queued());
    }

    /** Shown, and wholly within the chat tab, which is within the screen. */
    private static boolean onScreen(View view) {
        View tab = (View) view.getRootView().findViewById(R.id.message_list).getParent();
        int[] at = new int[2];
        int[] tabAt = new int[2];
        view.getLocationOnScreen(at);
        tab.getLocationOnScreen(tabAt);
        return view.isShown() && view.getHeight() > 0 && at[1] >= tabAt[1] && at[1] + view.getHeight() <= tabAt[1] + tab.getHeight()
                && tabAt[1] + tab.getHeight() <= 1920;
    }

    private static boolean queued() {
        return MagicsServer.state.find("upMc", "lUid", 10001) != null;
    }
}
