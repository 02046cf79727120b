/*
 * Binds DataPickerDialog's views and clicks. The constructor finds each required view in the
 * source view and assigns it to the dialog's fields, and routes finish and cancel taps to
 * clickFinish and clickCancel through ButterKnife's debouncing listener. unbind reverses this by
 * nulling the fields and detaching both click listeners, and it may run only once.
 */
package com.dallevex.magics.commonui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.magics.widget.WheelRecyclerView;

public class DataPickerDialog_ViewBinding implements Unbinder {
  private DataPickerDialog target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131427734;

  private View view2131427726;

  public DataPickerDialog_ViewBinding(DataPickerDialog target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw IllegalStateException naming the field when an id is missing
    // from the layout, so binding fails at once instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'clickFinish'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    view2131427734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'clickCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131427726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancel();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", WheelRecyclerView.class);
  }

  @Override
  public void unbind() {
    DataPickerDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvFinish = null;
    target.mTvCancel = null;
    target.mRecycler = null;

    view2131427734.setOnClickListener(null);
    view2131427734 = null;
    view2131427726.setOnClickListener(null);
    view2131427726 = null;
  }
}
