/*
 * Keeps a gift-count sticker in step with incoming gift-count data, and renders the sticker into a
 * bitmap for the video overlay. The presenter built in the constructor is started and stopped
 * through the lifecycle methods. New data goes through onGiftCountInfoChanged, which stores the
 * list and schedules doUpdateSticker on the Handler, at most once per second. doUpdateSticker
 * takes one of two paths: in dynamic mode it sends UpdateGiftCountStickerEvents; otherwise it
 * writes the data into the view's PluginStickerInfo, persists it and schedules a snapshot, at most
 * once per two seconds. The snapshot hands the listener a reused bitmap plus a normalized
 * rectangle, and onDestroy drops every pending runnable.
 */
package com.duowan.live.textwidget.manager;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.TimeLogUtil;
import com.duowan.live.textwidget.event.UpdateGiftCountStickerEvent;
import com.duowan.live.textwidget.helper.GiftCountHelper;
import com.duowan.live.textwidget.helper.PluginSaveHelper;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.duowan.live.textwidget.presenter.LivingStickerViewPresenter;
import com.duowan.live.textwidget.widget.GiftCountStickerView;
import com.duowan.live.textwidget.widget.StickerView;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更新积分贴纸管理类
 */
public class GiftCountUpdateManager {
    private static final String TAG = "gift_count";
    /**
     * Bound to the looper of the thread that builds the manager; the two throttled runnables and
     * the deferred bitmap recycles all run on it, and onDestroy removes them together.
     */
    private Handler mHandler = new Handler();

    private PluginLayout mPluginLayout;
    private LivingStickerViewPresenter mPresenter;

    //与gift count相关的变量
    private GiftCountUpdateListener mListener;
    /**
     * Latest list from onGiftCountInfoChanged; null until the first call, which doUpdateSticker
     * treats as no data in non-dynamic mode.
     */
    private List<GiftCountInfo> mLastGiftCountInfo;

    /**
     * Minimum gap in ms between text updates, and also the delay before a dropped bitmap is
     * recycled.
     */
    private static final int STICKER_UPDATE_TIME = 1000;
    /**
     * Minimum gap in ms between two bitmap snapshots.
     */
    private static final int STICKER_BITMAP_UPDATE_TIME = 2000;

    //更新积分贴纸文字
    private Runnable mUpdateStickerRunnable = new Runnable() {
        @Override
        public void run() {
            // Not an init pass, and only the values changed, so the dynamic path sends just the
            // target counts instead of reloading the sticker.
            doUpdateSticker(false, true);
        }
    };

    //更新积分贴纸bitmap
    private Runnable mUpdateStickerBitmapRunnable = new Runnable() {
        @Override
        public void run() {
            updateStickerBitmapImpl();
        }
    };

    /**
     * Uptime stamps of the last run; the schedulers subtract them from the interval so that a
     * burst of calls collapses into one delayed run.
     */
    private long mLastUpdateStickerTime = 0L;
    private long mLastUpdateStickerBitmapTime = 0L;

    /**
     * Snapshot reused across runs and reallocated only when the sticker size changes; the listener
     * receives this same instance every time.
     */
    private Bitmap mBitmap;

    public GiftCountUpdateManager(PluginLayout pluginLayout) {
        mPluginLayout = pluginLayout;
        mPresenter = new LivingStickerViewPresenter(this);
    }

    public void setGiftCountUpdateListener(GiftCountUpdateListener listener) {
        mListener = listener;
    }

    public void onCreate() {
        L.info(TAG, "onCreate");
        if (mPresenter != null) {
            mPresenter.startGiftCount();
        }
    }

    public void onResume() {
        L.info(TAG, "onResume");
        mPresenter.startGiftCount();
    }

    public void onPause() {
        L.info(TAG, "onPause");
        mPresenter.stopGiftCount();
    }

    public void onDestroy() {
        L.info(TAG, "onDestroy");
        mPresenter.stopGiftCount();
        mHandler.removeCallbacksAndMessages(null);
    }

    public void startGiftCount() {
        mPresenter.startGiftCount();
    }

