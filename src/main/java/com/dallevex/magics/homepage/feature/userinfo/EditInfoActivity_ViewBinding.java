/*
 * Looks up the edit screen's four views by id and assigns them to its fields; unbind clears them
 * again.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // With no source view given, the activity's decor view is used, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
    this.target = target;

    target.mSave = Utils.findRequiredView(source, R.id.actionbar_save, "field 'mSave'");
    target.mCancel = Utils.findRequiredView(source, R.id.actionbar_cancel, "field 'mCancel'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSave = null;
    target.mCancel = null;
    target.mTvTitle = null;
    target.mEtContent = null;
  }
}
