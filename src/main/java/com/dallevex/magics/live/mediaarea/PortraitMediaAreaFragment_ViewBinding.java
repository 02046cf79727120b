/*
 * Connects PortraitMediaAreaFragment to the views under a given root with ButterKnife. Required
 * views are stored in the fragment's fields, and four of them get debounced click listeners that
 * call the fragment's handlers. The clicked views are kept here so that unbind() can clear the
 * fragment's fields and detach those listeners, and it may do so only once.
 */
package com.dallevex.magics.live.mediaarea;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PortraitMediaAreaFragment's views and its four click handlers.
 */
public class PortraitMediaAreaFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() then throws IllegalStateException.
   */
  private PortraitMediaAreaFragment target;

  /**
   * Kept only for detaching the listener; each listener captures the fragment, so a view still
   * holding one would keep the fragment reachable.
   */
  private View subscribeView;

  private View closeView;

  private View moreView;

  private View avatarView;

  /**
   * Every id must exist under source with the declared type, or construction throws
   * IllegalStateException naming the field or method.
   */
  public PortraitMediaAreaFragment_ViewBinding(final PortraitMediaAreaFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.anchorAvatar = Utils.findRequiredViewAsType(source, R.id.anchor_avatar, "field 'anchorAvatar'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_subscrition, "field 'btnSubscrition' and method 'onSubscribe'");
    target.btnSubscrition = Utils.castView(view, R.id.btn_subscrition, "field 'btnSubscrition'", Button.class);
    subscribeView = view;
    // Repeated clicks that arrive before the debounce resets reach onSubscribe only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onMoreBtnClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreBtnClick();
      }
    });
    target.onlineUser = Utils.findRequiredViewAsType(source, R.id.online_user, "field 'onlineUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar' and method 'onAvatarLayoutClick'");
    target.layoutAvatar = Utils.castView(view, R.id.layout_avatar, "field 'layoutAvatar'", RelativeLayout.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarLayoutClick();
      }
    });
    // mIvMiniapp gets a field but no click handler.
    target.mIvMiniapp = Utils.findRequiredViewAsType(source, R.id.btn_mini_app, "field 'mIvMiniapp'", ImageView.class);
    // iv_close_screen gets a handler but no field, so unbind() only removes its listener.
    view = Utils.findRequiredView(source, R.id.iv_close_screen, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    PortraitMediaAreaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eight fragment fields, then detaches the listeners through this object's own kept
    // references.
    target.topBar = null;
    target.anchorAvatar = null;
    target.nickName = null;
    target.btnSubscrition = null;
    target.ivMore = null;
    target.onlineUser = null;
    target.layoutAvatar = null;
    target.mIvMiniapp = null;

    subscribeView.setOnClickListener(null);
    subscribeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
