/*
 * Connects CloseAccountActivity's fields and click handlers to views by id, and releases them
 * again. The constructor looks up each required view under the source view and casts it to the
 * field's type. For clickable views it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to the matching activity method. unbind nulls the
 * activity's view fields, detaches every listener it added and drops the stored views; a second
 * call throws because target is already null.
 */
package com.dallevex.magics.homepage.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class CloseAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it is set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private CloseAccountActivity target;

  /**
   * Each stored view is one that received a click listener, kept so unbind can remove that
   * listener later.
   */
  private View mTvGetCodeView;

  private View mBtnConfirmRequestView;

  private View mBtnConfirmCloseView;

  private View mBtnConfirmCancelCloseView;

  private View mBtnConfirmAuthenticodeView;

  private View mBackView;

  private View mBtnConfirmWarningView;

  private View mBtnConfirmSuccessView;

  private View mBtnConfirmCancelRequestView;

  private View mTvResendView;

  private View mBtnConfirmCancelSuccessView;

  public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CloseAccountActivity_ViewBinding(CloseAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id and casts it to the given class; the quoted text only
    // describes the binding in the error raised when the view is missing or of another type.
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mTvVerifyTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_tip, "field 'mTvVerifyTip'", TextView.class);
    target.mTvAccountState = Utils.findRequiredViewAsType(source, R.id.tv_account_state, "field 'mTvAccountState'", TextView.class);
    target.mTvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'mTvUnbind'", TextView.class);
    target.mLayoutFirstStep = Utils.findRequiredViewAsType(source, R.id.layout_first_step, "field 'mLayoutFirstStep'", LinearLayout.class);
    target.mLayoutWarning = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'mLayoutWarning'", LinearLayout.class);
    target.mTvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'mTvAccountNumber'", TextView.class);
    target.mTvReceiptNumber = Utils.findRequiredViewAsType(source, R.id.tv_receipt_number, "field 'mTvReceiptNumber'", TextView.class);
    target.mLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'mLayoutSuccess'", LinearLayout.class);
    target.mLayoutCloseProcess = Utils.findRequiredViewAsType(source, R.id.layout_close_process, "field 'mLayoutCloseProcess'", LinearLayout.class);
    target.mEtReceiptNumber = Utils.findRequiredViewAsType(source, R.id.et_receipt_number, "field 'mEtReceiptNumber'", EditText.class);
    target.mLayoutCancelClose = Utils.findRequiredViewAsType(source, R.id.layout_cancel_close, "field 'mLayoutCancelClose'", LinearLayout.class);
    target.mLayoutCancelSuccess = Utils.findRequiredViewAsType(source, R.id.layout_cancel_success, "field 'mLayoutCancelSuccess'", LinearLayout.class);
    target.mLayoutPw1 = Utils.findRequiredViewAsType(source, R.id.layout_pw1, "field 'mLayoutPw1'", RelativeLayout.class);
    target.mLayoutPw2 = Utils.findRequiredViewAsType(source, R.id.layout_pw2, "field 'mLayoutPw2'", RelativeLayout.class);
    target.mLayoutPw3 = Utils.findRequiredViewAsType(source, R.id.layout_pw3, "field 'mLayoutPw3'", RelativeLayout.class);
    target.mLayoutPw4 = Utils.findRequiredViewAsType(source, R.id.layout_pw4, "field 'mLayoutPw4'", RelativeLayout.class);
    target.mLayoutPw5 = Utils.findRequiredViewAsType(source, R.id.layout_pw5, "field 'mLayoutPw5'", RelativeLayout.class);
    target.mLayoutPw6 = Utils.findRequiredViewAsType(source, R.id.layout_pw6, "field 'mLayoutPw6'", RelativeLayout.class);
    target.mTvCodeErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_code_error_tip, "field 'mTvCodeErrorTip'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView, then
    // cast for the field, so the same view serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onGetCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    mTvGetCodeView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap starts the countdown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    target.mLayoutAuthenticode = Utils.findRequiredViewAsType(source, R.id.layout_authenticode, "field 'mLayoutAuthenticode'", LinearLayout.class);
    // The request button is bound the same way: one lookup, a cast into the field, the view kept
    // for unbind, and clicks forwarded to onBtnConfirmRequestClicked.
    view = Utils.findRequiredView(source, R.id.btn_confirm_request, "field 'mBtnConfirmRequest' and method 'onBtnConfirmRequestClicked'");
    target.mBtnConfirmRequest = Utils.castView(view, R.id.btn_confirm_request, "field 'mBtnConfirmRequest'", Button.class);
    mBtnConfirmRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmRequestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_close, "field 'mBtnConfirmClose' and method 'onBtnConfirmCloseClicked'");
    target.mBtnConfirmClose = Utils.castView(view, R.id.btn_confirm_close, "field 'mBtnConfirmClose'", Button.class);
    mBtnConfirmCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmCloseClicked();
      }
    });
    target.mTvFormalCloseAccount = Utils.findRequiredViewAsType(source, R.id.tv_formal_close_account, "field 'mTvFormalCloseAccount'", TextView.class);
    target.mTvCancelCloseAccount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_close_account, "field 'mTvCancelCloseAccount'", TextView.class);
    target.mTvSendAuthenticode = Utils.findRequiredViewAsType(source, R.id.tv_send_authenticode, "field 'mTvSendAuthenticode'", TextView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
    // Clicks here reach onBtnConfirmCancelCloseClicked, which can run only while the text watcher
    // in the activity keeps this button enabled.
    view = Utils.findRequiredView(source, R.id.btn_confirm_cancel_close, "field 'mBtnConfirmCancelClose' and method 'onBtnConfirmCancelCloseClicked'");
    target.mBtnConfirmCancelClose = Utils.castView(view, R.id.btn_confirm_cancel_close, "field 'mBtnConfirmCancelClose'", Button.class);
    mBtnConfirmCancelCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmCancelCloseClicked();
      }
    });
    // This button's clicks reach onBtnConfirmAuthenticodeClicked; whether it is enabled is decided
    // by the activity's password callbacks.
    view = Utils.findRequiredView(source, R.id.btn_confirm_authenticode, "field 'mBtnConfirmAuthenticode' and method 'onBtnConfirmAuthenticodeClicked'");
    target.mBtnConfirmAuthenticode = Utils.castView(view, R.id.btn_confirm_authenticode, "field 'mBtnConfirmAuthenticode'", Button.class);
    mBtnConfirmAuthenticodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmAuthenticodeClicked();
      }
    });
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    // Back has no field in the activity; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Like back, the warning, success, cancel-request, resend and cancel-success views are bound
    // to methods only, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_confirm_warning, "method 'onBtnConfirmWarningClicked'");
    mBtnConfirmWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmWarningClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_success, "method 'onBtnConfirmSuccessClicked'");
    mBtnConfirmSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmSuccessClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_cancel_request, "method 'onBtnConfirmCancelRequestClicked'");
    mBtnConfirmCancelRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmCancelRequestClicked();
      }
    });
    // Clicks on the resend text are forwarded to onResendReceipt.
    view = Utils.findRequiredView(source, R.id.tv_resend, "method 'onResendReceipt'");
    mTvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendReceipt();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_cancel_success, "method 'onBtnConfirmCancelSuccessClicked'");
    mBtnConfirmCancelSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmCancelSuccessClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CloseAccountActivity target = this.target;
    // Fails fast on a second unbind instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even if a later step fails, calling
    // unbind again still throws.
    this.target = null;

    // Every bound field is nulled so the binding keeps no view references alive through the
    // activity; the fields must not be used after this.
    target.mLayoutTitle = null;
    target.mTvVerifyTip = null;
    target.mTvAccountState = null;
    target.mTvUnbind = null;
    target.mLayoutFirstStep = null;
    target.mLayoutWarning = null;
    target.mTvAccountNumber = null;
    target.mTvReceiptNumber = null;
    target.mLayoutSuccess = null;
    target.mLayoutCloseProcess = null;
    target.mEtReceiptNumber = null;
    target.mLayoutCancelClose = null;
    target.mLayoutCancelSuccess = null;
    target.mLayoutPw1 = null;
    target.mLayoutPw2 = null;
    target.mLayoutPw3 = null;
    target.mLayoutPw4 = null;
    target.mLayoutPw5 = null;
    target.mLayoutPw6 = null;
    target.mTvCodeErrorTip = null;
    target.mTvGetCode = null;
    target.mLayoutAuthenticode = null;
    target.mBtnConfirmRequest = null;
    target.mBtnConfirmClose = null;
    target.mTvFormalCloseAccount = null;
    target.mTvCancelCloseAccount = null;
    target.mTvSendAuthenticode = null;
    target.mLayoutLoading = null;
    target.mBtnConfirmCancelClose = null;
    target.mBtnConfirmAuthenticode = null;
    target.mProgressbar = null;

    // Removing each listener stops stale clicks from reaching the activity and releases the
    // listener objects, which hold a reference to target.
    mTvGetCodeView.setOnClickListener(null);
    mTvGetCodeView = null;
    mBtnConfirmRequestView.setOnClickListener(null);
    mBtnConfirmRequestView = null;
    mBtnConfirmCloseView.setOnClickListener(null);
    mBtnConfirmCloseView = null;
    mBtnConfirmCancelCloseView.setOnClickListener(null);
    mBtnConfirmCancelCloseView = null;
    mBtnConfirmAuthenticodeView.setOnClickListener(null);
    mBtnConfirmAuthenticodeView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mBtnConfirmWarningView.setOnClickListener(null);
    mBtnConfirmWarningView = null;
    mBtnConfirmSuccessView.setOnClickListener(null);
    mBtnConfirmSuccessView = null;
    mBtnConfirmCancelRequestView.setOnClickListener(null);
    mBtnConfirmCancelRequestView = null;
    mTvResendView.setOnClickListener(null);
    mTvResendView = null;
    // The last listener removed belongs to the cancel-success view; after this the binding keeps
    // no views and cannot be reused.
    mBtnConfirmCancelSuccessView.setOnClickListener(null);
    mBtnConfirmCancelSuccessView = null;
  }
}
