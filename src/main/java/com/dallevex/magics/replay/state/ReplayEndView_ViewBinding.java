/*
 * Fills and clears ReplayEndView's button field: binding looks up btn_restart in the source view
 * and assigns it, and unbind nulls it again.
 */
package com.dallevex.magics.replay.state;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class ReplayEndView_ViewBinding implements Unbinder {

    private ReplayEndView target;

    public ReplayEndView_ViewBinding(ReplayEndView target) {
        this(target, target);
    }

    public ReplayEndView_ViewBinding(ReplayEndView target, View source) {
        this.target = target;
        // ButterKnife throws here if the layout has no btn_restart or if that view is not a
        // Button.
        target.mBtnRestart = Utils.findRequiredViewAsType(source, R.id
                .btn_restart, "field 'mBtnRestart'", Button.class);
    }

    @Override
    public void unbind() {
        ReplayEndView target = this.target;
        // A second unbind call throws, since the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnRestart = null;
    }
}
