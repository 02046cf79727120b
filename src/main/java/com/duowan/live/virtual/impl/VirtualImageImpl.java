package com.duowan.live.virtual.impl;

import android.content.Context;
import android.widget.ImageView;

import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.live.virtualbase.delegate.IVirtualImage;

/**
 * Shows the module's images through the live tools' image loader. The callers hand a default
 * image in the last argument, shown while a path loads or when it has none.
 */
public class VirtualImageImpl implements IVirtualImage {
    @Override
    public void displayImageFromPath(Context context, ImageView iv, String path, int corner, int defaultCorner) {
        ImageBind.displayImage(context, iv, path, defaultCorner);
    }

    @Override
    public void displayImageFromRes(Context context, ImageView iv, int resid, int corner, int defaultCorner) {
        ImageBind.displayImageFromRes(context, iv, resid, defaultCorner, null);
    }
}
