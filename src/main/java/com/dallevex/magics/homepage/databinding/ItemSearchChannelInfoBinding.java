/*
 * Gives typed access to the two TextViews of the item_search_channel_info layout: a channel title
 * and a "more" label. Its static inflate and bind overloads produce instances, and the
 * parameterless-component versions delegate to the ones that take a component, using
 * DataBindingUtil's default. The layout declares no binding variables, so views are the only
 * state.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.R;

public abstract class ItemSearchChannelInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchChannelTitle;

  @NonNull
  public final TextView searchMore;

  /**
   * Called with views already resolved from the layout; the local field count is passed through to
   * ViewDataBinding.
   */
  protected ItemSearchChannelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchChannelTitle, TextView searchMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchChannelTitle = searchChannelTitle;
    this.searchMore = searchMore;
  }

  @NonNull
  public static ItemSearchChannelInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchChannelInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.item_search_channel_info into root and returns the binding
    // tied to it; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ItemSearchChannelInfoBinding>inflateInternal(inflater, R.layout.item_search_channel_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchChannelInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchChannelInfoBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and never attaches, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemSearchChannelInfoBinding>inflateInternal(inflater, R.layout.item_search_channel_info, null, false, component);
  }

  public static ItemSearchChannelInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchChannelInfoBinding bind(@NonNull View view, Object component) {
    // Wraps an existing view that was inflated from item_search_channel_info; the cast relies on
    // that layout id.
    return (ItemSearchChannelInfoBinding)bind(component, view, R.layout.item_search_channel_info);
  }
}
