/*
 * Drives the game-mode sticker editor: it sets a per-game background, fills the sticker list and
 * scales the plugin layout to fit beside that list after the first layout. Back, from the iv_back
 * view or a direct call, goes through onBackPressed. If stickers exist and a theme template or
 * virtual avatar is active, it may ask the user which to keep. It then records in Config whether
 * text widgets are in use for this user and orientation, and finishes through saveImpl. initView
 * must run first, since it creates the dialog manager that onBackPressed needs. saveCache can be
 * called separately to keep the current plugin lists in PluginCacheHelper.
 */
package com.duowan.live.textwidget.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.base.utils.BitmapUtil;
import com.duowan.live.helper.BeautyChannelTypeConstant;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IAlertListener;
import com.duowan.live.textwidget.api.IPluginDialogManager;
import com.duowan.live.textwidget.container.StickerTabContainer;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.helper.PluginCacheHelper;
import com.duowan.live.textwidget.helper.StickerHelper;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.duowan.live.textwidget.utils.StickerBgUtils;
import com.duowan.live.textwidget.widget.DeleteAreaContainer;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.livefloating.manager.DisableOperationMonitor;
import com.dallevex.live.ui.ToolToast;
import com.dallevex.security.hydeviceid.NativeBridge;

public class PluginGameViewManager implements View.OnClickListener  {

    private PluginLayout mPluginLayout;

    private ImageView mIvBg;

    private StickerTabContainer mStickerListContainer;
    private int mLandscape;

    private View mBack;

    private Context mContext;

    private IPluginDialogManager mPluginDialogManager;
    private View mRootView;

    /**
     * Set from outside with setChannelSettingAutoVirtual; together with the sticker SDK's
     * hasStartVirtual it triggers the virtual-avatar conflict prompt.
     */
    private boolean mIsChannelSettingAutoVirtual;

    /**
     * Only stores its arguments; the views are looked up later in initView.
     */
    public PluginGameViewManager(View rootView, Context context,   PluginLayout pluginLayout, int landscape) {
        mPluginLayout = pluginLayout;
        mRootView = rootView;
        mContext = context;
        mLandscape = landscape;
    }

