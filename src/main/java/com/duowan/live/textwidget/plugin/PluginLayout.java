/*
 * Hosts a stream's stickers in three collections: PluginView children, StickerView children, and
 * texture sticker items that the layout draws itself in onDraw. Stickers are added one at a time
 * or rebuilt from saved info lists. The same lists are read back to save them, to count them, or
 * to render the view-based ones into a bitmap. Child views and items report focus, clicks, drags
 * and close requests through the callback interfaces this class implements, and the layout passes
 * them on to its two registered listeners. A drag can end in a delete area whose visibility and
 * selected state the layout drives.
 */
package com.duowan.live.textwidget.plugin;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.live.IDrawer;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.canvasdrawer.sticker.IStickerItem;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.utils.StickerItemUtils;
import com.duowan.live.textwidget.widget.GiftCountStickerView;
import com.duowan.live.textwidget.widget.NoticeStickerView;
import com.duowan.live.textwidget.widget.PluginStickerView;
import com.duowan.live.textwidget.widget.StickerView;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.live.view.DeleteAreaView;

import java.util.ArrayList;
import java.util.List;

public class PluginLayout extends FrameLayout implements PluginView.PluginEvent, IDrawer.InvalidateImpl, IStickerItem.StickerCallback {

    /**
     * PluginView children in the order they were added; each entry is also a child of this layout
     * until onClose or removeAllSticker removes it.
     */
    private List<PluginView> mPlginLists = new ArrayList<>();

    /**
     * 放texture类型的贴纸
     */
    private List<IStickerItem> mStickerItems = new ArrayList<>();
    /**
     * StickerView wrappers whose getView() is added as a child; removal goes through onClose,
     * removeGiftCountSticker or removeAllSticker.
     */
    private List<StickerView> mPlginStickerLists = new ArrayList<>();

    /**
     * Copied into each view sticker when it is created; setPreviewMode also pushes later changes
     * to existing ones.
     */
    private boolean mIsPreviewMode = false;

    /**
     * Read only when a GiftCountStickerView is created, so changing it does not affect one already
     * shown.
     */
    private boolean mIsShowGiftCount = true;

    private PluginLayoutEvent mPluginLayoutEvent;
    private StickerItemEvent mStickerItemEvent;

    /**
     * Copied into each new PluginView and StickerView at creation; existing ones keep the value
     * they were given.
     */
    private boolean mIsFocusable = true;
    private static final String TAG = "PluginLayout";

    /**
     * Texture item that took the current gesture on ACTION_DOWN; it gets every later event first
     * until ACTION_UP or ACTION_CANCEL clears it.
     */
    protected IStickerItem currentItem;
    /**
     * Time of the last throttled invalidate, used by onInvalidate to space redraws.
     */
    private long mLastInvalidateTime;
    private Runnable mInvalidateRunnable = new Runnable() {
        @Override
        public void run() {
            mLastInvalidateTime = System.currentTimeMillis();
            // Removing its own pending copies here collapses any extra posts made while it waited,
            // so one frame does a single invalidate.
            PluginLayout.this.removeCallbacks(this);
            PluginLayout.this.invalidate();
        }
    };

