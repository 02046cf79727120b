/*
 * Connects QRCodeShareDialog's bound fields and its save click to views. The one-argument
 * constructor searches the dialog window's decor view; the two-argument one finds each required
 * view by id with a type check and hooks the save view to onViewClicked through a debounced
 * listener. unbind nulls every bound field, removes that listener, and throws if it runs a second
 * time.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class QRCodeShareDialog_ViewBinding implements Unbinder {

  private QRCodeShareDialog target;

  private View saveView;

  /**
   * Runs on the main thread, after setContentView, so the decor view already holds the dialog's
   * layout.
   */
  @UiThread
  public QRCodeShareDialog_ViewBinding(QRCodeShareDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public QRCodeShareDialog_ViewBinding(final QRCodeShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the description, if the id is absent or the view is
    // not of the given class.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'anchorName'", TextView.class);
    target.anchorCompanyName = Utils.findRequiredViewAsType(source, R.id.anchor_company_name, "field 'anchorCompanyName'", TextView.class);

    View tvSave = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(tvSave, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Kept only so unbind can clear its listener.
    saveView = tvSave;
    tvSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeat call fails at the check above.
    this.target = null;

    target.ivQrcode = null;
    target.roomName = null;
    target.avatar = null;
    target.anchorName = null;
    target.anchorCompanyName = null;
    target.tvSave = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
