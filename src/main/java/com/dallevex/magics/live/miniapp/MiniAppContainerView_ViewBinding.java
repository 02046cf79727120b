/*
 * Binds the container's five child views by id from a source view and clears them again on unbind.
 * Each lookup is required, so a missing id or a wrong view type fails during construction instead
 * of leaving a null field.
 */
package com.dallevex.magics.live.miniapp;

import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.live.R;

public class MiniAppContainerView_ViewBinding implements Unbinder {
  private MiniAppContainerView target;

  public MiniAppContainerView_ViewBinding(MiniAppContainerView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  public MiniAppContainerView_ViewBinding(MiniAppContainerView target, View source) {
    this.target = target;

    target.mLayoutGrid = Utils.findRequiredView(source, R.id.layout_grid_container, "field 'mLayoutGrid'");
    target.mGridMiniapp = Utils.findRequiredViewAsType(source, R.id.grid_miniapp, "field 'mGridMiniapp'", GridView.class);
    target.mLayoutFragmentContainer = Utils.findRequiredView(source, R.id.layout_fragment_container, "field 'mLayoutFragmentContainer'");
    target.mTabMiniapp = Utils.findRequiredViewAsType(source, R.id.tab_miniapp, "field 'mTabMiniapp'", TabLayout.class);
    target.mViewpagerMiniapp = Utils.findRequiredViewAsType(source, R.id.viewpager_miniapp, "field 'mViewpagerMiniapp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MiniAppContainerView target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view references be released together with the binding.
    target.mLayoutGrid = null;
    target.mGridMiniapp = null;
    target.mLayoutFragmentContainer = null;
    target.mTabMiniapp = null;
    target.mViewpagerMiniapp = null;
  }
}
