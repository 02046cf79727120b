/*
 * Static holder that forwards image loading to an installed IVirtualImage. Without one, both
 * display calls do nothing and the ImageView is left unchanged.
 */
package com.dallevex.live.virtualbase.delegate;

import android.content.Context;
import android.widget.ImageView;

public class VirtualImageDelegate {
    private static IVirtualImage image;

    public static void setImpl(IVirtualImage impl) {
        VirtualImageDelegate.image = impl;
    }

    /**
     * The single corner value is passed for both of the interface's two corner arguments.
     */
    public static void displayImageFromPath(Context context, ImageView iv, String path, int corner) {
        if (image != null) {
            image.displayImageFromPath(context, iv, path, corner, corner);
        }
    }

    public static void displayImageFromRes(Context context, ImageView iv, int resid, int corner) {
        if (image != null) {
            image.displayImageFromRes(context, iv, resid, corner, corner);
        }
    }
}
