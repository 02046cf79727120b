/*
 * Landscape version of the settings board dialog. It fixes the page size at 12 items, uses the
 * landscape grid and board layouts, slides in from the right and asks for a 375 dp landscape
 * width. Its show override also calls showDialogs once a dialog exists.
 */
package com.dallevex.magics.live.setting;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.R;
import com.dallevex.magics.mint.data.ItemData;

public class SettingBoardDialogFragment extends BaseSettingBoardDialogFragment {
    private static final String TAG = "SettingBoardDialogFragment";
    private ItemData mMessageItem;


    /**
     * Same lookup-by-tag reuse as the portrait board; the listener is replaced on every call, even
     * when an existing fragment is found.
     */
    public static SettingBoardDialogFragment getInstance(FragmentManager fragmentManager,
                                                         SettingBoardListener listener) {
        SettingBoardDialogFragment fragment =
            (SettingBoardDialogFragment)fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new SettingBoardDialogFragment();
        }
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected void updatePageSize() {
        // Sets a fixed 12 items per page instead of a derived value.
        mPageSize = 12;
    }

    @Override
    protected int getGridLayoutId() {
        return R.layout.land_setting_grid_view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pub_setting_board_fragment;
    }

    @Override
    protected int getWindowAnimationsId() {
        return R.style.anim_right_slide_inout;
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager);
        // getDialog is null until the dialog has been created, so showDialogs only runs when this
        // fragment already has a dialog, such as on a repeat show.
        if (getDialog() != null) {
            showDialogs();
        }
    }

    @Override
    protected String getFragmentTag() {
        return TAG ;
    }

    @Override
    protected boolean isLandscape() {
        return true;
    }

    @Override
    protected int getLandWidthInDp() {
        // Width in dp used for the landscape board.
        return 375;
    }
}
