/*
 * Gives typed access to the views of the item_subscribe_detail_video layout and holds a
 * VideoTaskInfo to be shown in them. Callers create an instance through the static inflate
 * overloads or wrap an existing view with bind. They supply data through setVideo, which a
 * concrete subclass must implement to store the item in mVideo and schedule a rebind. getVideo
 * then returns whatever was last stored, or null before any call.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.VideoTaskInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSubscribeDetailVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstAnchorName;

  @NonNull
  public final TextView firstAttention;

  @NonNull
  public final CircleImageView firstAvatar;

  @NonNull
  public final TextView firstDate;

  /**
   * The CardView framing the preview image; no URL is held here.
   */
  @NonNull
  public final CardView firstPreviewUrl;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView firstVideoTypeLive;

  @NonNull
  public final TextView firstVideoTypePlayBack;

  /**
   * A Space view from the layout, exposed only as a field.
   */
  @NonNull
  public final Space space2;

  @Bindable
  protected VideoTaskInfo mVideo;

  /**
   * Takes views already resolved by a subclass; mVideo is not set here and starts null.
   */
  protected ItemSubscribeDetailVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstAnchorName, TextView firstAttention,
      CircleImageView firstAvatar, TextView firstDate, CardView firstPreviewUrl,
      TextView firstTitle, TextView firstVideoTypeLive, TextView firstVideoTypePlayBack,
      Space space2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAnchorName = firstAnchorName;
    this.firstAttention = firstAttention;
    this.firstAvatar = firstAvatar;
    this.firstDate = firstDate;
    this.firstPreviewUrl = firstPreviewUrl;
    this.firstTitle = firstTitle;
    this.firstVideoTypeLive = firstVideoTypeLive;
    this.firstVideoTypePlayBack = firstVideoTypePlayBack;
    this.space2 = space2;
  }

  /**
   * Subclasses decide how the item is stored and which views are refreshed.
   */
  public abstract void setVideo(@Nullable VideoTaskInfo video);

  @Nullable
  public VideoTaskInfo getVideo() {
    // Returns the stored item without copying it, so changes to the returned object are not
    // rebound until setVideo is called again.
    return mVideo;
  }

  @NonNull
  public static ItemSubscribeDetailVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeDetailVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.item_subscribe_detail_video and returns its binding; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<ItemSubscribeDetailVideoBinding>inflateInternal(inflater, R.layout.item_subscribe_detail_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscribeDetailVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeDetailVideoBinding inflate(LayoutInflater inflater, Object component) {
    // Never attaches to a parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemSubscribeDetailVideoBinding>inflateInternal(inflater, R.layout.item_subscribe_detail_video, null, false, component);
  }

  public static ItemSubscribeDetailVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscribeDetailVideoBinding bind(@NonNull View view, Object component) {
    // The cast holds only for a view inflated from item_subscribe_detail_video.
    return (ItemSubscribeDetailVideoBinding)bind(component, view, R.layout.item_subscribe_detail_video);
  }
}
