/*
 * Shows short text messages in an overlay window through a lazily created singleton, falling back
 * to a centred system Toast when overlay permission is missing. show inflates and adds the window
 * on demand, sets the text and schedules a removal message two seconds later on a main-looper
 * handler. Each new message cancels the pending removal, so repeated toasts reuse the same window
 * and restart the timer. Removal clears the view reference so the next show inflates a fresh
 * window.
 */
package com.dallevex.live.livefloating.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.auk.ArkValue;
import com.dallevex.live.livefloating.R;
import com.dallevex.live.livefloating.utils.SystemUtils;
import com.dallevex.permissions.AndPermissions;

import java.lang.ref.WeakReference;

/**
 * Description: 窗口Toast
 */
@Deprecated
public class ToastWinView {
    /**
     * Bound to the main looper, so removal runs on the main thread whichever thread called show.
     */
    private MessageHandler mMessageHandler = new MessageHandler(this);
    private static final int MSG_REMOVE_TOAST = 1001;

    private Context mContext;
    private WindowManager mWindowManager;
    private LinearLayout mToolToast;
    private TextView mTvToast;

    private static class ToastHolder {
        /**
         * Created on the first getInstance call, through class initialisation of the holder.
         */
        private static ToastWinView instance = new ToastWinView();
    }

    private ToastWinView() {
        // Uses the application-wide context, so ArkValue.gContext must be set before the first
        // toast.
        mContext = ArkValue.gContext;
        mWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public static ToastWinView getInstance(){
        return ToastHolder.instance;
    }

    private void addToolToast() {
        if (mWindowManager==null || mContext==null) {
            return;
        }
        mToolToast = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.toast_win_view, null);
        mTvToast = (TextView)mToolToast.findViewById(R.id.tv_tool_toast);
        WindowManager.LayoutParams layoutParams = SystemUtils.getDefaultSystemWindowParams();
        layoutParams.gravity = Gravity.CENTER;
        mWindowManager.addView(mToolToast, layoutParams);
    }

    /**
     * 移除 toast
     */
    private void removeToastAsync() {
        LinearLayout toolToast = mToolToast;
        // Cleared before removal so the next show inflates and adds a new view.
        mToolToast = null;
        WindowManager windowManager = mWindowManager;
        if (toolToast != null && toolToast.getParent()!=null && windowManager!=null) {
            windowManager.removeView(toolToast);
        }
    }

    private synchronized void show(String text) {
        if (mToolToast==null) {
            addToolToast();
        }

        // Cancelling first means only the latest message's two-second timer removes the window.
        mMessageHandler.removeMessages(MSG_REMOVE_TOAST);
        mTvToast.setText(text);
        mMessageHandler.sendEmptyMessageDelayed(MSG_REMOVE_TOAST, 2000L);
    }

    /**
     * 显示 toast
     */
    public static void showToast(String msg) {
        // Without overlay permission, a centred system Toast is shown instead of the window.
        if (!AndPermissions.get().overlay().check()) {
            Toast t = Toast.makeText(ArkValue.gContext, msg, Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        } else {
            ToastWinView toastWinView = ToastWinView.getInstance();
            if (toastWinView != null) {
                toastWinView.show(msg);
            }
        }
    }

    /**
     * 内部handler处理
     */
    private static class MessageHandler extends Handler {
        private WeakReference<ToastWinView> mToastWinView;

        public MessageHandler(ToastWinView view) {
            super(Looper.getMainLooper());
            mToastWinView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            ToastWinView view = mToastWinView.get();
            if (view == null) {
                return;
            }

            if (msg.what == MSG_REMOVE_TOAST) {
                view.removeToastAsync();
            }
            super.handleMessage(msg);
        }
    }
}
