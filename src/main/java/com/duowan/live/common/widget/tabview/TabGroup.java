/*
 * Lays out TabView children in a row or a column, according to a style and tab width fixed by the
 * setters. The setters must be called before any tabs are added, because each tab gets its layout
 * params and padding only at the moment it is added.
 */
package com.duowan.live.common.widget.tabview;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.widget.LinearLayout;

public class TabGroup extends LinearLayout {

    private int mTabStyle = 0;
    private float mTabWidht = 0;
    private float mTabDist = 0;

    public TabGroup(Context context) {
        super(context, null);
        initView();
    }

    private void initView() {
    }

    public void addTab(TabView tabView) {
        addTab(getChildCount(), tabView);
    }

    /**
     * Style 0 (row): width 0 shares the row equally by weight, WRAP_CONTENT sizes each tab to its
     * content and spreads spare space by weight, and any other value is a fixed pixel width. Style
     * 1 applies the same rules to height. Any other style adds nothing.
     */
    public void addTab(int index, TabView tabView) {
        if (mTabStyle == 0) {
            if (mTabWidht == 0) {
                addView(tabView, index, new LayoutParams(0, MATCH_PARENT, 1));
            } else if (mTabWidht == WRAP_CONTENT) {
                addView(tabView, index, new LayoutParams(WRAP_CONTENT, MATCH_PARENT, 1));
            } else {
                addView(tabView, index, new LayoutParams((int) mTabWidht, MATCH_PARENT));
            }
            // mTabDist pads both sides, so neighbouring tabs are 2 × mTabDist apart: 10 px gives a
            // 20 px gap.
            tabView.setPadding((int) mTabDist, 0, (int) mTabDist, 0);
        } else if (mTabStyle == 1) {
            if (mTabWidht == 0) {
                addView(tabView, index, new LayoutParams(MATCH_PARENT, 0, 1));
            } else if (mTabWidht == WRAP_CONTENT) {
                addView(tabView, index, new LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            } else {
                addView(tabView, index, new LayoutParams(MATCH_PARENT, (int) mTabWidht));
            }
            tabView.setPadding(0, (int) mTabDist, 0, (int) mTabDist);

        }

    }

    public void removeTab(int index) {
        removeViewAt(index);
    }

    public void clearTabs() {
        removeAllViews();
    }

    public void setTabStyle(int tabStyle) {
        mTabStyle = tabStyle;
        if (mTabStyle == 0) {
            setOrientation(HORIZONTAL);
        } else if (mTabStyle == 1) {
            setOrientation(VERTICAL);
        }
    }

    public void setTabWidth(float tabWidth) {
        mTabWidht = tabWidth;
    }

    public void setTabDist(float tabDist) {
        mTabDist = tabDist;
    }
}
