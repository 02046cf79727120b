/*
 * Connects MobileInputPage to its inflated layout. The constructor resolves each of the ten bound
 * widgets by id from the source view, checks its type and assigns it to the page field, and unbind
 * sets those fields back to null.
 */
package com.dallevex.magics.login.ui.pages;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.login.R;

public class MobileInputPage_ViewBinding implements Unbinder {
    private com.dallevex.magics.login.ui.pages.MobileInputPage target;

    public MobileInputPage_ViewBinding(com.dallevex.magics.login.ui.pages.MobileInputPage target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type, so a layout change shows up at bind time rather than as a later null
        // dereference.
        target.mAreaContainer = Utils.findRequiredViewAsType(source, R.id.mAreaContainer, "field 'mAreaContainer'", LinearLayout.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mTvArea, "field 'mTvArea'", TextView.class);
        target.mEtMobileNumber = Utils.findRequiredViewAsType(source, R.id.mEtMobileNumber, "field 'mEtMobileNumber'", EditText.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.mBtnDelete, "field 'mBtnDelete'", ImageView.class);
        target.mVerifyContainer = Utils.findRequiredViewAsType(source, R.id.mVerifyContainer, "field 'mVerifyContainer'", LinearLayout.class);
        target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.mEtVerify, "field 'mEtVerify'", EditText.class);
        target.mBtnVerify = Utils.findRequiredViewAsType(source, R.id.mBtnVerify, "field 'mBtnVerify'", TextView.class);
        target.mTvErrorInfo = Utils.findRequiredViewAsType(source, R.id.mTvErrorInfo, "field 'mTvErrorInfo'", TextView.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.mBtnLogin, "field 'mBtnLogin'", TextView.class);
        target.mBtnToAccountInput = Utils.findRequiredViewAsType(source, R.id.mBtnToAccountInput, "field 'mBtnToAccountInput'", TextView.class);
    }

    @Override
    public void unbind() {
        com.dallevex.magics.login.ui.pages.MobileInputPage target = this.target;
        // Clearing this.target first makes unbind a one-shot: a repeated call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the page's view fields are null, so code touching them must run before
        // unbinding or check for null, as onPrivacyStatusChange does.
        target.mAreaContainer = null;
        target.mTvArea = null;
        target.mEtMobileNumber = null;
        target.mBtnDelete = null;
        target.mVerifyContainer = null;
        target.mEtVerify = null;
        target.mBtnVerify = null;
        target.mTvErrorInfo = null;
        target.mBtnLogin = null;
        target.mBtnToAccountInput = null;
    }
}
