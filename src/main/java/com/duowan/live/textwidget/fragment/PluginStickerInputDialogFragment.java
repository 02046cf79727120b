/*
 * Hosts a sticker text input bar in a dialog that is always a full-width sheet at the bottom of
 * the screen. getInstance reuses a fragment found under TAG, substitutes default sticker info when
 * none is given, and sets the text-check flag. onCreateView binds a StickerInputLayout to the
 * inflated view with this fragment as its close callback. Both cancel and dismiss notify the
 * listener, and onDestroy releases the layout and drops the listener.
 */
package com.duowan.live.textwidget.fragment;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.duowan.live.common.framework.BaseDialogFragment;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.api.IInputViewCallback;
import com.duowan.live.textwidget.baseview.StickerInputLayout;
import com.duowan.live.textwidget.model.PluginStickerInfo;

/**
 * 插件输入弹窗
 */
public class PluginStickerInputDialogFragment extends BaseDialogFragment implements IInputViewCallback {

    /**
     * Lookup tag for getInstance; it is public, static and not final.
     */
    public static String TAG = PluginStickerInputDialogFragment.class.getSimpleName();

    private PluginStickerInfo mPlugin;
    private boolean mIsNeedCheckText;

    private IInputDialogListener mIDialogListener;
    private StickerInputLayout mInputLayout;


    public static PluginStickerInputDialogFragment getInstance(FragmentManager fm, PluginStickerInfo pi, boolean isNeedCheckText) {
        PluginStickerInputDialogFragment fragment = (PluginStickerInputDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PluginStickerInputDialogFragment();
        }
        // A null argument is replaced with the layout's default sticker info, so the layout always
        // gets a value when the fragment comes from here.
        pi = pi == null ? StickerInputLayout.getDefaultPluginStickerInfo() : pi;
        fragment.setPluginInfo(pi);
        fragment.setNeedCheckText(isNeedCheckText);
        return fragment;
    }

    public void setPluginInfo(PluginStickerInfo mPlugin) {
        this.mPlugin = mPlugin;
    }

    public void setNeedCheckText(boolean isNeedCheckText) {
        mIsNeedCheckText = isNeedCheckText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.Pub_Land_Full_Dialog);
        // Cancelable, so back or an outside touch reaches onCancel.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plugin_sticker_input_bar_view, container, false);
        mInputLayout = new StickerInputLayout();
        // The plugin must be set before the view is created; it is only read here.
        mInputLayout.setPluginInfo(mPlugin);
        mInputLayout.setIInputViewCallback(this);
        mInputLayout.init(view.getContext(), view, mIsNeedCheckText);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                // Same placement in every orientation, with a transparent window background so
                // only the layout's own background shows.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel normally leads to a dismiss as well, so hideDialog can be called twice for one
        // close.
        if (mIDialogListener != null) {
            mIDialogListener.hideDialog();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mIDialogListener != null) {
            mIDialogListener.hideDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInputLayout != null) {
            mInputLayout.onDestroy();
            // The field is nulled after release, so a second onDestroy would not release it again.
            mInputLayout = null;
        }
        mIDialogListener = null;
    }

    public void setIDialogListener(IInputDialogListener iDialogListener) {
        this.mIDialogListener = iDialogListener;
    }

    @Override
    public void onViewClose() {
        // Uses the state-loss variant so a close from the input bar works after state is saved.
        dismissAllowingStateLoss();
    }

}
