/*
 * Drives the gift-count sticker through the plugin editor and the stream. The main test adds the
 * sticker from the editor's dialog and checks its first target from the server. It then appends a
 * target, saves, and reads the item tallies for pid 20001 from MagicsServer. Next it adds the same
 * sticker on the stream's sticker view and checks that a drag moves it. The second test feeds
 * GiftCountManager two updates out of time order. addGiftCountSticker waits for a dialog's
 * four-page pager, turns to the last page and clicks its first sticker.
 */
package com.duowan.live.textwidget.activity;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.live.api.IStickerService;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.live.textwidget.LivingStickerView;
import com.duowan.live.textwidget.HUYA.ItemTallyRecord;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.giftcount.GiftCountManager;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job: the gift-count sticker shows the broadcaster's gift tallies from the server, and a gift
 * target added to it is stored on the server when the editor saves; on the stream it follows a drag.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCountStickerTest {

    @After
    public void stopKoin() {
        // Stops the global Koin context so the next test's sign-in can start a fresh one.
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void giftTargetsComeFromAndGoToTheServer() {
        LiveTestApp.signedInAnchor();
        assertTrue(StickerSdkManager.getInstance().getIStickerSetting() != null);

        PluginEditActivity editor = Robolectric.buildActivity(PluginEditActivity.class).setup().get();
        addGiftCountSticker(editor.getFragmentManager().findFragmentByTag("StickerTabDialogFragment"));
        PluginLayout layout = editor.findViewById(R.id.plugin_layout);
        // Adding from the dialog is asynchronous, so the test waits for exactly one sticker in the
        // layout.
        waitFor(() -> layout.getPluginStickerList().size() == 1);
        PluginStickerInfo sticker = layout.getPluginStickerList().get(0);
        // The added sticker has type 4, and its first target is the one the server already held.
        assertEquals(4, sticker.type);
        assertEquals("今日目标", sticker.giftCountInfos.get(0).title);

        // A second target, as the gift count input dialog adds it.
        GiftCountInfo target = new GiftCountInfo();
        target.itemType = 30;
        target.title = "新目标";
        target.targetCount = 50;
        // The target is appended straight to the sticker's own list, so saving sends it along with
        // the server's target.
        sticker.giftCountInfos.add(target);
        editor.findViewById(R.id.tv_save).performClick();
        // Saving finishes the editor once the upload has been handled, so after this wait the
        // server rows can be read.
        waitFor(editor::isFinishing);

        List<String> tallies = new ArrayList<>();
        for (JsonObject row : MagicsServer.state.where("itemTallies", "lPid", 20001)) {
            tallies.add(row.get("sTitle").getAsString() + ":" + row.get("iTargetValue").getAsInt());
        }
        // Rows print as title:target in stored order, for example the server's 100 and then the
        // new 50.
        assertEquals("[今日目标:100, 新目标:50]", tallies.toString());

        // On the stream's sticker view a gift count sticker added from its dialog follows a drag.
        LivingStickerView living = LiveTestApp.stickerViewOnAStream();
        Activity stream = (Activity) living.getContext();
        ServiceCenter.getService(IStickerService.class).openAddStickerDialog();
        waitFor(() -> stream.getFragmentManager().findFragmentByTag("StickerTabDialogFragment") != null);
        addGiftCountSticker(stream.getFragmentManager().findFragmentByTag("StickerTabDialogFragment"));
        PluginLayout streamLayout = living.findViewById(R.id.plugin_layout);
        // A height above zero shows the view has been laid out, so its size and top are real.
        waitFor(() -> streamLayout.findGiftCountStickerView() != null && streamLayout.findGiftCountStickerView().getHeight() > 0);
        View counts = streamLayout.findGiftCountStickerView();
        int top = counts.getTop();
        // Coordinates are relative to the view, so x and y are its centre.
        int x = counts.getWidth() / 2;
        int y = counts.getHeight() / 2;
        counts.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        counts.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + 50, 0)); // starts the drag
        // The second move at the same point applies the offset: a top of 200 becomes 250.
        counts.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y + 50, 0));
        assertEquals(top + 50, counts.getTop());
    }

    @Test
    public void aLateTallyKeepsTheNewerCounts() {
        // The tallies pushed last, then the answer to an earlier request, arriving after them.
        long now = System.currentTimeMillis();
        GiftCountManager counts = GiftCountManager.getInstance();
        counts.updateInfo(Collections.singletonList(new ItemTallyRecord(30, 12, 50, "新目标", 0, 0)), now);
        // Both records are for item 30: 12 with the current time, then 7 stamped a second earlier.
        // The older one arrives last and must not replace 12.
        counts.updateInfo(Collections.singletonList(new ItemTallyRecord(30, 7, 50, "新目标", 0, 0)), now - 1000);
        assertEquals(12, counts.getItemCount(30));
    }

    /** Picks the gift count sticker in the sticker dialog. */
    private static void addGiftCountSticker(Fragment dialog) {
        // The pager must exist and hold four pages before page index 3 can be chosen.
        waitFor(() -> dialog.getView() != null && !views(dialog.getView(), ViewPager.class).isEmpty()
                && views(dialog.getView(), ViewPager.class).get(0).getAdapter().getCount() == 4);
        // The last tab is the gift count one; its sticker fetches the tallies when it is added.
        ViewPager tabs = views(dialog.getView(), ViewPager.class).get(0);
        // Index 3 is the fourth and last page. False switches to it without scrolling.
        tabs.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the pager has a child with a width, because picking by left position needs
        // laid-out pages.
        waitFor(() -> tabs.getChildCount() > 0 && tabs.getChildAt(0).getWidth() > 0);
        View page = tabs.getChildAt(0);
        for (int i = 1; i < tabs.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children in no set order, so the rightmost
            // child is taken, which is the last page.
            if (tabs.getChildAt(i).getLeft() > page.getLeft()) {
                page = tabs.getChildAt(i);
            }
        }
        RecyclerView giftTab = views(page, RecyclerView.class).get(0);
        // The sticker list fills after the page loads, so the click waits for its first child.
        waitFor(() -> giftTab.getChildCount() > 0);
        giftTab.getChildAt(0).performClick();
    }
}
