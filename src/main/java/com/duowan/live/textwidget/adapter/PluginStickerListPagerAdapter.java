/*
 * Backs a ViewPager with three fixed pages built once in the constructor: text stickers, notice
 * stickers and static stickers, in that order. The same FrameLayout instances are reused for the
 * adapter's lifetime, so each page keeps its state when paged out and back in.
 */
package com.duowan.live.textwidget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.live.textwidget.container.NoticeStickerContainer;
import com.duowan.live.textwidget.container.PluginStickerStaticContainer;
import com.duowan.live.textwidget.container.PluginStickerTextContainer;

import java.util.ArrayList;

public class PluginStickerListPagerAdapter extends PagerAdapter {
    private ArrayList<FrameLayout> mViewList = new ArrayList<>();

    public PluginStickerListPagerAdapter(Context context) {
        mViewList.add(new PluginStickerTextContainer(context));
        mViewList.add(new NoticeStickerContainer(context));
        mViewList.add(new PluginStickerStaticContainer(context));
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key object, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mViewList.get(position) != null) {
            // The page is detached but stays in mViewList for reuse.
            container.removeView(mViewList.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // A view can have only one parent, so a page still attached elsewhere is detached
            // first; addView would otherwise throw IllegalStateException.
            if (mViewList.get(position).getParent() == null) {
                container.addView(mViewList.get(position), 0);
            } else {
                ((ViewGroup) mViewList.get(position).getParent()).removeView(mViewList.get(position));
                container.addView(mViewList.get(position), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mViewList.get(position);
    }
}
