package com.dallevex.magice.util.broadcast;

import static org.junit.Assert.assertEquals;

import com.dallevex.magice.util.EventBusManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.ChatMessageReq;
import com.duowan.Thor.NoticeChatMsg;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.ChatServant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/** A chat sent to a room comes back to the room's group as the decoded notice on the EventBus. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastHandlerTest {
    /**
     * Completed by the first notice only; later complete calls on a finished future are ignored.
     */
    private final CompletableFuture<NoticeChatMsg> received = new CompletableFuture<>();

    /**
     * PostThread delivers on the poster's thread, so no looper has to run for the notice to
     * arrive.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onChat(NoticeChatMsg notice) {
        received.complete(notice);
    }

    @Test
    public void chatNoticeArrivesOnEventBus() throws Exception {
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        BroadcastHandler.getInstance().init();
        BroadcastHandler.getInstance().register(1001);
        EventBusManager.register(this);
        UserId user = new UserId();
        user.lUid = 10001;
        // registration runs on its own thread; resend until the group has it
        NoticeChatMsg notice = null;
        // At most 20 sends with a 500 ms wait each, about ten seconds in all.
        for (int i = 0; i < 20 && notice == null; i++) {
            NS.get(ChatServant.class).chatMessage(new ChatMessageReq(user, 5001, "hello", 20001, 101, 1001, 0, 0, 0, null)).execute();
            try {
                notice = received.get(500, TimeUnit.MILLISECONDS);
            } catch (TimeoutException ignored) {
            }
        }
        // Removed before the assertions, so a failed assertion leaves no subscriber on the bus.
        EventBusManager.unRegister(this);
        assertEquals("hello", notice.tMessage.sMessage);
        assertEquals("Viewer One", notice.tMessage.sNick);
    }
}