    public void initView(boolean isFloat) {
        // Replaces mRootView with its root_view child, so every later lookup, and a repeated
        // initView, searches inside that child.
        mRootView = mRootView.findViewById(R.id.root_view);
        mIvBg = mRootView.findViewById(R.id.iv_plugin_bg);

        // Same choice as the edit layout: a dedicated image for known game ids, else the common
        // landscape or portrait asset according to mLandscape being 1 or not.
        long gameId = BeautyPanelManager.getInstance().getGameId();
        if (gameId == BeautyChannelTypeConstant.CLASH_ROYALE_GAME_ID) {
            mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_royale.png"));
        } else if (gameId == 2413L) {
            mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_cf.png"));
        } else if (gameId == 3203L) {
            mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_war_game.png"));
        } else if (gameId == 2336L) {
            mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_king.png"));
        } else {
            if (mLandscape == 1) {
                mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_common_land.png"));
            } else {
                mIvBg.setImageBitmap(BitmapUtil.loadBitmapFromAsset(ArkValue.gContext, "hy_live/bg_plugin_edit_common_port.png"));
            }
        }

        mStickerListContainer = mRootView.findViewById(R.id.stc_sticker);
        mStickerListContainer.updateData(StickerHelper.getInstance().getTabAllStickerInfo(false), true);

        DeleteAreaContainer deleteAreaContainer = mRootView.findViewById(R.id.fl_delete_area);
        mPluginLayout.enableDragToDelete(deleteAreaContainer.getDeleteAreaView());

        // Runs once after layout, when the container's window position needed by scalePluginLayout
        // is known.
        mStickerListContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mStickerListContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scalePluginLayout();
            }
        });


        mBack = mRootView.findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);

        // A floating editor gets a tool dialog manager built on NativeBridge's context. Otherwise
        // mContext is cast to Activity, so it must be one in that mode.
        if (isFloat)
            mPluginDialogManager = new PluginToolDialogManager(NativeBridge.getContext());
        else
            mPluginDialogManager = new PluginDialogManager((Activity) mContext, false);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    private void scalePluginLayout() {
        boolean isLandscape = mLandscape == 1;
        float scale;
        int[] location = new int[2];
        mStickerListContainer.getLocationInWindow(location);
        if (isLandscape) {
            // The list's x offset over the layout width gives the scale, e.g. 1500 / 2000 = 0.75,
            // pivoted at the left edge and mid-height so the layout shrinks away from the list.
            scale = (float) location[0] / mPluginLayout.getWidth();
            mPluginLayout.setPivotX(0);
            mPluginLayout.setPivotY(mPluginLayout.getHeight() / 2f);
            mIvBg.setPivotX(0);
            mIvBg.setPivotY(mPluginLayout.getHeight() / 2f);
        } else {
            // The list's y offset over the layout height gives the scale, e.g. 1200 / 1600 = 0.75,
            // pivoted at the top centre.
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

    private IPluginGameView iPluginGameView;

    public void setiPluginGameView(IPluginGameView iPluginGameView) {
        this.iPluginGameView = iPluginGameView;
    }

    /**
     * Returns silently until the layout, context and dialog manager all exist; the last is only
     * created by initView.
     */
    public void onBackPressed() {
        if (null == mPluginLayout) {
            return;
        }
        if (null == mContext) {
            return;
        }
        if (null == mPluginDialogManager) {
            return;
        }
        // Stays false when the sticker SDK interface is absent.
        boolean isThemeStartVirtual = false;
        if (null != StickerSdkManager.getInstance().getISticker()) {
            isThemeStartVirtual = StickerSdkManager.getInstance().getISticker().hasStartVirtual();
        }

        // Text-widget flags are only written when the layout holds at least one sticker; an empty
        // layout just saves.
        if (mPluginLayout.getAllStickerSize() > 0) {
            // A stored theme-template flag only leads to a prompt when the SDK confirms a theme is
            // really active. Otherwise stickers are simply switched on.
            if (Config.getIsUsingThemeTemplate(LoginApi.getUid(), mLandscape)) {// 当前正在使用主题
                if (null == StickerSdkManager.getInstance().getISticker() || !StickerSdkManager.getInstance().getISticker().isUsingTheme()) {
                    Config.setIsUsingTextWidget(LoginApi.getUid(), mLandscape, true);
                    saveImpl();
                } else {
                    // Choosing stickers clears the theme flag, sends closeRemoteRender and enables
                    // the text widget. Choosing the theme disables the text widget. Both then
                    // save.
                    mPluginDialogManager.showAlertView(null, mContext.getString(R.string.sticker_theme_conflict_tips),
                            mContext.getString(R.string.use_sticker), mContext.getString(R.string.use_theme), true, new IAlertListener() {
                                @Override
                                public void onPositiveClick() {
                                    Config.setIsUsingThemeTemplate(LoginApi.getUid(),  mLandscape, false);
                                    ArkUtils.send(new PluginEvent.closeRemoteRender());
                                    Config.setIsUsingTextWidget(LoginApi.getUid(),  mLandscape, true);
                                    saveImpl();
                                }

                                @Override
                                public void onNegativeClick() {
                                    Config.setIsUsingTextWidget(LoginApi.getUid(),  mLandscape, false);
                                    saveImpl();
                                }
                            });
                }
            } else if (mIsChannelSettingAutoVirtual || isThemeStartVirtual) {// 开启了虚拟形象

                // Choosing stickers aborts the virtual avatar when the SDK is present and enables
                // the text widget. Choosing the avatar disables it. Both then save.
                mPluginDialogManager.showAlertView(null, mContext.getString(R.string.sticker_virtual_conflict_tips),
                        mContext.getString(R.string.use_sticker), mContext.getString(R.string.use_virtual), true, new IAlertListener() {
                            @Override
                            public void onPositiveClick() {
                                if (null != StickerSdkManager.getInstance().getISticker()) {
                                    StickerSdkManager.getInstance().getISticker().abortVirtual();
                                }
                                Config.setIsUsingTextWidget(LoginApi.getUid(),  mLandscape, true);
                                saveImpl();
                            }

                            @Override
                            public void onNegativeClick() {
                                Config.setIsUsingTextWidget(LoginApi.getUid(),  mLandscape, false);
                                saveImpl();
                            }
                        });
            } else {
                // No theme or avatar conflict, so the stickers are enabled directly.
                Config.setIsUsingTextWidget(LoginApi.getUid(),  mLandscape, true);
                saveImpl();
            }
        } else {// 未添加文字贴纸
            saveImpl();
        }
    }

    /**
     * Notifies the listener first, then closes the screen when the context is an Activity, then
     * shows the tip.
     */
    public void saveImpl() {
        if (null != iPluginGameView) {
            iPluginGameView.onBackPress();
        }
        if (null != mContext && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
        showSaveTip();
    }

    public void setChannelSettingAutoVirtual(boolean isChannelSettingAutoVirtual) {
        mIsChannelSettingAutoVirtual = isChannelSettingAutoVirtual;
    }

    /**
     * Does nothing without a layout; otherwise keeps both the text plugin list and the sticker
     * plugin list.
     */
    public void saveCache() {
        if (null == mPluginLayout) {
            return;
        }
        //暂存信息
        PluginCacheHelper.getInstance().saveCachePluginList(mPluginLayout.getPluginList());
        PluginCacheHelper.getInstance().saveCachePluginStickerList(mPluginLayout.getPluginStickerList());
    }

    /**
     * No tip when a sticker background is shown. Otherwise the tool toast is used immediately if
     * the application is not running; when it is running, an ArkToast is posted 250 ms later on
     * the main handler.
     */
    private void showSaveTip() {
        if (StickerBgUtils.isShowStcikerBg()) {
            return;
        }
        final int resId = R.string.plugin_text_add_success;
        if (!DisableOperationMonitor.getInstance().isApplicationRunning()) {
            ToolToast.show(resId, true);
        } else {
            ArkValue.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ArkToast.show(resId);
                }
            }, 250);
        }
    }

    public interface IPluginGameView {
        void onBackPress();
    }

}
