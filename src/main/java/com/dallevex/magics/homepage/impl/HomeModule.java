/*
 * Implements the home page module's navigation service, where each method forwards the caller's
 * context and arguments to one screen's launch helper. The deep-link handler instead wraps the URL
 * in an intent aimed at the home activity.
 */
package com.dallevex.magics.homepage.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dallevex.magics.commonui.WebActivity;
import com.dallevex.magics.homepage.api.IHomeModule;
import com.dallevex.magics.homepage.authenticate.AuthenticateActivity;
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailActivity;
import com.dallevex.magics.homepage.feature.profile.ProfileActivity;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.oak.componentkit.service.AbsXService;

public class HomeModule extends AbsXService implements IHomeModule {

    @Override
    public void toCompanyAuth(Activity activity) {
        AuthenticateActivity.Companion.launch(activity);
    }

    @Override
    public void toProfile(Context context, Long uid) {
        ProfileActivity.Companion.launch(context, uid);
    }

    @Override
    public void toChannelDetail(Activity activity, Long nid, String source) {
        ChannelDetailActivity.Companion.startActivityWithParam(activity, nid, source);
    }

    @Override
    public void toWebsize(Activity activity, int from, String title, String url) {
        // Only the title and URL reach the web screen.
        WebActivity.Companion.launchWithParams(activity, title, url);
    }

    /**
     * @param context 上下文
     * @param url     需要打开的url
     */
    @Override
    public void handleDeepLink(Context context, String url) {
        // The parsed URL travels as intent data, so the home activity receives the deep link
        // through its launching intent.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(context, MagicHomeActivity.class);
        intent.setData(uri);
        // NEW_TASK is required because the context may be an application or service context, and
        // starting an activity from a non-Activity context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
