/*
 * Runs the single-line text editor for a custom text layer. init inflates or reuses a view, wires
 * the confirm button, the Enter key and root clicks, then after 100 ms on the main handler fills
 * the input from mPlugin and shows the keyboard. That delayed step is skipped if onDestroy has
 * already cleared mContext. Confirming stores the raw input in mPlugin, creating one if none was
 * set, and can run a text check. The check answers through checkTextResult; a pass posts
 * PluginStickerInput and closes through IInputViewCallback.
 */
package com.duowan.live.textwidget.baseview;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.live.ISticker;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IInputViewCallback;
import com.duowan.live.textwidget.helper.CheckTextHelper;
import com.duowan.live.textwidget.helper.ViewUtils;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.dallevex.live.livefloating.manager.DisableOperationMonitor;
import com.dallevex.live.ui.ToolToast;

/**
 * 自定义图层-文字编辑界面
 */
public class StickerInputLayout implements View.OnClickListener, View.OnKeyListener, ISticker.Callback {

    public static String TAG = StickerInputLayout.class.getSimpleName();

    private IInputViewCallback mCallback;
    private Context mContext;
    private View mView;

    private PluginStickerInfo mPlugin;
    private EditText mInputEt;
    private boolean mIsChecking;
    private boolean mIsNeedCheckText;

    public StickerInputLayout() {
    }

    /**
     * Gives a fresh sticker with opaque black text (ARGB 0xff000000), an opaque white stroke and
     * empty text.
     */
    public static PluginStickerInfo getDefaultPluginStickerInfo() {
        PluginStickerInfo p = new PluginStickerInfo();
        p.color = 0xff000000;
        p.strokeColor = 0xffffffff;
        p.text = "";
        return p;
    }

    public void setPluginInfo(PluginStickerInfo p) {
        this.mPlugin = p;
    }

    public View init(Context context, View view, boolean isNeedCheckText) {
        mIsNeedCheckText = isNeedCheckText;
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.plugin_sticker_input_bar_view, null, false);
        mView = view;
        mContext = context;
        view.findViewById(R.id.rl_confirm).setOnClickListener(this);
        mInputEt = (EditText) view.findViewById(R.id.input_et);
        mInputEt.setOnKeyListener(this);
        mView.setOnClickListener(this);
        // The delay lets the view attach before focus and the keyboard are requested.
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContext != null) {
                    initData();
                    ViewUtils.showSoftInput(mContext, mInputEt);
                }
            }
        }, 100);
        return view;
    }

    private void initData() {
        if (null != mPlugin) {
            mInputEt.setText(mPlugin.text);
            mInputEt.setSelection(mInputEt.getEditableText().length());
            mInputEt.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // A click on the view with id root_view closes the editor without saving.
        if (vId == R.id.root_view) {
            closeView();
        } else if (vId == R.id.rl_confirm) {
            enterInput();
        }
    }

    public void onDestroy() {
        mContext = null;
        mView = null;
        mCallback = null;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up half of Enter counts, so one press saves once. Returning false still
        // lets the EditText handle the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            enterInput();
            closeView();
        }
        return false;
    }

    private void enterInput() {
        if (mIsChecking) {
            return;
        }
        // Unlike the notice editor, the text is kept untrimmed.
        String text = mInputEt.getText().toString();
        if (mPlugin == null)
            mPlugin = new PluginStickerInfo();
        // Past 20 characters a tip is shown, but the text is still saved and checked.
        if (text.length() > 20)
            ToolToast.show(R.string.land_sticker_text_max_tips, !DisableOperationMonitor.getInstance().isApplicationRunning());
        mPlugin.text = text;
        if (mIsNeedCheckText) {
            mIsChecking = true;
            // Until checkTextResult reports, mIsChecking blocks further confirms; only a failed
            // check clears it.
            CheckTextHelper.checkText(text, this);
        } else {
            checkTextResult(true);
        }
    }

    @Override
    public void checkTextResult(boolean result) {
        if (result) {
            ArkUtils.send(new PluginEvent.PluginStickerInput(mPlugin, true));
            closeView();
        } else {
            mIsChecking = false;
        }
    }

    public void closeView() {
        if (mCallback != null)
            mCallback.onViewClose();
    }

    public void setIInputViewCallback(IInputViewCallback callback) {
        mCallback = callback;
    }

}
