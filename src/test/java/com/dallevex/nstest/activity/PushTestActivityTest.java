package com.dallevex.nstest.activity;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.mtpdemo.http.R;
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBasePushTestActivity;
import com.dallevex.server.MagicsServer;
import com.duowan.HUYA.UserLogin;
import com.duowan.Thor.EURI;
import com.duowan.Thor.NoticeChatMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * After joining chat:1008612 the page shows the server's push to that group, and no longer to the one it left; its
 * lists show the groups joined, and a closed page no longer hears them; the signed-in viewer's token verifies on the HySignal push screen; IAGame's joins toast;
 * the signal config screen's pushes carry rising ids.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTestActivityTest {

    @Test
    public void pushToTheJoinedGroupShows() throws Exception {
        // the viewer signs in after the network started
        Context app = LiveTestApp.signedInViewer();
        ActivityController<PushTestActivity> opened = Robolectric.buildActivity(PushTestActivity.class,
                new Intent(app, PushTestActivity.class)).setup();
        PushTestActivity page = opened.get();
        TextView last = page.findViewById(R.id.tv_push_msg);

        page.findViewById(R.id.btn_push_test_register_12).performClick();
        // the join is answered before the push goes out: push until one arrives
        pushUntilShown(last, "chat:1008613", "chat:1008612");

        assertTrue(last.getText().toString(), last.getText().toString().endsWith("推送group：chat:1008612"));
        // the page's joins are booked where it reads its lists
        TextView current = page.findViewById(R.id.tv_push_currentId);
        waitFor(() -> current.getText().toString().contains("chat:1008612"));
        assertTrue(current.getText().toString(), current.getText().toString().contains("chat:1008612"));
        page.findViewById(R.id.btn_push_test_register_13).performClick();
        waitFor(() -> !current.getText().toString().contains("chat:1008612"));
        assertTrue(current.getText().toString(), current.getText().toString().contains("chat:1008613"));
        assertFalse(current.getText().toString(), current.getText().toString().contains("chat:1008612"));

        // closed, the page hears no more pushes: one opened after it shows the next push, the closed one does not
        String shownWhenClosed = last.getText().toString();
        opened.pause().stop().destroy();
        PushTestActivity again = Robolectric.buildActivity(PushTestActivity.class,
                new Intent(app, PushTestActivity.class)).setup().get();
        TextView lastAgain = again.findViewById(R.id.tv_push_msg);
        pushUntilShown(lastAgain, "chat:1008613");
        assertTrue(lastAgain.getText().toString(), lastAgain.getText().toString().endsWith("推送group：chat:1008613"));
        assertEquals(shownWhenClosed, last.getText().toString());

        HySignalBasePushTestActivity verify = Robolectric.buildActivity(HySignalBasePushTestActivity.class,
                new Intent(app, HySignalBasePushTestActivity.class)).setup().get();
        TextView info = verify.findViewById(R.id.tv_request_info);
        verify.findViewById(R.id.bt_hysignal_requset_verify).performClick();
        waitFor(() -> info.getText().toString().contains("结束请求授信"));
        assertTrue(info.getText().toString(), info.getText().toString().contains("结果: true"));

        // IAGame's join and leave toast from their listeners
        IAGameTestActivity game = Robolectric.buildActivity(IAGameTestActivity.class,
                new Intent(app, IAGameTestActivity.class)).setup().get();
        ListView items = game.getListView();
        items.getAdapter().getView(1, null, items).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("进组"));
        assertEquals("进组成功, id:chat:77887788, state:0", ShadowToast.getTextOfLatestToast());
        items.getAdapter().getView(2, null, items).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("退组"));
        assertEquals("退组成功, id:chat:77887788, state:0", ShadowToast.getTextOfLatestToast());

        // the signal config screen's joined group gets two pushes, each with an id of its own, rising
        SignalConfigActivity config = Robolectric.buildActivity(SignalConfigActivity.class,
                new Intent(app, SignalConfigActivity.class)).setup().get();
        TextView shown = config.findViewById(R.id.tv_msg_show);
        ((EditText) config.findViewById(R.id.edt_signalconfig_group)).setText("magics:config");
        config.joinGroup(null);
        waitFor(() -> shown.getText().toString().contains("进组成功"));
        // joined twice: each push still shows once
        config.joinGroup(null);
        // two chats
        MagicsServer.push("magics:config", EURI._EUriNoticeChatMsg, new NoticeChatMsg(null, 2, 1001, 0, 0));
        MagicsServer.push("magics:config", EURI._EUriNoticeChatMsg, new NoticeChatMsg(null, 2, 1001, 0, 0));
        waitFor(() -> shown.getText().toString().split("uri:2100").length > 2);
        // the newest line first
        Matcher ids = Pattern.compile("msgId:(\\d+), uri:2100").matcher(shown.getText());
        List<Long> msgIds = new ArrayList<>();
        while (ids.find()) {
            msgIds.add(0, Long.parseLong(ids.group(1)));
        }
        assertEquals(shown.getText().toString(), 2, msgIds.size());
        assertTrue(shown.getText().toString(), msgIds.get(0) > 0 && msgIds.get(1) > msgIds.get(0));
    }

    /** Pushes to the groups, in order, until the text shows a push to the last one. */
    private static void pushUntilShown(TextView shown, String... groups) throws InterruptedException {
        String wanted = groups[groups.length - 1];
        for (int i = 0; i < 100 && !shown.getText().toString().contains(wanted); i++) {
            for (String group : groups) {
                MagicsServer.push(group, 1, new UserLogin(group));
            }
            for (int j = 0; j < 10; j++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }
}
