/*
 * Host-supplied hook that says whether an authorization dialog is needed, shows it, and reports
 * accept or refuse through Callback.
 */
package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

import com.dallevex.oak.miniapp.MiniAppInfo;

public interface IAuthUIDelegate {

    public boolean needAuthDialog();

    public void showAuthDialog(Activity activity, MiniAppInfo info, Callback callback);

    public interface Callback {
        public void onAccept();
        public void onRefuse();
    }
}
