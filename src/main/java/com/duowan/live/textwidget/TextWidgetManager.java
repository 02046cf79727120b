/*
 * Composites saved text-widget stickers, a live-preview picture, a delete-area overlay and a
 * gift-counter image onto the outgoing video stream. Each layer is sent as a bitmap or sticker
 * list plus a rectangle normalised to the encode size. Incoming events, either through
 * SignalCenter slots or direct calls from the host, pick a source. With a LivingStickerView,
 * drawing is delegated to that view; without one, the manager reads the saved plugin configuration
 * and rebuilds the layers itself. The shared pauseTextWidget flag makes every drawing path clear
 * its layer instead of drawing. onCreate must run before slot events arrive, and onDestroy undoes
 * it.
 */
package com.duowan.live.textwidget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.IStickerSetting;
import com.duowan.live.IStickerVideoStream;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.canvasdrawer.sticker.IStickerItem;
import com.duowan.live.textwidget.event.TextWidgetEvent;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.helper.PluginEditHelper;
import com.duowan.live.textwidget.helper.PluginStickerConst;
import com.duowan.live.textwidget.manager.GiftCountUpdateManager;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.utils.StickerBgUtils;
import com.duowan.live.textwidget.utils.StickerItemUtils;
import com.duowan.live.textwidget.utils.TextSizeUtils;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 文字贴纸
 */
public class TextWidgetManager {
    private static final String TAG = "TextWidgetManager";

    /**
     * Sink for every layer; each method that draws returns early while it is null, so output stops
     * until updateVideoStream supplies a stream.
     */
    private IStickerVideoStream iStickerVideoStream;
    /**
     * May be null; when present, initTextWidget and updateTextWidget ask it to rebuild the
     * stickers instead of decoding the saved image here.
     */
    private LivingStickerView mLivingStickerView;

    /**
     * Last background path drawn; onUpdatePluginBitmap compares a new path with it to skip
     * redrawing an unchanged image.
     */
    private String mTextWidgetBitmapPath;

    //暂停时直接清除掉贴纸
    private volatile boolean pauseTextWidget;


    /**
     * The gift-counter listener is set here and cleared in onDestroy, so counter bitmaps produced
     * by the view reach the stream as layer 9.
     */
    public TextWidgetManager(IStickerVideoStream iStickerVideoStream, LivingStickerView livingStickerView) {
        this.iStickerVideoStream = iStickerVideoStream;
        this.mLivingStickerView = livingStickerView;

        if (mLivingStickerView != null) {
            mLivingStickerView.setGiftCountUpdateListener(new GiftCountUpdateManager.GiftCountUpdateListener() {
                @Override
                public void onUpdateSticker(Bitmap bitmap, RectF rectF){
                    updatePropCounterSticker(bitmap, rectF);
                }
            });
        }
    }

    private WeakReference<OnCallback> mCb;

    /**
     * Held weakly so the manager does not keep the callback's owner alive; returns this for
     * chaining after construction.
     */
    public TextWidgetManager setCb(OnCallback cb) {
        mCb = new WeakReference<>(cb);
        return this;
    }

    /**
     * Later draws go to the new stream; passing null silences all output paths.
     */
    public void updateVideoStream(IStickerVideoStream iVideoStream) {
        this.iStickerVideoStream = iVideoStream;
    }

    private void updatePropCounterSticker(Bitmap counterBitmap, RectF rectF) {
        if (iStickerVideoStream != null) {
            // While paused the bitmap is replaced by null, so a counter update that arrives during
            // a pause clears layer 9 instead of drawing it.
            iStickerVideoStream.updateBitmapCover(9, rectF, getShowType(), pauseTextWidget ? null : counterBitmap);
        }
    }

    public void onCreate() {
        // Registration is what lets the @IASlot methods below receive events, and it also resets
        // the pause state for a new session.
        SignalCenter.register(this);
        pauseTextWidget = false;

    }

