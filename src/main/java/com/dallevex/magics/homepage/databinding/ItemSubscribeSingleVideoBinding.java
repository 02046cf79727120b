/*
 * Exposes the views of the item_subscribe_single_video layout as final fields and keeps the
 * ChannelSingleVideo they display, with static factories that either inflate that layout or attach
 * to a view already inflated from it. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload passes R.layout.item_subscribe_single_video to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The bound item lives in mSingleVideo, written only through the abstract
 * setSingleVideo and read back by getSingleVideo.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.ChannelSingleVideo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSubscribeSingleVideoBinding extends ViewDataBinding {
  @NonNull
  public final View buttonFirst;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final TextView firstAnchorName;

  @NonNull
  public final TextView firstAttention;

  @NonNull
  public final CircleImageView firstAvatar;

  @NonNull
  public final TextView firstDate;

  @NonNull
  public final CardView firstPreviewUrl;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView firstVideoTypeLive;

  @NonNull
  public final TextView firstVideoTypePlayBack;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView more;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final Space space2;

  @Bindable
  protected ChannelSingleVideo mSingleVideo;

  /**
   * Each view argument is stored in the field of the same name, and a subclass supplies them from
   * the inflated tree. Because most of them are TextView, swapping two arguments still compiles
   * but binds data to the wrong view.
   */
  protected ItemSubscribeSingleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonFirst, TextView channelTitle, TextView firstAnchorName, TextView firstAttention,
      CircleImageView firstAvatar, TextView firstDate, CardView firstPreviewUrl, TextView firstTitle,
      TextView firstVideoTypeLive, TextView firstVideoTypePlayBack, ImageView ivRemind, TextView more,
      CheckBox select, Space space2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.channelTitle = channelTitle;
    this.firstAnchorName = firstAnchorName;
    this.firstAttention = firstAttention;
    this.firstAvatar = firstAvatar;
    this.firstDate = firstDate;
    this.firstPreviewUrl = firstPreviewUrl;
    this.firstTitle = firstTitle;
    this.firstVideoTypeLive = firstVideoTypeLive;
    this.firstVideoTypePlayBack = firstVideoTypePlayBack;
    this.ivRemind = ivRemind;
    this.more = more;
    this.select = select;
    this.space2 = space2;
  }

  /**
   * Implementations store the item and schedule a rebind, so the views change only when bindings
   * next execute, not inside this call.
   */
  public abstract void setSingleVideo(@Nullable ChannelSingleVideo singleVideo);

  @Nullable
  public ChannelSingleVideo getSingleVideo() {
    return mSingleVideo;
  }

  @NonNull
  public static ItemSubscribeSingleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeSingleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribeSingleVideoBinding>inflateInternal(inflater, R.layout.item_subscribe_single_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscribeSingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeSingleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemSubscribeSingleVideoBinding>inflateInternal(inflater, R.layout.item_subscribe_single_video, null, false, component);
  }

  public static ItemSubscribeSingleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscribeSingleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for view is of another type.
    return (ItemSubscribeSingleVideoBinding)bind(component, view, R.layout.item_subscribe_single_video);
  }
}
