/*
 * Binds the single full-screen button of ReplayAreaPortFragment after the base binding's
 * constructor has run, and clears it on unbind before the base bindings are released.
 */
package com.dallevex.magics.replay.mediaarea;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dallevex.live.R;

public class ReplayAreaPortFragment_ViewBinding extends BaseReplayAreaFragment_ViewBinding {
    private ReplayAreaPortFragment target;



    @UiThread
    public ReplayAreaPortFragment_ViewBinding(ReplayAreaPortFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws when iv_full_screen is missing or is not an ImageView.
        target.mFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'mFullScreen'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReplayAreaPortFragment target = this.target;
        // Calling unbind twice throws IllegalStateException, because target is cleared on the
        // first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFullScreen = null;

        super.unbind();
    }
}
