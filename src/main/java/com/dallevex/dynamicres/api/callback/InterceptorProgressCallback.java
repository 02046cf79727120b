package com.dallevex.dynamicres.api.callback;

public interface InterceptorProgressCallback {
    /**
     * @param progress download progress of the module's packages, 0 to 100
     */
    void onProgress(int progress);
}
