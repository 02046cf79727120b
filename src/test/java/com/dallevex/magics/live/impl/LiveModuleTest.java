package com.dallevex.magics.live.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.mint.activity.LiveTaskListFragment;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Part 1: the start sets the live module up, and the beauty SDK once its library package has loaded. */
@RunWith(RobolectricTestRunner.class)
public class LiveModuleTest {
    private ServiceController<NewDownloadService> service;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void theStartInitsTheModuleAndItsBeautyServices() {
        Context app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, NewDownloadService.class), new Binder());
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();

        ILiveModule live = ServiceCenter.getService(ILiveModule.class);
        // the task the start posts 300 ms on: Mint gets the application
        waitFor(() -> MintConfig.getInstance().getAppContext() == app);
        // the LiveCommonSdk package from the server loads, then initBeauty registers the SDK's services
        waitFor(() -> ServiceCenter.getService(IFaceService.class) != null);
        assertEquals(LiveTaskListFragment.class, live.generateLiveTaskListFragment().getClass());
    }

    /** Plays the system: hands each started intent to the download service, runs the main looper. */
    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (service == null) {
                    service = Robolectric.buildService(NewDownloadService.class, intent).create();
                }
                service.withIntent(intent).startCommand(0, 1);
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
