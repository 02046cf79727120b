package com.dallevex.live.utils.image;

/**
 * Told whether an image that ImageBind shows has loaded.
 */
public interface ImageLoaderListener {
    void onLoadingComplete();

    void onLoadingFailed();
}
