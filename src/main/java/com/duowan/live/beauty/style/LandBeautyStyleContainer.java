/*
 * Landscape variant of the beauty style container: it supplies its own layout resource and reports
 * isLand as true, leaving everything else to BaseBeautyStyleContainer.
 */
package com.duowan.live.beauty.style;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.live.beauty.face.R;

public class LandBeautyStyleContainer extends BaseBeautyStyleContainer {

    public LandBeautyStyleContainer(Context context) {
        super(context);
    }

    public LandBeautyStyleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandBeautyStyleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResourcesLayoutId() {
        return R.layout.hyzs_land_beauty_sytle_container;
    }

    @Override
    boolean isLand() {
        return true;
    }
}
