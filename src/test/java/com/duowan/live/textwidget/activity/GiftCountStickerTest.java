package com.duowan.live.textwidget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.google.gson.JsonObject;

import org.junit.After;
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
 * Job: the gift-count sticker shows the broadcaster's gift tallies from the server, and a gift
 * target added to it is stored on the server when the editor saves.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCountStickerTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void giftTargetsComeFromAndGoToTheServer() {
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

        PluginEditActivity editor = Robolectric.buildActivity(PluginEditActivity.class).setup().get();
        Fragment dialog = editor.getFragmentManager().findFragmentByTag("StickerTabDialogFragment");
        waitFor(() -> dialog.getView() != null && !find(dialog.getView(), ViewPager.class, new ArrayList<>()).isEmpty()
                && find(dialog.getView(), ViewPager.class, new ArrayList<>()).get(0).getAdapter().getCount() == 4);
        // The last tab is the gift count one; its sticker fetches the tallies when it is added.
        ViewPager tabs = find(dialog.getView(), ViewPager.class, new ArrayList<>()).get(0);
        tabs.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> tabs.getChildCount() > 0 && tabs.getChildAt(0).getWidth() > 0);
        View page = tabs.getChildAt(0);
        for (int i = 1; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getLeft() > page.getLeft()) {
                page = tabs.getChildAt(i);
            }
        }
        RecyclerView giftTab = find(page, RecyclerView.class, new ArrayList<>()).get(0);
        waitFor(() -> giftTab.getChildCount() > 0);
        giftTab.getChildAt(0).performClick();
        PluginLayout layout = editor.findViewById(R.id.plugin_layout);
        waitFor(() -> layout.getPluginStickerList().size() == 1);
        PluginStickerInfo sticker = layout.getPluginStickerList().get(0);
        assertEquals(4, sticker.type);
        assertEquals("今日目标", sticker.giftCountInfos.get(0).title);

        // A second target, as the gift count input dialog adds it.
        GiftCountInfo target = new GiftCountInfo();
        target.itemType = 30;
        target.title = "新目标";
        target.targetCount = 50;
        sticker.giftCountInfos.add(target);
        editor.findViewById(R.id.tv_save).performClick();
        waitFor(editor::isFinishing);

        List<String> tallies = new ArrayList<>();
        for (JsonObject row : MagicsServer.state.where("itemTallies", "lPid", 20001)) {
            tallies.add(row.get("sTitle").getAsString() + ":" + row.get("iTargetValue").getAsInt());
        }
        assertEquals("[今日目标:100, 新目标:50]", tallies.toString());
    }

    private static <T> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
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
