/*
 * Opens the sticker-editing dialogs on the stored Activity's FragmentManager and passes caller
 * listeners into each fragment. Most methods return silently once onDestroy has cleared the
 * activity. The tab dialog is held in a field so only one can be open at a time, and that field is
 * reset only by the dialog's onHide callback. The gift-count input fragment is created once and
 * then reused with new data. The other input and list dialogs are built fresh on each call.
 */
package com.duowan.live.textwidget.manager;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;

import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.common.widget.LiveAlert;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.textwidget.api.IAlertListener;
import com.duowan.live.textwidget.api.IGiftCountDialogListener;
import com.duowan.live.textwidget.api.IGiftListDialogListener;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.api.IPluginDialogManager;
import com.duowan.live.textwidget.api.ITabListener;
import com.duowan.live.textwidget.fragment.GiftCountStickerInputDialogFragment;
import com.duowan.live.textwidget.fragment.GiftListDialogFragment;
import com.duowan.live.textwidget.fragment.LBInputDialogFragment;
import com.duowan.live.textwidget.fragment.NoticeStickerInputDialogFragment;
import com.duowan.live.textwidget.fragment.PluginStickerInputDialogFragment;
import com.duowan.live.textwidget.fragment.PluginStickerMultilineListFragment;
import com.duowan.live.textwidget.fragment.StickerTabDialogFragment;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.PluginStickerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 显示弹窗管理
 */
public class PluginDialogManager implements IPluginDialogManager {
    private static final String TAG = PluginDialogManager.class.getSimpleName();
    private Activity mActivity;
    /**
     * Non-null while the tab dialog is open; it blocks a second showStickerDialog until onHide
     * clears it.
     */
    private StickerTabDialogFragment mTabDialogFragment;
    /**
     * Passed unchanged to every input fragment built here.
     */
    private boolean mIsNeedCheckText;
    /**
     * Created on first use and then reused; nothing here clears it.
     */
    private GiftCountStickerInputDialogFragment mGiftCountStickerInputDialogFragment;

    public PluginDialogManager(Activity activity, boolean isNeed) {
        mActivity = activity;
        mIsNeedCheckText = isNeed;
    }

    /**
     * Requires a non-null activity, so callers check mActivity first.
     */
    private FragmentManager getFragmentManager() {
        return mActivity.getFragmentManager();
    }

    @Override
    public void showStickerDialog(final boolean isScreenLandscape, final ITabListener listener) {
        if (mActivity == null) {
            return;
        }
        // A repeat call while the dialog is open only logs; the new listener is not installed.
        if (mTabDialogFragment != null) {
            L.error("showStickerDialog", "showStickerDialog:页面已经打开");
            return;
        }
        final FragmentManager fragmentManager = getFragmentManager();
        mTabDialogFragment = StickerTabDialogFragment.getInstance(fragmentManager, isScreenLandscape, new StickerTabDialogFragment.Callback() {
            @Override
            public void onHide() {
                // Only this callback clears the field; hideStickerDialog and stcikerDismiss leave
                // that to it.
                mTabDialogFragment = null;
                if (listener != null) {
                    listener.onHide();
                }

            }
        });
        mTabDialogFragment.show(fragmentManager);
    }

