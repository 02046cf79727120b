/*
 * Portrait variant of the beauty style container: it supplies its own layout, reports isLand as
 * false and adds horizontal padding to the list before the base list setup runs.
 */
package com.duowan.live.beauty.style;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.live.beauty.face.R;
import com.duowan.live.one.util.SystemUI;

public class PortBeautyStyleContainer extends BaseBeautyStyleContainer {

    public PortBeautyStyleContainer(Context context) {
        super(context);
    }

    public PortBeautyStyleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortBeautyStyleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initRecyclerView() {
        // Padding is 16dp on the left and 10dp on the right with none vertically, applied before
        // the base setup.
        mRecyclerView.setPadding(SystemUI.dpToPx(16), 0,SystemUI.dpToPx(10),  0);
        super.initRecyclerView();
    }

    @Override
    protected int getResourcesLayoutId() {
        return R.layout.hyzs_beauty_operator_container;
    }

    @Override
    boolean isLand() {
        return false;
    }
}
