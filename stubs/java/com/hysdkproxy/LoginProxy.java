// Stand-in for the UDB sign-in SDK's proxy (not served). A plain sign-in client: each request goes
// over HTTP to the sign-in service of the server stand-in, at the address of the app's own proxy
// setting (shared preferences "common_setting_sp", keys key_proxy_ip / key_proxy_port, as
// DebugActivity edits them), path /udb/<action>, form fields in, JSON out. The answer comes back to
// every added handler as message 110004 carrying a ProxyLoginResNGEvent; an unreachable service
// gives a TimeoutEvent. The SMS code is written to the server stand-in's log.
package com.hysdkproxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.huyaudbunify.HuyaAuth;
import com.huyaudbunify.bean.ResGetTicket;
import com.huyaudbunify.core.AuthEvent;
import com.huyaudbunify.handler.ProxyEventHandlerEx;
import com.hy.HyDeviceProxy;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoginProxy {
    private static final String TAG = "LoginProxy";
    private static final int MSG_AUTH_RES = 110004;
    private static final int TOKEN_TYPE_ANONYMOUS = 10;
    private static final int TOKEN_TYPE_LOGIN = 1;
    private static final LoginProxy INSTANCE = new LoginProxy();

    private final List<Handler> mHandlers = new CopyOnWriteArrayList<>();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private volatile Context mContext;
    private volatile boolean mForbidLog;
    private volatile ResGetTicket mAnonymousToken = new ResGetTicket("", TOKEN_TYPE_ANONYMOUS);
    private volatile ResGetTicket mDefaultToken = mAnonymousToken;
    private volatile String mUid = "";
    private volatile String mCookie = "";

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String config) {
        mContext = context.getApplicationContext();
    }

    /** The test environment flag; this stand-in has one service, the one the proxy setting names. */
    public void setDeveloper(boolean developer) {
    }

    public void setForbidLog(boolean forbidLog) {
        mForbidLog = forbidLog;
    }

    public void addHandler(Handler handler) {
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public ResGetTicket getDefaultToken() {
        return mDefaultToken;
    }

    public String getH5InfoEx() {
        try {
            return new JSONObject().put("appid", HyDeviceProxy.instance().getAppId())
                    .put("guid", HyDeviceProxy.instance().getGuid()).put("uid", mUid).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public void sendLoginPhoneSms(String phone, int smsType, int codeLength, String context) {
        request("sms", context, new AuthEvent.SendSmsEvent(), "phone", phone);
    }

    public void loginPhoneSms(String phone, String smsCode, int smsType, boolean bindMobile, String context) {
        login(context, "type", "sms", "account", phone, "code", smsCode);
    }

    public void loginPassport(String account, String passwordSha1, boolean bindMobile, String context) {
        login(context, "type", "passport", "account", account, "password", passwordSha1);
    }

    public void loginMobileQuick(int operatorType, String token, boolean bindMobile, String context) {
        login(context, "type", "quick", "operator", String.valueOf(operatorType), "token", token);
    }

    public void credLogin(long uid, String cred, String token, boolean bindMobile, String context) {
        login(context, "type", "cred", "uid", String.valueOf(uid), "cookie", mCookie);
    }

    public void loginThird(String accessToken, String openId, String context) {
        login(context, "type", "wechat", "token", accessToken, "openid", openId);
    }

    public void loginH5Data(String data) {
        login("", "type", "h5", "data", data);
    }

    public void loginHyAnonymouse() {
        request("anonymous", "", new AuthEvent.AnonymousEvent());
    }

    public void loginOut() {
        final String token = mDefaultToken.getToken();
        mDefaultToken = mAnonymousToken;
        mUid = "";
        mCookie = "";
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    call("logout", "token", token);
                } catch (Exception e) {
                    log("logout: " + e);
                }
            }
        });
    }

    private void login(String context, String... fields) {
        request("login", context, null, fields);
    }

    /** Sends one request; a null event means a login, whose event is made from the answer. */
    private void request(final String action, final String context, final AuthEvent.AuthBaseEvent event, final String... fields) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AuthEvent.AuthBaseEvent result = event;
                try {
                    JSONObject rsp = call(action, fields);
                    int code = rsp.optInt("code", -1);
                    if (code == 0 && rsp.has("token")) {
                        ResGetTicket ticket = new ResGetTicket(rsp.getString("token"),
                                event == null ? TOKEN_TYPE_LOGIN : TOKEN_TYPE_ANONYMOUS);
                        if (event == null) {
                            mUid = rsp.getString("uid");
                            mCookie = rsp.optString("cookie");
                        } else {
                            mAnonymousToken = ticket;
                        }
                        if (event == null || mUid.isEmpty()) {
                            mDefaultToken = ticket;
                        }
                    }
                    if (result == null) {
                        AuthEvent.LoginEvent loginEvent = new AuthEvent.LoginEvent(code == 0 ? rsp.getString("uid") : null);
                        loginEvent.thirdParams = new HashMap<>();
                        JSONObject params = rsp.optJSONObject("thirdParams");
                        for (Iterator<String> keys = params == null ? null : params.keys(); keys != null && keys.hasNext(); ) {
                            String key = keys.next();
                            loginEvent.thirdParams.put(key, params.getString(key));
                        }
                        result = loginEvent;
                    } else if (result instanceof AuthEvent.AnonymousEvent) {
                        ((AuthEvent.AnonymousEvent) result).uid = rsp.optString("uid");
                    }
                    result.uiAction = code;
                    result.errCode = code;
                    result.description = rsp.optString("msg");
                } catch (Exception e) {
                    log(action + " failed: " + e);
                    result = new AuthEvent.TimeoutEvent();
                }
                result.context = context;
                for (Handler handler : mHandlers) {
                    handler.sendMessage(handler.obtainMessage(MSG_AUTH_RES, new ProxyEventHandlerEx.ProxyLoginResNGEvent(result)));
                }
            }
        });
    }

    private JSONObject call(String action, String... fields) throws Exception {
        Context context = mContext;
        if (context == null) {
            throw new IllegalStateException("LoginProxy not initialised");
        }
        SharedPreferences sp = context.getSharedPreferences("common_setting_sp", Context.MODE_PRIVATE);
        URL url = new URL("http://" + sp.getString("key_proxy_ip", "") + ":" + sp.getString("key_proxy_port", "") + "/udb/" + action);
        Map<String, String> form = new HashMap<>();
        form.put("appid", HyDeviceProxy.instance().getAppId());
        form.put("guid", HyDeviceProxy.instance().getGuid());
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        log("request " + action);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    private void log(String msg) {
        HuyaAuth.getInstance().log(msg);
        if (!mForbidLog) {
            Log.i(TAG, msg);
        }
    }
}
