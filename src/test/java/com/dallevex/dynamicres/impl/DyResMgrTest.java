package com.dallevex.dynamicres.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import com.dallevex.api.IDynamicResService;
import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.dynamicres.api.DynamicResInterceptor;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DyResMgrTest {
    private final MagicsApplication app = (MagicsApplication) RuntimeEnvironment.getApplication();
    private ServiceController<NewDownloadService> service;
    private Boolean defaultLoaded;

    @Test
    public void startLoadsLiveCommonSdkAndRefusesWrongMd5() throws Exception {
        MagicsServer.pointApp(app);
        // A second module whose listed md5 is not the one of its package.
        MagicsServer.state.rows("dynamicRes").add(JsonParser.parseString("{\"tag\": \"Default\", "
                + "\"name\": \"Default_so.zip\", \"type\": \"so\", \"files\": [\"hydt\"], \"md5\": \"0123456789abcdef0123456789abcdef\"}"));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NewDownloadService.class), new Binder());
        PrivacyUtils.setPirvacyAgreed();
        app.onApplicationInit();
        // initDynamicRes runs 300 ms after the start. The same task then starts ILiveModule, whose
        // implementation is not in the build yet: only that failure is let through.
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        } catch (NullPointerException e) {
            if (!String.valueOf(e.getMessage()).contains("ILiveModule")) {
                throw e;
            }
        }

        waitFor(() -> DynamicResInterceptor.IsModuleDynamicResLoadedSuccess("LiveCommonSdk"));
        File soDir = ServiceCenter.getService(IDynamicResService.class).getDynamicSoDir();
        assertTrue(new File(soDir, "libhybeautykit.so").isFile());

        DynamicResInterceptor.onInterceptAsync("Default", success -> defaultLoaded = success, null);
        waitFor(() -> defaultLoaded != null);
        assertFalse(defaultLoaded);
        assertFalse(new File(soDir, "libhydt.so").exists());
    }

    /** Plays the system: hands each started intent to the download service, runs the main looper. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                if (service == null) {
                    service = Robolectric.buildService(NewDownloadService.class, intent).create();
                }
                service.withIntent(intent).startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
