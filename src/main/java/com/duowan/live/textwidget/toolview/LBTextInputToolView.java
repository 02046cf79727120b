/*
 * Subtitle text editing screen. initView builds an LBTextStrokeInputLayout around the inflated bar
 * and wires this class as its view and input callback; on enter, the class posts a PluginInput
 * event through ArkUtils. With a null plugin, a default empty PluginInfo is used.
 */
package com.duowan.live.textwidget.toolview;

import android.content.Context;

import com.duowan.auk.ArkUtils;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.api.IInputTextCallback;
import com.duowan.live.textwidget.baseview.LBTextStrokeInputLayout;

/**
 * 字幕编辑
 */
public class LBTextInputToolView extends BaseInputToolView implements IInputTextCallback {
    public static String TAG = LBTextInputToolView.class.getSimpleName();
    private LBTextStrokeInputLayout mInputLayout;
    private PluginInfo mPlugin;

    public LBTextInputToolView(Context context, PluginInfo plugin, IInputDialogListener listener) {
        super(context, listener);
        mPlugin = plugin;
        if (plugin == null) {
            mPlugin = LBTextStrokeInputLayout.getDefaultEmptyPluginInfo();
        }
    }

    /**
     * Applies to the layout from the next show, since initView reads mPlugin only when a view is
     * inflated, and applies at once to the enter event.
     */
    public void setPluginInfo(PluginInfo plugin) {
        this.mPlugin = plugin;
    }

    @Override
    public void setIDialogListener(IInputDialogListener listener) {
        mIDialogListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plugin_input_bar_view;
    }

    @Override
    public void initView() {
        mInputLayout = new LBTextStrokeInputLayout();
        // mPlugin is null here only after setPluginInfo(null).
        if (mPlugin != null) {
            mInputLayout.setPluginInfo(mPlugin);
        }
        mInputLayout.setIInputViewCallback(this);
        mInputLayout.setIInputCallback(this);
        mInputLayout.init(mRootView.getContext(), mRootView, false);
    }

    @Override
    protected void onDestroy() {
        LBTextStrokeInputLayout inputLayout = mInputLayout;
        // The field is nulled on destroy but kept in onDestroyView, since hide runs onDestroyView
        // first and then onDestroy.
        mInputLayout = null;
        if (inputLayout != null) {
            inputLayout.onDestroy();
        }
    }

    @Override
    protected void onDestroyView() {
        LBTextStrokeInputLayout inputLayout = mInputLayout;
        if (inputLayout != null) {
            inputLayout.onDestroyView();
        }
    }

    @Override
    public void onInputEnter(String text, PluginInfo pluginInfo) {
        // The event carries mPlugin, not the text or pluginInfo arguments.
        PluginEvent.PluginInput event = new PluginEvent.PluginInput(mPlugin, true);
        ArkUtils.send(event);
    }
}
