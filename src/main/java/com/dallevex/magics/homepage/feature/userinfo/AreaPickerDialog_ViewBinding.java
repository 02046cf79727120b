/*
 * Looks up the dialog's views by id, assigns them to its fields, and routes clicks on finish and
 * cancel to clickFinish and clickCancel. unbind undoes this by clearing the fields and detaching
 * the click listeners.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.magics.commonui.R;
import com.dallevex.magics.widget.WheelRecyclerView;

public class AreaPickerDialog_ViewBinding implements Unbinder {

  private AreaPickerDialog target;


  private View finishView;

  private View cancelView;


  @UiThread
  public AreaPickerDialog_ViewBinding(AreaPickerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found in source; the message names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'clickFinish'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    this.finishView = view;

    // ButterKnife's debouncing listener filters out clicks that arrive in quick succession, so one
    // double tap does not call clickFinish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'clickCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    this.cancelView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.mRecyclerProvince = Utils.findRequiredViewAsType(source, R.id.recycler_province, "field 'mRecyclerProvince'", WheelRecyclerView.class);
    target.mRecyclerCity = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'mRecyclerCity'", WheelRecyclerView.class);
  }


  @Override
  public void unbind() {
    AreaPickerDialog target = this.target;
    // A second unbind call fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFinish = null;
    target.mTvCancel = null;
    target.mRecyclerProvince = null;
    target.mRecyclerCity = null;

    // Detaching the listeners stops the kept views from calling back into a dialog whose fields
    // are now null.
    this.finishView.setOnClickListener(null);
    this.finishView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }
}
