/*
 * Publishes a newer version in the server's mobileConfigs table. It then checks that About's
 * update check and the home activity's start each show a toast naming that version. The toast
 * record is reset between the two checks, so the second wait sees only the home's own toast.
 */
package com.dallevex.magics.homepage.versionupdate;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.magics.homepage.setting.AboutActivity;
import com.dallevex.server.MagicsServer;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A version newer than the installed one, published in the dynamic config, is told on both checks. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void aNewerPublishedVersionIsToldOnAboutsAndTheHomesCheck() {
        signedInViewer();
        // Each row whose sKey is version gets its sValue replaced in place through its JsonObject.
        // A table with no such row is left unchanged.
        for (JsonElement row : MagicsServer.state.rows("mobileConfigs")) {
            if ("version".equals(row.getAsJsonObject().get("sKey").getAsString())) {
                row.getAsJsonObject().addProperty("sValue", "1.10.0");
            }
        }

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.version_check).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        View toast = ShadowToast.getLatestToast().getView();
        // The title and the content are separate views in the custom toast layout.
        assertEquals("发现新版本 1.10.0", ((TextView) toast.findViewById(R.id.toast_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) toast.findViewById(R.id.toast_content)).getText().toString());

        // Without the reset, the About toast would still be the latest one and the wait below
        // would end at once.
        ShadowToast.reset();
        // Only setup is needed here, because building the home runs its own update check.
        Robolectric.buildActivity(MagicHomeActivity.class).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("发现新版本 1.10.0", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_title)).getText().toString());
    }
}
