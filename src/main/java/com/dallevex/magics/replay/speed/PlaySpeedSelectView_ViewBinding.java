/*
 * Fills PlaySpeedSelectView.mRvSpeeds from the rv_speeds view when constructed, failing if that
 * view is missing or of the wrong type. It clears the field on unbind, which is allowed once.
 */
package com.dallevex.magics.replay.speed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class PlaySpeedSelectView_ViewBinding implements Unbinder {
  private PlaySpeedSelectView target;

  public PlaySpeedSelectView_ViewBinding(PlaySpeedSelectView target) {
    this(target, target);
  }

  public PlaySpeedSelectView_ViewBinding(PlaySpeedSelectView target, View source) {
    this.target = target;

    target.mRvSpeeds = Utils.findRequiredViewAsType(source, R.id.rv_speeds, "field 'mRvSpeeds'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaySpeedSelectView target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSpeeds = null;
  }
}
