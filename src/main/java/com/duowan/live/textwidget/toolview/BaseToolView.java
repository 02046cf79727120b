/*
 * Base for tool screens shown as full-screen focusable windows. show builds the view through the
 * subclass's createView and adds it; hide removes it and tells the callback. mRootView marks
 * whether the window is showing, so repeated show or hide calls do nothing.
 */
package com.duowan.live.textwidget.toolview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallevex.live.livefloating.utils.SystemUtils;

/**
 * 工具界面抽象类
 */
public abstract class BaseToolView<E extends BaseToolView.Callback>{
    protected View mRootView;
    protected WindowManager mWindowManager;
    protected E mCallback;
    private Context mContext;

    public BaseToolView(Context context) {
        mContext = context;
        // The window manager comes from the construction context and is used for every show and
        // hide.
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setCallback(E callback) {
        this.mCallback = callback;
    }

    public void show() {
        if (mRootView != null) {
            return;
        }
        mRootView = createView(LayoutInflater.from(mContext), mContext);
        mWindowManager.addView(mRootView, createLayoutParams());
    }

    protected WindowManager.LayoutParams createLayoutParams() {
        return SystemUtils.getFocusableWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected abstract View createView(LayoutInflater inflater, Context context);

    public void hide() {
        if (mRootView == null) {
            return;
        }
        // The subclass hook runs while the view is still attached.
        onDestroyView();
        mWindowManager.removeView(mRootView);
        // Cleared before onHide, so a callback that calls show gets a fresh view.
        mRootView = null;
        if (null != mCallback) {
            mCallback.onHide();
        }
    }

    protected void onDestroyView() {}

    public interface Callback {
        void onHide();
    }
}
