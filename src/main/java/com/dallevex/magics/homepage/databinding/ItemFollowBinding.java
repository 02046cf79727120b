/*
 * Holds typed references to a followed-anchor list item's views, plus two bindable variables: a
 * VideoTaskInfo and a FollowAnchorInfo. The setters are abstract so the concrete subclass can mark
 * its own dirty bits when storing them, while the getters simply return the protected fields.
 * Static factories inflate or bind the item_follow layout, using DataBindingUtil's default
 * component when none is given.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dallevex.magics.homepage.core.model.FollowAnchorInfo;
import com.dallevex.magics.homepage.core.model.VideoTaskInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView anchorName;

  @NonNull
  public final TextView attension;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView firstVideoTypeLive;

  @NonNull
  public final TextView firstVideoTypePlayBack;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final CardView videoImageView;

  /**
   * Written by the subclass setter and read by its executeBindings. Null is allowed and hides the
   * type-dependent views.
   */
  @Bindable
  protected VideoTaskInfo mVideo;

  /**
   * Null is allowed and passes null to the name, company and avatar bindings.
   */
  @Bindable
  protected FollowAnchorInfo mFollowAnchorInfo;

  /**
   * The arguments must follow this order, since each is assigned to the same-named final field.
   */
  protected ItemFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anchorName, TextView attension, CircleImageView avatar, TextView company,
      TextView firstVideoTypeLive, TextView firstVideoTypePlayBack, TextView liveTime,
      Space space, TextView taskName, ImageView videoImage, CardView videoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorName = anchorName;
    this.attension = attension;
    this.avatar = avatar;
    this.company = company;
    this.firstVideoTypeLive = firstVideoTypeLive;
    this.firstVideoTypePlayBack = firstVideoTypePlayBack;
    this.liveTime = liveTime;
    this.space = space;
    this.taskName = taskName;
    this.videoImage = videoImage;
    this.videoImageView = videoImageView;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setVideo(@Nullable VideoTaskInfo video);

  @Nullable
  public VideoTaskInfo getVideo() {
    return mVideo;
  }

  public abstract void setFollowAnchorInfo(@Nullable FollowAnchorInfo followAnchorInfo);

  @Nullable
  public FollowAnchorInfo getFollowAnchorInfo() {
    return mFollowAnchorInfo;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the item root is added to parent.
    return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ItemFollowBinding>inflateInternal(inflater, R.layout.item_follow, null, false, component);
  }

  public static ItemFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_follow.
    return (ItemFollowBinding)bind(component, view, R.layout.item_follow);
  }
}
