/*
 * Notice board editing screen. initView builds a NoticeStickerInputLayout for the current
 * PluginStickerInfo and registers this class for view-close callbacks; onDestroy releases the
 * layout.
 */
package com.duowan.live.textwidget.toolview;

import android.content.Context;

import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.baseview.NoticeStickerInputLayout;
import com.duowan.live.textwidget.model.PluginStickerInfo;

/**
 * 公告板编辑
 */
public class NoticeStickerInputToolView extends BaseInputToolView {
    private static final String TAG = NoticeStickerInputToolView.class.getSimpleName();
    private NoticeStickerInputLayout mInputLayout;
    private PluginStickerInfo mPluginStickerInfo;

    public NoticeStickerInputToolView(Context context, PluginStickerInfo pluginStickerInfo, IInputDialogListener listener) {
        super(context, listener);
        this.mPluginStickerInfo = pluginStickerInfo;
    }

    /**
     * Only initView reads this, so a change shows up from the next show.
     */
    public void setPluginStickerInfo(PluginStickerInfo pluginStickerInfo) {
        this.mPluginStickerInfo = pluginStickerInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tool_notice_sticker_input;
    }

    @Override
    public void initView() {
        mInputLayout = new NoticeStickerInputLayout();
        mInputLayout.setPluginStickerInfo(mPluginStickerInfo);
        mInputLayout.setIInputViewCallback(this);
        // Inflation uses the base class's themed context, reached here through the root view.
        mInputLayout.init(mRootView.getContext(), mRootView, false);
    }

    @Override
    protected void onDestroy() {
        // The field is nulled before the layout is destroyed, so a second hide finds nothing to
        // release.
        NoticeStickerInputLayout inputLayout = mInputLayout;
        mInputLayout = null;
        if (inputLayout != null) {
            inputLayout.onDestroy();
        }
    }
}
