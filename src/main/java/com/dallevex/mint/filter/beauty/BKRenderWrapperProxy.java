/*
 * Extends the kit's render wrapper so that building one also runs BKLogInit.init, hooking up
 * logging on first use.
 */
package com.dallevex.mint.filter.beauty;

import android.content.Context;

import com.dallevex.beautykit.BKRenderWrapper;

public class BKRenderWrapperProxy extends BKRenderWrapper {
    public BKRenderWrapperProxy(Context context) {
        super(context);
        BKLogInit.init();
    }
}
