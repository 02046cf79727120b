package com.dallevex.magics.mint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import com.dallevex.live.R;
import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.dynamicres.api.DynamicResInterceptor;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.data.LiveListBaseData;
import com.dallevex.magics.mint.data.LiveListItem;
import com.dallevex.magics.mint.viewmode.LiveListViewMode;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.NoticeLiveEnd;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Part 2: streaming a task: begin on the server, heartbeats, end with the live's figures. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamActivityTest {
    private static ServiceController<NewDownloadService> downloads;

    @Before
    public void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NewDownloadService.class), new Binder());
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void beginsHeartbeatsAndEndsTheLive() {
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        login.loginPassport("08613800000002", "anchor123");
        waitFor(() -> login.isLogin() && login.getGetUserInfoRsp().getValue() != null);
        // the start loads the live's dynamic resources (the media libraries)
        waitFor(() -> DynamicResInterceptor.IsModuleDynamicResLoadedSuccess("LiveCommonSdk"));
        LiveTaskInfo task = anchorTask(1002);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceCenter.getService(ILiveModule.class).toLiveStream(home, task, null);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        LiveStreamActivity stream = Robolectric.buildActivity(LiveStreamActivity.class, started).setup().get();

        stream.findViewById(R.id.tv_start_live).performClick();
        JsonObject row = MagicsServer.state.find("tasks", "lTaskId", 1002);
        waitFor(() -> row.get("iStatus").getAsInt() == 2 && stream.findViewById(R.id.live_stop).isShown());
        // the heartbeat every 10 s names the live that began
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> row.has("lLastHeartBeat"));

        stream.findViewById(R.id.live_stop).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_btn_confirm).performClick();
        waitFor(() -> shadowOf(stream).peekNextStartedActivity() != null);
        Intent end = shadowOf(stream).getNextStartedActivity();
        assertEquals(LiveEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(4, row.get("iStatus").getAsInt());
        NoticeLiveEnd figures = end.getParcelableExtra("extra_notice");
        assertEquals(row.get("lLiveId").getAsLong(), figures.lLiveId);
    }

    /** The task as the anchor's live task list gets it from the server. */
    private static LiveTaskInfo anchorTask(long taskId) {
        LiveListViewMode tasks = new LiveListViewMode();
        tasks.refreshData(0);
        LiveTaskInfo[] found = new LiveTaskInfo[1];
        waitFor(() -> {
            if (tasks.getLiveList().getValue() != null) {
                for (LiveListBaseData item : tasks.getLiveList().getValue()) {
                    if (item instanceof LiveListItem && ((LiveListItem) item).taskInfo.lTaskId == taskId) {
                        found[0] = ((LiveListItem) item).taskInfo;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Runs the main looper until the condition holds, while the server's answers arrive; plays the
     * system for the download service that fetches the live's dynamic resources.
     */
    private static void waitFor(BooleanSupplier condition) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                if (downloads == null) {
                    downloads = Robolectric.buildService(NewDownloadService.class, intent).create();
                }
                downloads.withIntent(intent).startCommand(0, 1);
            }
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
