/*
 * Gives typed access to the ten views of the item_search_task_info layout: its root container,
 * preview card and image, live and playback badges, title, avatar, anchor name, date and attention
 * texts. Callers get an instance from the static inflate overloads, which create the view tree, or
 * from bind, which wraps an existing view. Overloads without a component fall back to
 * DataBindingUtil's default one. The layout declares no variables, so these final view fields are
 * the whole state, set once in the constructor.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSearchTaskInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstAnchorName;

  @NonNull
  public final TextView firstAttention;

  /**
   * A CircleImageView from the de.hdodenhof library, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView firstAvatar;

  @NonNull
  public final TextView firstDate;

  /**
   * Despite its name this is the CardView around the preview, not a URL; the image itself is
   * previewUrl below.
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
  public final ImageView previewUrl;

  /**
   * The layout's root, also exposed as a field so callers can reach it without getRoot().
   */
  @NonNull
  public final ConstraintLayout searchRoot;

  /**
   * Each view argument is assigned to the field of the same name, in the order the Impl subclass
   * passes them.
   */
  protected ItemSearchTaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstAnchorName, TextView firstAttention, CircleImageView firstAvatar,
      TextView firstDate, CardView firstPreviewUrl, TextView firstTitle,
      TextView firstVideoTypeLive, TextView firstVideoTypePlayBack, ImageView previewUrl,
      ConstraintLayout searchRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAnchorName = firstAnchorName;
    this.firstAttention = firstAttention;
    this.firstAvatar = firstAvatar;
    this.firstDate = firstDate;
    this.firstPreviewUrl = firstPreviewUrl;
    this.firstTitle = firstTitle;
    this.firstVideoTypeLive = firstVideoTypeLive;
    this.firstVideoTypePlayBack = firstVideoTypePlayBack;
    this.previewUrl = previewUrl;
    this.searchRoot = searchRoot;
  }

  @NonNull
  public static ItemSearchTaskInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot decides whether the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTaskInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.item_search_task_info through ViewDataBinding and returns the binding tied
    // to it.
    return ViewDataBinding.<ItemSearchTaskInfoBinding>inflateInternal(inflater, R.layout.item_search_task_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTaskInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTaskInfoBinding inflate(LayoutInflater inflater, Object component) {
    // Never attaches to a parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemSearchTaskInfoBinding>inflateInternal(inflater, R.layout.item_search_task_info, null, false, component);
  }

  public static ItemSearchTaskInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTaskInfoBinding bind(@NonNull View view, Object component) {
    // The cast holds only when the view was inflated from item_search_task_info.
    return (ItemSearchTaskInfoBinding)bind(component, view, R.layout.item_search_task_info);
  }
}
