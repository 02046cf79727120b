/*
 * Signs in a viewer, toggles the push switch on the settings page and checks that the user's row
 * on the server took the new value. It then runs About's update check and reads the text of the
 * toast it shows. Each result arrives after its click, so each one is awaited with waitFor.
 */
package com.dallevex.magics.homepage.setting;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** Job 10: the push switch is saved to the server; About's update check says up to date. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void stopKoin() {
        // Stops Koin so that the next test can start it again.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void pushSwitchIsSavedAndAboutSaysLatest() {
        signedInViewer();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        // The settings page is built only once the login module holds the user's info.
        waitFor(() -> login.getGetUserInfoRsp().getValue() != null);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View pushSwitch = setting.findViewById(R.id.iv_push_switch);
        // The starting state is read rather than assumed, so the checks hold whichever way the
        // switch begins.
        boolean wasOn = pushSwitch.isSelected();
        pushSwitch.performClick();
        waitFor(() -> pushSwitch.isSelected() != wasOn);
        // Example: if wasOn is true, the click turns push off and the server row for uid 10001
        // must hold 0. If wasOn is false, it must hold 1.
        assertEquals(wasOn ? 0 : 1, MagicsServer.state.find("users", "lUid", 10001).get("isRecvNotify").getAsInt());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.version_check).performClick();
        // The toast uses a custom view, so its text is read from the toast_content child instead
        // of from a plain message.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        assertEquals("已是最新版本", toast.getText().toString());
    }
}
