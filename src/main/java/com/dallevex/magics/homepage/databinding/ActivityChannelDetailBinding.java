/*
 * Defines the typed binding for activity_channel_detail. Public final fields hold the layout's
 * views, assigned once in the constructor so callers reach them without findViewById. Three
 * bindable variables, channel name, adapter and view model, are read through getters here, while
 * their setters are left to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, the bind overloads wrap an already inflated
 * view, and overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailAdapter;
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailViewModel;
import com.dallevex.magics.widget.ExpandableTextView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChannelDetailBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView channelIntroduction;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  /**
   * Bindable fields are protected so subclass setters can write them; each getter returns null
   * until its setter runs.
   */
  @Bindable
  protected String mChannelName;

  @Bindable
  protected ChannelDetailAdapter mAdapter;

  @Bindable
  protected ChannelDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the views are
   * matched by position, so callers must pass them in parameter order.
   */
  protected ActivityChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTextView channelIntroduction, TextView channelTitle, View divider, TextView finish,
      ClassicsFooter footer, ImageView imageCover, ImageView ivShare, RecyclerView liveList,
      SmartRefreshLayout refreshLayout, ImageView search, TextView title, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelIntroduction = channelIntroduction;
    this.channelTitle = channelTitle;
    this.divider = divider;
    this.finish = finish;
    this.footer = footer;
    this.imageCover = imageCover;
    this.ivShare = ivShare;
    this.liveList = liveList;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  public abstract void setChannelName(@Nullable String channelName);

  @Nullable
  public String getChannelName() {
    return mChannelName;
  }

  public abstract void setAdapter(@Nullable ChannelDetailAdapter adapter);

  @Nullable
  public ChannelDetailAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ChannelDetailViewModel viewModel);

  @Nullable
  public ChannelDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout params; when
   * attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variants take an explicit binding component typed as Object; the cast holds because
   * inflateInternal is given this layout's id.
   */
  @Deprecated
  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityChannelDetailBinding)ViewDataBinding.<ActivityChannelDetailBinding>inflateInternal(inflater, R.layout.activity_channel_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityChannelDetailBinding)ViewDataBinding.<ActivityChannelDetailBinding>inflateInternal(inflater, R.layout.activity_channel_detail, null, false, bindingComponent);
  }

  /**
   * The view must come from activity_channel_detail, since that layout id is what the base bind
   * receives.
   */
  public static ActivityChannelDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityChannelDetailBinding)bind(bindingComponent, view, R.layout.activity_channel_detail);
  }
}
