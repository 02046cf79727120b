/*
 * Keeps the framework fragments behind ViewPager pages alive between visits. instantiateItem
 * either re-attaches the fragment found under a tag built from the container id and the position,
 * or adds the one getItem builds. destroyItem only detaches it, so it stays in the FragmentManager
 * for the next visit. Every add, attach and detach made during one pager update goes into a single
 * transaction, which is opened lazily and committed in finishUpdate. setPrimaryItem moves the menu
 * visibility and the user-visible hint to the current page. saveState returns null, so the pager
 * keeps no adapter state.
 */
package com.dallevex.magics.live.miniapp;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter over framework fragments (the mini-app panels): each page's fragment is added
 * once, tagged with its position, and detached when its page leaves the pager.
 */
public abstract class LegacyFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    /**
     * Null until the first instantiateItem or destroyItem of an update, and set back to null by
     * finishUpdate, so the next update opens a fresh transaction.
     */
    private FragmentTransaction mCurTransaction;
    /**
     * The only fragment left with its menu visibility and user-visible hint set to true.
     */
    private Fragment mCurrentPrimaryItem;

    public LegacyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // The tag is the same on every visit. For example, container id 7 and position 2 give
        // "miniapp:7:2", so a page detached earlier is found and re-attached instead of built
        // again.
        String tag = "miniapp:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            // A null from getItem leaves that position without a page, and destroyItem and
            // isViewFromObject both accept the null.
            if (fragment == null) {
                return null;
            }
            mCurTransaction.add(container.getId(), fragment, tag);
        }
        // A page that is not the primary one starts hidden from the menu and not user-visible
        // until setPrimaryItem picks it.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object == null) {
            return;
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitAllowingStateLoss lets the commit go through even after the host's state was
            // saved, at the cost of losing the change if that state is restored.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object != null && ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
