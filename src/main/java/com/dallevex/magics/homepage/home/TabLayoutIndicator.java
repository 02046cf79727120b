/*
 * Builds the bottom tab entries for a CommonTabLayout from three parallel arrays and hands them
 * over in setTabData.
 */
package com.dallevex.magics.homepage.home;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.dallevex.magics.homepage.R;

import java.util.ArrayList;

public class TabLayoutIndicator {
    private String[] mTitles = {"订阅", "直播任务", "我的"};
    private int[] mIconUnSelectIds = {R.drawable.icon_index_page, R.drawable.icon_live_task,
            R.drawable.icon_mine};
    private int[] mIconSelectIds = {R.drawable.icon_index_page_selected, R.drawable.icon_live_task_selected,
            R.drawable.icon_mine_selected};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public TabLayoutIndicator() {
        // Index i pairs a title with its selected and unselected icons, so the three arrays must
        // keep the same length and order; a shorter icon array would throw here.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
    }

    public void setTabData(CommonTabLayout commonTabLayout) {
        commonTabLayout.setTabData(mTabEntities);
    }
}
