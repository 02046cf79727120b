/*
 * Shows a web page inside a fragment, with a title bar and back, forward and close controls.
 * onCreate reads the title and URL from the argument bundle. onCreateView inflates the layout,
 * wires the buttons, applies the WebView settings, installs the clients and only then loads the
 * URL. A title reported by the page replaces the argument title unless it is empty. Links ending
 * in ".pdf" are handed to another app through a VIEW intent instead of loading in place, and SSL
 * errors are logged and the load cancelled.
 */
package com.dallevex.magics.commonui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.magice.util.LogUtils;
import com.dallevex.magice.util.ToastUtil;


import java.util.Objects;

public class WebFragment extends Fragment {

    private static final String TAG = "WebFragment";
    private TextView tvWebTitle;
    private Button btnBack;
    private Button btnForward;
    private TextView btnClose;
    private WebView wvWebContent;
    /**
     * Both keys are private, so callers of newInstance must put the literal strings "webTitle" and
     * "webURL" into the bundle themselves.
     */
    private static final String KEY_WEBTITLE = "webTitle";
    private static final String KEY_WEBURL = "webURL";
    /**
     * Also kept as the fallback title when the page reports an empty one.
     */
    private String sTitle;
    private String sURL;

    /**
     * The bundle is attached as given; if it is null or lacks the keys, sTitle and sURL stay null.
     */
    public static WebFragment newInstance(Bundle bundle){
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
             sTitle = getArguments().getString(KEY_WEBTITLE);
            sURL = getArguments().getString(KEY_WEBURL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        tvWebTitle = rootView.findViewById(R.id.web_title);
        btnBack = rootView.findViewById(R.id.web_goBack);
        btnForward = rootView.findViewById(R.id.web_goForward);
        btnClose = rootView.findViewById(R.id.web_close);
        wvWebContent = rootView.findViewById(R.id.web_content);

        // Shows the argument title at once, before the page reports its own.
        tvWebTitle.setText(sTitle);
        initButton();
        // Settings such as JavaScript and DOM storage are applied here, before loadUrl, so they
        // are already in force for the first page.
        initWebViewSettings();
        wvWebContent.setWebChromeClient(new WebChromeClient(){
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page with no title, or an empty one, falls back to the title passed in the
                // arguments.
                if (TextUtils.isEmpty(title)) {
                    tvWebTitle.setText(sTitle);
                } else {
                    tvWebTitle.setText(title);
                }

            }
        });

        wvWebContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // String overload used on platforms that do not call the WebResourceRequest
                // version.
                if (isDownLoadUrl(url)) {
                    // 如果是可下载的,则使用手机的浏览器下载
                    jumpBrowber(url);
                    return true;

                }
                // Returning the default result lets the WebView load the link itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Below Lollipop url stays null, isDownLoadUrl returns false and the request takes
                // the default path.
                String url = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && webResourceRequest.getUrl() != null) {
                    url = webResourceRequest.getUrl().toString();
                }
                if (isDownLoadUrl(url)) {
                    // 如果是可下载的,则用手机的浏览器下载
                    jumpBrowber(url);
                    return true;

                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // Error code and description are read only on M and later; older platforms log a
                // bare message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtils.error(TAG, "onReceivedError code:" + error.getErrorCode()
                            + ", Description: %s" + error.getDescription());
                } else {
                    LogUtils.error(TAG, "onReceivedError ");
                }

                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtils.error(TAG, "onReceivedSslError url:" + error.getUrl());
                // cancel() stops the load instead of continuing past the certificate error.
                handler.cancel();
            }
        });

        // Loaded last so the first navigation already passes through the clients set above.
        wvWebContent.loadUrl(sURL);
        return rootView;
    }

    /**
     * 初始化按钮点击事件
     */
    private void initButton(){

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against a click arriving after the fragment has left its activity.
                if (getActivity() != null) {
                    // Returns RESULT_OK with an empty intent to the activity's caller, then
                    // finishes the host activity.
                    Intent intent = new Intent();
                    //setResult(指定返回的resultCode，intent指定返回的数据)；
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    //通过finish();返回数据
                    Objects.requireNonNull(getActivity()).finish();
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When there is no history in that direction a toast is shown instead; the forward
                // button below works the same way.
                if (wvWebContent.canGoBack()) {
                    wvWebContent.goBack();
                } else {
                    ToastUtil.showToast("没有可后退页面");
                }
            }
        });

        btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (wvWebContent.canGoForward()) {
                    wvWebContent.goForward();
                } else {
                    ToastUtil.showToast("没有可前进页面");
                }
            }
        });

    }

    private void initWebViewSettings() {

        wvWebContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvWebContent.getSettings().setJavaScriptEnabled(true);
        wvWebContent.getSettings().setSupportZoom(true);
        wvWebContent.getSettings().setBuiltInZoomControls(true);
        wvWebContent.getSettings().setUseWideViewPort(true);
        wvWebContent.getSettings().setLoadWithOverviewMode(true);
        wvWebContent.getSettings().setAppCacheEnabled(true);
        wvWebContent.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http subresources on https pages.
            wvWebContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Only a debuggable build lets a debugger attach to the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only a debuggable build lets a debugger attach to the page.
            WebView.setWebContentsDebuggingEnabled(
                    (wvWebContent.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    /**
     * 检查是否目前支持的下载类型，现在只支持PDF
     * @param url 需要判断的URL
     * @return 是否为可下载的链接
     */
    private static boolean isDownLoadUrl(String url) {
        // Plain case-sensitive suffix test: "a/b.pdf" matches, while "a/b.PDF" and "a/b.pdf?x=1"
        // do not.
        return url != null && url.endsWith(".pdf");
    }

    /**
     * 使用手机的浏览器打开连接
     * @param url 需要打开的URL 连接
     */
    private void jumpBrowber(String url) {
        Intent intent = new Intent();
        // A VIEW intent with the URL as data lets the system choose an app, usually a browser, to
        // open it.
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        try {
            // Any failure to start the activity, for example when no app can handle the URL, is
            // only logged, and the link is not opened.
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.error(TAG, "jumpBrowber" + e.getMessage());
        }
    }
}
