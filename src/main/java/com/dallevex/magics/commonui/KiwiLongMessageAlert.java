/*
 * A KiwiAlert variant that keeps all the behaviour but inflates its own long-message layout
 * through the getLayoutId override; Builder selects it with type LONG_MESSAGE.
 */
package com.dallevex.magics.commonui;

import android.content.Context;

import androidx.annotation.NonNull;

public class KiwiLongMessageAlert extends KiwiAlert {
    protected KiwiLongMessageAlert(@NonNull Context context) {
        this(context, 0);
    }

    protected KiwiLongMessageAlert(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kiwi_long_message_alert;
    }
}
