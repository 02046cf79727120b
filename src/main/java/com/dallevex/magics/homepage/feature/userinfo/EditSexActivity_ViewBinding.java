/*
 * Binds the sex-editing screen's action-bar save, cancel and title views and its male and female
 * rows and selection flags to fields of an EditSexActivity, found by ID inside a source view.
 * unbind clears them again. The one-argument constructor uses the window's decor view as that
 * source. unbind works only once, because it drops the stored target and throws if called again.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class EditSexActivity_ViewBinding implements Unbinder {
  private EditSexActivity target;

  public EditSexActivity_ViewBinding(EditSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSexActivity_ViewBinding(EditSexActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not found under source, and the quoted text names the field
    // in that error.
    target.mSave = Utils.findRequiredView(source, R.id.actionbar_save, "field 'mSave'");
    target.mCancel = Utils.findRequiredView(source, R.id.actionbar_cancel, "field 'mCancel'");
    // Only the title is looked up as a TextView; every other field stays a plain View.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutMale = Utils.findRequiredView(source, R.id.layout_male, "field 'mLayoutMale'");
    target.mLayoutFemale = Utils.findRequiredView(source, R.id.layout_female, "field 'mLayoutFemale'");
    target.mMaleSelected = Utils.findRequiredView(source, R.id.flag_male_selected, "field 'mMaleSelected'");
    target.mFemaleSelected = Utils.findRequiredView(source, R.id.flag_female_selected, "field 'mFemaleSelected'");
  }

  @Override
  public void unbind() {
    EditSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail the null check above.
    this.target = null;

    target.mSave = null;
    target.mCancel = null;
    target.mTvTitle = null;
    target.mLayoutMale = null;
    target.mLayoutFemale = null;
    target.mMaleSelected = null;
    target.mFemaleSelected = null;
  }
}
