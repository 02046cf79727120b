/*
 * Connects the dialog's fields to the views in its layout and routes taps on the finish and cancel
 * texts to clickFinish and clickCancel. Each view is looked up by id in the source view; a missing
 * view or a wrong type throws, with the message naming the field and method. Both click listeners
 * are DebouncingOnClickListener, which drops rapid repeat clicks. unbind must be called at most
 * once: it clears the fields and detaches both click listeners.
 */
package com.dallevex.magics.commonui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.magics.widget.WheelRecyclerView;

public class NikoDatePickerDialog_ViewBinding implements Unbinder {
  private NikoDatePickerDialog target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View finishView;
  private View cancelView;

  public NikoDatePickerDialog_ViewBinding(NikoDatePickerDialog target, View source) {
    this.target = target;

    View view;
      view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'clickFinish'");
      target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
      finishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
      view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'clickCancel'");
      target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
      target.mRecyclerYear = Utils.findRequiredViewAsType(source, R.id.recycler_year, "field 'mRecyclerYear'", WheelRecyclerView.class);
      target.mRecyclerMonth = Utils.findRequiredViewAsType(source, R.id.recycler_month, "field 'mRecyclerMonth'", WheelRecyclerView.class);
      target.mRecyclerDay = Utils.findRequiredViewAsType(source, R.id.recycler_day, "field 'mRecyclerDay'", WheelRecyclerView.class);
  }

  @Override
  public void unbind() {
    NikoDatePickerDialog target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFinish = null;
    target.mTvCancel = null;
    target.mRecyclerYear = null;
    target.mRecyclerMonth = null;
    target.mRecyclerDay = null;

      finishView.setOnClickListener(null);
      finishView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;
  }
}
