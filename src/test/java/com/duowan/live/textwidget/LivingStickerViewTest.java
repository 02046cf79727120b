package com.duowan.live.textwidget;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;

import com.dallevex.live.api.IStickerService;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.impl.channeltype.BeautyChannelTypeConstant;
import com.duowan.live.textwidget.helper.Config;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job: on the stream's sticker view, the beauty menu's material entrance (IStickerService) opens the
 * sticker add dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingStickerViewTest {

    @Before
    public void startStream() {
        LiveTestApp.signedInAnchor();
        assertTrue(StickerSdkManager.getInstance().getIStickerSetting() != null);
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void materialEntranceOpensTheAddDialog() {
        // A screen holding the sticker view over the preview, as the streaming screen does.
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

    @Test
    public void closingTheAddDialogKeepsTheSavedBackground() {
        // A comic live in portrait offers sticker backgrounds; one was saved before.
        BeautyPanelManager.getInstance().setBeautyPanelBean(BeautyPanelBean.BeautyPanelBeanBuilder.Builder()
                .buildGameId(BeautyChannelTypeConstant.COMIC_LIVE_GAME_ID).build());
        try {
            Config.setPluginStcikerBg(false, "/data/bg.png");
            Activity stream = Robolectric.buildActivity(Activity.class).setup().get();
            LivingStickerView stickerView = new LivingStickerView(stream);
            stream.setContentView(stickerView);
            stickerView.onCreate();
            stickerView.onResume();
            stickerView.initTextWidget();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

            // The add dialog opens and is closed without a background being picked.
            ServiceCenter.getService(IStickerService.class).openAddStickerDialog();
            waitFor(() -> stream.getFragmentManager().findFragmentByTag("StickerTabDialogFragment") != null);
            ((DialogFragment) stream.getFragmentManager().findFragmentByTag("StickerTabDialogFragment")).dismissAllowingStateLoss();
            waitFor(() -> stream.getFragmentManager().findFragmentByTag("StickerTabDialogFragment") == null);

            assertEquals("/data/bg.png", Config.getPluginStcikerBg(false));
        } finally {
            BeautyPanelManager.getInstance().setBeautyPanelBean(null); // static: keep it from the other tests
        }
    }

    private static List<String> tabNames() {
        List<String> names = new ArrayList<>();
        for (TabStickerInfo tab : StickerHelper.getInstance().getTabAllStickerInfo(true)) {
            names.add(tab.getTagName());
        }
        return names;
    }
}
