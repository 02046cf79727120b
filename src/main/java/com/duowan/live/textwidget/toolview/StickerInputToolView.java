/*
 * Input bar for sticker text, built on BaseInputToolView. It hands a StickerInputLayout the chosen
 * sticker info and uses itself as that layout's input callback. A null plugin is replaced by the
 * layout's default sticker info. onDestroy releases the layout once.
 */
package com.duowan.live.textwidget.toolview;

import android.content.Context;

import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.baseview.StickerInputLayout;
import com.duowan.live.textwidget.model.PluginStickerInfo;

public class StickerInputToolView extends BaseInputToolView {

    public static String TAG = StickerInputToolView.class.getSimpleName();

    private StickerInputLayout mInputLayout;
    private PluginStickerInfo mPlugin;


    public StickerInputToolView(Context context, PluginStickerInfo plugin, IInputDialogListener iInputViewCallback) {
        super(context, iInputViewCallback);
        // Guarantees initView always has sticker info to pass to the layout.
        if (plugin == null) {
            mPlugin = StickerInputLayout.getDefaultPluginStickerInfo();
        } else {
            mPlugin = plugin;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.plugin_sticker_input_bar_view;
    }

    @Override
    public void initView() {
        mInputLayout = new StickerInputLayout();
        mInputLayout.setPluginInfo(mPlugin);
        mInputLayout.setIInputViewCallback(this);
        // The layout is built against the already inflated root view and its context.
        mInputLayout.init(mRootView.getContext(), mRootView, false);

    }

    @Override
    protected void onDestroy() {
        // The field is cleared before destroying, so a repeated onDestroy finds null and does
        // nothing.
        StickerInputLayout inputLayout = mInputLayout;
        mInputLayout = null;
        if (inputLayout != null) {
            inputLayout.onDestroy();
        }
    }

}
