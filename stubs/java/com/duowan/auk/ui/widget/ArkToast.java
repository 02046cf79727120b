/*
 * Stand-in for the Ark framework (com.duowan.auk): a short toast on the main thread.
 */
package com.duowan.auk.ui.widget;

import android.widget.Toast;

import com.duowan.auk.ArkValue;

public class ArkToast {

    public static void show(int resId) {
        show(ArkValue.gContext.getString(resId));
    }

    public static void show(final CharSequence text) {
        ArkValue.gMainHandler.post(() -> Toast.makeText(ArkValue.gContext, text, Toast.LENGTH_SHORT).show());
    }
}
