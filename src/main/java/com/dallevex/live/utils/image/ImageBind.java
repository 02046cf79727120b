package com.dallevex.live.utils.image;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows images in views through the app's image loader (ImageLoaderProxy). Without one, the
 * default resource is shown.
 */
public class ImageBind {

    private static final int PLAIN = 0;
    private static final int CIRCLE = 1;
    private static final int ROUND = 2;

    public static void displayImage(ImageView view, String url) {
        displayImage(view.getContext(), view, url, 0, null);
    }

    public static void displayImage(ImageView view, String url, int defaultRes) {
        displayImage(view.getContext(), view, url, defaultRes, null);
    }

    public static void displayImage(Context context, ImageView view, String url, int defaultRes) {
        displayImage(context, view, url, defaultRes, null);
    }

    public static void displayImage(Context context, ImageView view, String url, int defaultRes,
                                    ImageLoaderListener listener) {
        display(PLAIN, context, view, url, defaultRes, 0, listener);
    }

    public static void displayImageFromPath(Context context, ImageView view, String path, int defaultRes,
                                            ImageLoaderListener listener) {
        display(PLAIN, context, view, path == null ? null : new File(path), defaultRes, 0, listener);
    }

    public static void displayImageFromRes(Context context, ImageView view, int res, int defaultRes,
                                           ImageLoaderListener listener) {
        display(PLAIN, context, view, res, defaultRes, 0, listener);
    }

    public static void displayCircle(ImageView view, String url) {
        display(CIRCLE, view.getContext(), view, url, 0, 0, null);
    }

    public static void displayCircle(Context context, ImageView view, String url, int defaultRes,
                                     ImageLoaderListener listener) {
        display(CIRCLE, context, view, url, defaultRes, 0, listener);
    }

    public static void displayRound(ImageView view, String url, int radius) {
        display(ROUND, view.getContext(), view, url, 0, radius, null);
    }

    public static void displayRound(ImageView view, String url, int defaultRes, int radius) {
        display(ROUND, view.getContext(), view, url, defaultRes, radius, null);
    }

    public static void displayRound(Context context, ImageView view, File file, ImageLoaderListener listener,
                                    int defaultRes, int radius) {
        display(ROUND, context, view, file, defaultRes, radius, listener);
    }

    private static void display(int shape, Context context, ImageView view, Object source, int defaultRes,
                                int radius, ImageLoaderListener listener) {
        IImageLoader loader = ImageLoaderProxy.getInstance().getImageLoader();
        if (loader == null) {
            if (defaultRes != 0) {
                view.setImageResource(defaultRes);
            }
            return;
        }
        if (shape == CIRCLE) {
            loader.displayCircle(context, view, source, defaultRes, listener);
        } else if (shape == ROUND) {
            loader.displayRound(context, view, source, defaultRes, radius, listener);
        } else {
            loader.displayImage(context, view, source, defaultRes, listener);
        }
    }
}
