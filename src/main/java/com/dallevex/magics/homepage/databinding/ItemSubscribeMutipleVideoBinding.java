/*
 * Declares the view handles and static factories for a channel row that holds a channel title, a
 * reminder icon, a selection checkbox, and views for a first and a second video. The concrete
 * subclass supplies setMultipleVideo and the binding work. This class only stores the views passed
 * to its constructor and keeps the current ChannelMultipleVideos in mMultipleVideo. Every inflate
 * and bind overload ends in a ViewDataBinding helper given layout item_subscribe_mutiple_video.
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
import com.dallevex.magics.homepage.core.model.ChannelMultipleVideos;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSubscribeMutipleVideoBinding extends ViewDataBinding {
  /**
   * Typed only as View, and no binding expression sets it, so any click handling has to be
   * attached by the caller.
   */
  @NonNull
  public final View buttonFirst;

  @NonNull
  public final View buttonSecond;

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

  /**
   * Holds a CardView, not a string. The preview picture is a separate ImageView kept privately by
   * the implementation.
   */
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
  public final TextView secondAnchorName;

  @NonNull
  public final TextView secondAttention;

  @NonNull
  public final CircleImageView secondAvatar;

  @NonNull
  public final TextView secondDate;

  @NonNull
  public final CardView secondPreviewUrl;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView secondVideoTypeLive;

  @NonNull
  public final TextView secondVideoTypePlayBack;

  /**
   * Two-way bound: the implementation sets its checked state from the model and writes user
   * toggles back to the model.
   */
  @NonNull
  public final CheckBox select;

  @NonNull
  public final Space space2;

  @Bindable
  protected ChannelMultipleVideos mMultipleVideo;

  /**
   * The parameters are positional, so their order must match the subclass's super call, which
   * passes views by index out of the mapBindings array.
   */
  protected ItemSubscribeMutipleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonFirst, View buttonSecond, TextView channelTitle, TextView firstAnchorName,
      TextView firstAttention, CircleImageView firstAvatar, TextView firstDate,
      CardView firstPreviewUrl, TextView firstTitle, TextView firstVideoTypeLive,
      TextView firstVideoTypePlayBack, ImageView ivRemind, TextView more, TextView secondAnchorName,
      TextView secondAttention, CircleImageView secondAvatar, TextView secondDate,
      CardView secondPreviewUrl, TextView secondTitle, TextView secondVideoTypeLive,
      TextView secondVideoTypePlayBack, CheckBox select, Space space2) {
    // The local field count is passed on to the base class. The implementation passes 0, so
    // nothing inside the model is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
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
    this.secondAnchorName = secondAnchorName;
    this.secondAttention = secondAttention;
    this.secondAvatar = secondAvatar;
    this.secondDate = secondDate;
    this.secondPreviewUrl = secondPreviewUrl;
    this.secondTitle = secondTitle;
    this.secondVideoTypeLive = secondVideoTypeLive;
    this.secondVideoTypePlayBack = secondVideoTypePlayBack;
    this.select = select;
    this.space2 = space2;
  }

  /**
   * An implementation must store the value, mark it dirty and schedule a rebind; storing the field
   * alone would leave the views unchanged.
   */
  public abstract void setMultipleVideo(@Nullable ChannelMultipleVideos multipleVideo);

  @Nullable
  public ChannelMultipleVideos getMultipleVideo() {
    // Returns the last value passed to the setter, or null if none has been set yet.
    return mMultipleVideo;
  }

  @NonNull
  public static ItemSubscribeMutipleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeMutipleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater: root supplies layout parameters, and attachToRoot decides whether
    // the inflated row is also added to it.
    return ViewDataBinding.<ItemSubscribeMutipleVideoBinding>inflateInternal(inflater, R.layout.item_subscribe_mutiple_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscribeMutipleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the row's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeMutipleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and no attachment.
    return ViewDataBinding.<ItemSubscribeMutipleVideoBinding>inflateInternal(inflater, R.layout.item_subscribe_mutiple_video, null, false, component);
  }

  public static ItemSubscribeMutipleVideoBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscribeMutipleVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the result of the generic bind is cast to this type.
    return (ItemSubscribeMutipleVideoBinding)bind(component, view, R.layout.item_subscribe_mutiple_video);
  }
}
