package com.dallevex.magics.live.linkmic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.live.R;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.chatroom.ChatRoomFragment;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.AnchorInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Part 4, link mic: in a room that links, the viewer joins the up-mic queue and leaves it again. */
@RunWith(RobolectricTestRunner.class)
public class LinkMicPresenterTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void requestsAndCancelsLinkingUp() {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, NewDownloadService.class), null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(login::isLogin);

        Bundle extras = new Bundle();
        extras.putParcelable("AnchorInfo", MagicsServer.state.as(MagicsServer.state.find("users", "lUid", 20001), AnchorInfo.class));
        extras.putLong("ChannelId", 101);
        extras.putLong("TaskId", 1001);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent(app, LiveActivity.class).putExtras(extras))
                .setup().get();
        // the room links (its task's iLinkStatus): the link button shows
        waitFor(() -> Boolean.TRUE.equals(live.getIsOpenLinkMic().getValue()));
        ChatRoomFragment[] chat = {null};
        waitFor(() -> {
            for (Fragment f : live.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChatRoomFragment && f.getView() != null) {
                    chat[0] = (ChatRoomFragment) f;
                }
            }
            return chat[0] != null;
        });

        chat[0].getView().findViewById(R.id.btn_link_mic).performClick();
        waitFor(() -> queued() && chat[0].getView().findViewById(R.id.btn_cancel_request).isShown());
        chat[0].getView().findViewById(R.id.btn_cancel_request).performClick();
        waitFor(() -> !queued());
    }

    private static boolean queued() {
        return MagicsServer.state.find("upMc", "lUid", 10001) != null;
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
