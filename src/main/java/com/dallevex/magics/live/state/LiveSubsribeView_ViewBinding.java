/*
 * Binds the four LiveSubsribeView fields by looking each one up by id in the source view, as
 * ButterKnife.bind does for that class. The constructor fails when a required view is missing or
 * has the wrong type. unbind nulls the fields and may run only once.
 */
package com.dallevex.magics.live.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LiveSubsribeView_ViewBinding implements Unbinder {
    private LiveSubsribeView target;

    @UiThread
    public LiveSubsribeView_ViewBinding(LiveSubsribeView target) {
        // Uses the target itself as the root to search.
        this(target, target);
    }

    @UiThread
    public LiveSubsribeView_ViewBinding(LiveSubsribeView target, View source) {
        this.target = target;

        // The field-name string only shows in the error raised when the lookup fails.
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
        target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
        target.mImageShader = Utils.findRequiredViewAsType(source, R.id.iv_shader, "field 'mImageShader'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveSubsribeView target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call is detected even if clearing the fields is
        // later changed.
        this.target = null;

        target.mTvTip = null;
        target.mTvAction = null;
        target.mImageCover = null;
        target.mImageShader = null;
    }
}
