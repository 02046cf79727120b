/*
 * Connects a TimePickerDialog to its inflated layout. The constructor looks up each required view
 * by id, stores it in the dialog's fields, and wires the finish and cancel views to clickFinish
 * and clickCancel through debouncing click listeners. A missing required view makes the
 * constructor throw, with the quoted field text in the message. unbind reverses this by nulling
 * those fields and detaching both listeners, and it can run only once per binding.
 */
package com.dallevex.magics.commonui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.magics.widget.WheelRecyclerView;

public class TimePickerDialog_ViewBinding implements Unbinder {
    private TimePickerDialog target;

    private View mFinishView;
    private View mCancelView;

    public TimePickerDialog_ViewBinding(TimePickerDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View finish = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'clickFinish'");
        target.mTvFinish = Utils.castView(finish, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        // The finish and cancel views are kept here only so unbind can remove their listeners.
        mFinishView = finish;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls the dialog
        // method once.
        finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickFinish();
            }
        });

        View cancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'clickCancel'");
        target.mTvCancel = Utils.castView(cancel, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        mCancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickCancel();
            }
        });

        target.mRecyclerYear = Utils.findRequiredViewAsType(source, R.id.recycler_year, "field 'mRecyclerYear'", WheelRecyclerView.class);
        target.mRecyclerMonth = Utils.findRequiredViewAsType(source, R.id.recycler_month, "field 'mRecyclerMonth'", WheelRecyclerView.class);
        target.mRecyclerDay = Utils.findRequiredViewAsType(source, R.id.recycler_day, "field 'mRecyclerDay'", WheelRecyclerView.class);
        target.mRecyclerHour = Utils.findRequiredViewAsType(source, R.id.recycler_hour, "field 'mRecyclerHour'", WheelRecyclerView.class);
        target.mRecyclerMinute = Utils.findRequiredViewAsType(source, R.id.recycler_minute, "field 'mRecyclerMinute'", WheelRecyclerView.class);
    }

    @Override
    public void unbind() {
        TimePickerDialog target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mTvFinish = null;
        target.mTvCancel = null;
        target.mRecyclerYear = null;
        target.mRecyclerMonth = null;
        target.mRecyclerDay = null;
        target.mRecyclerHour = null;
        target.mRecyclerMinute = null;

        // Removing the listeners stops the views from holding references back to the dialog.
        mFinishView.setOnClickListener(null);
        mFinishView = null;

        mCancelView.setOnClickListener(null);
        mCancelView = null;
    }
}
