/*
 * Holds the views of the profile screen, one final field per view of its layout that has an id,
 * plus the two data-binding variables adapter and viewModel. The constructor fills every view
 * field once and passes the binding component, root and local field count to ViewDataBinding. The
 * two variables change only through the abstract setters, which a concrete subclass implements,
 * and are read back through the getters.
 */
package com.dallevex.magics.homepage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.homepage.feature.profile.ProfileAdapter;
import com.dallevex.magics.homepage.feature.profile.ProfileViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding base for activity_profile: views by id and the adapter and viewModel variables.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so it is fixed at construction and stays the
   * same view for the whole life of the binding.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final TextView location;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textViewRelative;

  @NonNull
  public final TextView zxNum;

  @Bindable
  protected ProfileAdapter mAdapter;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The views arrive in the alphabetical order of their field names, and callers must keep that
   * order because many of them share the TextView type; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, TextView age, TextView anchorName, CircleImageView avatar, TextView backButton, TextView company, TextView description, View divider, ClassicsFooter footer, ImageView genderIcon, LinearLayout linearLayout, RecyclerView liveList, TextView location, SmartRefreshLayout refreshLayout, TextView textViewRelative, TextView zxNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.age = age;
    this.anchorName = anchorName;
    this.avatar = avatar;
    this.backButton = backButton;
    this.company = company;
    this.description = description;
    this.divider = divider;
    this.footer = footer;
    this.genderIcon = genderIcon;
    this.linearLayout = linearLayout;
    this.liveList = liveList;
    this.location = location;
    this.refreshLayout = refreshLayout;
    this.textViewRelative = textViewRelative;
    this.zxNum = zxNum;
  }

  public abstract void setAdapter(@Nullable ProfileAdapter adapter);

  /**
   * Returns null until a setter has stored an adapter.
   */
  @Nullable
  public ProfileAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }
}
