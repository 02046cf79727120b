/*
 * Declares five calls, each taking a Context or Activity plus a deep link, a URL with a request
 * code and title, a uid, or a channel id and name.
 */
package com.dallevex.magics.homepage.api;

import android.app.Activity;
import android.content.Context;

public interface IHomeModule {
    void handleDeepLink(Context context, String deeplink);

    void toWebsize(Activity activity, int requestCode, String url, String title);

    void toProfile(Context context, Long uid);

    void toChannelDetail(Activity activity, Long channelId, String channelName);

    void toCompanyAuth(Activity activity);
}
