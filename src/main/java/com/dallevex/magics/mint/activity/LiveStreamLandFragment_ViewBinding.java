/*
 * Connects LiveStreamLandFragment's view fields to the views under a given root, and later undoes
 * that. The constructor looks up each id and casts it wherever a type is named, so a missing or
 * mistyped view fails when binding runs rather than later. The orientation switch view also gets a
 * click handler that calls the fragment's switchOrientation. unbind nulls every field and detaches
 * that handler, and it may run only once.
 */
package com.dallevex.magics.mint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.live.chatroom.listview.LockRecycleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveStreamLandFragment_ViewBinding implements Unbinder {
  private LiveStreamLandFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewSwitchOrientation;

  /**
   * Unlike the activity binding, this class has no decor-view constructor, so the caller must pass
   * the fragment's root view.
   */
  @UiThread
  public LiveStreamLandFragment_ViewBinding(final LiveStreamLandFragment target, View source) {
    this.target = target;

    View view;
    target.mStartLive = Utils.findRequiredViewAsType(source, R.id.tv_start_live, "field 'mStartLive'", TextView.class);
    target.mLiveStop = Utils.findRequiredViewAsType(source, R.id.live_stop, "field 'mLiveStop'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShare'", ImageView.class);
    target.mResolution = Utils.findRequiredViewAsType(source, R.id.iv_resolution, "field 'mResolution'", ImageView.class);
    target.mBeauty = Utils.findRequiredViewAsType(source, R.id.iv_beauty, "field 'mBeauty'", ImageView.class);
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mCamera'", ImageView.class);
    target.mCameraMore = Utils.findRequiredViewAsType(source, R.id.live_more, "field 'mCameraMore'", ImageView.class);
    target.mLiveHead = Utils.findRequiredViewAsType(source, R.id.anchor_avatar, "field 'mLiveHead'", CircleImageView.class);
    target.mLiveNick = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mLiveNick'", TextView.class);
    target.mLiveUser = Utils.findRequiredViewAsType(source, R.id.online_user, "field 'mLiveUser'", TextView.class);
    target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'mLiveTime'", TextView.class);
    target.mClosePre = Utils.findRequiredViewAsType(source, R.id.iv_close_pre, "field 'mClosePre'", ImageView.class);
    target.mSharePre = Utils.findRequiredViewAsType(source, R.id.iv_share_pre, "field 'mSharePre'", ImageView.class);
    target.mBeautyPre = Utils.findRequiredViewAsType(source, R.id.iv_beauty_pre, "field 'mBeautyPre'", ImageView.class);
    target.mCameraPre = Utils.findRequiredViewAsType(source, R.id.iv_camera_pre, "field 'mCameraPre'", ImageView.class);
    target.mLiveHeadPre = Utils.findRequiredViewAsType(source, R.id.anchor_avatar_pre, "field 'mLiveHeadPre'", CircleImageView.class);
    target.mLiveNickPre = Utils.findRequiredViewAsType(source, R.id.nick_name_pre, "field 'mLiveNickPre'", TextView.class);
    // One lookup serves both the field and the click method; the description names both so a
    // failure message points at either use.
    view = Utils.findRequiredView(source, R.id.tv_switch_orientation, "field 'mSwitchOrientation' and method 'switchOrientation'");
    target.mSwitchOrientation = Utils.castView(view, R.id.tv_switch_orientation, "field 'mSwitchOrientation'", TextView.class);
    viewSwitchOrientation = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so rapid taps do
    // not switch orientation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchOrientation();
      }
    });
    // These fields are bound as plain View with no cast, so any view type at these ids is
    // accepted.
    target.mAvatarLayoutPre = Utils.findRequiredView(source, R.id.layout_avatar_pre, "field 'mAvatarLayoutPre'");
    target.mBtnLayoutPre = Utils.findRequiredView(source, R.id.btn_layout_pre, "field 'mBtnLayoutPre'");
    target.mBtnLayout = Utils.findRequiredView(source, R.id.btn_layout, "field 'mBtnLayout'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mRecyclerView'", LockRecycleView.class);
    target.pullTips = Utils.findRequiredView(source, R.id.pull_tips_view, "field 'pullTips'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStreamLandFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartLive = null;
    target.mLiveStop = null;
    target.mShare = null;
    target.mResolution = null;
    target.mBeauty = null;
    target.mCamera = null;
    target.mCameraMore = null;
    target.mLiveHead = null;
    target.mLiveNick = null;
    target.mLiveUser = null;
    target.mLiveTime = null;
    target.mClosePre = null;
    target.mSharePre = null;
    target.mBeautyPre = null;
    target.mCameraPre = null;
    target.mLiveHeadPre = null;
    target.mLiveNickPre = null;
    target.mSwitchOrientation = null;
    target.mAvatarLayoutPre = null;
    target.mBtnLayoutPre = null;
    target.mBtnLayout = null;
    target.mRecyclerView = null;
    target.pullTips = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // handler.
    viewSwitchOrientation.setOnClickListener(null);
    viewSwitchOrientation = null;
  }
}
