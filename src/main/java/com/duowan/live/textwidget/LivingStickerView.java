/*
 * A FrameLayout that hosts a PluginLayout of stickers and connects it to managers for input,
 * adding, bitmap refresh, gift-count updates and the background. The host must call onCreate
 * before initTextWidget or onDestroy, because onCreate creates the main-thread handler and
 * registers the view for bus events. initTextWidget clears the layout and schedules a reload of
 * saved stickers after one second, once the layout's aspect matches the screen orientation. Layout
 * callbacks for move, click, close and add pause or restart gift-count updates and invalidate the
 * sticker bitmaps, and the first finished edit sends a hint event once. The sticker count and the
 * current gift-count id are kept in shared StickerProperties values.
 */
package com.duowan.live.textwidget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.api.IPluginDialogManager;
import com.duowan.live.textwidget.canvasdrawer.sticker.IStickerItem;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.helper.GiftCountHelper;
import com.duowan.live.textwidget.helper.PluginEditHelper;
import com.duowan.live.textwidget.helper.PluginStickerConst;
import com.duowan.live.textwidget.manager.GiftCountRemoveManager;
import com.duowan.live.textwidget.manager.GiftCountUpdateManager;
import com.duowan.live.textwidget.manager.PluginDialogManager;
import com.duowan.live.textwidget.manager.PluginGameViewManager;
import com.duowan.live.textwidget.manager.PluginToolDialogManager;
import com.duowan.live.textwidget.manager.StickerAddManager;
import com.duowan.live.textwidget.manager.StickerBgManager;
import com.duowan.live.textwidget.manager.StickerInputManager;
import com.duowan.live.textwidget.manager.StickerItemUpdateManager;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.manager.StickerUpdateManager;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerProperties;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.duowan.live.textwidget.utils.TextSizeUtils;
import com.dallevex.live.view.DeleteAreaView;

import java.util.List;

