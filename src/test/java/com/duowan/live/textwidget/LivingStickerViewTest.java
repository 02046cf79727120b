/*
 * Checks the stream's sticker view and its background list. One test opens the add dialog through
 * IStickerService and waits for tabs named after the server's resources. Two tests set a
 * comic-live panel bean and clear it in finally. In those, closing the dialog without a pick
 * leaves the saved background path unchanged, and in landscape a click on the last background item
 * shows its select mark. The last test builds the background container with no tab and expects two
 * items. Each test signs in first and needs sticker settings, and Koin is stopped afterwards.
 * tabNames turns StickerHelper's tab list into its names.
 */
package com.duowan.live.textwidget;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.api.IStickerService;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.impl.channeltype.BeautyChannelTypeConstant;
import com.duowan.live.textwidget.container.PluginStickerBgContainer;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.helper.StickerHelper;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.utils.StickerBgUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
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
        // Every test below goes through the sticker SDK, so it must already hold its settings
        // after sign-in.
        assertTrue(StickerSdkManager.getInstance().getIStickerSetting() != null);
    }

    @After
    public void stopKoin() {
        // Stops the global Koin context so the next test's sign-in can start a fresh one.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void materialEntranceOpensTheAddDialog() {
        // The cast depends on the sticker view being built with the stream activity as its
        // context.
        Activity stream = (Activity) LiveTestApp.stickerViewOnAStream().getContext();

        ServiceCenter.getService(IStickerService.class).openAddStickerDialog();
        // The dialog goes into the framework fragment manager, not the support one, so that is
        // where it is looked up.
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
            // A background is stored under the false flag before the dialog opens, and the
            // assertion reads it back with the same flag.
            Config.setPluginStcikerBg(false, "/data/bg.png");
            Activity stream = (Activity) LiveTestApp.stickerViewOnAStream().getContext();

            // The add dialog opens and is closed without a background being picked.
            ServiceCenter.getService(IStickerService.class).openAddStickerDialog();
            waitFor(() -> stream.getFragmentManager().findFragmentByTag("StickerTabDialogFragment") != null);
            ((DialogFragment) stream.getFragmentManager().findFragmentByTag("StickerTabDialogFragment")).dismissAllowingStateLoss();
            // Dismissing does not remove the fragment at once, so the test waits until its tag no
            // longer resolves.
            waitFor(() -> stream.getFragmentManager().findFragmentByTag("StickerTabDialogFragment") == null);

            assertEquals("/data/bg.png", Config.getPluginStcikerBg(false));
        } finally {
            BeautyPanelManager.getInstance().setBeautyPanelBean(null); // static: keep it from the other tests
        }
    }

    @Test
    public void aBackgroundPickedInLandscapeIsMarked() throws Exception {
        // A comic live offers the server's backgrounds; a cropped picture was added to them before.
        BeautyPanelManager.getInstance().setBeautyPanelBean(BeautyPanelBean.BeautyPanelBeanBuilder.Builder()
                .buildGameId(BeautyChannelTypeConstant.COMIC_LIVE_GAME_ID).build());
        try {
            Activity stream = (Activity) LiveTestApp.stickerViewOnAStream().getContext();
            ServiceCenter.getService(IStickerService.class).openAddStickerDialog();
            waitFor(() -> tabNames().contains("背景"));
            // tabNames comes from the same getTabAllStickerInfo(true) list, so its index matches
            // this list's index.
            TabStickerInfo backgrounds = StickerHelper.getInstance().getTabAllStickerInfo(true).get(tabNames().indexOf("背景"));
            File crop = new File(StickerBgUtils.getCropPath());
            // Both calls return true only when the folder was new and the file did not exist, so
            // anything left from an earlier run fails here.
            assertTrue(crop.getParentFile().mkdirs() && crop.createNewFile());

            // The device turned, the background tab shows; the cropped picture tapped is marked.
            LiveTestApp.turn(stream, "+land");
            PluginStickerBgContainer tab = new PluginStickerBgContainer(stream, backgrounds, false, null);
            RecyclerView list = tab.findViewById(R.id.sticker_lists);
            // The layout makes the RecyclerView create its children; getChildAt(last) below relies
            // on every item being on screen, so that the child index equals the adapter position.
            LiveTestApp.layOut(tab, 1920, 1080);
            // The cropped picture is expected as the last item of the list.
            int last = list.getAdapter().getItemCount() - 1;
            list.getChildAt(last).performClick();
            // A second layout pass lets the click's change reach the item view before its mark is
            // read.
            LiveTestApp.layOut(tab, 1920, 1080);
            assertEquals(View.VISIBLE, list.getChildAt(last).findViewById(R.id.iv_bg_sticker_select).getVisibility());
        } finally {
            BeautyPanelManager.getInstance().setBeautyPanelBean(null); // static: keep it from the other tests
        }
    }

    @Test
    public void aBackgroundListWithoutATabOffersAddAndNone() {
        Activity stream = (Activity) LiveTestApp.stickerViewOnAStream().getContext();
        PluginStickerBgContainer tab = new PluginStickerBgContainer(stream);
        RecyclerView list = tab.findViewById(R.id.sticker_lists);
        // With no tab info, only the two fixed entries are listed.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static List<String> tabNames() {
        // Names keep the order of the tab list, so indexOf gives the tab's position.
        List<String> names = new ArrayList<>();
        for (TabStickerInfo tab : StickerHelper.getInstance().getTabAllStickerInfo(true)) {
            names.add(tab.getTagName());
        }
        return names;
    }
}
