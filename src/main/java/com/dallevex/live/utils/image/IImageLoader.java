package com.dallevex.live.utils.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader that the app hands to the live tools (LiveBeautySdkParams.setImageLoader). A
 * source is a url or path (String), a File or a drawable resource id (Integer); while it loads,
 * or when it is missing, the default resource shows (0 for none).
 */
public interface IImageLoader {
    void init(Context context);

    void displayImage(Context context, ImageView view, Object source, int defaultRes, ImageLoaderListener listener);

    void displayCircle(Context context, ImageView view, Object source, int defaultRes, ImageLoaderListener listener);

    void displayRound(Context context, ImageView view, Object source, int defaultRes, int radius,
                      ImageLoaderListener listener);
}