    public void onDestroy() {
        // Unregisters before clearing the listener so no further events or counter updates reach a
        // manager being torn down.
        SignalCenter.unregister(this);
        if (mLivingStickerView != null) {
            mLivingStickerView.setGiftCountUpdateListener(null);
        }
        pauseTextWidget = false;

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("TZ", false);
        }
    }

    public void updateTextWidget() {
        if (mLivingStickerView != null) {
            mLivingStickerView.updateStickerResult();
        } else {
            updateBitmapByPath();
        }
    }

    /**
     * Without a view, this draws the saved background and also rebuilds the game sticker items
     * from a fresh event, which updateTextWidget does not do.
     */
    public void initTextWidget() {
        if (mLivingStickerView != null) {
            mLivingStickerView.initTextWidget();
        } else {
            updateBitmapByPath();

            updateGameStickerItem(new PluginEvent.UpdateGameStickerItemEvent());
        }
    }

    private static boolean isLandScape() {
        // Game channels take orientation from the sticker SDK, and other channels take it from the
        // beauty panel.
        return BeautyChannelTypeHelper.isGameType(StickerSdkManager.getInstance().getIStickerSetting().getChannelType()) ? StickerSdkManager.isGameTypeLandScape() : BeautyPanelManager.getInstance().isLandscape();
    }

    @IASlot(executorID = 1)
    public void updateGameStickerItem(PluginEvent.UpdateGameStickerItemEvent event) {
        boolean isLandscape = isLandScape();
        // Orientation selects which saved configuration is read: 1 for landscape and 0 for
        // portrait, the same index used for both plugin lists below.
        boolean isUsingTextWidget = Config.getIsUsingTextWidget(LoginApi.getUid(), isLandscape ? 1 : 0);
        if (!isUsingTextWidget) {
            return;
        }

        List<IStickerItem> stickerList = new ArrayList<>();
        List<PluginInfo> savePluginList = PluginEditHelper.getSavePluginList(isLandscape ? 1 : 0);
        List<PluginStickerInfo> savePluginStickerList = PluginEditHelper.getSavePluginStickerList(isLandscape ? 1 : 0);

        for (PluginStickerInfo pluginInfo : savePluginStickerList) {
            // Type 3 entries get a fixed size before generation, so the generator sees the 100dp
            // box rather than any saved size.
            if (pluginInfo.type == 3) {
                // 计时器固定为 100dp 大小
                pluginInfo.width = SystemUI.dpToPx(100.0F);
                pluginInfo.height = SystemUI.dpToPx(100.0F);
            }
            L.info(TAG, "initTextWidgetImpl: " + pluginInfo);
        }


        //先拿到文字大小
        int textSizePx = TextSizeUtils.getTextSizePx();
        for (PluginInfo pluginInfo : savePluginList) {
            // Each text entry is overwritten with the current global text size, so saved sizes
            // never reach the generated items.
            pluginInfo.textSize = textSizePx;
            L.info(TAG, "initTextWidgetImpl: " + pluginInfo);
        }

        int screenWidth = StickerBgUtils.getScreenWidth(ArkValue.gContext);
        int screenHeight = StickerBgUtils.getScreenHeight(ArkValue.gContext);
        // Orients the screen size to the layout; for example, a 1080x2340 screen becomes width
        // 2340 and height 1080 in landscape, and is left as is in portrait.
        int winLong = Math.max(screenWidth, screenHeight);
        int winShort = Math.min(screenWidth, screenHeight);
        if (isLandScape()) {
            screenWidth = winLong;
            screenHeight = winShort;
        } else {
            screenWidth = winShort;
            screenHeight = winLong;
        }

        L.info(TAG, "updateGameStickerItem isLand:" + isLandscape + ",isUsingTextWidget:" + isUsingTextWidget + ",screenWidth:" + screenWidth + ",screenHeight:" + screenHeight);

        for (PluginInfo pluginInfo : savePluginList) {
            IStickerItem stickerItem = StickerItemUtils.generateStickerItem(pluginInfo, screenWidth, screenHeight);
            // Entries the generator cannot turn into an item are skipped; text entries are added
            // before sticker entries, which fixes their order in the list.
            if (stickerItem != null) {
                stickerItem.setInfo(pluginInfo);
                stickerList.add(stickerItem);
            }
        }

        for (PluginStickerInfo pluginInfo : savePluginStickerList) {
            IStickerItem stickerItem = StickerItemUtils.generateStickerItem(pluginInfo, screenWidth, screenHeight);
            if (stickerItem != null) {
                stickerItem.setInfo(pluginInfo);
                stickerList.add(stickerItem);
            }
        }

        // isUsingTextWidget is always true here because of the early return, so this call bypasses
        // the enable check in updateStickerItem.
        updateStickerItem(stickerList, screenWidth, screenHeight, isUsingTextWidget);
    }

    //直播预览图
    @IASlot(executorID = 1)
    public void onPicLivePreview(PluginEvent.OnSwitchPicLivePreview event) {
        if (iStickerVideoStream == null) {
            return;
        }

        RectF rect;
        // A missing or recycled bitmap clears layer 5 instead of drawing it.
        if (event.bitmap != null && !event.bitmap.isRecycled()) {
            Bitmap previewBitmap = event.bitmap;

            Point srcPoint = encodeSize();

            // Fits the picture inside the encode frame using the smaller scale and centres it,
            // expressed in 0..1 units; for example, encode 1280x720 and bitmap 640x480 give scales
            // 2 and 1.5, so 1.5 is used, the scaled width is 960, deltaX=(1280-960)/2560=0.125,
            // deltaY=0, and the rect is (0.125,0,0.875,1).
            float scaleFactor = 1.0f * srcPoint.x / previewBitmap.getWidth();
            float scaleFactor2 = 1.0f * srcPoint.y / previewBitmap.getHeight();
            if (scaleFactor > scaleFactor2) scaleFactor = scaleFactor2;


            float deltaX = -(previewBitmap.getWidth() * scaleFactor - srcPoint.x) / (srcPoint.x * 2);
            float deltaY = -(previewBitmap.getHeight() * scaleFactor - srcPoint.y) / (srcPoint.y * 2);
            rect = new RectF(deltaX, deltaY, 1 - deltaX, 1 - deltaY);


            iStickerVideoStream.updateBitmapCover(5, rect, 1, previewBitmap);


        } else {
            iStickerVideoStream.updateBitmapCoverNull(5);
        }
    }

    //删除区域
    @IASlot(executorID = 1)
    public void onStickerDeleteAreaShow(PluginEvent.OnDeleteAreaShowEvent event) {
        // Both the stream and the view are required, because the overlay is measured from the
        // view's size and its delete area.
        if (iStickerVideoStream == null || mLivingStickerView == null) return;

        if (event.isShow) {
            Point srcPoint = encodeSize();
            int viewWidth = mLivingStickerView.getWidth();
            int viewHeight = mLivingStickerView.getHeight();

            // The same fit-and-centre as the preview, but from view pixels to encode pixels; for
            // example, encode 720x1280 and view 1080x1920 give scale 0.667, and a 300px delete
            // area becomes 200px, so the top is 1-200/1280=0.844 and the rect is (0,0.844,1,1)
            // pinned to the bottom.
            float scaleFactor = (srcPoint.x * 1.0f / viewWidth);
            float scaleFactor2 = (srcPoint.y * 1.0f / viewHeight);
            if (scaleFactor > scaleFactor2) scaleFactor = scaleFactor2;

            float deltaX = -(viewWidth * scaleFactor - srcPoint.x) / (srcPoint.x * 2);
            float deltaY = -(viewHeight * scaleFactor - srcPoint.y) / (srcPoint.y * 2);
            float deleteHeight = mLivingStickerView.getDeleteArea().getHeight() * scaleFactor;
            RectF rectF = new RectF(deltaX, 1 - (deleteHeight / srcPoint.y + deltaY), 1 - deltaX, 1 - deltaY);

            iStickerVideoStream.updateStcikerDeleteArea(6, rectF, 1, (int) (viewWidth * scaleFactor), (int) deleteHeight, mLivingStickerView.getDeleteArea(), scaleFactor);
        } else {
            iStickerVideoStream.updateStcikerDeleteAreaNull(6);
        }
    }

    private void updateBitmapByPath() {
        // If the widget is disabled the path is emptied, which makes updateTextWidgetAndTheme
        // clear layer 8 rather than draw a stale image.
        if (BeautyChannelTypeHelper.isEnableTextWidget(BeautyPanelManager.getInstance().getGameId())) {
            initTextWidgetBitmapPath();
        } else {
            mTextWidgetBitmapPath = "";
        }

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            // Reports the feature as in use exactly when a background path is set.
            BaseApi.getApi(FeaturesReportApi.class).report("TZ", !TextUtils.isEmpty(mTextWidgetBitmapPath));
        }

        updateTextWidgetAndTheme(true, mTextWidgetBitmapPath, null);
    }


    private int getShowType() {
        // Returns 2 while the sticker view is showing and 3 otherwise; this value is passed as the
        // show type for layers 8 and 9.
        if (mLivingStickerView != null && mLivingStickerView.isShow()) {
            return 2;
        }
        return 3;
    }

    private void updateTextWidgetAndTheme(boolean shouldUpdate, String mTextWidgetThemePath, Bitmap updateBitmap) {
        if (iStickerVideoStream == null) {
            return;
        }

        boolean isGameType = BeautyChannelTypeHelper.isGameType(StickerSdkManager.getInstance().getIStickerSetting().getChannelType());
        boolean isLand = isLandScape();

        if (isGameType) {
            // Both settings are read for the same uid and orientation index.
            Config.getIsUsingThemeTemplate(LoginApi.getUid(), isLand ? 1 : 0);
        }
        boolean isUsingTextWidget = Config.getIsUsingTextWidget(LoginApi.getUid(), isLand ? 1 : 0);

        //文字贴纸模版没有用 或者 暂停时 直接移除掉
        if (isGameType && !isUsingTextWidget || pauseTextWidget) {
            shouldUpdate = true;
            updateBitmap = null;
            iStickerVideoStream.updateCanvasStickerNull(7);
            mTextWidgetThemePath = "";
        }

        if (shouldUpdate) {
            Bitmap textWidgetBitmap = getTextWidgetBitmap(updateBitmap, mTextWidgetThemePath);
            // A null result, from an empty path, a failed decode or a recycled input, clears layer
            // 8.
            if (textWidgetBitmap == null || textWidgetBitmap.isRecycled()) {
                iStickerVideoStream.updateBitmapCoverNull(8);
                return;
            }

            // The bitmap is already composed at encode size by getTextWidgetBitmap, so it covers
            // the whole frame.
            RectF rect = new RectF(0, 0, 1.0f, 1.0f);
            iStickerVideoStream.updateBitmapCover(8, rect, getShowType(), textWidgetBitmap);
        }
    }

    private void initTextWidgetBitmapPath() {
        mTextWidgetBitmapPath = Config.getPluginImgPath(isLandScape() ? 1 : 0);
    }


    //根据bitmap资源 和分辨率 生成最终的bitmap
    private Bitmap getTextWidgetBitmap(Bitmap bitmap, String tetWidgetBackgroundImgPath) {
        Bitmap tetWidgetBackground;
        // A caller-supplied bitmap takes priority over the path, and the path is decoded only when
        // no usable bitmap is given.
        if (bitmap != null && !bitmap.isRecycled()) {
            tetWidgetBackground = bitmap;
        } else {
            if (TextUtils.isEmpty(tetWidgetBackgroundImgPath)) {
                L.error(this, "getTextWidgetBitmap bitmap path is null");
                return null;
            }


            tetWidgetBackground = getBitmapByPath(tetWidgetBackgroundImgPath);
        }


        if (tetWidgetBackground == null || tetWidgetBackground.isRecycled()) {
            L.error(this, "updateCoverBitmapImpl bitmap  == null");
            return null;
        }

        Point viewportSize = encodeSize();

        Bitmap mTextWidgetBackgroundThumb = mergeThumbnailBitmap(tetWidgetBackground, viewportSize.x, viewportSize.y);
        // Only a bitmap decoded here is recycled; a caller's bitmap stays theirs to manage.
        if (tetWidgetBackground != bitmap) {
            tetWidgetBackground.recycle();
        }

        return mTextWidgetBackgroundThumb;
    }

    /**
     * Decodes as ARGB_8888 so the background keeps its alpha; an empty path returns null without
     * touching the file system.
     */
    public Bitmap getBitmapByPath(String tetWidgetBackgroundImgPath) {
        if (TextUtils.isEmpty(tetWidgetBackgroundImgPath)) {
            return null;
        }

        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(tetWidgetBackgroundImgPath, op);
    }


    /**
     * Orients the encode size to the layout; for example, video 720x1280 gives (1280,720) in
     * landscape and (720,1280) in portrait.
     */
    private Point encodeSize() {
        IStickerSetting iStickerSetting = StickerSdkManager.getInstance().getIStickerSetting();
        int winLong = Math.max(iStickerSetting.getVideoWidth(), iStickerSetting.getVideoHeight());
        int winShort = Math.min(iStickerSetting.getVideoWidth(), iStickerSetting.getVideoHeight());

        Point size = new Point();
        boolean isLand = isLandScape();
        size.x = isLand ? winLong : winShort;
        size.y = !isLand ? winLong : winShort;

        return size;
    }

    /**
     * Letterboxes the source into a transparent frame of the given size; for example, 1000x500
     * into 1280x720 uses scale min(1.28,1.44)=1.28, giving 1280x640 offset down by
     * (720-640)/2=40px.
     */
    private Bitmap mergeThumbnailBitmap(Bitmap bitmap, final int dstWidth, final int dstHeight) {
        // 创建一个指定大小的新Bitmap
        Bitmap destbitmap = Bitmap.createBitmap(dstWidth, dstHeight, bitmap.getConfig());
        // 创建画布
        Canvas canvas = new Canvas(destbitmap);
        // 创建矩阵变换该Bitmap
        Matrix matrix = new Matrix();

        //选择宽高缩放比 小的那个
        float scaleFactor = 1.0f * dstWidth / bitmap.getWidth();
        float scaleFactor2 = 1.0f * dstHeight / bitmap.getHeight();
        if (scaleFactor > scaleFactor2) scaleFactor = scaleFactor2;

        final float deltaX = -(bitmap.getWidth() * scaleFactor - dstWidth) / 2.f;
        final float deltaY = -(bitmap.getHeight() * scaleFactor - dstHeight) / 2.f;

        matrix.setScale(scaleFactor, scaleFactor);
        matrix.postTranslate(deltaX, deltaY);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // 画布清空
        canvas.drawColor(0);
        // 画布绘制图片
        canvas.drawBitmap(bitmap, matrix, paint);

        return destbitmap;
    }


    public void onUpdatePluginBitmap(String bitmapPath, Bitmap bitmap, boolean ignoreUserControl) {
        L.info(TAG, "onUpdatePluginBitmap");
        // The redraw is skipped only when no usable bitmap is given and a non-empty path equals
        // the stored one; a null or empty path is still stored, so the next draw finds no image
        // and clears layer 8.
        boolean shouldUpdate = true;
        if (bitmap == null || bitmap.isRecycled()) {
            if (!TextUtils.isEmpty(bitmapPath)) {
                shouldUpdate = !TextUtils.equals(mTextWidgetBitmapPath, bitmapPath);
            }
            mTextWidgetBitmapPath = bitmapPath;
        }


        // ignoreUserControl lets a caller draw even when the widget is disabled for the current
        // game.
        if (BeautyChannelTypeHelper.isEnableTextWidget(BeautyPanelManager.getInstance().getGameId()) || ignoreUserControl) {
            updateTextWidgetAndTheme(shouldUpdate, mTextWidgetBitmapPath, bitmap);
        }
    }

    public void updateStickerItem(List<IStickerItem> stickerList, int screenWidth, int screenHeight, boolean ignoreUserControl) {
        if (BeautyChannelTypeHelper.isEnableTextWidget(BeautyPanelManager.getInstance().getGameId()) || ignoreUserControl) {
            if (iStickerVideoStream == null) {
                return;
            }
            boolean isGameType = BeautyChannelTypeHelper.isGameType(StickerSdkManager.getInstance().getIStickerSetting().getChannelType());
            boolean isLand = isLandScape();
            boolean isUsingThemeTemplate = isGameType ? Config.getIsUsingThemeTemplate(LoginApi.getUid(), isLand ? 1 : 0) : false;
            // A theme template in a game channel, a pause, or an empty or null list clears layer 7
            // instead of drawing.
            if (isGameType && isUsingThemeTemplate || pauseTextWidget || stickerList == null || stickerList.size() <= 0) {
                iStickerVideoStream.updateCanvasStickerNull(7);
                return;
            }

            RectF rect;

            //需要放大多少倍才能占满屏幕  因为view出来宽高跟输出画面不一样
            float widthScale = (1.0f * encodeSize().x) / screenWidth;
            float heightScale = (1.0f * encodeSize().y) / screenHeight;
            float scaleFactor = widthScale > heightScale ? heightScale : widthScale;

            float deltaX = -(screenWidth * scaleFactor - encodeSize().x) / (encodeSize().x * 2);
            float deltaY = -(screenHeight * scaleFactor - encodeSize().y) / (encodeSize().y * 2);

            screenWidth = (int) (screenWidth * scaleFactor);
            screenHeight = (int) (screenHeight * scaleFactor);

            rect = new RectF(deltaX, deltaY, 1 - deltaX, 1 - deltaY);

            iStickerVideoStream.updateCanvasSticker(7, rect, 3, screenWidth, screenHeight, stickerList, scaleFactor);
        }

    }


    //控制是否显示贴纸
    public void pausePluginBitmap() {
        // The flag is set first so that each following call takes its clearing branch: layers 7
        // and 8, then 9, then 7 again through the forced null list.
        pauseTextWidget = true;
        updateTextWidgetAndTheme(true, "", null);
        updatePropCounterSticker(null, new RectF(0, 0, 1, 1));
        updateStickerItem(null, 0, 0, true);
    }

    public void restorePluginBitmap(boolean ignoreUserControl) {
        // Clearing the flag alone does not redraw anything; the redraw happens only when the
        // widget is enabled or the caller overrides that check.
        pauseTextWidget = false;
        if (BeautyChannelTypeHelper.isEnableTextWidget(BeautyPanelManager.getInstance().getGameId()) || ignoreUserControl) {
            updateTextWidget();
        }
    }

    //更新文字贴纸
    @IASlot(executorID = 1)
    public void onUpdateTextWidget(TextWidgetEvent.OnUpdateTextWidgetEvent event) {
        initTextWidget();
    }


    // The sticker view's picture of its plugin views, or the editor's saved picture by path, and
    // its canvas sticker items; these go to the stream like the game channel's items do.
    @IASlot(executorID = 1)
    public void onPluginUpdate(PluginEvent.PluginUpdate event) {
        // false means these updates respect the per-game enable check.
        onUpdatePluginBitmap(event.path, event.bitmap, false);
    }

    @IASlot(executorID = 1)
    public void onStickerItemUpdate(PluginEvent.StickerItemUpdate event) {
        updateStickerItem(event.mStickerItems, event.viewWidth, event.viewHeight, false);
    }

    //礼物计数清零
    @IASlot
    public void onUpdateTextWidget(TextWidgetEvent.OnClearGiftCount giftFlashShowEvent) {
        if (!BeautyChannelTypeHelper.isEnableTextWidget(BeautyPanelManager.getInstance().getGameId())) {
            return;
        }

        // Clears the counter layer first; the view then regenerates its gift-count bitmap, which
        // returns through the listener set in the constructor.
        updatePropCounterSticker(null, new RectF(0, 0, 1, 1));

        if (mLivingStickerView != null) {
            mLivingStickerView.updateGiftCountBitmap();
        }
    }


    public void onChangeBeautyEvent() {
        L.info(TAG, "onChangeBeautyEvent");
        updateTextWidget();
    }

    public void onPropsInited() {
        if (mLivingStickerView != null) {
            mLivingStickerView.onPropInited();
        }
    }


    public void onStopLive() {
        // Resets both feature flags when the live session ends.
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("ZDYTZ", false);
            BaseApi.getApi(FeaturesReportApi.class).report("TZ", false);
        }
    }

    public void onStartLive() {
        reportTextWidget();
        reportDynamicText();
    }

    /**
     * 开播后上报自定义贴纸信息
     */
    private void reportTextWidget() {
        List<PluginInfo> savePluginList = PluginEditHelper.getSavePluginList(isLandScape() ? 1 : 0);
        List<PluginStickerInfo> savePluginStickerList = PluginEditHelper.getSavePluginStickerList(isLandScape() ? 1 : 0);

        for (PluginStickerInfo pluginInfo : savePluginStickerList) {
            // Reported once for every custom sticker entry, so several such entries send the same
            // event several times.
            if (pluginInfo.type == PluginStickerConst.TYPE_CUSTOM_STICKER) {
                if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                    BaseApi.getApi(FeaturesReportApi.class).report("ZDYTZ", true);
                }
            }
        }

        // The sticker feature counts as used if either saved list has any entry for the current
        // orientation.
        if (savePluginList.size() > 0 || savePluginStickerList.size() > 0) {
            if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                BaseApi.getApi(FeaturesReportApi.class).report("TZ", true);
            }
        }
    }

    /**
     * 开播后上报动态文字贴纸使用数量和主播使用的游戏id
     */
    public static void reportDynamicText() {
        // Counts text entries, plus sticker entries of type 1, whose text is empty or longer than
        // 12 characters, and sends no event when the count is zero.
        List<PluginInfo> savePluginList = PluginEditHelper.getSavePluginList(isLandScape() ? 1 : 0);
        List<PluginStickerInfo> savePluginStickerList = PluginEditHelper.getSavePluginStickerList(isLandScape() ? 1 : 0);
        int count = 0;
        for (PluginInfo pluginInfo : savePluginList) {
            if (TextUtils.isEmpty(pluginInfo.text) || pluginInfo.text.length() > 12) {
                count++;
            }
        }
        for (PluginStickerInfo pluginInfo : savePluginStickerList) {
            if (pluginInfo.type == 1 && (TextUtils.isEmpty(pluginInfo.text) || pluginInfo.text.length() > 12)) {
                count++;
            }
        }

        if (count <= 0) {
            return;
        }

        try {
            // A failure while building the JSON is logged, and the event is not sent.
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("gid", BeautyPanelManager.getInstance().getGameId());
            jsonParam.put("quantity", count);
            Report.event("sys/status/dynamic-text/livestart", "系统/状态/动态文字贴纸/开播时", null, jsonParam.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Receiver stored weakly through setCb.
     */
    public interface OnCallback {
        void onThemeUpdate(boolean isUsingTextWidget, String mTextWidgetBackgroundImgPath, String backgroundImgPath, int viewportWidth, int viewportHeight, Rect rect);
    }
}
