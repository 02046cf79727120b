/*
 * Exposes the views of the tab_fragment_follow layout as final fields. They include title, count,
 * sortText, textViewManager and textViewSubscribe labels, the ivScan and search icons, and a
 * SmartRefreshLayout holding the liveList RecyclerView and a ClassicsFooter. It also holds two
 * bindable variables, a FollowAdapter and a FollowViewModel; their setters are abstract and their
 * getters return whatever was last stored. The static inflate and bind overloads without a
 * component fetch the default component and delegate to the overloads that take one, which pass
 * R.layout.tab_fragment_follow to ViewDataBinding.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.feature.follow.FollowAdapter;
import com.dallevex.magics.homepage.feature.follow.FollowViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TabFragmentFollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView textViewManager;

  @NonNull
  public final TextView textViewSubscribe;

  @NonNull
  public final TextView title;

  @Bindable
  protected FollowAdapter mAdapter;

  /**
   * Same rule as mAdapter: null until setViewModel stores a value.
   */
  @Bindable
  protected FollowViewModel mViewModel;

  /**
   * Views are stored by position. Seven of the ten are TextView or ImageView, so swapped arguments
   * of the same type compile but bind the wrong view.
   */
  protected TabFragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, ClassicsFooter footer, ImageView ivScan, RecyclerView liveList,
      SmartRefreshLayout refreshLayout, ImageView search, TextView sortText, TextView textViewManager,
      TextView textViewSubscribe, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.footer = footer;
    this.ivScan = ivScan;
    this.liveList = liveList;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.sortText = sortText;
    this.textViewManager = textViewManager;
    this.textViewSubscribe = textViewSubscribe;
    this.title = title;
  }

  /**
   * Implementations decide when the new adapter reaches the views; getAdapter only returns the
   * stored field.
   */
  public abstract void setAdapter(@Nullable FollowAdapter adapter);

  @Nullable
  public FollowAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable FollowViewModel viewModel);

  @Nullable
  public FollowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TabFragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabFragmentFollowBinding>inflateInternal(inflater, R.layout.tab_fragment_follow, root, attachToRoot, component);
  }

  @NonNull
  public static TabFragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabFragmentFollowBinding>inflateInternal(inflater, R.layout.tab_fragment_follow, null, false, component);
  }

  public static TabFragmentFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabFragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view is of another type.
    return (TabFragmentFollowBinding)bind(component, view, R.layout.tab_fragment_follow);
  }
}
