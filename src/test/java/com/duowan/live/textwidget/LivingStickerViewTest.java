package com.duowan.live.textwidget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.dallevex.live.api.IStickerService;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.live.textwidget.helper.StickerHelper;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.TabStickerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Job: on the stream's sticker view, the beauty menu's material entrance (IStickerService) opens the
 * sticker add dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingStickerViewTest {

    @Before
    public void startStream() {
        Application app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        PrivacyUtils.setPirvacyAgreed();
        ((MagicsApplication) app).onApplicationInit();
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 10);
        login.loginPassport("08613800000002", "anchor123");
        waitFor(login::isLogin);
        // What the start does once the LiveCommonSdk resource has loaded (its download service is
        // not bound under Robolectric): the beauty SDK starts and hands the text widget its settings.
        ServiceCenter.getService(ILiveModule.class).initBeauty(app);
        assertTrue(StickerSdkManager.getInstance().getIStickerSetting() != null);
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void materialEntranceOpensTheAddDialog() {
        // A screen holding the sticker view over the preview (the streaming screen's code holds none).
        Activity stream = Robolectric.buildActivity(Activity.class).setup().get();
        LivingStickerView stickerView = new LivingStickerView(stream);
        stream.setContentView(stickerView);
        stickerView.onCreate();
        stickerView.onResume();
        stickerView.initTextWidget();
        // Adding opens once the saved stickers are restored, a second after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        ServiceCenter.getService(IStickerService.class).openAddStickerDialog();
        waitFor(() -> stream.getFragmentManager().findFragmentByTag("StickerTabDialogFragment") != null);
        // Its tabs are the server's sticker resources.
        waitFor(() -> tabNames().contains("礼物计数") && tabNames().contains("气泡"));
    }

    private static List<String> tabNames() {
        List<String> names = new ArrayList<>();
        for (TabStickerInfo tab : StickerHelper.getInstance().getTabAllStickerInfo(true)) {
            names.add(tab.getTagName());
        }
        return names;
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } catch (NullPointerException e) {
                // the start's download service binding, which Robolectric hands no component name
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