    public void stopGiftCount() {
        mPresenter.stopGiftCount();
    }

    public void restartGiftCount() {
        mPresenter.restartGiftCount();
    }

    /**
     * In dynamic mode this wraps the bean's list in a fresh PluginStickerInfo whose other fields
     * keep their defaults; otherwise it returns the first saved sticker of type 4 for this uid and
     * orientation (1 landscape, 0 portrait). Returns null if none is found.
     */
    public PluginStickerInfo getPrpoCountStickerInfo() {
        if (GiftCountHelper.isUsingDynamicGiftCount()) {
            GiftCountStickerBean bean = GiftCountHelper.getUsingGiftCountBean();
            if (null == bean) {
                return null;
            }
            PluginStickerInfo pluginStickerInfo = new PluginStickerInfo();
            pluginStickerInfo.giftCountInfos = bean.giftCountInfos;
            return pluginStickerInfo;
        }

        List<PluginStickerInfo> newSavePluginStickerList = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getUid(),
                BeautyPanelManager.getInstance().isLandscape() ? 1 : 0);
        for (PluginStickerInfo pluginStickerInfo : newSavePluginStickerList) {
            if (pluginStickerInfo.type == 4) {
                return pluginStickerInfo;
            }
        }
        return null;
    }

    public void updateStickerBitmap() {
        // Remove then repost, so at most one snapshot is pending; the delay is 2000 minus the
        // elapsed time, e.g. last run at 10000 and now 10500 gives 1500 ms, while an elapsed time
        // over 2000 gives a negative delay that runs as soon as possible.
        mHandler.removeCallbacks(mUpdateStickerBitmapRunnable);
        long timeInterval = SystemClock.uptimeMillis() - mLastUpdateStickerBitmapTime;
        mHandler.postDelayed(mUpdateStickerBitmapRunnable, STICKER_BITMAP_UPDATE_TIME - timeInterval);
    }

    private void updateStickerBitmapImpl() {
        // Stamped before the early returns, so attempts that bail out still count toward the
        // throttle.
        mLastUpdateStickerBitmapTime = SystemClock.uptimeMillis();

        /**
         * 当前插件Layout已经被移出
         */
        if (!mPluginLayout.isAttachedToWindow()) {
            // The layout is off screen, so the overlay is cleared and the bitmap is released.
            recycleBitmap();
            return;
        }

        /**
         * 查找插件Layout中的积分贴纸
         */
        StickerView stickerView = mPluginLayout.findGiftCountStickerView();

        if (stickerView == null) {
            recycleBitmap();
            return;
        }

        // 获取插件的布局参数和stickerView的绘图区域尺寸
        PluginStickerInfo pluginStickerInfo = stickerView.getPluginStickerInfo();
        int pluginWidth = mPluginLayout.getWidth();
        int pluginHeight = mPluginLayout.getHeight();
        int stickerWidth = stickerView.getView().getWidth();
        int stickerHeight = stickerView.getView().getHeight();

        // Stored x/y of the sticker; getBitmapRectF scales these as the sticker's start offset
        // inside the layout.
        final int pluginCenterX = pluginStickerInfo.x;
        final int pluginCenterY = pluginStickerInfo.y;

        // Views not yet measured; the previous bitmap and overlay stay as they are.
        if (stickerWidth <= 0 || stickerHeight <= 0 || pluginWidth <= 0 || pluginHeight <= 0) {
            return;
        }

        if (mBitmap == null || mBitmap.getWidth() != stickerWidth || mBitmap.getHeight() != stickerHeight) {
            try {
                mBitmap = Bitmap.createBitmap(stickerWidth, stickerHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                // One retry after requesting GC; a second OutOfMemoryError propagates to the
                // caller.
                System.gc();
                mBitmap = Bitmap.createBitmap(stickerWidth, stickerHeight, Bitmap.Config.ARGB_8888);
            }
        }

        if (mBitmap == null) {
            return;
        }

        Canvas canvas = new Canvas(mBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR wipes the reused bitmap to transparent, so pixels from the previous snapshot do
        // not show through the new drawing.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);

        //绘制期间将视图设为GONE
        stickerView.getView().setVisibility(View.GONE);

        stickerView.getView().draw(canvas);

        //绘制后恢复显示
        stickerView.getView().setVisibility(View.VISIBLE);
        if (mListener != null) {
            mListener.onUpdateSticker(mBitmap, getBitmapRectF(pluginCenterX, pluginCenterY, pluginWidth, pluginHeight, mBitmap));
        }
    }

    /**
     * Acts only when a live bitmap exists: the listener gets a null bitmap over the full 0..1 rect
     * to blank the overlay, and the recycle is deferred by STICKER_UPDATE_TIME instead of done at
     * once, because that bitmap was already handed to the listener.
     */
    private void recycleBitmap() {
        if (mBitmap != null && (!mBitmap.isRecycled())) {
            if (mListener != null) {
                mListener.onUpdateSticker(null, new RectF(0, 0, 1, 1));//将贴纸变为透明
            }

            final Bitmap bitmap = mBitmap;
            //1s后回收bitmap
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bitmap.recycle();
                }
            }, STICKER_UPDATE_TIME);

            // Cleared immediately, so the next snapshot allocates a fresh bitmap rather than
            // drawing into the one awaiting recycle.
            mBitmap = null;
        }
    }

    /**
     * 积分信息发生变化时调用
     */
    public void onGiftCountInfoChanged(List<GiftCountInfo> giftCountInfos) {
        // Called with new gift-count data; it stores the data and schedules the text update,
        // throttled to one per STICKER_UPDATE_TIME.
        TimeLogUtil.info("onGiftCountInfoChanged start", 10 * 1000, "onGiftCountInfoChanged start", "start");

        //当前插件Layout已经被移出
        if (!mPluginLayout.isAttachedToWindow()) {
            // Stop polling, and schedule a snapshot that will find the layout detached and recycle
            // the bitmap.
            mPresenter.stopGiftCount();
            updateStickerBitmap();
            return;
        }

        //未配置积分贴纸
        if (mPluginLayout.findGiftCountStickerView() == null && !GiftCountHelper.isUsingDynamicGiftCount()) {
            mPresenter.stopGiftCount();
            updateStickerBitmap();
            return;
        }

        //无积分信息时停止积分定时器
        if (FP.empty(giftCountInfos)) {
            // An empty list stops the timer but is still stored and applied, so the sticker shows
            // its empty state.
            mPresenter.stopGiftCount();
        }
        // Later calls inside the throttle window overwrite this, so the pending run applies only
        // the newest list.
        mLastGiftCountInfo = giftCountInfos;
        mHandler.removeCallbacks(mUpdateStickerRunnable);
        long timeInterval = SystemClock.uptimeMillis() - mLastUpdateStickerTime;
        mHandler.postDelayed(mUpdateStickerRunnable, STICKER_UPDATE_TIME - timeInterval);
        TimeLogUtil.info("onGiftCountInfoChanged end", 10 * 1000, "onGiftCountInfoChanged end", "onGiftCountInfoChanged");
    }

    /**
     * sticker_init true (from onPropInited) restores the saved sticker; false applies
     * mLastGiftCountInfo. only_values matters only on the dynamic path.
     */
    public void doUpdateSticker(boolean sticker_init, boolean only_values) {
        GiftCountStickerView stickerView = mPluginLayout.findGiftCountStickerView();
        if (null == stickerView && !GiftCountHelper.isUsingDynamicGiftCount()) {
            return;
        }

        // A normal update with no data yet is skipped in static mode; dynamic mode goes on and
        // empties the bean list instead.
        if (!sticker_init && mLastGiftCountInfo == null && !GiftCountHelper.isUsingDynamicGiftCount()) {
            TimeLogUtil.info("updateGiftCountSticker", 10 * 1000, TAG, "setPluginStickerInfo !propsInited && mLastGiftCountInfo == null return");
            return;
        }

        if (GiftCountHelper.isUsingDynamicGiftCount()) {
            mLastUpdateStickerTime = SystemClock.uptimeMillis();
            if (!sticker_init) {
                GiftCountStickerBean bean = GiftCountHelper.getUsingGiftCountBean();
                if (null == bean) {
                    return;
                }
                // The bean list is replaced by the latest data (left empty if none), written back
                // through setUsingGiftCountBean, then pushed as events.
                bean.giftCountInfos.clear();
                if (null != mLastGiftCountInfo) {
                    bean.giftCountInfos.addAll(mLastGiftCountInfo);
                }
                GiftCountHelper.setUsingGiftCountBean(bean);
                updateDynamicGiftCountSticker(bean.giftCountInfos, only_values);
            } else {
                GiftCountHelper.restoreDynamicGiftCountSticker();
            }
        } else {
            // stickerView is non-null here, because static mode without a view returned above.
            PluginStickerInfo pluginStickerInfo = stickerView.getPluginStickerInfo();
            mLastUpdateStickerTime = SystemClock.uptimeMillis();
            if (!sticker_init) {
                pluginStickerInfo.giftCountInfos.clear();
                // mLastGiftCountInfo is non-null here: the guard above returns for a non-init
                // static call without data.
                pluginStickerInfo.giftCountInfos.addAll(mLastGiftCountInfo);
            }
            // Re-setting the info makes the view show the new values; a snapshot and persistence
            // follow so the overlay and saved state match it.
            stickerView.setPluginStickerInfo(pluginStickerInfo);
            TimeLogUtil.info("updateGiftCountSticker", 10 * 1000, TAG, "setPluginStickerInfo");
            updateStickerBitmap();

            saveGiftCountInfo(pluginStickerInfo);
        }

    }

    /**
     * Replaces the first saved type-4 entry for this uid and orientation with the given info and
     * saves the list under the current game id; nothing is saved if no such entry exists.
     */
    private void saveGiftCountInfo(PluginStickerInfo pluginStickerInfo) {
        List<PluginStickerInfo> newSavePluginStickerList =
                PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getUid(), BeautyPanelManager.getInstance().isLandscape() ? 1 : 0);
        boolean find = false;
        for (int i = 0; i < newSavePluginStickerList.size(); i++) {
            PluginStickerInfo info = newSavePluginStickerList.get(i);
            if (info.type == 4) {
                find = true;
                newSavePluginStickerList.set(i, pluginStickerInfo);
                break;
            }
        }
        if (!find) {
            return;
        }
        PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), (int) BeautyPanelManager.getInstance().getGameId(), BeautyPanelManager.getInstance().isLandscape() ? 1 : 0, newSavePluginStickerList);
    }

    /**
     * Maps the sticker from layout pixels to 0..1 texture coordinates using uniform fit-inside
     * scaling and centering. E.g. video 1280x720 in portrait gives texture 720x1280; a layout of
     * 360x600 gives ratios 2 and 2.13, so ratio 2 and extraY 40; a sticker at 20,40 of size 100x50
     * spans x 40..240 and y 120..220, giving left 0.056, right 0.333, flipped top 0.828 and bottom
     * 0.906.
     */
    private RectF getBitmapRectF(int pluginCenterX, int pluginCenterY, int pluginWidth, int pluginHeight, Bitmap bitmap) {
        //视频分辨率
        int drawWidth = StickerSdkManager.getInstance().getIStickerSetting().getVideoWidth();
        int drawHeight = StickerSdkManager.getInstance().getIStickerSetting().getVideoHeight();

        int textureWidth, textureHeight;
        // Orientation alone decides which video dimension is the width, whatever order the
        // settings report them in.
        if (mPluginLayout.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            textureWidth = Math.min(drawWidth, drawHeight);
            textureHeight = Math.max(drawWidth, drawHeight);
        } else {
            textureWidth = Math.max(drawWidth, drawHeight);
            textureHeight = Math.min(drawWidth, drawHeight);
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float widthRadio = (float) textureWidth / (float) pluginWidth;
        float heightRadio = (float) textureHeight / (float) pluginHeight;

        // The smaller ratio keeps the whole layout inside the texture; the leftover on the other
        // axis is split evenly as extraX or extraY.
        float ratio = Math.min(widthRadio, heightRadio);
        //缩放后超出部分
        int extraX = (int) (textureWidth - pluginWidth * ratio) / 2;
        int extraY = (int) (textureHeight - pluginHeight * ratio) / 2;

        //四个点在贴图上的坐标
        int targetStartX = (int) (pluginCenterX * ratio) + extraX;
        int targetStartY = (int) (pluginCenterY * ratio) + extraY;
        int targetEndX = targetStartX + (int) (bitmapWidth * ratio);
        int targetEndY = targetStartY + (int) (bitmapHeight * ratio);

        //转换为相对坐标
        float left, top, right, bottom;
        left = (float) targetStartX / (float) textureWidth;
        right = (float) targetEndX / (float) textureWidth;
        top = (float) targetStartY / (float) textureHeight;
        bottom = (float) targetEndY / (float) textureHeight;

        //上下颠倒
        float newTop = 1 - bottom;
        float newBottom = 1 - top;


        RectF rectF = new RectF();
        rectF.set(left, newTop, right, newBottom);
        return rectF;
    }

    public void onPropInited() {
        L.info(TAG, "onPropInited");
        // Init pass: restores the saved sticker instead of applying pending data.
        doUpdateSticker(true, false);
    }

    public interface GiftCountUpdateListener {
        void onUpdateSticker(Bitmap bitmap, RectF relativeRect);
    }

    public static void updateDynamicGiftCountSticker(List<GiftCountInfo> infos, boolean only_values) {
        GiftCountStickerBean bean = GiftCountHelper.getUsingGiftCountBean();
        if (null == bean) {
            return;
        }
        if (null == infos) {
            return;
        }
        // Built by folding each info into the string through the helper, so list order is kept in
        // the text.
        String content = "";
        L.debug(TAG, "updateDynamicGiftCountSticker:\n" + "");
        if (!only_values) {
            if (infos.isEmpty()) {
                content = GiftCountHelper.getEmptyGiftCountInfoString();
            } else {
                for (GiftCountInfo info : infos) {
                    content = GiftCountHelper.spliceGiftCountInfo(content, info);
                }
            }
            //修改积分贴纸时先将旧贴纸删除再添加
            Map<String, Object> param = new HashMap<String, Object>();
            // An empty string leaves KEY_GIFT_PARAM out of the map entirely.
            if (!TextUtils.isEmpty(content)) {
                param.put(GiftCountHelper.KEY_GIFT_PARAM, content);
            }
            param.put(GiftCountHelper.KEY_NORMAL_INITIAL_X, bean.centerX);
            param.put(GiftCountHelper.KEY_NORMAL_INITIAL_Y, bean.centerY);
            //设置anchor为文本高度与屏幕高度比
            int sHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            float textHeight = (float) SystemUI.dpToPx(BeautyPanelManager.getInstance().isLandscape() ? 74.0F : 88.0F);
            float heightRatio = textHeight / sHeight;
            int adjustHeight;
            if (BeautyPanelManager.getInstance().isLandscape()) {
                adjustHeight = StickerSdkManager.getInstance().getIStickerSetting().getEncodeWidth();
            } else {
                adjustHeight = StickerSdkManager.getInstance().getIStickerSetting().getEncodeHeight();
            }
            float anchorHeight = adjustHeight * heightRatio;
            // REMOVE is sent before LOAD with the same file path and params, so the sticker is
            // rebuilt rather than added twice.
            param.put(GiftCountHelper.KEY_EDGE_HEIGHT, anchorHeight);
            //去掉旧贴图
            ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.REMOVE, bean.filePath, param));
            //add新贴图
            ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.LOAD, bean.filePath, param));
        } else {
            // Values-only path: just the counts string is sent as an UPDATE, with no remove or
            // reload.
            for (GiftCountInfo info : infos) {
                content = GiftCountHelper.spliceCountString(content, info);
            }
            Map<String, Object> param = new HashMap<String, Object>();
            param.put(GiftCountHelper.KEY_TARGET_COUNT, content);
            ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.UPDATE, bean.filePath, param));
        }
    }
}
