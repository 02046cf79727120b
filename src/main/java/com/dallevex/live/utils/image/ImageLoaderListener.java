package com.dallevex.live.utils.image;

/**
 * Told whether an image that ImageBind shows has loaded.
 */
public interface ImageLoaderListener {
    void onLoadSuccess(Object resource);

    void onFail();
}
