/*
 * Feeds a view pager with the given fragments and labels their tabs from a fixed array of three
 * string resources; the page count follows the fragment list, while titles are looked up by
 * position.
 */
package com.dallevex.magics.live;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.live.R;

import java.util.List;

/**
 * The live room's tabs: chat, anchor and audience, in the order of the given fragments.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The titles match positions 0 to 2; getPageTitle at position 3 or above throws
     * ArrayIndexOutOfBoundsException, so the fragment list must hold at most three entries for
     * every tab to get a title.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{
            R.string.tab_text_1,
            R.string.tab_text_2,
            R.string.tab_text_3
    };
    private final Context mContext;
    private final List<Fragment> mFragments;

    public SectionsPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mContext = context;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
