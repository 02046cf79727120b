/*
 * Full-screen page that hosts a WebViewCommon with a back button and a toolbar title. It is
 * started through the two static launch helpers, which pass the URL and an optional title as
 * intent extras. initData toasts and finishes when the URL is missing; otherwise it loads the URL
 * and sets the title. A subscriber method, delivered on the main thread, finishes the activity
 * when a HuyaWebCloseEvent arrives.
 */
package com.dallevex.magics.commonui.huyaweb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.commonui.R;
import com.dallevex.magics.commonui.WebViewCommon;
import com.dallevex.magics.core.view.BaseActivity;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HuyaWebActivity extends BaseActivity {

    public String url;

    public static void launchWithParamsTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, HuyaWebActivity.class);
        intent.putExtra(KEY_WEBURL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    public static void launchWithParams(Context context, String url) {
        // An empty title leaves the toolbar text from the layout, because initData skips empty
        // titles.
        launchWithParamsTitle(context, url, "");
    }

    public static final String KEY_WEBURL = "webURL";
    /**
     * The URL key matches WebFragment's "webURL", but this title key differs from its "webTitle",
     * so titles do not carry over between the two.
     */
    public static final String KEY_TITLE = "web_title";

    private WebViewCommon mWebView;
    private Button mButton;
    private TextView mTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huya_web);
        mWebView = findViewById(R.id.common_webview);
        mButton = findViewById(R.id.backButton);
        mTitle = findViewById(R.id.toolbar_title);
        // Runs after the view lookups because it uses all three views.
        initData();
    }


    private void initData() {
        url = getIntent().getStringExtra(KEY_WEBURL);
        // Null or empty URL: the return stops the rest of the setup after finish() is requested.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("跳转链接异常，请检查配置!");
            finish();
            return;
        }
        mWebView.loadUrl(url);
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Main-thread delivery lets finish() run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHuyaWebCloseEvent(HuyaWebCloseEvent event) {
        finish();
    }
}
