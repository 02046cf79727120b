/*
 * Looks up every view of the link-mic panel inside a given root view, stores each into a field of
 * a LinkMicLayoutLogic, and routes clicks on seven of those views to the matching handler on that
 * same object. The constructor does all of this in one pass. ButterKnife's Utils lookups throw if
 * an id is absent or the view has the wrong type, so the layout must contain every id used here.
 * unbind reverses the work by clearing the target's fields and detaching the seven listeners, and
 * it can succeed only once per instance.
 */
package com.dallevex.magics.live.linkmic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.commonui.RoundImageView;

public class LinkMicLayoutLogic_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the target's fields; becoming null is also the marker that unbind has
   * already run.
   */
  private LinkMicLayoutLogic target;

  /**
   * Each bound* field holds a clickable view itself, so unbind can remove its listener even though
   * the matching target field has been nulled by then.
   */
  private View boundTurnOver;

  private View boundCamera;

  private View boundMic;

  private View boundLinkMic;

  private View boundEndLink;

  private View boundCancelRequest;

  private View boundIvLinkMic;

  public LinkMicLayoutLogic_ViewBinding(final LinkMicLayoutLogic target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped so the listener can be attached to
    // it, then cast for the typed target field.
    View view;
    target.mLayoutLinkMic = Utils.findRequiredViewAsType(source, R.id.layout_link, "field 'mLayoutLinkMic'", LinearLayout.class);
    target.mLayoutRequestLinkMic = Utils.findRequiredViewAsType(source, R.id.layout_request_link_mic, "field 'mLayoutRequestLinkMic'", LinearLayout.class);
    target.mLayoutLinkSettings = Utils.findRequiredViewAsType(source, R.id.layout_link_settings, "field 'mLayoutLinkSettings'", LinearLayout.class);
    target.mLayoutTurnOver = Utils.findRequiredViewAsType(source, R.id.layout_turn_over, "field 'mLayoutTurnOver'", LinearLayout.class);
    target.mLayoutCamera = Utils.findRequiredViewAsType(source, R.id.layout_camera, "field 'mLayoutCamera'", LinearLayout.class);
    // The description string is used only in the error message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.iv_turn_over, "field 'mIvTurnOver' and method 'onTurnOverBtnClicked'");
    target.mIvTurnOver = Utils.castView(view, R.id.iv_turn_over, "field 'mIvTurnOver'", ImageView.class);
    boundTurnOver = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onTurnOverBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurnOverBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera' and method 'onCameraBtnClicked'");
    target.mIvCamera = Utils.castView(view, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    boundCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraBtnClicked();
      }
    });
    target.mTvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mic, "field 'mIvMic' and method 'onMicBtnClicked'");
    target.mIvMic = Utils.castView(view, R.id.iv_mic, "field 'mIvMic'", ImageView.class);
    boundMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicBtnClicked();
      }
    });
    target.mTvMic = Utils.findRequiredViewAsType(source, R.id.tv_mic, "field 'mTvMic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_link_mic, "field 'mBtnLinkMic' and method 'onLinkMicBtnClicked'");
    target.mBtnLinkMic = Utils.castView(view, R.id.btn_link_mic, "field 'mBtnLinkMic'", Button.class);
    boundLinkMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkMicBtnClicked();
      }
    });
    // R.id.iv_end_link is cast to ImageView, so mBtnEndLink holds an ImageView whatever its name
    // suggests.
    view = Utils.findRequiredView(source, R.id.iv_end_link, "field 'mBtnEndLink' and method 'onEndLinkBtnClicked'");
    target.mBtnEndLink = Utils.castView(view, R.id.iv_end_link, "field 'mBtnEndLink'", ImageView.class);
    boundEndLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndLinkBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_request, "field 'mBtnCancelRequest' and method 'onCancelRequest'");
    target.mBtnCancelRequest = Utils.castView(view, R.id.btn_cancel_request, "field 'mBtnCancelRequest'", Button.class);
    boundCancelRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelRequest();
      }
    });
    // The avatar, name, content and duration views are only looked up; no listener is attached to
    // them.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", RoundImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvAnchorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_anchor_avatar, "field 'mIvAnchorAvatar'", RoundImageView.class);
    target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_link_mic_anchor_name, "field 'mTvAnchorName'", TextView.class);
    target.mTvOperationContent = Utils.findRequiredViewAsType(source, R.id.tv_operation_content, "field 'mTvOperationContent'", TextView.class);
    target.mTvLinkDuration = Utils.findRequiredViewAsType(source, R.id.tv_link_duration, "field 'mTvLinkDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_link_mic, "field 'mIvLinkMic' and method 'onIvLinkMicClicked'");
    target.mIvLinkMic = Utils.castView(view, R.id.iv_link_mic, "field 'mIvLinkMic'", ImageView.class);
    boundIvLinkMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLinkMicClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LinkMicLayoutLogic target = this.target;
    // After a first call, this.target and every bound* view are null, so a second call throws here
    // instead of failing on setOnClickListener further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutLinkMic = null;
    target.mLayoutRequestLinkMic = null;
    target.mLayoutLinkSettings = null;
    target.mLayoutTurnOver = null;
    target.mLayoutCamera = null;
    target.mIvTurnOver = null;
    target.mIvCamera = null;
    target.mTvCamera = null;
    target.mIvMic = null;
    target.mTvMic = null;
    target.mBtnLinkMic = null;
    target.mBtnEndLink = null;
    target.mBtnCancelRequest = null;
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mIvAnchorAvatar = null;
    target.mTvAnchorName = null;
    target.mTvOperationContent = null;
    target.mTvLinkDuration = null;
    target.mIvLinkMic = null;

    // Each anonymous listener captures target, so leaving one on its view would keep the target
    // reachable for as long as that view lives.
    boundTurnOver.setOnClickListener(null);
    boundTurnOver = null;
    boundCamera.setOnClickListener(null);
    boundCamera = null;
    boundMic.setOnClickListener(null);
    boundMic = null;
    boundLinkMic.setOnClickListener(null);
    boundLinkMic = null;
    boundEndLink.setOnClickListener(null);
    boundEndLink = null;
    boundCancelRequest.setOnClickListener(null);
    boundCancelRequest = null;
    boundIvLinkMic.setOnClickListener(null);
    boundIvLinkMic = null;
  }
}