    @Override
    public void hideStickerDialog() {
        if (mActivity == null) {
            return;
        }
        if (mTabDialogFragment == null) {
            L.info(TAG, "hideStickerDialog:");
            return;
        }
        // The state-loss variant allows dismissing even after the activity has saved its state.
        mTabDialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void updateSticker() {
        // Refreshes only a dialog that is currently shown; otherwise the update is dropped.
        if (mTabDialogFragment != null && mTabDialogFragment.isVisible()) {
            mTabDialogFragment.updateData();
        }
    }

    @Override
    public void showTextStyleInputDialog(PluginInfo pluginInfo, IInputDialogListener listener) {
        if (mActivity == null) {
            return;
        }
        // A new fragment per call, shown under its class TAG.
        LBInputDialogFragment dialogFragment = LBInputDialogFragment.getInstance(getFragmentManager(), pluginInfo, mIsNeedCheckText);
        dialogFragment.setIDialogListener(listener);
        dialogFragment.show(getFragmentManager(), LBInputDialogFragment.TAG);
    }

    @Override
    public void showStickerInputDialog(PluginStickerInfo pluginStickerInfo, IInputDialogListener listener) {
        if (mActivity == null) {
            return;
        }
        PluginStickerInputDialogFragment dialogFragment = PluginStickerInputDialogFragment.getInstance(getFragmentManager(), pluginStickerInfo, mIsNeedCheckText);
        dialogFragment.setIDialogListener(listener);
        dialogFragment.show(getFragmentManager(), PluginStickerInputDialogFragment.TAG);
    }

    @Override
    public void showNoticeStickerInputDialog(PluginStickerInfo pluginStickerInfo, IInputDialogListener listener, boolean isCreateSticker) {
        if (mActivity == null) {
            return;
        }
        NoticeStickerInputDialogFragment dialogFragment = NoticeStickerInputDialogFragment.getInstance(getFragmentManager(), pluginStickerInfo, isCreateSticker, mIsNeedCheckText);
        dialogFragment.setIDialogListener(listener);
        dialogFragment.show(getFragmentManager());
    }

    @Override
    public void showStickerMultiline(PluginStickerInfo pluginStickerInfo, IInputDialogListener listener) {
        if (mActivity == null) {
            return;
        }
        PluginStickerMultilineListFragment.getInstance(getFragmentManager(), pluginStickerInfo, mIsNeedCheckText, listener).show(getFragmentManager());
    }

    @Override
    public void onClickGiftCountSticker(PluginStickerInfo pluginStickerInfo, List<GiftCountInfo> infoList, IGiftCountDialogListener listener) {
        if (mActivity == null) {
            return;
        }
        // The first call builds the fragment with its data; later calls push the new info and list
        // into the same instance. The listener is replaced every time.
        if (null == mGiftCountStickerInputDialogFragment) {
            mGiftCountStickerInputDialogFragment = GiftCountStickerInputDialogFragment.getInstance(getFragmentManager(), pluginStickerInfo, infoList, mIsNeedCheckText);
        } else {
            mGiftCountStickerInputDialogFragment.setPluginStickerInfo(pluginStickerInfo);
            mGiftCountStickerInputDialogFragment.setEditingGIftCountInfos(infoList);
        }

        mGiftCountStickerInputDialogFragment.setIDialogListener(listener);
        mGiftCountStickerInputDialogFragment.show(getFragmentManager());
    }

    @Override
    public void showGiftListDialog(ArrayList<Integer> efftctIds, int entrance, IGiftListDialogListener iGiftListListener) {
        if (mActivity == null) {
            return;
        }
        GiftListDialogFragment dialogFragment = GiftListDialogFragment.getInstance(getFragmentManager(), entrance, efftctIds);
        dialogFragment.setListener(iGiftListListener);
        dialogFragment.show(getFragmentManager());
    }

    @Override
    public void stcikerDismiss() {
        if (mTabDialogFragment != null) {
            mTabDialogFragment.dismiss();
        }
    }

    //activity销毁时调用
    @Override
    public void onDestroy() {
        // After this the activity-checked methods do nothing; the fragment fields keep their
        // references.
        mActivity = null;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg, true);
    }

    @Override
    public void showAlertView(String title, String msg, String positive, String negative, boolean hasCancel, final IAlertListener listener) {
        // Any button other than positive, including the negative one, is reported as
        // onNegativeClick.
        new LiveAlert.Builder(mActivity)
                .title(title)
                .message(msg)
                .cancelable(true)
                .negative(negative)
                .positive(positive)
                .onClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            listener.onPositiveClick();
                        } else {
                            listener.onNegativeClick();
                        }
                    }
                })
                .create()
                .show();

    }
}
