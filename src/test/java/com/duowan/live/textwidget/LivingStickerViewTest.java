package com.duowan.live.textwidget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.dallevex.live.api.IStickerService;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.impl.StickerSettingImpl;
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
        // What the live module hands the beauty SDK at its start (LiveModule is not built yet).
        StickerSdkManager.getInstance().setIStickerSetting(new StickerSettingImpl());
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void materialEntranceOpensTheAddDialog() {
        // The streaming screen (not built yet) holds the sticker view over its preview.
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
