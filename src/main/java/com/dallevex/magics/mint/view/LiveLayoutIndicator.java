/*
 * Wraps the two fixed titles as tab entries once, and setTabData hands that same list to whatever
 * CommonTabLayout is passed in.
 */
package com.dallevex.magics.mint.view;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class LiveLayoutIndicator {
    private String[] mTitles = {"最近任务", "主题任务"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    public LiveLayoutIndicator() {
        for (int i = 0; i < mTitles.length; i++) {
            // Both numeric arguments are 0 for every entry.
            mTabEntities.add(new LiveTabEntity(mTitles[i], 0, 0));
        }
    }

    public void setTabData(CommonTabLayout tabLayout) {
        tabLayout.setTabData(mTabEntities);
    }

}
