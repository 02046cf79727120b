package com.dallevex.dynamicres.api.callback;

public interface InterceptorCallback {
    /**
     * @param success true once the module's resources are loaded
     */
    void onCallback(boolean success);
}
