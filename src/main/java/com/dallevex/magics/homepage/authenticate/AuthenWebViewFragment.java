/*
 * Builds the web fragment that shows the company authentication page, passing its title and
 * address as fragment arguments.
 */
package com.dallevex.magics.homepage.authenticate;

import android.os.Bundle;

import com.dallevex.magice.util.env.UrlEnv;
import com.dallevex.magics.commonui.WebFragment;

/**
 * The company authentication page, shown in the common web fragment.
 */
public class AuthenWebViewFragment extends WebFragment {

    public static AuthenWebViewFragment newInstance() {
        AuthenWebViewFragment fragment = new AuthenWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webTitle", "企业认证");
        // The address is read from UrlEnv when the fragment is made.
        bundle.putString("webURL", UrlEnv.getCompanyAuthUrl());
        fragment.setArguments(bundle);
        return fragment;
    }
}
