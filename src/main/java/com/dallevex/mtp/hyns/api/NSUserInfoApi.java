package com.dallevex.mtp.hyns.api;

import java.util.Map;

/**
 * The user and the dynamic config the link sends with its requests.
 */
public interface NSUserInfoApi {
    void updateDynamicConfig(Map<String, String> config);

    class NSUserInfo {
        public final long uid;
        public final boolean login;
        public final String token;
        public final int tokenType;

        NSUserInfo(Builder builder) {
            uid = builder.uid;
            login = builder.login;
            token = builder.token;
            tokenType = builder.tokenType;
        }

        public static class Builder {
            private long uid;
            private boolean login;
            private String token = "";
            private int tokenType;

            public Builder setUid(long uid) {
                this.uid = uid;
                return this;
            }

            public Builder setLogin(boolean login) {
                this.login = login;
                return this;
            }

            public Builder setToken(String token) {
                this.token = token;
                return this;
            }

            public Builder setTokenType(int tokenType) {
                this.tokenType = tokenType;
                return this;
            }

            public NSUserInfo build() {
                return new NSUserInfo(this);
            }
        }
    }
}
