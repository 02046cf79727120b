/*
 * Connects ProblemPickerDialog's bound fields and click handlers to views found under a given
 * root, and undoes that in unbind. The constructor looks up each required view by id, casts it to
 * the field's type, and attaches debounced click listeners that call clickFinish and clickCancel.
 * It keeps those two views so unbind can detach their listeners. unbind works once; a second call
 * throws.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.widget.WheelRecyclerView;

public class ProblemPickerDialog_ViewBinding implements Unbinder {

    private ProblemPickerDialog target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View finishView;
    private View cancelView;

    public ProblemPickerDialog_ViewBinding(final ProblemPickerDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing under source; the quoted text names the
        // field and method in that error.
        View tvFinish = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'clickFinish'");
        target.mTvFinish = (TextView) Utils.castView(tvFinish, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        finishView = tvFinish;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
        // before calling the handler.
        tvFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFinish();
            }
        });

        View tvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'clickCancel'");
        target.mTvCancel = (TextView) Utils.castView(tvCancel, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = tvCancel;
        tvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });

        // Fails if the view is absent or is not a WheelRecyclerView.
        target.mWheelRecycler = (WheelRecyclerView) Utils.findRequiredViewAsType(source, R.id.wheel_recycler, "field 'mWheelRecycler'", WheelRecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        ProblemPickerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind hits the null check above.
        this.target = null;

        target.mTvFinish = null;
        target.mTvCancel = null;
        target.mWheelRecycler = null;

        finishView.setOnClickListener(null);
        finishView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