    /**
     * Each constructor calls setWillNotDraw(false) because a ViewGroup skips onDraw by default,
     * and texture items are painted only from onDraw.
     */
    public PluginLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public PluginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public PluginLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }


    public void setPluginLayoutEvent(PluginLayoutEvent event) {
        mPluginLayoutEvent = event;
    }

    public void setStickerItemEvent(StickerItemEvent event) {
        mStickerItemEvent = event;
    }

    private DeleteAreaView mDeleteAreaDrawer;

    public DeleteAreaView getDeleteAreaDrawer() {
        return mDeleteAreaDrawer;
    }


    // 限制重绘间隔不小于41毫秒
    @Override
    public void onInvalidate() {
        long before = System.currentTimeMillis();
        // Example: last redraw at 1000 ms and a request at 1020 ms gives a gap of 20, so the
        // runnable is delayed 41 - 1020 + 1000 = 21 ms and runs at 1041; a request at 1050 is
        // posted at once.
        if (before - mLastInvalidateTime > 41L) {
            post(mInvalidateRunnable);
        } else {
            postDelayed(mInvalidateRunnable, 41L - before + mLastInvalidateTime);
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    //是否支持拖动删除
    private boolean mIsDragToDelete;

    /**
     * 设置可以拖动删除的区域
     */
    public void enableDragToDelete(DeleteAreaView deleteAreaDrawer) {
        // The delete area is only referenced here; it is shown, sized and selected later by the
        // drag callbacks.
        mIsDragToDelete = true;
        mDeleteAreaDrawer = deleteAreaDrawer;
    }

    public void disableDragToDelete() {
        mIsDragToDelete = false;
        mDeleteAreaDrawer = null;
    }

    public void setIsFocusable(boolean isFocusable) {
        mIsFocusable = isFocusable;
    }

    private StickerView initPluginSticker(PluginStickerInfo info) {
        StickerView stickerView;
        // Type 2 builds a NoticeStickerView, type 4 a GiftCountStickerView, and any other type a
        // PluginStickerView. Each is given the layout's current measured size, which is 0 before
        // the first measure pass.
        if (info.type == 2) {
            stickerView = new NoticeStickerView(getContext(), info, this, getMeasuredWidth(), getMeasuredHeight());
        } else if (info.type == 4) {
            stickerView = new GiftCountStickerView(getContext(), info, this, getMeasuredWidth(), getMeasuredHeight());
            if (!mIsShowGiftCount) {
                ((View) stickerView).setVisibility(View.GONE);
            }
        } else {
            stickerView = new PluginStickerView(getContext(), info, this, getMeasuredWidth(), getMeasuredHeight());
        }
        stickerView.setPreviewMode(mIsPreviewMode);
        stickerView.setIsFocusable(mIsFocusable);
        // Stickers are wrap-content and start 20 dp below the top edge.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SystemUI.dpToPx(20);
        stickerView.setViewLayoutParams(layoutParams);
        mPlginStickerLists.add(stickerView);
        addView(stickerView.getView());
        // The info is applied after the view is attached, and requestLayout then lets it measure
        // with that content.
        stickerView.setPluginStickerInfo(info);
        stickerView.getView().requestLayout();
        return stickerView;
    }


    private PluginView initPlugin(PluginInfo info) {
        PluginView pluginView = new PluginView(getContext(), info, this, getMeasuredWidth(), getMeasuredHeight());
        pluginView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pluginView.setPluginInfo(info);
        mPlginLists.add(pluginView);
        addView(pluginView);
        pluginView.setPreviewMode(mIsPreviewMode);
        pluginView.setIsFocusable(mIsFocusable);
        return pluginView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach this only when no child view consumed them, so this path serves the
        // texture items drawn in onDraw.
        boolean isTouchOnSticker = false;
        if (currentItem != null) {
            isTouchOnSticker = currentItem.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a fresh gesture picks a new target; while one is held, the other items are
                // not asked.
                if (currentItem == null) {
                    // 从最上层的贴纸开始查找触摸目标
                    for (int i = mStickerItems.size() - 1; i >= 0; i--) {
                        IStickerItem item = mStickerItems.get(i);
                        isTouchOnSticker = item.onTouchEvent(event);
                        if (isTouchOnSticker) {
                            currentItem = item;
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Runs after the current item has already seen the UP or CANCEL event at the top
                // of this method.
                currentItem = null;
                break;
        }
        return isTouchOnSticker || super.onTouchEvent(event);
    }

    /**
     * Creates the view sticker, gives it focus and takes focus from every other view sticker, then
     * returns the view; type 7 also sends the custom-sticker usage report.
     */
    public View addPlugin(PluginStickerInfo info) {
        reportUseSticker(true);
        if (info.type == 7) {
            reportUseCustomSticker(true);
        }
        StickerView view = initPluginSticker(info);
        view.setOnFocus(true);
        onGetFocusable(view.getView());
        return view.getView();
    }

    public View addPlugin(PluginInfo info) {
        reportUseSticker(true);
        PluginView view = initPlugin(info);
        view.setOnFocus(true);
        onGetFocusable(view);
        return view;
    }

    /**
     * Adds one texture item in response to a user action, so the item listener's onAddStickerItem
     * is called.
     */
    public IStickerItem addStickerItem(PluginInfo info) {
        reportUseSticker(true);
        return addStickerItem(info, false);
    }

    /**
     * initList is true while rebuilding from a saved list, which suppresses onAddStickerItem. When
     * the factory returns null nothing is added and null is returned.
     */
    private IStickerItem addStickerItem(PluginInfo info, boolean initList) {
        reportUseSticker(true);
        IStickerItem stickerItem = generateStickerItem(info);
        if (stickerItem != null) {
            initStickerItem(stickerItem, info);
            if (!initList && mStickerItemEvent != null) {
                mStickerItemEvent.onAddStickerItem();
            }
        }
        return stickerItem;
    }

    private IStickerItem generateStickerItem(PluginInfo info) {
        return StickerItemUtils.generateStickerItem(info, getMeasuredWidth(), getMeasuredHeight());
    }

    private void initStickerItem(IStickerItem stickerItem, PluginInfo info) {
        stickerItem.setInfo(info);
        stickerItem.setStickerCallback(this);
        // Items only get the throttled invalidate hook when the draw type is 1, the same case in
        // which onDraw paints them. Because of this, setTypeManager must be called before items
        // are added.
        if (mTypeManager == 1) {
            stickerItem.setInvalidateImpl(this);
        }
        mStickerItems.add(stickerItem);
        invalidate();
    }

    /**
     * 根据插件列表重新生成动态贴纸
     */
    public void setPluginList(List<PluginInfo> infos, List<PluginStickerInfo> pluginStickerInfos, boolean isManager) {
        // Rebuilding always starts from an empty layout, and removeAllSticker sends no close
        // callbacks for what it drops.
        removeAllSticker();
        if (infos != null) {
            for (PluginInfo info : infos) {
                // In manager mode plugins become PluginView children; otherwise they become
                // texture items.
                if (isManager) {
                    initPlugin(info);
                } else {
                    addStickerItem(info, true);
                }
            }
        }
        if (pluginStickerInfos != null) {
            for (PluginStickerInfo info : pluginStickerInfos) {
                // A sticker whose image file exists becomes a texture item when not in manager
                // mode and of type 1, and a StickerView otherwise. A missing image is kept only
                // for type 8, as a texture item; every other such entry is dropped.
                if (FileUtils.isExists(info.imageFilePath)) {
                    if (!isManager && info.type == 1) {
                        addStickerItem(info, true);
                    } else {
                        initPluginSticker(info);
                    }
                } else if (info.type == 8) {
                    addStickerItem(info, true);
                }
            }
        }
    }

    /**
     * Gathers saved plugin info: every PluginView first, then texture items whose sticker type is
     * 0, the counterpart of getPluginStickerList.
     */
    public List<PluginInfo> getPluginList() {
        List<PluginInfo> list = new ArrayList<>();
        for (PluginView plugin : mPlginLists) {
            list.add(plugin.getPluginInfo());
        }
        for (IStickerItem item : mStickerItems) {
            if (item.getStickerType() == 0) {
                list.add(item.getInfo());
            }
        }
        return list;
    }

    /**
     * Texture items with any sticker type other than 0 are expected to carry a PluginStickerInfo,
     * so the cast below depends on that split.
     */
    public List<PluginStickerInfo> getPluginStickerList() {
        List<PluginStickerInfo> list = new ArrayList<>();
        for (StickerView plugin : mPlginStickerLists) {
            list.add(plugin.getPluginStickerInfo());
        }
        for (IStickerItem item : mStickerItems) {
            if (item.getStickerType() != 0) {
                list.add((PluginStickerInfo) item.getInfo());
            }
        }
        return list;
    }/**
     * 获取texture对象列表
     */
    public List<IStickerItem> getStickerItemsResult() {
        for (IStickerItem item : mStickerItems) {
            item.getInfo();
        }
        return mStickerItems;
    }

    /**
     * 获取所有贴图及文字的个数
     */
    public int getAllStickerSize() {
        // Counts PluginViews, StickerViews and texture items together.
        return mPlginLists.size() + mPlginStickerLists.size() + mStickerItems.size();
    }

    @Override
    public void onClose(View view) {
        // Stays null when the view is neither kind, and the listener is then told with null.
        PluginInfo mPlugin = null;
        if (view instanceof StickerView) {
            StickerView tmp = (StickerView) view;
            mPlugin = tmp.getPluginStickerInfo();
            mPlginStickerLists.remove(view);
        } else {
            mPlginLists.remove(view);
            if (view instanceof PluginView) {
                PluginView tmp = (PluginView) view;
                mPlugin = tmp.getPluginInfo();
            }
        }

        removeView(view);
        if (mPluginLayoutEvent != null) {
            mPluginLayoutEvent.onClosePlugin(mPlugin);
        }
        //判断贴纸个数 == 0
        int sticker = getChildCount() - 1;
        if (sticker <= 0 && mStickerItems.size() <= 0) {
            reportUseSticker(false);
        }
        //判断是否还有自定义贴纸
        boolean haveCustomerSticker = false;
        // The custom-sticker flag is recomputed from the remaining view stickers of type 7, so
        // closing the last one reports false.
        for (StickerView sticker1 : mPlginStickerLists) {
            PluginStickerInfo item = sticker1.getPluginStickerInfo();
            if (item != null && item.type == 7) {
                haveCustomerSticker = true;
            }
        }
        reportUseCustomSticker(haveCustomerSticker);
    }

    /**
     * Both report methods check that the features API is registered before calling it, so without
     * it reporting is skipped.
     */
    private void reportUseSticker(boolean isUse) {
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("TZ", isUse);
        }
    }

    private void reportUseCustomSticker(boolean isUse) {
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("ZDYTZ", isUse);
        }
    }

    @Override
    public void onGetFocusable(View view) {
        // Exactly the given view ends up focused and every other view sticker is unfocused; a
        // texture item's focus goes through the IStickerItem overload instead.
        for (PluginView plugin : mPlginLists) {
            if (view instanceof PluginView && view == plugin) {
                plugin.setOnFocus(true);
            } else {
                plugin.setOnFocus(false);
            }
        }

        for (StickerView plugin : mPlginStickerLists) {
            if (view == plugin) {
                plugin.setOnFocus(true);
            } else {
                plugin.setOnFocus(false);
            }
        }
    }

    @Override
    public void onMoveStart(int index, View view) {
        if (mPluginLayoutEvent != null) {
            mPluginLayoutEvent.onPluginMove(index, true);
        }
        if (mIsDragToDelete) {
            setDeleteAreaVisibility(true);
        }
    }

    @Override
    public void onMoving(int totalMoveX, int totalMoveY, int totalScale, View view) {
        if (mIsDragToDelete) {
            setDeleteAreaState(totalScale);
        }
    }

    @Override
    public void onMoveStop(int index, View view) {
        if (mPluginLayoutEvent != null) {
            mPluginLayoutEvent.onPluginMove(index, false);
        }
        if (mIsDragToDelete) {
            if (mIsInDeleteArea) {
                onClose(view);
            }
            setDeleteAreaVisibility(false);
        }
    }

    @Override
    public boolean isInDeleteArea(int totalMoveY) {
        return mIsInDeleteArea;
    }

    @Override
    public void onGetFocusable(IStickerItem item) {
        // Moving the item to the end of the list puts it on top, both when onDraw paints in list
        // order and when ACTION_DOWN searches from the end.
        mStickerItems.remove(item);
        mStickerItems.add(item);
        invalidate();
    }

    @Override
    public void onMoveStart(int index, IStickerItem item) {
        if (mStickerItemEvent != null) {
            mStickerItemEvent.onStickerItemMove(index, true);
        }
        if (mIsDragToDelete) {
            setDeleteAreaVisibility(true);
        }
    }

    @Override
    public void onMoving(int totalMoveX, int totalMoveY, int totalScale, IStickerItem item) {
        if (mIsDragToDelete) {
            setDeleteAreaState(totalScale);
        }
    }

    @Override
    public void onMoveStop(int index, IStickerItem item) {
        if (mStickerItemEvent != null) {
            mStickerItemEvent.onStickerItemMove(index, false);
        }
        if (mIsDragToDelete) {
            if (mIsInDeleteArea) {
                removeSticker(item);
            }
            setDeleteAreaVisibility(false);
        }
    }

    @Override
    public void onClickStickerItem(IStickerItem item) {
        // A listener returning true means the click was handled as an edit, and the delete-area
        // hint is then not shown.
        final boolean isEdittor = null != mStickerItemEvent && mStickerItemEvent.onClickStickerItem(item);
        checkIsShowDeleteArea(isEdittor);
    }

    @Override
    public void onDelete(IStickerItem stickerItem) {

    }

    //是否进入删除区域
    private boolean mIsInDeleteArea;

    private void setDeleteAreaState(int totalMoveY) {
        if (mDeleteAreaDrawer == null) {
            return;
        }

        // The argument is mapped through this layout's vertical scale about its pivot: arg *
        // scaleY + pivotY * (1 - scaleY). With scaleY 1 this is just arg; with scaleY 0.5, pivotY
        // 400 and arg 100 it is 50 + 400 - 200 = 250. The area counts as entered while the delete
        // area's height is greater than that value.
        if (mDeleteAreaDrawer.getHeight() > getScaleY() * totalMoveY + getPivotY() - getPivotY() * getScaleY()) {
            mDeleteAreaDrawer.setSelected(true);
            mIsInDeleteArea = true;
        } else {
            mDeleteAreaDrawer.setSelected(false);
            mIsInDeleteArea = false;
        }
    }

    public void setDeleteAreaSelect(boolean isSelect) {
        if (mDeleteAreaDrawer == null) {
            return;
        }
        mDeleteAreaDrawer.setSelected(isSelect);
    }

    public void setDeleteAreaVisibility(boolean isVisible) {
        // Removing the pending timed hide first means a drag that starts during the 300 ms click
        // hint keeps the area visible.
        removeCallbacks(mDeleteAreaTipsRunnable);
        if (mDeleteAreaDrawer != null) {
            // The area is resized on every change to the full layout width and 64 dp tall in
            // landscape or 88 dp in portrait, so it follows rotation.
            mDeleteAreaDrawer.setSize(getWidth(), SystemUI.dpToPx(isLandscape() ? 64f : 88f));
            mDeleteAreaDrawer.setIsShow(isVisible);
        }
        if (mPluginLayoutEvent != null) {
            mPluginLayoutEvent.onDeleteAreaStateChange(isVisible);
        }
    }

    @Override
    public void onClickPlugin(View view) {
        final boolean isEdittor = null != mPluginLayoutEvent && mPluginLayoutEvent.onClickPlugin(view);
        checkIsShowDeleteArea(isEdittor);
    }

    private void checkIsShowDeleteArea(boolean isEdittor) {
        // Shows the area briefly as a hint after a plain click, but only when it exists and is not
        // already shown; the runnable hides it 300 ms later.
        if (!isEdittor && mDeleteAreaDrawer != null && !mDeleteAreaDrawer.isShow()) {
            setDeleteAreaVisibility(true);
            postDelayed(mDeleteAreaTipsRunnable, 300);
        }
    }

    @Override
    public void onZoomPlugin(View view) {
        if (mPluginLayoutEvent != null) {
            mPluginLayoutEvent.onZoomPlugin(view);
        }
    }

    private Runnable mDeleteAreaTipsRunnable = new Runnable() {
        @Override
        public void run() {
            setDeleteAreaVisibility(false);
        }
    };

    /**
     * Puts each PluginView into draw state 0x03 and clears hint and focus on each StickerView, the
     * same reset setPreviewMode applies, ready for a bitmap capture.
     */
    public void setPluginOnBitmap() {
        for (PluginView pluginView : mPlginLists) {
            pluginView.setDrawState(0x03);
        }
        for (StickerView stickerView : mPlginStickerLists) {
            stickerView.clearHint();
            stickerView.setOnFocus(false);
        }
    }

    public Bitmap getPluginBitmap(boolean isFullScreen) {
        return getPluginBitmap(null, isFullScreen);
    }

    /**
     * Captures at the layout's current size, which is 0 before layout, so getPluginBitmap then
     * returns null.
     */
    public Bitmap getPluginBitmap(Bitmap reuseBitmap, boolean isFullScreen) {
        return getPluginBitmap(reuseBitmap, isFullScreen, getWidth(), getHeight());
    }


    public Bitmap getPluginBitmap(Bitmap reuseBitmap, boolean isFullScreen, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }

        Canvas canvas = null;
        // A bitmap is reused only when it is not recycled and matches the requested size exactly;
        // it is wiped to transparent first so earlier content does not show through.
        if (reuseBitmap != null &&
                !reuseBitmap.isRecycled() &&
                reuseBitmap.getHeight() == height && reuseBitmap.getWidth() == width) {
            canvas = new Canvas(reuseBitmap);
            Paint p = new Paint();
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(p);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            reuseBitmap = null;
        }
        Bitmap result;
        if (reuseBitmap != null) {
            result = reuseBitmap;
        } else {
            // When allocation fails it is retried once after asking for garbage collection; a
            // second OutOfMemoryError reaches the caller.
            try {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError oom) {
                System.gc();
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        }

        if (canvas == null) {
            canvas = new Canvas(result);
        }
        // Walks children in their z order and draws only those tracked in the two view lists;
        // texture items are not part of this bitmap.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mPlginLists.contains(child) || mPlginStickerLists.contains(child)) {
                if (child instanceof PluginView) {
                    // The canvas is moved to the child's position so the child can draw in its own
                    // coordinates, then moved back so the next child starts from the origin.
                    canvas.translate(child.getLeft(), child.getTop());
                    ((PluginView) child).drawSticker(canvas);
                    canvas.translate(-child.getLeft(), -child.getTop());
                } else if (child instanceof StickerView) {
                    if (child instanceof GiftCountStickerView) {
                        // GiftCountStickerView is left out of full-screen captures.
                        if (!isFullScreen) {
                            canvas.translate(child.getLeft(), child.getTop());
                            ((StickerView) child).drawSticker(canvas);
                            canvas.translate(-child.getLeft(), -child.getTop());
                        }
                    } else {
                        canvas.translate(child.getLeft(), child.getTop());
                        ((StickerView) child).drawSticker(canvas);
                        canvas.translate(-child.getLeft(), -child.getTop());
                    }
                }
            }
        }

        return result;
    }

    public void onDestory() {
        // Clears the layout listener, then removes every sticker and releases every texture item.
        mPluginLayoutEvent = null;
        removeAllSticker();
    }

    public interface PluginLayoutEvent {
        void onClosePlugin(PluginInfo info);

        void onPluginMove(int index, boolean isStart);

        boolean onClickPlugin(View view);

        void onZoomPlugin(View view);

        void onDeleteAreaStateChange(boolean isShow);
    }

    public interface StickerItemEvent {

        void onCloseStickerItem(PluginInfo stickerItem);

        void onStickerItemMove(int index, boolean isStart);

        boolean onClickStickerItem(IStickerItem stickItem);

        void onAddStickerItem();
    }

    /**
     * 当前的插件贴纸列表
     */
    public List<StickerView> getPlginStickerLists() {
        return mPlginStickerLists;
    }

    public void setPreviewMode(boolean isPreviewMode) {
        // Acts only on a real change; it resets hints and focus and passes the mode to every
        // existing view sticker.
        if (mIsPreviewMode != isPreviewMode) {
            mIsPreviewMode = isPreviewMode;
            for (PluginView plugin : mPlginLists) {
                plugin.setDrawState(0x03);
                plugin.setPreviewMode(isPreviewMode);
            }
            for (StickerView stickerView : mPlginStickerLists) {
                stickerView.clearHint();
                stickerView.setOnFocus(false);
                stickerView.setPreviewMode(isPreviewMode);
            }
        }
    }

    /**
     * Dispatches on the runtime type; anything that is neither a View nor an IStickerItem is
     * ignored.
     */
    public void removeSticker(Object stinkerObject) {
        if (stinkerObject instanceof View) {
            removeSticker((View) stinkerObject);
        } else if (stinkerObject instanceof IStickerItem) {
            removeSticker((IStickerItem) stinkerObject);
        }
    }


    //删除贴纸
    public void removeSticker(View stickerView) {
        if (stickerView == null) return;
        onClose(stickerView);
    }

    public void removeSticker(IStickerItem stickerItem) {
        // The item is released before the listener is told, and the usage check then follows the
        // same rule as onClose.
        mStickerItems.remove(stickerItem);
        stickerItem.release();

        if (mStickerItemEvent != null) {
            mStickerItemEvent.onCloseStickerItem(stickerItem.getInfo());
        }

        //判断贴纸个数 == 0
        int sticker = getChildCount() - 1;
        if (sticker <= 0 && mStickerItems.size() <= 0) {
            reportUseSticker(false);
        }
        invalidate();
    }

    public void removeAllSticker() {
        // Only views tracked in the lists are removed, so other children stay attached. Items are
        // released before the lists are cleared.
        for (PluginView pluginView : mPlginLists) {
            removeView(pluginView);
        }

        for (StickerView stickerView : mPlginStickerLists) {
            removeView(stickerView.getView());
        }

        for (IStickerItem item : mStickerItems) {
            item.release();
        }

        mPlginStickerLists.clear();
        mPlginLists.clear();
        mStickerItems.clear();
        invalidate();

    }


    /**
     * Returns the first GiftCountStickerView in list order, or null when there is none.
     */
    public GiftCountStickerView findGiftCountStickerView() {
        for (StickerView view : getPlginStickerLists()) {
            if (view instanceof GiftCountStickerView) {
                return (GiftCountStickerView) view;
            }
        }

        return null;
    }

    public void removeGiftCountSticker() {
        GiftCountStickerView view = findGiftCountStickerView();
        // Removing null from the list leaves it unchanged, so this is harmless when no gift-count
        // view exists.
        mPlginStickerLists.remove(view);
        if (view != null) {
            removeView(view);
        }
    }

    public void setIsShowGiftCount(boolean isShow) {
        this.mIsShowGiftCount = isShow;
    }

    /**
     * Draw type; only the value 1 makes onDraw paint texture items and hands items the throttled
     * invalidate hook.
     */
    private int mTypeManager;

    @Override
    protected void onDraw(Canvas canvas) {
        //texture贴纸绘制
        if (mTypeManager == 1) {
            for (IStickerItem stickerItem : mStickerItems) {
                stickerItem.onDraw(canvas);
            }
        }
    }

    /**
     * 设置绘制类型
     */
    public void setTypeManager(int typeManager) {
        mTypeManager = typeManager;
    }


}
