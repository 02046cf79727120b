/*
 * Checks the developer options on the settings page of a signed-in viewer. The environment switch
 * is visible with its label, and the test page opens the debug activity. The debug page's user
 * info holds the uid and the nick, and its copy button puts text with the token on the clipboard.
 * Saving the proxy fields stores them in shared preferences.
 */
package com.dallevex.magics.homepage.setting;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magics.homepage.DebugActivity;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        // signedInViewer returns the application, which is used below for the clipboard service
        // and the stored preferences.
        Application app = signedInViewer();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        waitFor(() -> login.getGetUserInfoRsp().getValue() != null);

        // a test build (BuildConfig.TEST): the environment switch and the debug page show at once
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView changeEnv = setting.findViewById(R.id.tv_change_env);
        assertEquals(View.VISIBLE, changeEnv.getVisibility());
        // The expected label is built from the same string resource with the environment name as
        // its argument, so the test fixes only that name.
        assertEquals(setting.getString(R.string.setting_change_env, "正式"), changeEnv.getText().toString());

        setting.findViewById(R.id.test_page).performClick();
        // The intent that the settings page started is handed to the new activity, so the debug
        // page is created from exactly what the click asked for.
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        String info = ((TextView) debug.findViewById(R.id.user_info)).getText().toString();
        // The text is passed as the failure message, so a miss prints the whole user info. The
        // separators in the expected text are full-width colons.
        assertTrue(info, info.contains("lUid：10001") && info.contains("sNick：Viewer One"));
        debug.findViewById(R.id.user_info_clip).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is checked against the token the login module holds, not against a fixed
        // value.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .contains("sToken：" + login.getUserId().sToken));
        ((EditText) debug.findViewById(R.id.proxy_ip)).setText("192.0.2.7");
        ((EditText) debug.findViewById(R.id.proxy_port)).setText("8081");
        debug.findViewById(R.id.save_proxy).performClick();
        assertEquals("192.0.2.7:8081",
                SharedPreferenceManager.getProxyIp(app) + ":" + SharedPreferenceManager.getProxyPort(app));
    }
}
