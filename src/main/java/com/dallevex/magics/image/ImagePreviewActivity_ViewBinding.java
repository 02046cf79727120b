/*
 * Binds the circular progress layout field of ImagePreviewActivity by id, searching the window's
 * decor view unless another root view is passed in. unbind clears that field and can run only
 * once: a second call throws IllegalStateException, because target has already been set to null.
 */
package com.dallevex.magics.image;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.live.widget.CircularProgressLayout;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.mCircularProgressLayout = Utils.findRequiredViewAsType(source, R.id.circular_progress_layout, "field 'mCircularProgressLayout'", CircularProgressLayout.class);
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircularProgressLayout = null;
  }
}
