package com.dallevex.magics.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.live.R;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.audience.AudienceFragment;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.AnchorInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Part 4: entering shows the audience, the subscribe button subscribes, leaving takes the viewer out. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomControlsTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void audienceSubscribeAndLeave() {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, NewDownloadService.class), null);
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
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                new Intent(app, LiveActivity.class).putExtras(extras)).setup();
        LiveActivity live = controller.get();

        // entering puts the viewer in the room, beside the one already watching
        waitFor(() -> online(10001) != null);
        AudienceFragment[] audience = {null};
        waitFor(() -> {
            for (Fragment f : live.getSupportFragmentManager().getFragments()) {
                if (f instanceof AudienceFragment && f.getView() != null) {
                    audience[0] = (AudienceFragment) f;
                }
            }
            return audience[0] != null;
        });
        RecyclerView list = audience[0].getView().findViewById(R.id.audience_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // subscribing the channel from the room
        live.findViewById(R.id.btn_subscrition).performClick();
        waitFor(() -> subscription(10001, 101) != null);

        controller.pause().stop().destroy();
        waitFor(() -> online(10001) == null);
    }

    private static JsonObject online(long uid) {
        for (JsonObject row : MagicsServer.state.where("online", "lTaskId", 1001)) {
            if (row.get("lUid").getAsLong() == uid) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject subscription(long uid, long channelId) {
        for (JsonObject row : MagicsServer.state.where("subscriptions", "lUid", uid)) {
            if (row.get("lChannelId").getAsLong() == channelId) {
                return row;
            }
        }
        return null;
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
