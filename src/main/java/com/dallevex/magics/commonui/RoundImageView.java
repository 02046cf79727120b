package com.dallevex.magics.commonui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The avatar view of the live screens: an image with rounded corners.
 */
public class RoundImageView extends RoundImageViewByClipPath {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
