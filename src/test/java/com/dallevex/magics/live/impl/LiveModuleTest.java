package com.dallevex.magics.live.impl;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.startApp;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.mint.activity.LiveTaskListFragment;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The start sets the live module up, and the beauty SDK once its library package has loaded. */
@RunWith(RobolectricTestRunner.class)
public class LiveModuleTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void theStartInitsTheModuleAndItsBeautyServices() {
        Context app = startApp();

        ILiveModule live = ServiceCenter.getService(ILiveModule.class);
        // the task the start posts 300 ms on: Mint gets the application
        waitFor(() -> MintConfig.getInstance().getAppContext() == app);
        // the LiveCommonSdk package from the server loads, then initBeauty registers the SDK's services
        waitFor(() -> ServiceCenter.getService(IFaceService.class) != null);
        assertEquals(LiveTaskListFragment.class, live.generateLiveTaskListFragment().getClass());
    }
}
