package com.dallevex.live.beauty.base.api;

/**
 * Registers the app's services that the beauty SDK uses; the SDK calls initService when it starts.
 */
public interface ILiveBeautyService {
    void initService();
}
