package com.dallevex.live.utils.image;

import android.app.Application;

/**
 * Holds the image loader that the app handed in.
 */
public class ImageLoaderProxy {

    private static final ImageLoaderProxy sInstance = new ImageLoaderProxy();

    private volatile IImageLoader mImageLoader;

    public static ImageLoaderProxy getInstance() {
        return sInstance;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public IImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void init(Application application) {
        IImageLoader loader = mImageLoader;
        if (loader != null) {
            loader.init(application);
        }
    }
}
