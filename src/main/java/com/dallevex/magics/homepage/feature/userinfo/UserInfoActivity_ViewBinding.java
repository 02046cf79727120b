/*
 * Connects UserInfoActivity's view fields to their layout views by id and clears them again. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 * Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
 * unbind sets every field to null and may run only once.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so mBackcoin needs no type check.
    target.mBackcoin = Utils.findRequiredView(source, R.id.backcoin, "field 'mBackcoin'");
    target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.avatar_layout, "field 'mAvatarLayout'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mIvAvatar'", ImageView.class);
    target.mUicNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mUicNickname'", UserInfoCell.class);
    target.mUicGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mUicGender'", UserInfoCell.class);
    target.mUicBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mUicBirthday'", UserInfoCell.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", UserInfoCell.class);
    target.mUicSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mUicSign'", UserInfoCell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackcoin = null;
    target.mAvatarLayout = null;
    target.mIvAvatar = null;
    target.mUicNickname = null;
    target.mUicGender = null;
    target.mUicBirthday = null;
    target.mArea = null;
    target.mUicSign = null;
  }
}
