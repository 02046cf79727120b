/*
 * Shows LiveAlertView dialogs as full-screen system overlay windows and tracks them in a list so
 * they can be torn down together. showAlertView builds a view, wraps the caller's button and
 * cancel listeners so each is followed by removeLiveAlertView, then show adds the view to the
 * WindowManager and records it. onDestroy removes every tracked view and drops the context and
 * window manager; after that, showAlertView returns null and removal returns early.
 */
package com.dallevex.live.livefloating.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.auk.ArkUtils;
import com.dallevex.live.livefloating.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class AlertWinView {

    private Context mContext;
    private WindowManager mWindowManager;
    private List<LiveAlertView> mAlertList = new ArrayList<>();

    public AlertWinView(Context context) {
        this.mContext = context;
        this.mWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 显示AlertView（系统级）
     * @param positiveTitle "确定"文字
     * @param negativeTitle "取消"文字
     * @param cancelable 是否可取消
     * @param listener 事件监听器
     * @return  LiveAlertView
     */
    public LiveAlertView showAlertView(String title, String message, String positiveTitle, String negativeTitle, boolean cancelable, final LiveAlertView.OnButtonClickListener listener, final LiveAlertView.OnCancelListener onCancelListener) {

        // Returns null when the stored context is null, as after onDestroy.
        final LiveAlertView mLiveAlertView = addLiveAlertView(mContext);
        if (mLiveAlertView == null)
            return null;
        mLiveAlertView.setTitle(title);
        mLiveAlertView.setMessage(message);
        mLiveAlertView.setPositiveTitle(positiveTitle);
        mLiveAlertView.setNegativeTitle(negativeTitle);
        mLiveAlertView.setCancelable(cancelable);
        // The wrappers run the caller's listener first and then remove the alert, so callers never
        // detach it themselves; a null listener still dismisses it.
        mLiveAlertView.setOnButtonClickListener(new LiveAlertView.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick(View view) {
                if (listener != null) {
                    listener.onPositiveButtonClick(view);
                }
                removeLiveAlertView(mLiveAlertView);
            }

            @Override
            public void onNegativeButtonClick(View view) {
                if (listener != null) {
                    listener.onNegativeButtonClick(view);
                }
                removeLiveAlertView(mLiveAlertView);
            }
        });

        // Cancel goes through the same removal as the buttons.
        mLiveAlertView.setOnCancelListener(new LiveAlertView.OnCancelListener() {
            @Override
            public void onCancel() {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
                removeLiveAlertView(mLiveAlertView);
            }
        });
        show(mLiveAlertView,mWindowManager);
        return mLiveAlertView;
    }

    /**
     * 添加 LiveAlertView
     */

    public LiveAlertView addLiveAlertView(Context context) {
        if (context == null) {
            return null;
        }
        return new LiveAlertView(mContext);
    }

    /**
     * 显示AlertView（系统级）
     * @param positiveTitle "确定"文字
     * @param negativeTitle "取消"文字
     * @param listener 事件监听器
     * @return LiveAlertView
     */
    public LiveAlertView showAlertView(String title, String message, String positiveTitle, String negativeTitle, final LiveAlertView.OnButtonClickListener listener) {
        // Short form: cancelable, with no cancel listener.
        return showAlertView(title,message,positiveTitle,negativeTitle,true,listener,null);
    }

    public void onDestroy() {
        removeAllLiveAlertView(mWindowManager);
        mContext = null;
        mWindowManager = null;
    }

    /**
     * 移除所有LiveAlertView
     */
    private void removeAllLiveAlertView(WindowManager windowManager) {
        if (windowManager == null) {
            return;
        }
        // Views that were never attached skip removeView but are still cleared from the list.
        for (int i = 0; i < mAlertList.size(); i++) {
            LiveAlertView alertView = mAlertList.get(i);
            if (alertView.getParent() != null) {
                windowManager.removeView(alertView);
            }
        }
        mAlertList.clear();
    }

    /**
     * 移除LiveAlertView
     */
    public void removeLiveAlertView(LiveAlertView liveAlertView) {
        if (mWindowManager==null || liveAlertView == null) {
            return;
        }

        // Views without a parent skip removeView and are only dropped from the list.
        if (liveAlertView.getParent() != null) {
            mWindowManager.removeView(liveAlertView);
        }
        mAlertList.remove(liveAlertView);
    }

    private void show(LiveAlertView alertView, WindowManager wm) {
        if (alertView == null || wm == null) {
            return;
        }

        // Match-parent size with centred gravity makes the alert window cover the screen.
        final WindowManager.LayoutParams lp = SystemUtils.getDefaultSystemWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        try {
            // A failed addView is caught and reported through printStackTrace and
            // ArkUtils.crashIfDebug. The view still joins the list, and later removal skips it
            // because it has no parent.
            wm.addView(alertView, lp);
        } catch (Exception e) {
            e.printStackTrace();
            ArkUtils.crashIfDebug("addLiveAlertView", e);
        }
        mAlertList.add(alertView);
    }
}
