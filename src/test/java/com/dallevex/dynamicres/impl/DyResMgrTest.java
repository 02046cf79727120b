/*
 * Adds a Default so module whose listed md5 does not match its package to the server's dynamic
 * resource rows, then starts the app. It waits for LiveCommonSdk to load and checks that its
 * library is in the so directory. It then requests Default asynchronously and expects a failure
 * with no library extracted.
 */
package com.dallevex.dynamicres.impl;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallevex.api.IDynamicResService;
import com.dallevex.dynamicres.api.DynamicResInterceptor;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DyResMgrTest {
    /**
     * A Boolean that stays null until the callback answers, so waitFor can tell "not yet answered"
     * from a false result.
     */
    private Boolean defaultLoaded;

    @Test
    public void startLoadsLiveCommonSdkAndRefusesWrongMd5() {
        // A second module whose listed md5 is not the one of its package.
        MagicsServer.state.rows("dynamicRes").add(JsonParser.parseString("{\"tag\": \"Default\", "
                + "\"name\": \"Default_so.zip\", \"type\": \"so\", \"files\": [\"hydt\"], \"md5\": \"0123456789abcdef0123456789abcdef\"}"));
        LiveTestApp.startApp();

        waitFor(() -> DynamicResInterceptor.IsModuleDynamicResLoadedSuccess("LiveCommonSdk"));
        File soDir = ServiceCenter.getService(IDynamicResService.class).getDynamicSoDir();
        assertTrue(new File(soDir, "libhybeautykit.so").isFile());

        // The callback stores the load result; the third argument is passed as null.
        DynamicResInterceptor.onInterceptAsync("Default", success -> defaultLoaded = success, null);
        waitFor(() -> defaultLoaded != null);
        assertFalse(defaultLoaded);
        assertFalse(new File(soDir, "libhydt.so").exists());
    }
}
