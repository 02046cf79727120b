/*
 * Walks a signed-in viewer through the settings page. A file planted in the image disk cache is
 * removed after the clear-cache dialog is confirmed. The privacy and close-account entries open
 * their pages. The push-setting entry opens the channel list, where a reminder tap sets the
 * subscription row on the server. The opened helper builds each started activity and drains the
 * main looper between clicks.
 */
package com.dallevex.magics.homepage.setting;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.signedInViewer;
import static com.dallevex.magics.live.LiveTestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.commonui.WebActivity;
import com.dallevex.magics.commonui.huyaweb.HuyaWebActivity;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.feature.subscribe.manager.SubscribeManagerActivity;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/**
 * Job 10: clearing the image cache; the privacy and close-account pages; a channel's push reminder
 * switched on and saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void clearsImageCacheOpensPagesAndSavesChannelReminder() throws IOException {
        signedInViewer();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        waitFor(() -> login.getGetUserInfoRsp().getValue() != null);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File cached = new File(setting.getCacheDir(), "image_manager_disk_cache/cover.0");
        // mkdirs returns false when the directory already exists, so this holds only on a cache
        // directory that does not have it yet.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        setting.findViewById(R.id.layout_clear_cache).performClick();
        // The positive button of the most recent dialog confirms the clearing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        // Deletion finishes after the click, so the test polls the file until it is gone.
        waitFor(() -> !cached.exists());

        setting.findViewById(R.id.layout_privacy).performClick();
        WebView privacy = opened(setting, WebActivity.class).findViewById(R.id.web_content);
        // an https page loads no plain-http scripts or frames
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, privacy.getSettings().getMixedContentMode());
        setting.findViewById(R.id.close_account_layout).performClick();
        // The returned activity is not needed here, but the call still drains the looper before
        // the next click.
        opened(setting, HuyaWebActivity.class);

        setting.findViewById(R.id.tv_push_setting).performClick();
        RecyclerView channels = opened(setting, SubscribeManagerActivity.class).findViewById(R.id.recyclerview);
        // Rows appear only after the channel list has been fetched and bound.
        waitFor(() -> channels.getChildCount() > 0);
        channels.getChildAt(0).findViewById(R.id.layout_remind).performClick();
        // get(0) takes the first subscription row of uid 10001. The wait ends when that row's
        // isReminder turns to 1.
        waitFor(() -> MagicsServer.state.where("subscriptions", "lUid", 10001).get(0).get("isReminder").getAsInt() == 1);
    }

    /** Starts the activity that the last click asked for, then lets the next click through. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        T activity = started(from, type);
        // Runs every task that the click and the new activity queued on the main thread before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
