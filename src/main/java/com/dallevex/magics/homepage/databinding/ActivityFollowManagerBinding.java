/*
 * Defines the typed binding for activity_follow_manager. Public final fields expose five views,
 * assigned once in the constructor. Two bindable variables, FollowManagerAdapter and
 * FollowViewModel, can be read here, while their setters are left to a subclass. Every inflate
 * overload goes through ViewDataBinding.inflateInternal with this layout id, the bind overloads
 * wrap an already inflated view, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.feature.follow.FollowManagerAdapter;
import com.dallevex.magics.homepage.feature.follow.FollowViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFollowManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView finish;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass setters can assign them; both getters return null until set.
   */
  @Bindable
  protected FollowManagerAdapter mAdapter;

  @Bindable
  protected FollowViewModel mViewModel;

  /**
   * Views are matched by position, so callers must pass them in parameter order; _localFieldCount
   * sets how many observable fields the base tracks.
   */
  protected ActivityFollowManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView finish, ClassicsFooter footer, RecyclerView liveList,
      SmartRefreshLayout refreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.footer = footer;
    this.liveList = liveList;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Nullable
  public FollowManagerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable FollowManagerAdapter adapter);

  @Nullable
  public FollowViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FollowViewModel viewModel);

  /**
   * With a null root, attachToRoot has no effect and the view is returned unattached.
   */
  @NonNull
  public static ActivityFollowManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFollowManagerBinding)ViewDataBinding.<ActivityFollowManagerBinding>inflateInternal(inflater, R.layout.activity_follow_manager, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root element's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityFollowManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityFollowManagerBinding)ViewDataBinding.<ActivityFollowManagerBinding>inflateInternal(inflater, R.layout.activity_follow_manager, null, false, bindingComponent);
  }

  /**
   * The view must have been inflated from activity_follow_manager, since that layout id is passed
   * to the base bind.
   */
  public static ActivityFollowManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowManagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityFollowManagerBinding)bind(bindingComponent, view, R.layout.activity_follow_manager);
  }
}
