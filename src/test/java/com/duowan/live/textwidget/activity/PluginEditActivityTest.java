package com.duowan.live.textwidget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.bean.PluginInfo;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.live.textwidget.LivingStickerView;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.helper.PluginEditHelper;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.duowan.live.textwidget.plugin.PluginView;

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
 * Job: the plugin editor (started by intent) lists the server's stickers, adds the text sticker the
 * broadcaster picks, refuses an empty text, deletes a sticker dragged to the delete area and saves
 * the rest, which the stream's sticker view then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginEditActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void addsATextStickerFromTheServerAndSavesIt() {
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
        // With nothing saved the editor opens the sticker dialog, its tabs from the server.
        Fragment dialog = editor.getFragmentManager().findFragmentByTag("StickerTabDialogFragment");
        waitFor(() -> dialog.getView() != null && find(dialog.getView(), RecyclerView.class, new ArrayList<>()).size() > 0
                && find(dialog.getView(), RecyclerView.class, new ArrayList<>()).get(0).getChildCount() > 0);
        List<String> tabs = new ArrayList<>();
        for (TabStickerInfo tab : com.duowan.live.textwidget.helper.StickerHelper.getInstance().getTabAllStickerInfo(true)) {
            tabs.add(tab.getTagName());
        }
        assertTrue(tabs.toString(), tabs.contains("气泡") && tabs.contains("礼物计数"));

        // The first sticker of the first tab is the plain text sticker: downloaded, then added.
        RecyclerView stickers = find(dialog.getView(), RecyclerView.class, new ArrayList<>()).get(0);
        stickers.getChildAt(0).performClick();
        PluginLayout layout = editor.findViewById(R.id.plugin_layout);
        waitFor(() -> layout.getAllStickerSize() == 1);

        // An empty text is refused; a text is taken.
        PluginInfo empty = new PluginInfo();
        editor.mPluginManger.mPluginEditLayout.enterInput(empty);
        assertEquals(1, layout.getAllStickerSize());
        PluginInfo hello = new PluginInfo();
        hello.text = "欢迎来到直播间";
        editor.mPluginManger.mPluginEditLayout.enterInput(hello);
        assertEquals(2, layout.getAllStickerSize());

        // The first sticker is dragged up into the delete area and is gone.
        View first = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof PluginView
                    && !"欢迎来到直播间".equals(((PluginView) layout.getChildAt(i)).getPluginInfo().text)) {
                first = layout.getChildAt(i);
            }
        }
        int x = first.getWidth() / 2;
        int y = first.getHeight() / 2;
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y - 10, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y - first.getTop(), 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1, layout.getAllStickerSize());

        editor.findViewById(R.id.tv_save).performClick();
        waitFor(editor::isFinishing);
        List<String> saved = new ArrayList<>();
        for (PluginInfo info : PluginEditHelper.getSavePluginList(0)) {
            saved.add(info.text);
        }
        assertEquals("[欢迎来到直播间]", saved.toString());

        // A screen holding the sticker view over the preview (the streaming screen's code holds none) shows them.
        Activity stream = Robolectric.buildActivity(Activity.class).setup().get();
        LivingStickerView living = new LivingStickerView(stream);
        stream.setContentView(living);
        living.onCreate();
        living.initTextWidget();
        PluginLayout streamLayout = living.findViewById(R.id.plugin_layout);
        waitFor(() -> streamLayout.getAllStickerSize() == 1);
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

    /** Runs the main looper until the condition holds, while the server's answers arrive. */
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
