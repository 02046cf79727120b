/*
 * Loads a picture into an ImageView from either a file path or a resource id, passing both corner
 * values through to the implementation.
 */
package com.dallevex.live.virtualbase.delegate;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading backend of VirtualImageDelegate.
 */
public interface IVirtualImage {
    void displayImageFromPath(Context context, ImageView iv, String path, int corner, int defaultCorner);

    void displayImageFromRes(Context context, ImageView iv, int resid, int corner, int defaultCorner);
}
