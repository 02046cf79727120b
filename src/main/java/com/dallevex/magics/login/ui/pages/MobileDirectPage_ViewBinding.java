/*
 * Connects MobileDirectPage to its inflated layout. The constructor looks up the masked-number
 * text and both buttons in the source view and stores them in the page's fields, and unbind clears
 * them again.
 */
package com.dallevex.magics.login.ui.pages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.login.R;

public class MobileDirectPage_ViewBinding implements Unbinder {
    private MobileDirectPage target;

    public MobileDirectPage_ViewBinding(com.dallevex.magics.login.ui.pages.MobileDirectPage target, View source) {
        this.target = target;

        target.mTvMobileMask = Utils.findRequiredViewAsType(source, R.id.mTvMobileMask, "field 'mTvMobileMask'", TextView.class);
        target.mBtnLogin = Utils.findRequiredView(source, R.id.mBtnLogin, "field 'mBtnLogin'");
        target.mBtnOtherAccount = Utils.findRequiredView(source, R.id.mBtnOtherAccount, "field 'mBtnOtherAccount'");
    }

    @Override
    public void unbind() {
        MobileDirectPage target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMobileMask = null;
        target.mBtnLogin = null;
        target.mBtnOtherAccount = null;
    }
}
