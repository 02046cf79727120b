/*
 * Connects the portrait media-area fragment to its three portrait-only views after the base
 * binding has filled the shared fields, and clears them again on unbind. The lookups are required,
 * so a layout lacking any of these ids fails at bind time, with the field name in the message.
 * unbind may run only once: a second call throws because target has already been nulled. The base
 * class fields are released last.
 */
package com.dallevex.magics.live.mediaarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.live.R;

public class MediaAreaPortFragment_ViewBinding extends BaseMediaAreaFragment_ViewBinding {
  private MediaAreaPortFragment target;

  public MediaAreaPortFragment_ViewBinding(MediaAreaPortFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
    target.mFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'mFullScreen'", ImageView.class);
    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'mPlayLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MediaAreaPortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserNum = null;
    target.mFullScreen = null;
    target.mPlayLayout = null;

    super.unbind();
  }
}
