package com.dallevex.magics.live.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.live.R;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.MessageInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Part 3: the room's chat history, and a message sent that comes back as a push. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void showsHistoryAndSendsAMessageThatComesBack() {
        ChatRoomFragment chat = enterRoom();
        ChatRoomMsgAdapter adapter = chat.mAdapter;
        waitFor(() -> adapter != null && has(chat, "Welcome to the spring launch") && has(chat, "Hello from the audience"));

        send(chat, "Is there a recording?");
        // shown at once, kept by the server, and its pushed echo is not shown a second time
        waitFor(() -> "Is there a recording?".equals(last().get("sMessage").getAsString()));
        assertEquals(10001, last().get("lUid").getAsLong());
        idle(20);
        assertEquals(1, count(chat, "Is there a recording?"));
    }

    private static ChatRoomFragment enterRoom() {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, NewDownloadService.class), null);
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        idle(10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(login::isLogin);

        AnchorInfo anchor = MagicsServer.state.as(MagicsServer.state.find("users", "lUid", 20001), AnchorInfo.class);
        Bundle extras = new Bundle();
        extras.putParcelable("AnchorInfo", anchor);
        extras.putLong("ChannelId", 101);
        extras.putLong("TaskId", 1001);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent(app, LiveActivity.class).putExtras(extras))
                .setup().get();
        ChatRoomFragment[] chat = {null};
        waitFor(() -> {
            for (Fragment f : live.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChatRoomFragment && f.getView() != null) {
                    chat[0] = (ChatRoomFragment) f;
                }
            }
            return chat[0] != null;
        });
        return chat[0];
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

    private static void idle(int steps) {
        int[] n = {0};
        waitFor(() -> ++n[0] > steps);
    }

    /** Runs the main looper until the condition holds, while the server's answers arrive. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
