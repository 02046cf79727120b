package com.dallevex.magice.util.preview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The previewer's view: shows its drawable across the whole view, which fits the picture in.
 */
public class PreviewImageView extends AppCompatImageView {

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }
}
