/*
 * A WebView that enables JavaScript and DOM storage, sends page load events to an optional binder
 * listener, and sends title and history changes to their own listeners. A page call arrives
 * through JsBridge.invoke, which parses the JSON parameter and posts dispatch to the main thread.
 * dispatch finds the module of the current business type in OAKWebSdk, locates its @JsApi method
 * by name and invokes it, and the method's JsCallback posts an answer script back into the page.
 * mBusiType, set when a URL or HTML is loaded, decides which modules later calls reach.
 */
package com.dallevex.hybrid.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A WebView whose page reaches the JS modules of its business type through the "HYJsBridge"
 * interface: HYJsBridge.invoke(module, method, paramsJson, callbackId). The module answers on the
 * main thread through window.hyJsCallback(callbackId, {code, data}).
 */
public class HYWebView extends WebView {
    private static final String TAG = "HYWebView";
    public static final String JS_BRIDGE_NAME = "HYJsBridge";
    public static final String JS_CALLBACK = "window.hyJsCallback";

    /**
     * Bridge calls arrive on a background thread, so both dispatch and evaluateJavascript are
     * posted here to run on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * While this is null, load events are dropped. A RemoteException from a remote listener is
     * logged, not thrown.
     */
    private IWebViewLoadListenerAIDL mLoadListener;
    private ITitleListener mTitleListener;
    private IUpdateHistoryListener mUpdateHistoryListener;
    private Map<String, Object> mExtraData;
    private Bundle mRouterParams;
    /**
     * Null until something is loaded, and OAKWebSdk then falls back to the default business type's
     * config.
     */
    private String mBusiType;

    public HYWebView(Context context) {
        super(context);
        init(context);
    }

