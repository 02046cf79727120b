package com.dallevex.dynamicres.api.callback;

import com.dallevex.dynamicres.impl.OnDynamicResProcessListener;

/**
 * The listener that callers outside the library register on DynamicResLoadComponent.
 */
public interface OnDynamicResProcessOutPutListener extends OnDynamicResProcessListener {
}
