/*
 * Guards a Toast's internal message handler against exceptions. hook reads Toast's private mTN
 * object by reflection, takes its mHandler and swaps in a ToastHandler that passes messages to the
 * original. Only API 25 is patched.
 */
package com.dallevex.magice.util;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dallevex.mtp.logwrapper.KLog;

import java.lang.reflect.Field;

public class ToastHandler extends Handler {
    /**
     * The replaced handler; every message that reaches the wrapper's handleMessage is passed on to
     * it.
     */
    private Handler mOrigin;

    /**
     * The no-arg Handler constructor binds the wrapper to the looper of the thread creating it,
     * which is the thread calling hook.
     */
    public ToastHandler(Handler handler) {
        mOrigin = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Calls the original's handleMessage directly, and any Exception it throws is dropped
            // so it never leaves the looper.
            mOrigin.handleMessage(msg);
        } catch (Exception e) {
            // swallow exceptions thrown by the original toast handler
        }
    }

    public static void hook(Toast toast) {
        // Worked through: API 26 returns here, API 25 passes the next check, and API 24 or lower
        // fails it, so only API 25 is patched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                // If either private field is absent or not accessible, the error is logged and the
                // toast keeps its own handler.
                Field tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);

                Object mTN = tnField.get(toast);

                Field mHandlerField = mTN.getClass().getDeclaredField("mHandler");
                mHandlerField.setAccessible(true);

                Handler handler = (Handler) mHandlerField.get(mTN);
                mHandlerField.set(mTN, new ToastHandler(handler));
            } catch (Exception e) {
                KLog.error("ToastHandler", e);
            }
        }
    }
}
