/*
 * Portrait version of the settings board dialog. It supplies the portrait grid and board layouts,
 * a bottom slide-in/out animation and its fragment tag, and reports itself as not landscape. The
 * base class does the rest.
 */
package com.dallevex.magics.live.setting;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.R;

public class PortraitSettingBoardDialogFragment extends BaseSettingBoardDialogFragment {
    /**
     * Used both for the lookup in getInstance and as getFragmentTag, so the two must stay equal or
     * a shown board will not be found again.
     */
    private static final String TAG = "PortraitSettingBoardDia";

    /**
     * Reuses a fragment the FragmentManager already holds under TAG instead of making a second
     * one. The listener is assigned on every call, so the most recent caller's listener wins, even
     * on a reused fragment.
     */
    public static PortraitSettingBoardDialogFragment getInstance(FragmentManager fragmentManager,
                                                                 SettingBoardListener listener) {
        PortraitSettingBoardDialogFragment fragment =
            (PortraitSettingBoardDialogFragment)fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PortraitSettingBoardDialogFragment();
        }
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    protected int getGridLayoutId() {
        return R.layout.port_setting_grid_view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.port_setting_board_fragment;
    }

    @Override
    protected int getWindowAnimationsId() {
        return R.style.hyzs_anim_bottom_slide_inout;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    protected boolean isLandscape() {
        return false;
    }
}
