/*
 * Shows a sign-up web page for a live task, with the address built from a URL template whose
 * placeholders are replaced by real values. It listens on the event bus only while attached to a
 * window: a load event chooses the logged-in or not-logged-in template by whether a guid is
 * present and schedules the page load, while tap, show and sign-up-success events change its
 * visibility. Caching is turned off so each load fetches the page again.
 */
package com.dallevex.magics.live.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;

import com.duowan.Custom.SignUpSuccessEvent;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.commonui.WebViewCommon;
import com.dallevex.magics.live.event.LiveShowSingEvent;
import com.dallevex.magics.live.event.LiveWebViewLoadEvent;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.mtp.logwrapper.KLog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SignUpWebView extends WebViewCommon {
    public static final String TAG = "SingUpWebView";

    /**
     * The host depends on the test-environment flag, read once when the class is loaded; UID,
     * TASKID, NICKNAME and ZID are placeholders filled in by setUrl.
     */
    public static String URL = RuntimeInfo.isTestEnv() ? "https://test-admin.signup-portal.example/h5_view/live_signup?uid=UID&task_id=TASKID&nickname=NICKNAME&zid=ZID" : "https://admin.signup-portal.example/h5_view/live_signup?uid=UID&task_id=TASKID&nickname=NICKNAME&zid=ZID";
    public static final String BASE_URL_SUFFIX = "/h5_view/live_signup?uid=UID&task_id=TASKID&nickname=NICKNAME&zid=ZID";

    public static String URL_NOT_LOGIN = RuntimeInfo.isTestEnv() ? "https://test-admin.signup-portal.example/h5_view/live_signup?task_id=TASKID&guid=GUID" : "https://admin.signup-portal.example/h5_view/live_signup?task_id=TASKID&guid=GUID";
    public static final String BASE_URL_SUFFIX_NOT_LOGIN = "/h5_view/live_signup?task_id=TASKID&guid=GUID";

    private String url;

    public SignUpWebView(Context context) {
        this(context, null);
    }

    public SignUpWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignUpWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings wSet = this.getSettings();
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * companyId and channelId are accepted but never placed in the URL. Example: taskId 12, uid 34
     * and zid 5 turn uid=UID&task_id=TASKID into uid=34&task_id=12, and Uri.encode percent-encodes
     * the nickname.
     */
    public void setUrl(long taskId, int companyId, long channelId, String nickName, long uid, long zid) {
        // nickname is filled in last so its text cannot hit the other placeholders
        url = URL.replace("TASKID", taskId + "").replace("UID", uid + "").replace("ZID", zid + "").replace("NICKNAME", Uri.encode(nickName));
        KLog.info(TAG, "setUrl:" + url);
        // The load runs 800 ms later and reads the url field at that moment, so if setUrl runs
        // twice within the delay, both pending loads use the newer URL.
        handler.postDelayed(() -> {
            loadUrl(url);
        }, 800);
    }

    public void setUrl(long taskId, int companyId, long channelId, String guid) {
        // Only TASKID and GUID are filled for a visitor who is not logged in.
        url = URL_NOT_LOGIN.replace("TASKID", taskId + "").replace("GUID", guid + "");
        KLog.info(TAG, "setUrl:" + url);
        handler.postDelayed(() -> {
            loadUrl(url);
        }, 800);
    }

    @Override
    protected boolean needStartLoading() {
        return false;
    }


    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so events posted while the view is detached are
        // not received.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSingleTapEvent(MediaTouchView.OnSingleTapEvent event) {
        // A single tap on the media view hides the sign-up page.
        setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveShowSingEvent(LiveShowSingEvent event) {
        setVisibility(event.show ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSignUpSuccessEvent(SignUpSuccessEvent event) {
        setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveWebViewLoadEvent(LiveWebViewLoadEvent event) {
        // A non-empty guid selects the not-logged-in URL; otherwise a null nickname is replaced in
        // the event by an empty string before the logged-in URL is built.
        if (!TextUtils.isEmpty(event.guid)) {
            setUrl(event.taskId, event.companyId, event.channelId, event.guid);
        } else {
            if (event.nickName == null) {
                event.nickName = "";
            }
            setUrl(event.taskId, event.companyId, event.channelId, event.nickName, event.uid, event.lZid);
        }
    }

}
