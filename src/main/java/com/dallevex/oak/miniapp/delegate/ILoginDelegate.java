/*
 * Host-supplied login check, plus a login dialog tagged with a source string.
 */
package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

public interface ILoginDelegate {

    public boolean isLoggedIn();

    public void showLoginDialog(Activity activity, String source);
}
