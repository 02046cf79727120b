/*
 * Shows the plugin's text and sticker input tool views as floating windows, plus a reusable alert
 * window. Each show method returns at once if the context is gone. Otherwise it builds a fresh
 * view, registers a destroy callback that clears the matching field, and shows the view through
 * the application's WindowManager. onDestroy hides whichever views are still referenced, destroys
 * the alert window, and clears the context and window manager, so later show calls return early.
 */
package com.duowan.live.textwidget.manager;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.textwidget.api.IAlertListener;
import com.duowan.live.textwidget.api.IGiftCountDialogListener;
import com.duowan.live.textwidget.api.IGiftListDialogListener;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.api.IPluginDialogManager;
import com.duowan.live.textwidget.api.ITabListener;
import com.duowan.live.textwidget.api.IToolDialogListener;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.toolview.LBTextInputToolView;
import com.duowan.live.textwidget.toolview.MultilineListToolView;
import com.duowan.live.textwidget.toolview.NoticeStickerInputToolView;
import com.duowan.live.textwidget.toolview.StickerInputToolView;
import com.dallevex.live.livefloating.view.AlertWinView;
import com.dallevex.live.livefloating.view.LiveAlertView;
import com.dallevex.live.ui.ToolToast;

import java.util.ArrayList;
import java.util.List;

public class PluginToolDialogManager implements IPluginDialogManager {

    private Context mContext;
    private WindowManager mWindowManager;
    /**
     * Each of these four fields holds the latest view of its kind, or null after that view reports
     * its destruction; onDestroy hides only the ones still set.
     */
    private MultilineListToolView mMultilineListToolView;
    private NoticeStickerInputToolView mNoticeInputToolView;
    private StickerInputToolView mStickerInputToolView;
    private LBTextInputToolView mLBTextInputToolView;
    /**
     * Created on the first showAlertView call and reused by later calls until onDestroy destroys
     * and releases it.
     */
    private AlertWinView mAlertWinView;

    public PluginToolDialogManager(Context mContext) {
        this.mContext = mContext;
        // The window manager is taken from the application context and is passed to every tool
        // view's show call.
        mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
    @Override
    public void showTextStyleInputDialog(final PluginInfo store, final IInputDialogListener inputTextListener) {
        // onDestroy sets mContext to null, so this check stops new tool views from being opened
        // after teardown.
        if (mContext == null) {
            return;
        }
        // A new view is built on each call and overwrites the field, so only the most recent one
        // can be hidden by onDestroy.
        mLBTextInputToolView = new LBTextInputToolView(mContext, store, inputTextListener);
        mLBTextInputToolView.setToolDialogListener(new IToolDialogListener() {
            @Override
            public void onDialogDestroy() {
                // Clearing the reference when the view is destroyed keeps onDestroy from hiding a
                // view that is already gone.
                mLBTextInputToolView = null;
            }
        });
        mLBTextInputToolView.show(mWindowManager);
    }
    @Override
    public void showStickerMultiline(final PluginStickerInfo stickerBean, final IInputDialogListener inputTextListener) {
        if (mContext == null) {
            return;
        }
        mMultilineListToolView = new MultilineListToolView(mContext, stickerBean);
        mMultilineListToolView.setToolDialogListener(new IToolDialogListener() {
            @Override
            public void onDialogDestroy() {
                mMultilineListToolView = null;
            }
        });
        mMultilineListToolView.show(mWindowManager);

    }

    @Override
    public void showStickerInputDialog(final PluginStickerInfo stickerBean, final IInputDialogListener inputTextListener) {
        if (mContext == null) {
            return;
        }
        mStickerInputToolView = new StickerInputToolView(mContext, stickerBean, inputTextListener);
        mStickerInputToolView.setToolDialogListener(new IToolDialogListener() {
            @Override
            public void onDialogDestroy() {
                mStickerInputToolView = null;
            }
        });
        mStickerInputToolView.show(mWindowManager);
    }
    @Override
    public void showNoticeStickerInputDialog(final PluginStickerInfo stickerBean, final IInputDialogListener inputTextListener,final boolean isManager) {
        if (mContext == null) {
            return;
        }
        mNoticeInputToolView = new NoticeStickerInputToolView(mContext, stickerBean, inputTextListener);
        mNoticeInputToolView.setToolDialogListener(new IToolDialogListener() {
            @Override
            public void onDialogDestroy() {
                mNoticeInputToolView = null;
            }
        });
        mNoticeInputToolView.show(mWindowManager);
    }
    /**
     * Views are hidden before the window manager is cleared, because they were shown through it;
     * the alert window is destroyed and dropped so a later alert would build a new one.
     */
    @Override
    public synchronized void onDestroy() {
        if (mLBTextInputToolView != null) {
            mLBTextInputToolView.hide();
        }
        if (mStickerInputToolView != null) {
            mStickerInputToolView.hide();
        }
        if (mNoticeInputToolView != null) {
            mNoticeInputToolView.hide();
        }
        if (mMultilineListToolView != null) {
            mMultilineListToolView.hide();
        }
        if (mAlertWinView != null) {
            mAlertWinView.onDestroy();
            mAlertWinView = null;
        }
        // With the context null, each input dialog show method returns without building anything.
        mWindowManager = null;
        mContext = null;
    }
    @Override
    public void showToast(String toastMsg) {
        ToolToast.show(toastMsg, true);
    }

    @Override
    public synchronized void stcikerDismiss() {
    }

    /**
     * The alert's button clicks are forwarded to alertListener; a null listener makes both buttons
     * do nothing beyond what the alert view itself does.
     */
    @Override
    public void showAlertView(String title, String msg, String positiveLabel, String negativeLabel, boolean isInScreen, final IAlertListener alertListener) {
        // Lazy creation means the first alert builds the window and later alerts reuse it with new
        // text and callbacks.
        if (mAlertWinView == null) {
            mAlertWinView = new AlertWinView(mContext);
        }
        mAlertWinView.showAlertView(title, msg, positiveLabel, negativeLabel, isInScreen, new LiveAlertView.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick(View view) {
                if (alertListener != null) {
                    alertListener.onPositiveClick();
                }
            }

            @Override
            public void onNegativeButtonClick(View view) {
                if (alertListener != null) {
                    alertListener.onNegativeClick();
                }
            }
        }, null);
    }
    @Override
    public void hideStickerDialog() {

    }

    @Override
    public void updateSticker() {

    }

    @Override
    public void showStickerDialog(boolean showGift, ITabListener tabListener) {

    }

    @Override
    public void onClickGiftCountSticker(PluginStickerInfo pluginStickerInfo, List<GiftCountInfo> giftCountInfos, IGiftCountDialogListener dialogListener) {

    }

    @Override
    public void showGiftListDialog(ArrayList<Integer> arrowPosXsRateList, int currentTallyPosition, IGiftListDialogListener dialogListener) {

    }
}
