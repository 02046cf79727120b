/*
 * Runs the sticker-editing screen. It wires the menu clicks, hosts a PluginLayout and relays that
 * layout's drag, select, close and zoom events to an IPluginEditLayoutCallback. initView must run
 * before any other method that touches the layout, because it looks up every view. mEditPluginView
 * is the plugin currently being edited: a tap on a plugin or addPlugin sets it, and it decides
 * whether later input creates a new plugin or updates that one. mSaveEnable works as a "something
 * changed" flag. It starts false in initView, each edit event turns it on, and it is passed to the
 * callback on sticker clicks and on the first layout.
 */
package com.duowan.live.textwidget.manager;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.auk.ArkValue;
import com.duowan.live.base.utils.BitmapUtil;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.helper.BeautyChannelTypeConstant;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.container.StickerTabContainer;
import com.duowan.live.textwidget.helper.StickerHelper;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.duowan.live.textwidget.plugin.PluginView;
import com.duowan.live.textwidget.utils.ReferenceSafeHelper;
import com.duowan.live.textwidget.widget.DeleteAreaContainer;
import com.duowan.live.textwidget.widget.GiftCountStickerView;
import com.duowan.live.textwidget.widget.PluginStickerView;
import com.duowan.live.textwidget.widget.StickerView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Acts as the click listener for the back, save and add-sticker entries, and as the event sink
 * that PluginLayout reports plugin gestures to.
 */
public class PluginEditLayout implements View.OnClickListener, PluginLayout.PluginLayoutEvent {

    protected RelativeLayout mRootView;
    protected RelativeLayout mRlMenu;
    private PluginLayout mPluginLayout;
    private View mBack;

    private View mEditPluginView;
    private ImageView mIvBg;

    /**
     * Only stored and returned here; the hosting screen reads it through getLayoutId to choose
     * what to inflate.
     */
    private int mLayoutId = R.layout.activity_plugin_edit;

    private StickerTabContainer mStickerListContainer;

    /**
     * A value of 1 selects landscape, both for the common background image and for the scaling
     * axis in scalePluginLayout; any other value is treated as portrait.
     */
    private int mLandscape = 0;
    private boolean mGame = false;
    /**
     * Set true by any add, update, move, zoom or close, and reset to false only by initView.
     */
    private boolean mSaveEnable = false;
    /**
     * Held weakly so this helper does not keep the callback alive; every use goes through get()
     * and skips the call when it has been collected.
     */
    private WeakReference<IPluginEditLayoutCallback> mCallback;

    public PluginEditLayout(IPluginEditLayoutCallback callback) {
        mCallback = new WeakReference<>(callback);
    }

