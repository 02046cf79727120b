/*
 * Landscape variant of the beautify menu dialog: it supplies a landscape layout, a right-edge
 * slide animation, its fragment tag and a true isLandscape flag to the base dialog. The static
 * helpers look the dialog up in a FragmentManager by that same tag.
 */
package com.dallevex.live.beauty.provider.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.beauty.provider.R;

public class LandBeautifyMenuDialog extends BaseBeautifyMenuDialog {

    private static final String TAG = "LandBeautifyMenuDialog";

    /**
     * Reuses the fragment already registered under TAG when it is this type; otherwise returns a
     * fresh instance that is not yet attached.
     */
    public static LandBeautifyMenuDialog getInstance(FragmentManager fm){
        Fragment fragment = fm.findFragmentByTag(TAG);
        if(fragment instanceof LandBeautifyMenuDialog){
            return (LandBeautifyMenuDialog)fragment;
        }
        return new LandBeautifyMenuDialog();
    }

    /**
     * Same lookup as getInstance, but returns null instead of creating one.
     */
    public static LandBeautifyMenuDialog find(FragmentManager fm){
        Fragment fragment = fm.findFragmentByTag(TAG);
        if(fragment instanceof LandBeautifyMenuDialog){
            return (LandBeautifyMenuDialog)fragment;
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hyzs_land_beautify_menu_dialog;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
    }

    @Override
    protected int getWindowAnimationsId() {
        return R.style.hyzs_anim_right_slide_inout;
    }

    @Override
    protected String getFragmentTag(){
        return TAG;
    }

    @Override
    protected boolean isLandscape() {
        return true;
    }
}
