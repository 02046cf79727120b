/*
 * Loads images into ImageViews with Glide for the live tools' IImageLoader. All three display
 * methods build one request through request(), which picks a context, loads the source, sets the
 * placeholder and error image, and attaches the listener. displayCircle and displayRound then add
 * a transformation before into() starts the load. init is optional: without it, request() falls
 * back to the view's context.
 */
package com.dallevex.live.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.live.utils.image.IImageLoader;
import com.dallevex.live.utils.image.ImageLoaderListener;

/**
 * The live tools' image loader on Glide. Circles use GlideTransform type 1, round corners Glide's
 * RoundedCorners.
 */
public class GlideImageLoader implements IImageLoader {

    private Context mContext;

    @Override
    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so no activity is held past
        // its life.
        mContext = context.getApplicationContext();
    }

    @Override
    public void displayImage(Context context, ImageView view, Object source, int defaultRes, ImageLoaderListener listener) {
        into(request(context, view, source, defaultRes, listener), view);
    }

    @Override
    public void displayCircle(Context context, ImageView view, Object source, int defaultRes, ImageLoaderListener listener) {
        // The chosen context goes to both request() and GlideTransform; unlike request(), it never
        // falls back to the context kept by init.
        Context ctx = context != null ? context : view.getContext();
        into(request(ctx, view, source, defaultRes, listener).transform(new GlideTransform(ctx, 1)), view);
    }

    @Override
    public void displayRound(Context context, ImageView view, Object source, int defaultRes, int radius,
                             ImageLoaderListener listener) {
        RequestBuilder<Drawable> builder = request(context, view, source, defaultRes, listener);
        // A radius of 0 or less skips the transform. For example, radius 0 loads the image
        // unrounded, while 12 rounds each corner by 12 pixels.
        into(radius > 0 ? builder.transform(new RoundedCorners(radius)) : builder, view);
    }

    private RequestBuilder<Drawable> request(Context context, ImageView view, Object source, int defaultRes,
                                             final ImageLoaderListener listener) {
        Context ctx = context != null ? context : (mContext != null ? mContext : view.getContext());
        RequestBuilder<Drawable> builder = Glide.with(ctx).load(source);
        // 0 means no default image: only a non-zero resource id is used, as both the placeholder
        // and the error picture.
        if (defaultRes != 0) {
            builder = builder.placeholder(defaultRes).error(defaultRes);
        }
        if (listener != null) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    listener.onFail();
                    // Returning false lets Glide still set the error image or the loaded drawable
                    // on the view; the listener only observes.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    listener.onLoadSuccess(resource);
                    return false;
                }
            });
        }
        return builder;
    }

    private void into(RequestBuilder<Drawable> builder, ImageView view) {
        builder.into(view);
    }
}
