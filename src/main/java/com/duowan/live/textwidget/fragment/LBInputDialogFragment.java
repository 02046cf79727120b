/*
 * Hosts a text input bar for a plugin inside a dialog. getInstance reuses a fragment found under
 * TAG and always sets its plugin info and text-check flag. onCreateView builds an
 * LBTextStrokeInputLayout on the inflated view, with this fragment as its view and text callbacks.
 * Closing from the bar dismisses the dialog, and entering text posts a PluginEvent.PluginInput
 * through ArkUtils. Cancel and dismiss both tear down the bar's view and notify the listener. A
 * change between portrait and landscape closes the dialog.
 */
package com.duowan.live.textwidget.fragment;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.common.framework.BaseDialogFragment;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.api.IInputTextCallback;
import com.duowan.live.textwidget.api.IInputViewCallback;
import com.duowan.live.textwidget.baseview.LBTextStrokeInputLayout;

/**
 * 插件输入弹窗
 */
public class LBInputDialogFragment extends BaseDialogFragment implements IInputViewCallback, IInputTextCallback {

    /**
     * Lookup tag for getInstance; it is public, static and not final.
     */
    public static String TAG = LBInputDialogFragment.class.getSimpleName();

    private PluginInfo mPlugin;
    /**
     * Captured when the view is created and compared in onConfigurationChanged.
     */
    private boolean isLand = false;
    private boolean mIsNeedCheckText;

    private IInputDialogListener mIDialogListener;
    private LBTextStrokeInputLayout mInputLayout;

    public static LBInputDialogFragment getInstance(FragmentManager fm, PluginInfo pi, boolean isNeedCheckText) {
        LBInputDialogFragment fragment = (LBInputDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new LBInputDialogFragment();
        }
        // Setters also run on a reused instance. A null plugin is replaced by the layout's default
        // empty plugin info, so mPlugin is non-null for any instance made here.
        pi = pi == null ? LBTextStrokeInputLayout.getDefaultEmptyPluginInfo() : pi;
        fragment.setPluginInfo(pi);
        fragment.setNeedCheckText(isNeedCheckText);
        return fragment;
    }

    public void setPluginInfo(PluginInfo mPlugin) {
        this.mPlugin = mPlugin;
    }

    public void setNeedCheckText(boolean isNeedCheckText) {
        mIsNeedCheckText = isNeedCheckText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog_FullScreen);
        // Cancelable, so back or an outside touch goes through onCancel.
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                // 横竖屏统一全屏
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null window is only logged; inflation continues regardless.
        final Window window = getDialog().getWindow();
        if (null == window) {
            L.debug(TAG, "window is null");
        }
        View view = inflater.inflate(R.layout.plugin_input_bar_view, container, false);
        mInputLayout = new LBTextStrokeInputLayout();
        // Without a plugin set, the layout keeps whatever info it starts with.
        if (mPlugin != null) {
            mInputLayout.setPluginInfo(mPlugin);
        }
        mInputLayout.setIInputViewCallback(this);
        mInputLayout.setIInputCallback(this);
        // init runs after both callbacks are attached, so the layout can call them from the start.
        mInputLayout.init(view.getContext(), view, mIsNeedCheckText);
        isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return view;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        initData();
    }

    private void initData() {
        WindowManager mWindowManager = (WindowManager) this.getActivity().getSystemService(Context.WINDOW_SERVICE);

        Point outPoint = new Point();
        if (mWindowManager != null) {
            mWindowManager.getDefaultDisplay().getRealSize(outPoint);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancelled dialog is normally also dismissed, so onHideDialog can run twice for one
        // close.
        onHideDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onHideDialog();
    }

    private void onHideDialog() {
        if (mInputLayout != null) {
            // Only the bar's view is torn down here; the layout itself is released in onDestroy.
            mInputLayout.onDestroyView();
        }
        if (mIDialogListener != null) {
            mIDialogListener.hideDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInputLayout != null) {
            mInputLayout.onDestroy();
        }
        mIDialogListener = null;
    }

    public void setIDialogListener(IInputDialogListener iDialogListener) {
        this.mIDialogListener = iDialogListener;
    }


    @Override
    public void onViewClose() {
        // Uses the state-loss variant so the close works even after state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onInputEnter(String content, PluginInfo pluginInfo) {
        // The event carries this dialog's mPlugin with a true flag.
        ArkUtils.send(new PluginEvent.PluginInput(mPlugin, true));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        boolean newOne = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Dismisses only when the orientation differs from the one captured at view creation;
        // other configuration changes keep the dialog open.
        if (newOne != isLand) {
            dismissAllowingStateLoss();
            L.info(TAG, "onConfigurationChanged old isLand:" + isLand + ",new land:" + newOne);
        }
    }
}
