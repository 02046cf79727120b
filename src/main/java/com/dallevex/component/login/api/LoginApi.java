package com.dallevex.component.login.api;

import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.Thor.UserId;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;

/**
 * The signed-in user as the live tools see it, taken from the login module, and the settings they
 * keep.
 */
public class LoginApi {

    private static final String CONFIG_NAME = "live_login_config";
    private static final String KEY_LAST_LOGIN_UID = "last_login_uid";

    public static Config config() {
        return Config.getInstance(ArkValue.gContext, CONFIG_NAME);
    }

    public static long getUid() {
        UserId userId = userId();
        return userId != null ? userId.lUid : 0;
    }

    /**
     * The uid of the user who signed in last: the current one while signed in, else the one kept
     * from the last sign-in.
     */
    public static long getLastLoginUid() {
        long uid = getUid();
        if (uid != 0) {
            config().setString(KEY_LAST_LOGIN_UID, String.valueOf(uid));
            return uid;
        }
        return Long.parseLong(config().getString(KEY_LAST_LOGIN_UID, "0"));
    }

    public static Token getDefaultToken() {
        UserId userId = userId();
        return userId != null ? new Token(userId.sToken, userId.iTokenType) : new Token("", 0);
    }

    private static UserId userId() {
        ILoginModule module = ServiceCenter.getService(ILoginModule.class);
        return module != null ? module.getUserId() : null;
    }

    /**
     * The sign-in token and its type.
     */
    public static class Token {
        private final String mToken;
        private final int mTokenType;

        Token(String token, int tokenType) {
            mToken = token;
            mTokenType = tokenType;
        }

        public String getToken() {
            return mToken;
        }

        public int getTokenType() {
            return mTokenType;
        }
    }
}
