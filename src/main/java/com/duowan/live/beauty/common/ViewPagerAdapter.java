/*
 * A pager adapter over a list of prebuilt views; each page object is the view itself, which is why
 * isViewFromObject compares by identity.
 */
package com.duowan.live.beauty.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> mViewList;


    public ViewPagerAdapter(ArrayList<View> views) {
        this.mViewList = views;
    }


    @Override
    public int getCount() {
        return mViewList.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes only the view at this position, and does nothing if that entry is null.
        if (mViewList.get(position) != null)
            ((ViewPager) container).removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // A view cannot have two parents, so it is first detached from any earlier parent; an
            // exception is only printed, and the view is still returned as the page object.
            if (mViewList.get(position).getParent() == null) {
                ((ViewPager) container).addView(mViewList.get(position), 0);
            } else {
                ((ViewGroup) mViewList.get(position).getParent()).removeView(mViewList.get(position));
                ((ViewPager) container).addView(mViewList.get(position), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mViewList.get(position);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
