package com.dallevex.server;

import com.duowan.Thor.UserId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: the sign-in service (UDB), which the sign-in SDK's stand-in
 * (com.hysdkproxy.LoginProxy) calls. Form fields in, JSON out, {"code": 0} on success.
 *
 *   POST /udb/sms        phone                  makes a 6-digit code and "sends" it: prints it to this log
 *   POST /udb/login      type=sms      account, code
 *                        type=passport account, password (SHA-1 hex of the password)
 *                        type=cred     uid, cookie (a cookie of an earlier login)
 *                        -> uid, token, cookie, thirdParams {uc_states: "0" for a new account}
 *   POST /udb/anonymous                         an anonymous uid and token
 *   POST /udb/logout     token                  the token is no longer accepted
 *
 * Accounts are the rows of the "accounts" table ({sPhone, sPassword, lUid}); a phone that signs in
 * by SMS for the first time gets a new account and a "users" row. Issued tokens are the rows of
 * "sessions" ({lUid, sToken, sCookie}); {@link #check} is how servant handlers accept a request's
 * UserId.
 */
public final class UdbHandler {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The last code sent to each phone, until it is used. */
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static long nextAnonymousUid = 900_000_000L;

    private UdbHandler() {
    }

    /** Answers the exchange when its path is /udb/...; false otherwise. */
    static boolean handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/udb/")) {
            return false;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(MagicsServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject answer;
        synchronized (MagicsServer.state) {
            answer = answer(path.substring("/udb/".length()), form);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        MagicsServer.reply(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** The code last sent to the phone and not yet used, or null. */
    public static String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Throws a Fail (401) unless the UserId carries a token this service issued to its uid. */
    public static void check(UserId tId) {
        synchronized (MagicsServer.state) {
            for (JsonObject session : MagicsServer.state.where("sessions", "lUid", tId == null ? 0 : tId.lUid)) {
                if (session.get("sToken").getAsString().equals(tId.sToken)) {
                    return;
                }
            }
        }
        throw new Handler.Fail(401, "not signed in");
    }

    private static JsonObject answer(String action, Map<String, String> form) {
        State state = MagicsServer.state;
        String account = form.getOrDefault("account", "");
        switch (action) {
            case "sms": {
                String phone = form.getOrDefault("phone", "");
                if (!phone.matches("0\\d{6,18}")) {
                    return error(1, "手机号格式不正确");
                }
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                smsCodes.put(phone, code);
                System.out.println("[udb] SMS code for " + phone + ": " + code);
                return error(0, "");
            }
            case "anonymous":
                return session(nextAnonymousUid++, false);
            case "logout":
                for (JsonElement session : state.rows("sessions")) {
                    if (session.getAsJsonObject().get("sToken").getAsString().equals(form.get("token"))) {
                        state.rows("sessions").remove(session);
                        break;
                    }
                }
                return error(0, "");
            case "login":
                break;
            default:
                return error(404, "unknown action " + action);
        }
        JsonObject row = null;
        for (JsonElement element : state.rows("accounts")) {
            if (element.getAsJsonObject().get("sPhone").getAsString().equals(account)) {
                row = element.getAsJsonObject();
            }
        }
        switch (form.getOrDefault("type", "")) {
            case "sms": {
                String code = smsCodes.get(account);
                if (code == null || !code.equals(form.get("code"))) {
                    return error(3, "验证码错误");
                }
                smsCodes.remove(account);
                boolean isNew = row == null;
                if (isNew) {
                    long uid = 10001;
                    for (JsonElement user : state.rows("users")) {
                        uid = Math.max(uid, user.getAsJsonObject().get("lUid").getAsLong() + 1);
                    }
                    row = new JsonObject();
                    row.addProperty("sPhone", account);
                    row.addProperty("lUid", uid);
                    state.rows("accounts").add(row);
                    JsonObject user = new JsonObject();
                    user.addProperty("lUid", uid);
                    user.addProperty("sNick", "用户" + account.substring(account.length() - 4));
                    state.rows("users").add(user);
                }
                return session(row.get("lUid").getAsLong(), isNew);
            }
            case "passport":
                if (row == null || !row.has("sPassword") || !sha1(row.get("sPassword").getAsString()).equals(form.get("password"))) {
                    return error(4, "账号或密码错误");
                }
                return session(row.get("lUid").getAsLong(), false);
            case "cred": {
                long uid = Long.parseLong(form.getOrDefault("uid", "0"));
                for (JsonObject session : state.where("sessions", "lUid", uid)) {
                    if (session.get("sCookie").getAsString().equals(form.get("cookie"))) {
                        return session(uid, false);
                    }
                }
                return error(5, "登录已过期，请重新登录");
            }
            default:
                return error(6, "不支持的登录方式");
        }
    }

    /** Issues a token and cookie to the uid. */
    private static JsonObject session(long uid, boolean isNewUser) {
        JsonObject session = new JsonObject();
        session.addProperty("lUid", uid);
        session.addProperty("sToken", random());
        session.addProperty("sCookie", random());
        MagicsServer.state.rows("sessions").add(session);
        JsonObject answer = error(0, "");
        answer.addProperty("uid", String.valueOf(uid));
        answer.addProperty("token", session.get("sToken").getAsString());
        answer.addProperty("cookie", session.get("sCookie").getAsString());
        JsonObject thirdParams = new JsonObject();
        thirdParams.addProperty("uc_states", isNewUser ? "0" : "1");
        answer.add("thirdParams", thirdParams);
        return answer;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String random() {
        return String.format("%032x", new java.math.BigInteger(128, RANDOM));
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
