/*
 * Binds a LiveTaskListFragment's view fields to views found under a source view, wires three click
 * handlers, and clears all of it on unbind. The constructor finds each required view by id and
 * casts it to the field's type. For the three clickable views it also keeps the view in a private
 * field, so that unbind can detach the listener later. Call unbind at most once after
 * construction; a second call throws IllegalStateException.
 */
package com.dallevex.magics.mint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dallevex.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveTaskListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private LiveTaskListFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the company layout.
   */
  private View view7f0b0228;

  /**
   * Kept only so unbind can remove the click listener set on the create-live text view.
   */
  private View view7f0b0454;

  /**
   * Kept only so unbind can remove the click listener set on the login button.
   */
  private View view7f0b0290;

  public LiveTaskListFragment_ViewBinding(final LiveTaskListFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mContextViewPager = Utils.findRequiredViewAsType(source, R.id.contextViewPager, "field 'mContextViewPager'", ViewPager2.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.anchor_avatar, "field 'mHead'", CircleImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNick'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.layout_company, "field 'mLayoutCompany' and method 'onCompanyViewClicked'");
    target.mLayoutCompany = Utils.castView(view, R.id.layout_company, "field 'mLayoutCompany'", LinearLayout.class);
    view7f0b0228 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a double tap calls onCompanyViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyViewClicked();
      }
    });
    target.mIvCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'mIvCompany'", ImageView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
    target.mNeedLoginLayout = Utils.findRequiredView(source, R.id.layout_need_login, "field 'mNeedLoginLayout'");
    view = Utils.findRequiredView(source, R.id.tv_create_live, "field 'mCreateLiveTextView' and method 'onCreateLiveButtonClicked'");
    target.mCreateLiveTextView = Utils.castView(view, R.id.tv_create_live, "field 'mCreateLiveTextView'", TextView.class);
    view7f0b0454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLiveButtonClicked();
      }
    });
    // The login button has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'onLogin'");
    view7f0b0290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LiveTaskListFragment target = this.target;
    // Clearing this.target on the next line makes any later call land on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mContextViewPager = null;
    target.mHead = null;
    target.mNick = null;
    target.mLayoutCompany = null;
    target.mIvCompany = null;
    target.mCompany = null;
    target.mNeedLoginLayout = null;
    target.mCreateLiveTextView = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views holding
    // it.
    view7f0b0228.setOnClickListener(null);
    view7f0b0228 = null;
    view7f0b0454.setOnClickListener(null);
    view7f0b0454 = null;
    view7f0b0290.setOnClickListener(null);
    view7f0b0290 = null;
  }
}
