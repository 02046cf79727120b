package com.duowan.live.textwidget.activity;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static com.dallevex.magics.live.LiveTestApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.bean.PluginInfo;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.dallevex.magics.mint.data.LiveListBaseData;
import com.dallevex.magics.mint.data.LiveListItem;
import com.dallevex.magics.mint.manager.LivePresent;
import com.dallevex.magics.mint.viewmode.LiveListViewMode;
import com.dallevex.mint.client.base.video.cover.BitmapCoverData;
import com.dallevex.mint.client.base.video.cover.CoverData;
import com.duowan.Thor.LiveTaskInfo;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.live.textwidget.LivingStickerView;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.canvasdrawer.sticker.IStickerItem;
import com.duowan.live.textwidget.helper.PluginEditHelper;
import com.duowan.live.textwidget.helper.StickerHelper;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.duowan.live.textwidget.plugin.PluginView;
import com.duowan.live.textwidget.utils.StickerItemUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job: the plugin editor (started by intent) lists the server's stickers, adds the text sticker the
 * broadcaster picks, refuses an empty text, deletes a sticker dragged to the delete area and saves
 * the rest, which the streaming screen then shows over its preview and hands to the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginEditActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void addsATextStickerFromTheServerAndSavesIt() {
        Application app = LiveTestApp.signedInAnchor(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        assertTrue(StickerSdkManager.getInstance().getIStickerSetting() != null);

        // The streaming screen runs first: what the live module does for the anchor's task once the
        // LiveCommonSdk resource has loaded.
        LiveListViewMode tasks = new LiveListViewMode();
        tasks.refreshData(0);
        waitFor(() -> tasks.getLiveList().getValue() != null && login.getGetUserInfoRsp().getValue() != null);
        LiveTaskInfo task = null;
        for (LiveListBaseData item : tasks.getLiveList().getValue()) {
            if (item instanceof LiveListItem && ((LiveListItem) item).taskInfo.lTaskId == 1002) {
                task = ((LiveListItem) item).taskInfo;
            }
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LiveStreamActivity.startLiveStreamActivity(home, task, login.getGetUserInfoRsp().getValue());
        ActivityController<LiveStreamActivity> streaming = Robolectric.buildActivity(LiveStreamActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        LiveStreamActivity stream = streaming.get();
        LivingStickerView living = stream.findViewById(R.id.living_sticker_view);
        PluginLayout streamLayout = living.findViewById(R.id.plugin_layout);
        // Its own restore of the saved stickers (none yet) has run and lets stickers be added.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(ReflectionHelpers.getField(living, "mStickerAddManager"), "mIsCanAdd"));

        // The streaming screen is in landscape: the landscape editor, opened over it, saves what it shows.
        streaming.pause();
        ActivityController<PluginEditLandActivity> editing = Robolectric.buildActivity(PluginEditLandActivity.class).setup();
        PluginEditActivity editor = editing.get();
        streaming.stop();
        // With nothing saved the editor opens the sticker dialog, its tabs from the server.
        Fragment dialog = editor.getFragmentManager().findFragmentByTag("StickerTabDialogFragment");
        waitFor(() -> dialog.getView() != null && views(dialog.getView(), RecyclerView.class).size() > 0
                && views(dialog.getView(), RecyclerView.class).get(0).getChildCount() > 0);
        List<String> tabs = new ArrayList<>();
        for (TabStickerInfo tab : com.duowan.live.textwidget.helper.StickerHelper.getInstance().getTabAllStickerInfo(true)) {
            tabs.add(tab.getTagName());
        }
        assertTrue(tabs.toString(), tabs.contains("气泡") && tabs.contains("礼物计数"));

        // The first sticker of the first tab is the plain text sticker: downloaded, then added.
        RecyclerView stickers = views(dialog.getView(), RecyclerView.class).get(0);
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
        for (PluginInfo info : PluginEditHelper.getSavePluginList(1)) {
            saved.add(info.text);
        }
        assertEquals("[欢迎来到直播间]", saved.toString());
        editing.pause();
        streaming.restart().resume();
        editing.stop().destroy();

        // Back on the streaming screen, it shows the saved sticker over the preview, and its picture
        // reaches the stream.
        waitFor(() -> streamLayout.getAllStickerSize() == 1);
        waitFor(() -> cover(stream, 8) instanceof BitmapCoverData && ((BitmapCoverData) cover(stream, 8)).bitmap != null);
        // Nothing reached the crash report's handler: the editor's sticker list, which may arrive
        // before the dialog's view, did not fail.
        String[] crashes = new File(app.getFilesDir(), "crash").list();
        assertTrue(Arrays.toString(crashes), crashes == null || crashes.length == 0);
    }

    @Test
    public void aStickerDownloadClearsWhatAnOlderVersionLeft() throws Exception {
        LiveTestApp.signedInAnchor();
        PluginEditActivity editor = Robolectric.buildActivity(PluginEditActivity.class).setup().get();
        Fragment dialog = editor.getFragmentManager().findFragmentByTag("StickerTabDialogFragment");
        waitFor(() -> dialog.getView() != null && views(dialog.getView(), RecyclerView.class).size() > 0
                && views(dialog.getView(), RecyclerView.class).get(0).getChildCount() > 0);
        // An older version of the first sticker is still in its folder.
        StickerBean first = StickerHelper.getInstance().getTabAllStickerInfo(true).get(0).getStickerBeans().get(0);
        File old = new File(StickerUtils.getStickerDirectoryPathById(first.id), "older-version/sticker.png");
        assertTrue(old.getParentFile().mkdirs() && old.createNewFile());

        views(dialog.getView(), RecyclerView.class).get(0).getChildAt(0).performClick();
        PluginLayout layout = editor.findViewById(R.id.plugin_layout);
        waitFor(() -> layout.getAllStickerSize() == 1);
        assertFalse(old.getParentFile().exists());
    }

    @Test
    public void aStickerComesBackWholeThroughAParcel() {
        GiftCountStickerBean bean = new GiftCountStickerBean();
        bean.giftCountType = GiftCountStickerBean.TYPE_DYNAMIC;
        bean.pluginStickerInfo = new PluginStickerInfo();
        bean.pluginStickerInfo.stickerName = "气泡";
        bean.pluginStickerInfo.version = "2.0";
        bean.pluginStickerInfo.setTextColor("#FFFFFF");
        bean.pluginStickerInfo.topMargin = 12;
        bean.pluginStickerInfo.imageFilePath = "/stickers/1/bg.png";
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bean, 0);
        parcel.setDataPosition(0);
        StickerBean back = parcel.readParcelable(StickerBean.class.getClassLoader());
        parcel.recycle();
        assertEquals(GiftCountStickerBean.TYPE_DYNAMIC, ((GiftCountStickerBean) back).giftCountType);
        PluginStickerInfo info = back.pluginStickerInfo;
        assertEquals("气泡 2.0 #FFFFFF 12 /stickers/1/bg.png",
                info.stickerName + " " + info.version + " " + info.getTextColor() + " " + info.topMargin + " " + info.imageFilePath);
    }

    @Test
    public void aTouchedStickerInButtonModeShowsItsFrame() {
        LiveTestApp.signedInAnchor();
        PluginInfo info = new PluginInfo();
        info.text = "欢迎来到直播间";
        IStickerItem item = StickerItemUtils.generateStickerItem(info, 1080, 1920);
        item.setInfo(info);
        item.setActionType(0);
        // In button mode a touch on the sticker selects it: its frame is drawn round it.
        item.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, info.x + 5, info.y + 5, 0));
        List<RectF> frames = new ArrayList<>();
        item.onDraw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                frames.add(new RectF(rect));
            }
        });
        assertEquals(1, frames.size());
        assertEquals(info.x, (int) frames.get(0).left);
    }

    /** The engine stand-in's cover under that id over the stream's own video, once the stream runs. */
    private static CoverData cover(LiveStreamActivity stream, int id) {
        LivePresent present = ReflectionHelpers.getField(stream, "mLivePresent");
        Object handler = ReflectionHelpers.getField(present.getLiveStreamMgr().client().videoStream(), "mHandler");
        Object covers = handler == null ? null : ReflectionHelpers.getField(handler, "mSelfCoverMgr");
        covers = covers == null ? null : ReflectionHelpers.getField(covers, "mCovers");
        @SuppressWarnings("unchecked") SparseArray<CoverData> byId = (SparseArray<CoverData>) covers;
        return byId == null ? null : byId.get(id);
    }
}
