package com.dallevex.anchor.alphavideo.cover;

import android.view.View;

/**
 * Cover data of a ViewCover: the view to draw and the texture size it is drawn at.
 */
public class ViewCoverData extends CoverData {
    public View view;
    public int width;
    public int height;
}
