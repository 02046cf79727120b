/*
 * Portrait variant of the beautify menu dialog: it supplies a portrait layout, a bottom-slide
 * animation, its fragment tag and a false isLandscape flag to the base dialog. Unlike the
 * landscape variant, it also overrides setBeautyPanelBean. The static helpers find an existing
 * instance in a FragmentManager by tag.
 */
package com.dallevex.live.beauty.provider.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.beauty.provider.R;

public class PortBeautifyMenuDialog extends BaseBeautifyMenuDialog {

    private static final String TAG = "PortBeautifyMenuDialog";

    /**
     * Returns the fragment already added under TAG when it is this type; otherwise a new,
     * unattached instance.
     */
    public static PortBeautifyMenuDialog getInstance(FragmentManager fm){
        Fragment fragment = fm.findFragmentByTag(TAG);
        if(fragment instanceof PortBeautifyMenuDialog){
            return (PortBeautifyMenuDialog)fragment;
        }
        return new PortBeautifyMenuDialog();
    }

    /**
     * Lookup-only form of getInstance: null when no dialog of this type is registered under TAG.
     */
    public static PortBeautifyMenuDialog find(FragmentManager fm){
        Fragment fragment = fm.findFragmentByTag(TAG);
        if(fragment instanceof PortBeautifyMenuDialog){
            return (PortBeautifyMenuDialog)fragment;
        }
        return null;
    }

    @Override
    public void setBeautyPanelBean(BeautyPanelBean bean) {
        BeautyPanelManager.getInstance().setBeautyPanelBean(bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hyzs_port_beautify_menu_dialog;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
    }

    @Override
    protected int getWindowAnimationsId() {
        return R.style.hyzs_anim_bottom_slide_inout;
    }

    @Override
    protected String getFragmentTag(){
        return TAG;
    }

    @Override
    protected boolean isLandscape() {
        return false;
    }
}
