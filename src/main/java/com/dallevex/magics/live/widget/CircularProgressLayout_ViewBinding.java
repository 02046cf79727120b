/*
 * ButterKnife binder for CircularProgressLayout: the constructor fills its two view fields by id
 * from source. unbind clears them and drops the target, so a second unbind throws.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class CircularProgressLayout_ViewBinding implements Unbinder {
    private CircularProgressLayout target;

    public CircularProgressLayout_ViewBinding(CircularProgressLayout target) {
        this(target, target);
    }

    public CircularProgressLayout_ViewBinding(CircularProgressLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the given field text, when the id is missing or the
        // view has the wrong type.
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", CircularProgressView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    }

    @Override
    public void unbind() {
        CircularProgressLayout target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressView = null;
        target.mTvProgress = null;
    }
}
