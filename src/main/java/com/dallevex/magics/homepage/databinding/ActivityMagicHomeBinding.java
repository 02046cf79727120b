/*
 * Declares the views of the home screen that other code reaches directly (the pager, the tab bar,
 * the management bar with its checkbox and cancel button) and the slot for its subscribe view
 * model. A subclass supplies setViewModel and does the actual binding; getViewModel returns
 * whatever was last set, or null.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding base for activity_magic_home: the pager, the tab bar and the bar for managing
 * subscriptions, with the subscribe view model as its variable.
 */
public abstract class ActivityMagicHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelSubscribe;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final LinearLayout manageLayout;

  /**
   * Written by the subclass's setViewModel; marked bindable so changes to it can be notified.
   */
  @Bindable
  protected SubscribeViewModel mViewModel;

  protected ActivityMagicHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelSubscribe, CheckBox checkBox, CommonTabLayout mainTabLayout,
      ViewPager2 mainViewPager, LinearLayout manageLayout) {
    // _localFieldCount tells the base class how many observables the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSubscribe = cancelSubscribe;
    this.checkBox = checkBox;
    this.mainTabLayout = mainTabLayout;
    this.mainViewPager = mainViewPager;
    this.manageLayout = manageLayout;
  }

  public abstract void setViewModel(@Nullable SubscribeViewModel viewModel);

  @Nullable
  public SubscribeViewModel getViewModel() {
    return mViewModel;
  }
}
