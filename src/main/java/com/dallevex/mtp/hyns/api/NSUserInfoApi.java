package com.dallevex.mtp.hyns.api;

import java.util.Map;

/**
 * The user, the dynamic config and the app source the link would send with its requests; the
 * link stand-in sends none (the servants read the user from each request).
 */
public interface NSUserInfoApi {
    void updateDynamicConfig(Map<String, String> config);

    void updateAppSrc(String appSrc);

    class NSUserInfo {
        public static class Builder {
            public Builder setUid(long uid) {
                return this;
            }

            public Builder setLogin(boolean login) {
                return this;
            }

            public Builder setToken(String token) {
                return this;
            }

            public Builder setTokenType(int tokenType) {
                return this;
            }

            public NSUserInfo build() {
                return new NSUserInfo();
            }
        }
    }
}
