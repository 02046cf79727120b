/*
 * Supplies a one-page pager whose page is a new ReplayAnchorFragment given its position, titled
 * from the single string resource in TAB_TITLES.
 */
package com.dallevex.magics.replay;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.magics.commonui.R;

public class ReplayPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{
            R.string.tab_text_2
    };
    private final Context mContext;

    public ReplayPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already held by
     * the manager.
     */
    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return ReplayAnchorFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes TAB_TITLES directly, so only position 0 is valid; getCount returning 1 keeps the
        // pager within that.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
