package com.dallevex.live.livefloating.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * The floating windows of the live tool.
 */
public class FloatingActionButton {

    public static class Builder {

        /**
         * Window parameters of a view floating over other apps: wrap-content, not focusable, at
         * the top left, translucent.
         */
        public static WindowManager.LayoutParams getDefaultSystemWindowParams(Context context) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            return params;
        }
    }
}
