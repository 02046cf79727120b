/*
 * Wires LiveTaskListActivity's view fields and back-button click to views found under a root view,
 * and undoes all of it on unbind. The single-argument constructor uses the activity window's decor
 * view as that root. Each lookup is required, so a missing or wrongly typed view fails at bind
 * time rather than at first use.
 */
package com.dallevex.magics.mint.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dallevex.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveTaskListActivity_ViewBinding implements Unbinder {
  private LiveTaskListActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View backButtonView;

  public LiveTaskListActivity_ViewBinding(LiveTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTaskListActivity_ViewBinding(final LiveTaskListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'mBack' and method 'onBackClick'");
    target.mBack = Utils.castView(view, R.id.backButton, "field 'mBack'", Button.class);
    backButtonView = view;
    // Debouncing drops repeated clicks arriving in quick succession, so a burst of taps does not
    // call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    target.mContextViewPager = Utils.findRequiredViewAsType(source, R.id.contextViewPager, "field 'mContextViewPager'", ViewPager2.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.anchor_avatar, "field 'mHead'", CircleImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNick'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTaskListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mBack = null;
    target.mContextViewPager = null;
    target.mHead = null;
    target.mNick = null;
    target.mCompany = null;

    // Removing the listener drops its reference to the activity through the captured target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