    /**
     * Passing null clears the current reference instead of replacing it, so later clicks and
     * events find no callback and do nothing.
     */
    public void setCallback(IPluginEditLayoutCallback callback) {
        if (callback == null) {
            mCallback.clear();
        } else {
            mCallback = new WeakReference<>(callback);
        }
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public void setLayoutId(int mLayoutId) {
        this.mLayoutId = mLayoutId;
    }

    public int getIsLandscape() {
        return mLandscape;
    }

    public void setLandscape(int mLandscape) {
        this.mLandscape = mLandscape;
    }

    public boolean isGame() {
        return mGame;
    }

    public void setGame(boolean game) {
        mGame = game;
    }

    public boolean isSaveEnable() {
        return mSaveEnable;
    }

    public void removeSticker(View v) {
        if (mPluginLayout != null)
            mPluginLayout.removeSticker(v);
    }

    @Override
    public void onClick(View view) {
        // No callback means no click has any effect.
        IPluginEditLayoutCallback callback = mCallback == null ? null : mCallback.get();
        if (callback == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            callback.onBackPressed();

        } else if (id == R.id.tv_save) {// 保存
            // Hands both current lists, text plugins and sticker plugins, to the callback, so
            // initView must already have found mPluginLayout.
            callback.onSaveClick(mPluginLayout.getPluginList(), mPluginLayout.getPluginStickerList());

        } else if (id == R.id.fl_sticker_text || id == R.id.tv_add) {// 添加文字贴纸
            // Type 1 is text and type 2 is image; the current save state travels with it so the
            // callback can keep its save button in step.
            callback.onStickerClick(1, mSaveEnable);

        } else if (id == R.id.fl_sticker_image || id == R.id.sticker_add) {// 添加图片贴纸
            callback.onStickerClick(2, mSaveEnable);
        }
    }

    /**
     * Looks up the views, then sets up the game-only background and sticker list when isGame is
     * true. It registers this object for clicks and layout events, resets the save flag and
     * arranges two one-shot layout callbacks.
     */
    public void initView(View rootView, boolean isGame) {
        setGame(isGame);
        mRootView = rootView.findViewById(R.id.root_view);
        mRlMenu = rootView.findViewById(R.id.rl_menu);
        mPluginLayout = rootView.findViewById(R.id.plugin_layout);

        if (isGame) {
            mIvBg = rootView.findViewById(R.id.iv_plugin_bg);

            long gameId = BeautyPanelManager.getInstance().getGameId();
            // The background is chosen by the game id from BeautyPanelManager. Ids with no
            // dedicated asset fall back to the common landscape or portrait image, depending on
            // mLandscape.
            if (gameId == BeautyChannelTypeConstant.CLASH_ROYALE_GAME_ID) {
                mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_royale.png"));
            } else if (gameId == 2413L) {
                mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_cf.png"));
            } else if (gameId == 3203L) {
                mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_war_game.png"));
            } else if (gameId == 2336L) {
                mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_king.png"));
            } else {
                if (getIsLandscape() == 1) {
                    mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_common_land.png"));
                } else {
                    mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_common_port.png"));
                }
            }

            mStickerListContainer = rootView.findViewById(R.id.stc_sticker);
            mStickerListContainer.updateData(StickerHelper.getInstance().getTabAllStickerInfo(false), true);
            // Scaling needs the container's on-screen position, which exists only after layout, so
            // the listener removes itself and scales once.
            mStickerListContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mStickerListContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scalePluginLayout();
                }
            });
        }

        mBack = rootView.findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);
        // The save and add-sticker entries of the menu, where the layout has them.
        for (int id : new int[]{R.id.tv_save, R.id.fl_sticker_text, R.id.tv_add, R.id.fl_sticker_image, R.id.sticker_add}) {
            View entry = rootView.findViewById(id);
            if (entry != null) {
                entry.setOnClickListener(this);
            }
        }

        // Starts every session unmodified; any later edit event turns the flag back on.
        setSaveEnabel(false);

        DeleteAreaContainer deleteAreaContainer = mRootView.findViewById(R.id.fl_delete_area);
        // fl_delete_area is looked up under mRootView, so it must sit inside root_view for
        // dragging onto it to delete a plugin.
        mPluginLayout.enableDragToDelete(deleteAreaContainer.getDeleteAreaView());
        mPluginLayout.setIsShowGiftCount(false);
        mPluginLayout.setIsFocusable(false);
        mPluginLayout.setPluginLayoutEvent(this);
        // Fires once, after the plugin layout is first measured, so the callback learns the save
        // state only when sizes are known. The null check covers a layout that has already been
        // dropped.
        mPluginLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (mPluginLayout == null) {
                    return;
                }
                mPluginLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                IPluginEditLayoutCallback callback = ReferenceSafeHelper.get(mCallback);
                if (callback != null) {
                    callback.onGlobalLayoutPluginLayout(mSaveEnable);
                }
            }
        });
    }

    /**
     * Shrinks the plugin layout and its background by the same factor so they end where the
     * sticker list begins. The pivot is on the edge facing away from the list, so the shrink keeps
     * that edge fixed.
     */
    private void scalePluginLayout() {
        boolean isLandscape = getIsLandscape() == 1;
        float scale;
        int[] location = new int[2];
        mStickerListContainer.getLocationInWindow(location);
        if (isLandscape) {
            // Landscape: the list sits to the right, so its x offset over the layout width is the
            // scale. For example, x = 1500 with width 2000 gives 0.75, pivoted at the left edge
            // and mid-height.
            scale = (float) location[0] / mPluginLayout.getWidth();
            mPluginLayout.setPivotX(0);
            mPluginLayout.setPivotY(mPluginLayout.getHeight() / 2f);
            mIvBg.setPivotX(0);
            mIvBg.setPivotY(mPluginLayout.getHeight() / 2f);
        } else {
            // Portrait: the list sits below, so its y offset over the layout height is used. For
            // example, y = 1200 with height 1600 gives 0.75, pivoted at the top centre.
            scale = (float) location[1] / mPluginLayout.getHeight();
            mPluginLayout.setPivotX(mPluginLayout.getWidth() / 2f);
            mPluginLayout.setPivotY(0);
            mIvBg.setPivotX(mPluginLayout.getWidth() / 2f);
            mIvBg.setPivotY(0);
        }

        mPluginLayout.setScaleX(scale);
        mPluginLayout.setScaleY(scale);
        mIvBg.setScaleX(scale);
        mIvBg.setScaleY(scale);
    }

    public void setSaveVisible(boolean visible, int landscape) {
        if (mBack != null) {
            mBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSaveEnabel(boolean enable) {
        mSaveEnable = enable;
    }

    public void selectTabText() {
    }

    public void selectTabImage() {
    }

    public void resetTabState() {
    }

    /**
     * With nothing selected, non-empty text adds a new text plugin at 16 dp, and empty text is
     * ignored. With a plugin selected, empty text closes that plugin, and otherwise its info is
     * replaced. Only the add and replace paths mark the screen as changed.
     */
    public void enterInput(PluginInfo info) {
        if (mEditPluginView == null) {
            if (TextUtils.isEmpty(info.text)) {
                return;
            }
            info.textSize = SystemUI.dpToPx(16f);
            mPluginLayout.addPlugin(info);
        } else {
            if (TextUtils.isEmpty(info.text)) {
                // Closing goes through PluginLayout, which reports back through onClosePlugin, and
                // that call sets the save flag.
                mPluginLayout.onClose(mEditPluginView);
                return;
            } else {
                if (mEditPluginView instanceof PluginView)
                    ((PluginView) mEditPluginView).setPluginInfo(info);
            }
        }
        setSaveEnabel(true);
    }

    /**
     * Same choice as enterInput but for stickers at 12 dp. Empty text only blocks creation; a
     * selected PluginStickerView is updated whatever the text.
     */
    public void enterStickerInput(PluginStickerInfo info) {
        if (mEditPluginView == null) {
            if (TextUtils.isEmpty(info.text)) {
                return;
            }
            info.textSize = SystemUI.dpToPx(12f);
            mPluginLayout.addPlugin(info);
        } else {
            if (mEditPluginView instanceof PluginStickerView)
                ((PluginStickerView) mEditPluginView).setPluginStickerInfo(info);
        }
    }

    /**
     * Remembers the returned view as the edit target, so the next input updates this new plugin
     * instead of adding another.
     */
    public void addPlugin(PluginStickerInfo info) {
        mEditPluginView = this.mPluginLayout.addPlugin(info);
        setSaveEnabel(true);
    }

    @Override
    public void onDeleteAreaStateChange(boolean state) {
    }

    @Override
    public void onPluginMove(int taskId, boolean state) {
        // While a plugin is dragged (state true), the menu and, outside game mode, the sticker tab
        // row are hidden. Both reappear when the drag ends, and either way the content counts as
        // changed.
        if (state) {
            mRlMenu.setVisibility(View.INVISIBLE);
            if (!isGame()) {
                mRootView.findViewById(R.id.ll_tab_sticker).setVisibility(View.INVISIBLE);
            }
        } else {
            mRlMenu.setVisibility(View.VISIBLE);
            if (!isGame()) {
                mRootView.findViewById(R.id.ll_tab_sticker).setVisibility(View.VISIBLE);
            }
        }
        setSaveEnabel(true);
    }

    @Override
    public boolean onClickPlugin(View v) {
        // The tapped view becomes the edit target before the callback decides; with no callback
        // the tap is reported as handled.
        mEditPluginView = v;
        IPluginEditLayoutCallback callback = ReferenceSafeHelper.get(mCallback);
        if (callback != null) {
            return callback.onClickPlugin(v);
        }
        return true;
    }

    @Override
    public void onClosePlugin(PluginInfo info) {
        setSaveEnabel(true);
        IPluginEditLayoutCallback callback = ReferenceSafeHelper.get(mCallback);
        if (callback != null) {
            callback.onClosePlugin(info);
        }
    }

    @Override
    public void onZoomPlugin(View v) {
        setSaveEnabel(true);
    }

    /**
     * Returns the first GiftCountStickerView among the layout's stickers, or null when there is
     * none.
     */
    public GiftCountStickerView findGiftCountStickerView() {
        StickerView stickerView = null;
        for (StickerView sv : mPluginLayout.getPlginStickerLists()) {
            if (sv instanceof GiftCountStickerView) {
                stickerView = sv;
                break;
            }
        }
        return (GiftCountStickerView) stickerView;
    }

    /**
     * Applies the new info only when the edit target is a StickerView; otherwise nothing changes
     * and the save flag stays as it was.
     */
    public void setStickerMultiline(PluginStickerInfo taskInfo) {
        if (mEditPluginView != null && mEditPluginView instanceof StickerView) {
            StickerView imageStickerView = (StickerView) mEditPluginView;
            imageStickerView.setPluginStickerInfo(taskInfo);
            setSaveEnabel(true);
        }
    }

    public PluginLayout getPluginLayout() {
        return mPluginLayout;
    }

    public void onNotchProperty(boolean isLand, int notchHeight) {
    }

    public void clearEditPluginView() {
        mEditPluginView = null;
    }

    public View getEditPluginView(){
        return mEditPluginView;
    }

    /**
     * Implemented by the hosting screen, which owns navigation, saving and the sticker pickers.
     */
    public interface IPluginEditLayoutCallback {

        void onBackPressed();

        void onSaveClick(List<PluginInfo> pluginList, List<PluginStickerInfo> pluginStickerList);

        /**
         * 点击文字贴纸、标题tab
         *
         * @param type         1:空间文字，2：表情贴纸
         * @param isSaveEnable 保存按钮是否可用
         */
        void onStickerClick(int type, boolean isSaveEnable);

        /**
         * 选中了PluginView或者PluginStickerView
         */
        boolean onClickPlugin(View view);

        void onClosePlugin(PluginInfo info);

        /**
         * @param isSaveEnable 保存按钮是否可用
         */
        void onGlobalLayoutPluginLayout(boolean isSaveEnable);
    }

    /**
     * Releases the plugin layout before dropping the root background; both views must have been
     * set by initView.
     */
    public void onDestroy() {
        mPluginLayout.onDestory();
        mRootView.setBackground(null);
    }

    public void setBackgroundColor(int color){
        mRootView.setBackgroundColor(color);
    }

    public void setBackgroundResource(int resid){
        mRootView.setBackgroundResource(resid);
    }

}
