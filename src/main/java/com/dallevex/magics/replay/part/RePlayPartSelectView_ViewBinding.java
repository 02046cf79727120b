/*
 * ButterKnife binding for RePlayPartSelectView. The constructor looks up rv_parts in the source
 * view and assigns it to mRvParts, and unbind clears that reference. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.dallevex.magics.replay.part;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class RePlayPartSelectView_ViewBinding implements Unbinder {
    private RePlayPartSelectView target;

    @UiThread
    public RePlayPartSelectView_ViewBinding(RePlayPartSelectView target) {
        this(target, target);
    }

    @UiThread
    public RePlayPartSelectView_ViewBinding(RePlayPartSelectView target, View source) {
        this.target = target;

        // Throws if rv_parts is missing or is not a RecyclerView; the message names the field
        // mRvParts.
        target.mRvParts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'mRvParts'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RePlayPartSelectView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvParts = null;
    }
}
