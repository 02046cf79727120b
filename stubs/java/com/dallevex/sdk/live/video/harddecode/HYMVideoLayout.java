/*
 * Stand-in for the live media SDK's video view: a plain layout that a player is attached to.
 * Nothing is rendered into it.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HYMVideoLayout extends FrameLayout {

    public HYMVideoLayout(Context context) {
        super(context);
    }

    public HYMVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HYMVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
