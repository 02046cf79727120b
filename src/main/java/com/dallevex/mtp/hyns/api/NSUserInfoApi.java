package com.dallevex.mtp.hyns.api;

import java.util.Map;

/**
 * The user, the dynamic config and the app source the link would send with its requests; the
 * link stand-in sends none (the servants read the user from each request), and hands the user to
 * the SDK's wrapper, which verifies its token.
 */
public interface NSUserInfoApi {
    void updateDynamicConfig(Map<String, String> config);

    void updateAppSrc(String appSrc);

    /** The user signed in (or not) after the link started. */
    void updateUserInfo(NSUserInfo info);

    class NSUserInfo {
        public long uid;
        /** Given only for a signed-in user. */
        public String token;
        public int tokenType;

        public static class Builder {
            private final NSUserInfo mInfo = new NSUserInfo();

            public Builder setUid(long uid) {
                mInfo.uid = uid;
                return this;
            }

            public Builder setLogin(boolean login) {
                return this;
            }

            public Builder setToken(String token) {
                mInfo.token = token;
                return this;
            }

            public Builder setTokenType(int tokenType) {
                mInfo.tokenType = tokenType;
                return this;
            }

            public NSUserInfo build() {
                return mInfo;
            }
        }
    }
}
