package com.dallevex.magics.homepage.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.R;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job 10: the push switch is saved to the server; About's update check says up to date. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void pushSwitchIsSavedAndAboutSaysLatest() {
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) RuntimeEnvironment.getApplication()).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(() -> login.isLogin() && login.getGetUserInfoRsp().getValue() != null);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View pushSwitch = setting.findViewById(R.id.iv_push_switch);
        boolean wasOn = pushSwitch.isSelected();
        pushSwitch.performClick();
        waitFor(() -> pushSwitch.isSelected() != wasOn);
        assertEquals(wasOn ? 0 : 1, MagicsServer.state.find("users", "lUid", 10001).get("isRecvNotify").getAsInt());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.version_check).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        assertEquals("已是最新版本", toast.getText().toString());
    }

    /** Runs the main looper until the condition holds, while the server's answers arrive. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } catch (NullPointerException e) {
                // the start's call into the live module, a part that is not built yet
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
