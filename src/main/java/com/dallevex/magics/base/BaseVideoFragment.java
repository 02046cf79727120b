/*
 * Shared fragment behaviour for video pages: choosing and showing the share dialog, showing the
 * settings bottom dialog, and handling share-item clicks. showShareView picks one of four dialogs
 * from two questions: does the subclass use a landscape layout, and does the view model given
 * through setViewModel hold a task poster with a non-empty URL. The chosen dialog gets this
 * fragment as its click listener, so onItemClick maps the tapped text resource to a share type or
 * copies getShareUrl to the clipboard. Configuration changes close the share dialog. In full
 * screen on a portrait layout they also close the settings dialog.
 */
package com.dallevex.magics.base;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.Thor.GetTaskPosterRsp;
import com.dallevex.live.R;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.commonui.ShareAdapter;
import com.dallevex.magics.commonui.ShareBottomDialog;
import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.widget.ShareDialog;
import com.dallevex.magics.live.widget.poster.PosterLandScapeDialog;
import com.dallevex.magics.live.widget.poster.PosterPortDialog;
import com.dallevex.magics.replay.settings.SettingBottomDialog;
import com.dallevex.mtp.logwrapper.KLog;
import com.brisaria.social.share.ShareParams;

/**
 * VideoFragment的基类
 */

public abstract class BaseVideoFragment extends BaseFragment implements ShareAdapter.OnItemClickListener {

    private Dialog shareDialog;
    private static final String TAG = "BaseVideoFragment";
    protected SettingBottomDialog settingBottomDialog;
    private Bitmap posterBitmap;

    /**
     * Optional; while it is unset, getTaskPosterRsp returns null and only the plain share dialogs
     * are shown.
     */
    private BaseVideoViewModel viewModel;

    /**显示分享弹窗，有海报时显示海报弹窗*/
    public void showShareView() {
        GetTaskPosterRsp taskPosterRsp = getTaskPosterRsp();
        // Landscape with a poster gives PosterLandScapeDialog and landscape without one gives
        // ShareDialog; portrait uses PosterPortDialog or ShareBottomDialog in the same way.
        if (isLandscapeLayout()) {
            if (taskPosterRsp == null) {
                shareDialog =
                        new ShareDialog(
                                getActivity(),
                                this);
            } else {
                shareDialog =
                        new PosterLandScapeDialog(
                                getActivity(),
                                posterBitmap,
                                viewModel.getTaskPosterRsp().getValue(),
                                this);
            }
        } else {
            if (taskPosterRsp == null) {
                shareDialog =
                        new ShareBottomDialog(
                                getActivity(),
                                this);
            } else {
                shareDialog =
                        new PosterPortDialog(
                                getActivity(),
                                posterBitmap,
                                viewModel.getTaskPosterRsp().getValue(),
                                this);
            }
        }

        // The dialog is kept in shareDialog so onConfigurationChanged can dismiss it.
        shareDialog.show();
    }

    protected void setViewModel(BaseVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private GetTaskPosterRsp getTaskPosterRsp() {
        // A response whose poster URL is empty counts as no poster, so the plain share dialog is
        // used for it.
        if (null == viewModel
                || null == viewModel.getTaskPosterRsp().getValue()
                || TextUtils.isEmpty(viewModel.getTaskPosterRsp().getValue().sPosterUrl)) {
            KLog.info(TAG, "Poster: null");
            return null;
        }
        KLog.info(TAG, "Poster: " + viewModel.getTaskPosterRsp().getValue().getSPosterUrl());
        return viewModel.getTaskPosterRsp().getValue();
    }

    /**
     * @return 返回视频页面媒体底部的“设置”界面是否已展示
     */
    public boolean isSettingsPanelViewShown() {
        // Always false at this level; a subclass that shows a settings panel can override it.
        return false;
    }

    public void onVolumeChanged(int progress, float volumePercent) {
    }

    //显示设置信息
    protected void showSettingsView() {
        if (getActivity() != null) {
            settingBottomDialog = new SettingBottomDialog(getActivity());
            settingBottomDialog.show();
        }
    }

    //媒体底部分享的 icon 点击事件
    @Override
    public void onItemClick(int position, int textId) {
        // Matched on the item's text resource, not its position, so reordering the items does not
        // change the action.
        if (textId == R.string.share_tab_text_1) {
            share(ShareParams.Type.WeiXin);
        } else if (textId == R.string.share_tab_text_2) {
            share(ShareParams.Type.Circle);
        } else if (textId == R.string.share_tab_text_3) {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", getShareUrl()));

            ToastUtil.showToastCenter("直播间链接已复制");
        }
    }

    protected abstract void share(ShareParams.Type type);

    protected abstract String getShareUrl();

    protected abstract boolean isLandscapeLayout();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The share dialog is closed on every configuration change; showShareView must be called
        // again to pick the dialog for the new layout.
        CommonUtils.dismissDialog(shareDialog);
        //全屏且非横屏布局时销毁视频设置 dialog
        if (LiveUtils.isFullScreen(newConfig) && !isLandscapeLayout()) {
            CommonUtils.dismissDialog(settingBottomDialog);
        }
    }
}