public class LivingStickerView extends FrameLayout implements StickerInputManager.Callback, PluginLayout.PluginLayoutEvent, StickerAddManager.StickerAddListener, PluginLayout.StickerItemEvent, PluginGameViewManager.IPluginGameView {
    private static final String TAG = "LivingStickerView";
    /**
     * Main-thread handler created in onCreate and nulled in onDestroy; initTextWidget returns
     * early while it is null, so it also marks whether the view is between those two calls.
     */
    private Handler mHandler;
    private StickerInputManager mStickerInputManager;
    private StickerAddManager mStickerAddManager;
    private StickerUpdateManager mStickerUpdateManager;
    private StickerItemUpdateManager mStickerItemUpdateManager;
    private GiftCountRemoveManager mGiftCountRemoveManager;
    private GiftCountUpdateManager mGiftCountUpdateManager;
    private StickerBgManager mStickerBgManager;
    private PluginLayout mPluginLayout;
    /**
     * Loaded from Config in init; checkIsFirst clears it and the stored flag on the first finished
     * edit, so the hint event is sent at most once while the stored flag stays false.
     */
    private boolean mIsFirst;
    /**
     * True between startAddSticker and AddStickerFinish; while it is set, onClosePlugin skips
     * gift-count removal, bitmap refresh and the first-edit check.
     */
    private boolean mIsAdding;
    /**
     * When set to false through setShowGiftCount, the gift-count update manager is destroyed and
     * nulled, which is why every use of that manager checks for null.
     */
    private boolean mIsShowGiftCount = true;
    /**
     * 1 for game channel types and 0 otherwise; it picks the inflated layout and is passed to the
     * managers and to getIsLandscape.
     */
    private int mStickerViewType;
    private PluginGameViewManager mPluginGameViewManager;
    /**
     * Runs the reload at once only if the layout has a size whose aspect fits the orientation;
     * otherwise it waits for the next global layout. Example: landscape with width 720 and height
     * 1280 counts as not yet re-laid-out, so it waits.
     */
    private final Runnable mInitRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (mPluginLayout.getWidth() <= 0 || mPluginLayout.getHeight() <= 0 ||
                    (isLandscape && mPluginLayout.getWidth() < mPluginLayout.getHeight())
                    || (!isLandscape && mPluginLayout.getWidth() > mPluginLayout.getHeight())) {
                // The listener removes itself on its first callback, so the reload runs once per
                // wait and the size is not checked again.
                mPluginLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mPluginLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        initTextWidgetImpl();
                    }
                });
            } else {
                initTextWidgetImpl();
            }
        }
    };
    /**
     * Last value passed to switchEnable; repeated values are ignored, and isShow returns it.
     */
    private boolean mLastEnable = true;
    /**
     * Read from the XML attribute in the two attribute constructors before init runs, since init
     * uses it to choose the dialog manager; the context-only constructor leaves it false.
     */
    private boolean mIsToolView; //是否用于工具链

    public LivingStickerView(Context context) {
        super(context);
        init();
    }

    public LivingStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Get tool attr
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LivingStickerView);
        mIsToolView = a.getBoolean(R.styleable.LivingStickerView_isToolView, false);
        a.recycle();

        init();
    }

    public LivingStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Get tool attr
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LivingStickerView);
        mIsToolView = a.getBoolean(R.styleable.LivingStickerView_isToolView, false);
        a.recycle();

        init();
    }

    public void setGiftCountUpdateListener(GiftCountUpdateManager.GiftCountUpdateListener giftCountUpdateListener) {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.setGiftCountUpdateListener(giftCountUpdateListener);
        }
    }

    /**
     * Creates the handler and registers with ArkUtils so the IASlot methods receive events;
     * initTextWidget does nothing until this has run.
     */
    public void onCreate() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onCreate();
        }
        mStickerInputManager.onCreate();
        mStickerAddManager.onCreate();
        mStickerUpdateManager.onCreate();
        mGiftCountRemoveManager.onCreate();
        mStickerBgManager.onCreate();
        mHandler = new Handler(Looper.getMainLooper());
        ArkUtils.register(this);
    }

    public void onResume() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onResume();
        }
        mStickerAddManager.onResume();
        mStickerUpdateManager.onResume();
        mStickerBgManager.onResume();
    }

    public void onPause() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onPause();
        }
        mStickerAddManager.onPause();
        mStickerUpdateManager.onPause();
        mStickerBgManager.onPause();
    }

    /**
     * Requires onCreate to have run, since it dereferences mHandler; removing pending callbacks
     * drops any scheduled reload.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mStickerInputManager.onDestroy();
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onDestroy();
        }
        mStickerAddManager.onDestroy();
        mStickerUpdateManager.onDestroy();
        mGiftCountRemoveManager.onDestroy();
        mStickerBgManager.onDestroy();
        ArkUtils.unregister(this);
    }

    /**
     * Called from every constructor; it inflates the layout and builds the managers, all of which
     * share mPluginLayout.
     */
    protected void init() {
        //初始化mStickerViewType，1为游戏类型，0为手机类型
        int channelType = StickerSdkManager.getInstance().getIStickerSetting().getChannelType();
        if (BeautyChannelTypeHelper.isGameType(channelType)) {
            mStickerViewType = 1;
        } else {
            mStickerViewType = 0;
        }

        //初始化layout
        int layoutId = 0;
        if (mStickerViewType == 0) {
            layoutId = R.layout.living_sticker_view;
        } else if (mStickerViewType == 1) {
            layoutId = R.layout.living_sticker_game_view;
        }

        LayoutInflater.from(getContext()).inflate(layoutId, this, true);

        mPluginLayout = (PluginLayout) findViewById(R.id.plugin_layout);

        IPluginDialogManager pluginDialogManager;
        if (mIsToolView) {
            pluginDialogManager = new PluginToolDialogManager(getContext());
        } else {
            // Outside tool use, the view's context must be an Activity, because it is cast here.
            pluginDialogManager = new PluginDialogManager((Activity) getContext(), true);
        }

        mStickerInputManager = new StickerInputManager(mPluginLayout, pluginDialogManager);
        mStickerInputManager.setCallback(this);
        // Created unconditionally; setShowGiftCount(false) may remove it later.
        mGiftCountUpdateManager = new GiftCountUpdateManager(mPluginLayout);
        mStickerAddManager = new StickerAddManager(mPluginLayout, pluginDialogManager, mIsShowGiftCount);
        mStickerAddManager.setStickerAddListener(this);
        mStickerAddManager.setTypeManager(mStickerViewType);
        mStickerUpdateManager = new StickerUpdateManager(mPluginLayout);
        mStickerItemUpdateManager = new StickerItemUpdateManager(mPluginLayout);
        mGiftCountRemoveManager = new GiftCountRemoveManager();
        mStickerBgManager = new StickerBgManager();
        mPluginLayout.setPluginLayoutEvent(this);
        mPluginLayout.setStickerItemEvent(this);
        mPluginLayout.enableDragToDelete(new DeleteAreaView(getContext()));
        mPluginLayout.setIsFocusable(false);
        mPluginLayout.setTypeManager(mStickerViewType);
        mStickerUpdateManager.setTypeManager(mStickerViewType);
        mStickerItemUpdateManager.setTypeManager(mStickerViewType);
        mIsFirst = com.duowan.live.textwidget.helper.Config.getPluginFirstEditHint();


        // Only the game type gets a game view manager; for the phone type getPluginGameViewManager
        // returns null.
        if (mStickerViewType == 1) {
            mPluginGameViewManager = new PluginGameViewManager(this, getContext(), mPluginLayout, getIsLandscape());
            mPluginGameViewManager.setiPluginGameView(this);
            mPluginGameViewManager.initView(mIsToolView);
        }

        mStickerInputManager.setGiftCountRemoveMgr(mGiftCountRemoveManager);
    }

    /**
     * Once the flag is false, the gift-count manager is destroyed, and setting it true again does
     * not recreate it; the flag still reaches the add manager now and the layout at the next
     * reload.
     */
    public void setShowGiftCount(boolean isShow) {
        mIsShowGiftCount = isShow;
        if (!mIsShowGiftCount && mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onDestroy();
            mGiftCountUpdateManager = null;
        }
        mStickerAddManager.setShowGiftCount(mIsShowGiftCount);
    }

    /**
     * Stops adding and updates, resets the gift-count id to -1, clears all stickers and schedules
     * the reload; it does nothing before onCreate or after onDestroy.
     */
    public void initTextWidget() {
        if (mHandler == null) {
            return;
        }
        mIsAdding = false;
        mStickerAddManager.setCanAdd(false);
        mStickerUpdateManager.pauseUpdate();
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.stopGiftCount();
        }
        StickerProperties.currentGiftCountId.set(-1);
        mPluginLayout.removeAllSticker();

        // Removing first leaves a single pending reload, so calls made less than one second apart
        // collapse into one reload one second after the last call.
        mHandler.removeCallbacks(mInitRunnable);
        mHandler.postDelayed(mInitRunnable, 1000);

        //初始化礼物数量动态贴纸
        GiftCountHelper.initDynamicGiftCountSticker();

    }

    /**
     * Re-enables adding. When text widgets are enabled for the current game id, it loads the saved
     * lists for the current orientation, fixes their sizes, sets the shared count and fills the
     * layout. Gift-count updates and both bitmap managers are restarted in either case.
     */
    private void initTextWidgetImpl() {
        L.info(TAG, "initTextWidgetImpl, mStickerViewType:" + mStickerViewType + ",getIsLandscape:" + getIsLandscape());
        mStickerAddManager.setCanAdd(true);
        mPluginLayout.setIsShowGiftCount(mIsShowGiftCount);
        if (BeautyChannelTypeHelper.isEnableTextWidget(BeautyPanelManager.getInstance().getGameId())) {
            List<PluginInfo> pluginInfos = PluginEditHelper.getSavePluginList(getIsLandscape());
            List<PluginStickerInfo> pluginStickerInfos = PluginEditHelper.getSavePluginStickerList(getIsLandscape());
            for (PluginStickerInfo stickInfo : pluginStickerInfos) {
                if (stickInfo.type == PluginEditConst.TYPE_STICKER_THEME) {
                    // Theme stickers are always shown as 100dp squares, whatever size was saved.
                    stickInfo.width = SystemUI.dpToPx(100.0F);
                    stickInfo.height = SystemUI.dpToPx(100.0F);
                }
                L.info(TAG, "initTextWidgetImpl: " + stickInfo);
            }
            int textSizePx = TextSizeUtils.getTextSizePx();
            for (PluginInfo pluginInfo : pluginInfos) {
                // Every text plugin takes the current text size in pixels, replacing the saved
                // one.
                pluginInfo.textSize = textSizePx;
                L.info(TAG, "initTextWidgetImpl: " + pluginInfo);
            }
            L.info(TAG, "initTextWidgetImpl: width = " + mPluginLayout.getWidth()
                    + ", height = " + mPluginLayout.getHeight());
            // Example: 2 saved text plugins and 3 saved stickers set the count to 5.
            StickerProperties.currentStickerCount.set(pluginInfos.size() + pluginStickerInfos.size());
            mPluginLayout.setPluginList(pluginInfos, pluginStickerInfos, false);
        }
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.restartGiftCount();
        }
        mStickerUpdateManager.updateBitmap();
        mStickerItemUpdateManager.updateSticker();
    }

    public DeleteAreaView getDeleteArea() {
        return mPluginLayout.getDeleteAreaDrawer();
    }

    public void updateGiftCountBitmap() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.updateStickerBitmap();
        }
    }

    /**
     * Both calls are null-checked because either manager may be absent at this point.
     */
    public void onPropInited() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.onPropInited();
        }
        if (mStickerItemUpdateManager != null) {
            mStickerItemUpdateManager.updateSticker();
        }
    }

    // 实现自StickerInputManager.Callback，开始编辑礼物数量
    @Override
    public void startEditGiftCount() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.stopGiftCount();
        }
    }

    // 实现自StickerInputManager.Callback，结束编辑礼物数量
    @Override
    public void stopEditGiftCount() {
        // The first-edit check runs only when the gift-count manager still exists.
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.startGiftCount();
            checkIsFirst();
        }
    }

    //实现自StickerInputManager.Callback，退出输入框
    @Override
    public void stopInput(Object object) {
        // Item stickers refresh through the item update manager; any other object, including null,
        // refreshes the plugin bitmaps.
        if (object instanceof IStickerItem) {
            mStickerItemUpdateManager.stickerInvalidate();
        } else {
            mStickerUpdateManager.stickerInvalidate();
        }
        checkIsFirst();
    }

    //贴纸拖动，停止拖动需要更新图片
    @Override
    public void onPluginMove(int category, boolean isMove) {
        // Category 4 goes to the gift-count manager: a move stops the count and a release restarts
        // it, and nothing happens if that manager was removed. Other categories pause bitmap
        // updates while moving and invalidate on release.
        if (category == 4) {
            if (mGiftCountUpdateManager == null) {
                return;
            }
            if (isMove) {
                mGiftCountUpdateManager.stopGiftCount();
            } else {
                mGiftCountUpdateManager.startGiftCount();
                checkIsFirst();
            }
        } else {
            if (!isMove) {
                mStickerUpdateManager.stickerInvalidate();
                checkIsFirst();
            } else {
                mStickerUpdateManager.pauseUpdate();
            }
        }
    }

    //点击贴纸
    @Override
    public boolean onClickPlugin(View pluginView) {
        return mStickerInputManager.onClickSticker(pluginView);
    }

    //贴纸被关闭
    @Override
    public void onClosePlugin(PluginInfo info) {
        boolean isDynamic = GiftCountHelper.isUsingDynamicGiftCount();
        int dynamicCount = isDynamic ? 1 : 0;
        // The count is the layout's sticker total plus 1 while the dynamic gift count is used; for
        // example, 3 stickers with the dynamic sticker give 4.
        StickerProperties.currentStickerCount.set(mPluginLayout.getAllStickerSize() + dynamicCount);
        // While a sticker is being added, closing a gift-count sticker only clears the current id,
        // and the method returns early.
        if (mIsAdding) {
            if (isGiftCount(info)) {
                StickerProperties.currentGiftCountId.set(-1);
            }
            return;
        }
        if (isGiftCount(info)) {
            mGiftCountRemoveManager.removeGiftCount(((PluginStickerInfo) info));
            if (!mIsAdding && mGiftCountUpdateManager != null) {
                mGiftCountUpdateManager.stopGiftCount();
                mGiftCountUpdateManager.updateStickerBitmap();
            }
        } else {
            mStickerUpdateManager.stickerInvalidate();
        }
        checkIsFirst();
    }

    // 类型4为礼物数量贴纸
    private boolean isGiftCount(PluginInfo info) {
        if (info == null) {
            return false;
        }
        // A null info, or one that is not a PluginStickerInfo, is never counted as a gift-count
        // sticker.
        return (info instanceof PluginStickerInfo) && ((PluginStickerInfo) info).type == PluginStickerConst.TYPE_GIFT_COUNT;
    }

    //删除区域显示或隐藏，发送事件
    @Override
    public void onDeleteAreaStateChange(boolean show) {
        ArkUtils.send(new PluginEvent.OnDeleteAreaShowEvent(show));
    }

    @Override
    public void onZoomPlugin(View pluginView) {

    }

    //StickerAddManager.StickerAddListener，开始添加贴纸
    @Override
    public void startAddSticker() {
        // Updates stay paused and the background stays in edit mode until AddStickerFinish.
        mIsAdding = true;
        mStickerUpdateManager.pauseUpdate();
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.stopGiftCount();
        }
        mStickerBgManager.startEdit();
    }

    /**
     * StickerAddManager.StickerAddListener，添加贴纸结束
     *
     * @param needCheckFirst 是否检查第一次修改
     */
    @Override
    public void AddStickerFinish(boolean needCheckFirst) {
        boolean isDynamic = GiftCountHelper.isUsingDynamicGiftCount();
        int dynamicCount = isDynamic ? 1 : 0;
        // Same count rule as in onClosePlugin, recomputed after the add.
        StickerProperties.currentStickerCount.set(mPluginLayout.getAllStickerSize() + dynamicCount);
        mIsAdding = false;
        mStickerUpdateManager.stickerInvalidate();
        mStickerItemUpdateManager.stickerInvalidate();
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.startGiftCount();
        }
        // The background is saved on every finish, and the first-edit check runs only when the
        // caller asks for it.
        mStickerBgManager.saveBg();
        if (needCheckFirst) {
            checkIsFirst();
        }
    }

    @IASlot(executorID = 1)
    public void onStickerUpdateDelete(PluginEvent.StickerUpdateDelete event) {
        // Reloads the stickers, then stores a false data-invalidate flag for the current game id
        // and orientation.
        initTextWidget();
        Config.setDataInvalidate((int) BeautyPanelManager.getInstance().getGameId(), BeautyPanelManager.getInstance().isLandscape() ? 1 : 0, false);
    }

    @IASlot(executorID = 1)
    public void onGiftCountInfoUpdate(PluginEvent.StickerUpdateGiftCountInfo event) {
        GiftCountStickerBean bean = GiftCountHelper.getUsingGiftCountBean();

        // Runs only when a gift-count bean is in use and the manager exists; both update flags are
        // passed as false.
        if (mGiftCountUpdateManager != null && bean != null) {
            mGiftCountUpdateManager.onGiftCountInfoChanged(bean.giftCountInfos);
            mGiftCountUpdateManager.doUpdateSticker(false, false);
        }
    }

    private void checkIsFirst() {
        // Both the in-memory and the stored flag are cleared before the event is sent, so later
        // calls do nothing.
        if (mIsFirst) {
            mIsFirst = false;
            Config.setPluginFirstEditHint(false);
            ArkUtils.send(new PluginEvent.FirstEditStickerEvent());
        }
    }

    public void onVirtualStart() {
        mStickerBgManager.closeBg();
    }

    public void switchEnable(boolean enable) {
        if (enable == mLastEnable) {
            return;
        }
        mLastEnable = enable;
        // INVISIBLE keeps the view's layout space; bitmaps are refreshed on every change, and the
        // add dialog is hidden when the view is disabled.
        setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        updateStickerResult();
        if (!enable) {
            mStickerAddManager.hideAddDialog();
        }
    }

    public boolean isShow() {
        return mLastEnable;
    }

    /**
     * Refreshes the gift-count bitmap, restores the dynamic gift-count sticker, then forces an
     * immediate bitmap update and an item refresh.
     */
    public void updateStickerResult() {
        if (mGiftCountUpdateManager != null) {
            mGiftCountUpdateManager.updateStickerBitmap();
        }
        GiftCountHelper.restoreDynamicGiftCountSticker();
        mStickerUpdateManager.updateBitmapImmediately();
        mStickerItemUpdateManager.updateSticker();
    }

    // 实现自PluginLayout.StickerItemEvent
    @Override
    public void onStickerItemMove(int category, boolean isMove) {
        if (!isMove) {//移动结束，刷新
            mStickerItemUpdateManager.stickerInvalidate();
            checkIsFirst();
        }
    }

    @Override
    public boolean onClickStickerItem(IStickerItem item) {
        return mStickerInputManager.onClickSticker(item);
    }

    @Override
    public void onCloseStickerItem(PluginInfo info) {
        // Unlike onClosePlugin, closing an item only invalidates item bitmaps; it does not touch
        // the count or the first-edit flag.
        mStickerItemUpdateManager.stickerInvalidate();
    }

    @Override
    public void onAddStickerItem() {
        mStickerItemUpdateManager.stickerInvalidate();
    }

    public PluginGameViewManager getPluginGameViewManager() {
        return mPluginGameViewManager;
    }

    //实现自IPluginGameView
    @Override
    public void onBackPress() {
        // Item stickers are saved at once before the game stickers are invalidated.
        mStickerItemUpdateManager.stickerSaveImmediately();
        mStickerUpdateManager.stickerInvalidateGame();
    }

    // 返回1为横屏，0为竖屏
    private int getIsLandscape() {
        int type;
        // The phone type follows the beauty panel's orientation, the game type follows the SDK's
        // game orientation, and any other type gives 0.
        if (mStickerViewType == 0) {
            type = BeautyPanelManager.getInstance().isLandscape() ? 1 : 0;
        } else if (mStickerViewType == 1) {
            type = StickerSdkManager.isGameTypeLandScape() ? 1 : 0;
        } else {
            type = 0;
        }
        return type;
    }
}
