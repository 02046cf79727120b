package com.dallevex.magics.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.live.R;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailActivity;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Part 5: an ended task's replay plays its parts one after the other. */
@RunWith(RobolectricTestRunner.class)
public class ReplayActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void playsTheRecordsPartsInTurn() {
        Context app = start();
        Intent intent = new Intent(app, ChannelDetailActivity.class)
                .putExtra("channel_id", 103L).putExtra("channel_name", "");
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(com.dallevex.magics.homepage.R.id.liveList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // the list sits in a refresh layout that gives it no height here: lay it out as a screen would
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReplayActivity.class.getName(), started.getComponent().getClassName());

        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class, started).setup().get();
        ReplayRoomViewModel room = new ViewModelProvider(replay).get(ReplayRoomViewModel.class);
        waitFor(() -> "Past sessions".contentEquals(((TextView) replay.findViewById(R.id.tv_title)).getText())
                && room.getPlayIndex().getValue() != null);
        assertEquals(0, (int) room.getPlayIndex().getValue());
        replay.findViewById(R.id.tv_next_video).performClick();
        waitFor(() -> room.getPlayIndex().getValue() == 1);
    }

    private static Context start() {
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
        return app;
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
