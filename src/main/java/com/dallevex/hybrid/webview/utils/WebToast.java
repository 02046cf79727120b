/*
 * Shows a short toast with a string resource, and does nothing when the context is null.
 */
package com.dallevex.hybrid.webview.utils;

import android.content.Context;
import android.widget.Toast;

public final class WebToast {
    public static void show(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
