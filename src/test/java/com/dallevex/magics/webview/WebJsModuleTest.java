/*
 * Loads an HYWebFragment into a bare activity and drives its JS bridge the way a page's script
 * would. call invokes the JsBridge registered under JS_BRIDGE_NAME, idles the main looper so the
 * answer runs, and parses the JSON argument out of the last evaluated callback script. While
 * registered on the default EventBus, Events records the close events that the bridge calls post,
 * in order. The test sets up the web SDK itself before the fragment is made, then checks the
 * loaded url, the two close events and the authentication answer.
 */
package com.dallevex.magics.webview;

import static com.dallevex.magics.live.LiveTestApp.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.magics.commonui.WebViewCommon;
import com.dallevex.magics.commonui.huyaweb.HuyaWebCloseEvent;
import com.dallevex.magics.homepage.setting.SettingCloseEvent;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.Thor.UserId;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** A hybrid page loads its url and its JS modules answer it through the web view's interface. */
@RunWith(RobolectricTestRunner.class)
public class WebJsModuleTest {
    /**
     * Subscriber for the default EventBus; it keeps SettingCloseEvent and HuyaWebCloseEvent
     * instances in the order they arrive.
     */
    public static class Events {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(SettingCloseEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(HuyaWebCloseEvent event) {
            events.add(event);
        }
    }

    /** Calls the page's bridge as the page's script would, and returns the answer it got. */
    private static JSONObject call(HYWebView web, String module, String method, String params) throws Exception {
        ((HYWebView.JsBridge) shadowOf(web).getJavascriptInterface(HYWebView.JS_BRIDGE_NAME)).invoke(module, method, params, "cb");
        // The bridge's answer is evaluated only once the main looper runs, so the looper is idled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The evaluated script is passed as the failure message, so a wrong prefix shows the whole
        // script.
        assertTrue(js, js.startsWith(HYWebView.JS_CALLBACK + " && " + HYWebView.JS_CALLBACK + "(\"cb\", "));
        // Takes the text from after the first ", " to before the closing bracket: for X && X("cb",
        // {"data":…}) it yields {"data":…}.
        return new JSONObject(js.substring(js.indexOf(", ") + 2, js.length() - 1));
    }

    @Test
    public void pageLoadsAndModulesAnswer() throws Exception {
        startApp(); // runs initQAKWebSdk later
        // Called directly, so the SDK is set up before the fragment's web view is created.
        WebViewModule.initQAKWebSdk(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HYWebFragment fragment = new HYWebFragment();
        Bundle args = new Bundle();
        args.putString("url", "https://web.example/account/close");
        fragment.setArguments(args);
        // commitNow adds the fragment at once, so its web view exists when getWebView is read.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HYWebView web = fragment.getWebView();
        assertTrue(web instanceof WebViewCommon);
        assertEquals("https://web.example/account/close", shadowOf(web).getLastLoadedUrl());

        Events events = new Events();
        EventBus.getDefault().register(events);
        // Type 100 is expected to post a SettingCloseEvent and to answer with status "ok".
        JSONObject closed = call(web, "HYUdb", "HYUDBMSDKCallback", "{\"type\":100}");
        assertEquals("ok", closed.getJSONObject("data").getString("status"));
        assertTrue(events.events.get(0) instanceof SettingCloseEvent);

        // The last recorded event is checked, since the earlier SettingCloseEvent is still in the
        // list.
        call(web, "HYRouter", "quit", null);
        assertTrue(events.events.get(events.events.size() - 1) instanceof HuyaWebCloseEvent);
        // Unregistered, so events posted after this point are not recorded.
        EventBus.getDefault().unregister(events);

        UserId user = ServiceCenter.getService(ILoginModule.class).getUserId();
        JSONObject auth = call(web, "Authentication", "authenticationParams", null);
        assertEquals(String.valueOf(user.lUid), auth.getJSONObject("data").getString("uid"));
        // optString with a null default lets a missing token compare equal to a null sToken.
        assertEquals(user.sToken, auth.getJSONObject("data").optString("token", null));
    }
}
