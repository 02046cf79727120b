package com.dallevex.magics.homepage.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.DebugActivity;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Job 10, developer mode: the environment switch and the debug page, which shows the user and the
 * token and saves the proxy address.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingDeveloperModeTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void debugPageShowsUserAndTokenAndSavesProxy() {
        Application app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000001", "viewer123");
        waitFor(() -> login.isLogin() && login.getGetUserInfoRsp().getValue() != null);

        // a test build (BuildConfig.TEST): the environment switch and the debug page show at once
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView changeEnv = setting.findViewById(R.id.tv_change_env);
        assertEquals(View.VISIBLE, changeEnv.getVisibility());
        assertEquals(setting.getString(R.string.setting_change_env, "正式"), changeEnv.getText().toString());

        setting.findViewById(R.id.test_page).performClick();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        String info = ((TextView) debug.findViewById(R.id.user_info)).getText().toString();
        assertTrue(info, info.contains("lUid：10001") && info.contains("sNick：Viewer One"));
        debug.findViewById(R.id.user_info_clip).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .contains("sToken：" + login.getUserId().sToken));
        ((EditText) debug.findViewById(R.id.proxy_ip)).setText("192.0.2.7");
        ((EditText) debug.findViewById(R.id.proxy_port)).setText("8081");
        debug.findViewById(R.id.save_proxy).performClick();
        assertEquals("192.0.2.7:8081",
                SharedPreferenceManager.getProxyIp(app) + ":" + SharedPreferenceManager.getProxyPort(app));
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
