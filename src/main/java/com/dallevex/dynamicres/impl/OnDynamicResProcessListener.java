package com.dallevex.dynamicres.impl;

import com.dallevex.dynamicres.api.DynamicResErrCode;

/**
 * Follows each module tag's load: start, download progress (0 to 100) and the outcome.
 */
public interface OnDynamicResProcessListener {

    void onStart(String tag);

    void onProgress(String tag, int progress);

    /**
     * @param isExistLocal true when every package was already on the device
     * @param costTime     milliseconds since the load of this tag started
     */
    void onDone(String tag, boolean isSuccess, DynamicResErrCode errCode, String msg, boolean isExistLocal, long costTime);
}