    public HYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HYWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                HYWebView.this.onPageStarted(url, favicon);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // onPageCommitVisible is reported to the load listener as DOM content loaded.
                notifyLoad(listener -> listener.onDomContentLoaded(url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                HYWebView.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from subresources such as images are dropped. Only a failed main-frame
                // load reaches onReceivedError.
                if (request.isForMainFrame()) {
                    HYWebView.this.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (mUpdateHistoryListener != null) {
                    mUpdateHistoryListener.doUpdateVisitedHistory(url, isReload);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                notifyLoad(listener -> listener.onProgressChanged(newProgress));
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mTitleListener != null) {
                    mTitleListener.onReceivedTitle(title);
                }
            }
        });
        // Pages loaded in this view see this object as window.HYJsBridge.
        addJavascriptInterface(new JsBridge(), JS_BRIDGE_NAME);
    }

    /**
     * Lets each event be written as a lambda, while one place catches the RemoteException that the
     * binder methods declare.
     */
    private interface LoadEvent {
        void send(IWebViewLoadListenerAIDL listener) throws RemoteException;
    }

    private void notifyLoad(LoadEvent event) {
        if (mLoadListener != null) {
            try {
                event.send(mLoadListener);
            } catch (RemoteException e) {
                WebLog.error(TAG, "load listener failed", e);
            }
        }
    }

    /**
     * The WebViewClient routes page start here, so a subclass override changes what the load
     * listener receives. The favicon is not forwarded.
     */
    public void onPageStarted(String url, Bitmap favicon) {
        notifyLoad(listener -> listener.onPageStarted(url));
    }

    public void onPageFinished(String url) {
        notifyLoad(listener -> listener.onPageFinished(url));
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
        notifyLoad(listener -> listener.onReceivedError(errorCode, description, failingUrl));
    }

    @Override
    public void loadUrl(String url) {
        // The business type comes from the URL's "busi" parameter, so "?busi=shop" selects "shop".
        // Without the parameter, the default type is used.
        String busi = UrlHelper.getBusi(url);
        mBusiType = TextUtils.isEmpty(busi) ? OAKWebSdk.getDefaultBusiType() : busi;
        // mBusiType is set before loading, so calls from the new page dispatch to that type's
        // modules.
        super.loadUrl(url);
    }

    public void loadDataWithBaseURL(String htmlString) {
        mBusiType = OAKWebSdk.getDefaultBusiType();
        loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
    }

    public void refresh() {
        reload();
    }

    public void setHYLoadListener(IWebViewLoadListenerAIDL loadListener) {
        mLoadListener = loadListener;
    }

    public void setTitleLisenter(ITitleListener titleListener) {
        mTitleListener = titleListener;
    }

    public void setUpdateHistoryListener(IUpdateHistoryListener updateHistoryListener) {
        mUpdateHistoryListener = updateHistoryListener;
    }

    public void setExtraData(Map<String, Object> extraData) {
        mExtraData = extraData;
    }

    public Map<String, Object> getExtraData() {
        return mExtraData;
    }

    public void setRouterParams(Bundle routerParams) {
        mRouterParams = routerParams;
    }

    public Bundle getRouterParams() {
        return mRouterParams;
    }

    /** Calls the @JsApi method of the named module with the page's parameters. */
    void dispatch(String moduleName, String methodName, Object param, JsCallback callback) {
        // The module is looked up by the current mBusiType. A missing module and a missing @JsApi
        // method both answer code -1.
        BaseJsModule module = OAKWebSdk.getModule(mBusiType, moduleName);
        Method method = module == null ? null : findApi(module, methodName);
        if (method == null) {
            callback.onFailure(-1, "no such api " + moduleName + "." + methodName);
            return;
        }
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Every JsCallback-typed parameter gets the callback, and every other parameter gets
            // the parsed param whatever its declared type. For example, api(Map, JsCallback) is
            // called as (param, callback). If param doesn't fit a parameter type, invoke throws
            // IllegalArgumentException, which is answered below.
            args[i] = types[i] == JsCallback.class ? callback : param;
        }
        try {
            method.invoke(module, args);
        } catch (Exception e) {
            WebLog.error(TAG, "invoke " + moduleName + "." + methodName + " failed", e);
            // invoke wraps the API method's own exception in InvocationTargetException, so the
            // cause is reported when there is one.
            callback.onFailure(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * getMethods covers public methods only, including inherited ones. Among overloads of one
     * name, the first annotated method returned wins, and getMethods returns them in no fixed
     * order.
     */
    private static Method findApi(BaseJsModule module, String name) {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JsApi.class)) {
                return method;
            }
        }
        return null;
    }

    private void answer(String callbackId, int code, Object data) {
        // A call without a callbackId gets no answer.
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        final String script;
        try {
            JSONObject result = new JSONObject();
            result.put("code", code);
            // JSONObject.wrap converts Maps, Collections and arrays to JSON, and null to
            // JSONObject.NULL, so module data reaches the page as a JS value.
            result.put("data", JSONObject.wrap(data));
            // For example, callbackId "cb1" with success data "ok" gives window.hyJsCallback &&
            // window.hyJsCallback("cb1", {"code":0,"data":"ok"}). The && guard skips pages that
            // never defined the callback.
            script = JS_CALLBACK + " && " + JS_CALLBACK + "(" + JSONObject.quote(callbackId) + ", " + result + ")";
        } catch (JSONException e) {
            WebLog.error(TAG, "answer failed", e);
            return;
        }
        // WebView methods must run on the main thread, and a module may answer from any thread.
        mMainHandler.post(() -> evaluateJavascript(script, null));
    }

    /**
     * Recursively turns parsed JSON into plain Java: objects become HashMaps, arrays become
     * ArrayLists and JSONObject.NULL becomes null. Strings, numbers and booleans pass through
     * unchanged. For example, {"a":[1,null]} gives a Map whose "a" holds a List of 1 and null.
     */
    static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    public class JsBridge {
        @JavascriptInterface
        public void invoke(final String module, final String method, final String params, final String callbackId) {
            Object param = null;
            try {
                // Wrapping params in brackets lets any JSON value parse, not only objects. For
                // example, "5" yields 5 and "\"x\"" yields "x".
                param = TextUtils.isEmpty(params) ? null : fromJson(new JSONArray("[" + params + "]").get(0));
            } catch (JSONException e) {
                // Bad JSON is logged, and the call still goes on with a null param.
                WebLog.error(TAG, "bad params %s", params);
            }
            final Object finalParam = param;
            final JsCallback callback = new JsCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Success always answers with code 0. For failures, the module chooses the
                    // code.
                    answer(callbackId, 0, data);
                }

                @Override
                public void onFailure(int errorCode, Object data) {
                    answer(callbackId, errorCode, data);
                }
            };
            mMainHandler.post(() -> dispatch(module, method, finalParam, callback));
        }
    }
}
