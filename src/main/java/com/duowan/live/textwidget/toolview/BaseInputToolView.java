/*
 * Shows an input screen as a full-screen window added directly to a WindowManager, and tears it
 * all down on hide. show inflates the subclass layout on first use and adds it. hide removes it,
 * calls the subclass destroy hooks, drops both listeners and notifies the tool-dialog listener
 * once.
 */
package com.duowan.live.textwidget.toolview;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.api.IInputViewCallback;
import com.duowan.live.textwidget.api.IToolDialogListener;
import com.dallevex.live.livefloating.utils.SystemUtils;

/**
 * 输入界面对话框
 */

public abstract class BaseInputToolView implements IInputViewCallback {
    protected View mRootView;
    protected WindowManager mWindowManager;
    protected Context mContext;
    protected IInputDialogListener mIDialogListener;
    protected IToolDialogListener mToolDialogListener;

    /**
     * @param context  上下文
     * @param listener 输入监听回调
     */
    public BaseInputToolView(Context context, IInputDialogListener listener) {
        this.mIDialogListener = listener;
        // init inflates with this themed wrapper, so subclass views pick up this style.
        mContext = new ContextThemeWrapper(context, R.style.LiveWhiteStyle);
    }

    /**
     * Called only while mRootView is null. hide clears mRootView, so every later show inflates a
     * fresh view and layout.
     */
    private void init() {
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    protected abstract void onDestroy();

    protected void onDestroyView() {
    }

    @Override
    public void onViewClose() {
        hide();
    }

    public WindowManager.LayoutParams getSystemWindowParams() {
        return SystemUtils.getInputWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show(WindowManager windowManager) {
        if (null == mRootView) {
            init();
        }
        mWindowManager = windowManager;
        // The window manager passed in is kept for hide, which removes the view only if it is
        // attached.
        mWindowManager.addView(mRootView, getSystemWindowParams());
    }

    public void hide() {
        if (mRootView != null && mRootView.getParent() != null) {
            onDestroyView();
            mWindowManager.removeView(mRootView);
            mWindowManager = null;
        }
        // Listeners are cleared on every hide, so a reused instance needs setIDialogListener and
        // setToolDialogListener again before the next show.
        mIDialogListener = null;
        // onDestroy runs even when the view was never shown, so subclasses must handle a null
        // layout.
        onDestroy();
        mRootView = null;
        // The field is cleared before the callback runs, so the callback fires at most once per
        // registration, and a new listener set from inside it survives.
        IToolDialogListener listener = mToolDialogListener;
        mToolDialogListener = null;
        if (listener != null) {
            listener.onDialogDestroy();
        }
    }

    public void setIDialogListener(IInputDialogListener listener) {
        mIDialogListener = listener;
    }

    public void setToolDialogListener(IToolDialogListener listener) {
        mToolDialogListener = listener;
    }
}
