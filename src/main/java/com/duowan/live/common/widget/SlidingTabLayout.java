package com.duowan.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A tab strip bound to a ViewPager: the served FlycoTabLayout one, with the select listener under
 * the name the live panels use.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
    }

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
