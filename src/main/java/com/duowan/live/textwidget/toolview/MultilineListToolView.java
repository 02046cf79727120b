/*
 * Multi-line text editing screen built on MultilineListLayout with the current PluginStickerInfo.
 * It has no input listener and uses its own window params.
 */
package com.duowan.live.textwidget.toolview;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.baseview.MultilineListLayout;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.dallevex.live.livefloating.utils.SystemUtils;

/**
 * 多行文字编辑界面
 */
public class MultilineListToolView extends BaseInputToolView {
    private static final String TAG = "PluginStickerMultilineListFragment";
    private PluginStickerInfo mPluginStickerInfo;
    private MultilineListLayout mInputLayout;

    public MultilineListToolView(Context context, PluginStickerInfo info) {
        // No input listener is passed; one can be set later with setIDialogListener.
        super(context, null);
        setPluginStickerInfo(info);
    }

    /**
     * Only initView reads this, so a new value applies from the next show.
     */
    public void setPluginStickerInfo(PluginStickerInfo pluginStickerInfo) {
        this.mPluginStickerInfo = pluginStickerInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plugin_sticker_multiline_fragment;
    }

    @Override
    public void initView() {
        mInputLayout = new MultilineListLayout();
        mInputLayout.setPluginStickerInfo(mPluginStickerInfo);
        mInputLayout.setIInputViewCallback(this);
        mInputLayout.init(mRootView.getContext(), mRootView, false);
    }

    @Override
    protected void onDestroy() {
        // onDestroyView is not overridden here, so the layout is torn down only in onDestroy,
        // after the window is removed.
        MultilineListLayout inputLayout = mInputLayout;
        mInputLayout = null;
        if (inputLayout != null) {
            inputLayout.onDestroy();
        }
    }

    @Override
    public WindowManager.LayoutParams getSystemWindowParams() {
        WindowManager.LayoutParams params =  SystemUtils.getDefaultSystemWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Setting flags to 0 drops every flag the default system params set, in place of the input
        // params the base class uses.
        params.flags = 0;
        return params;
    }
}
