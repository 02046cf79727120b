/*
 * Holds who is asking for config: app id, user id, guid, user agent, token and token type, each
 * stored by its own setter. Only the uid can be read back. Fields never set stay null or zero.
 */
package com.dallevex.mtp.dynamicconfig.api;

/**
 * Who asks for the config.
 */
public class InitInfo {
    private String appId;
    private long uid;
    private String guid;
    private String ua;
    private String token;
    private int tokenType;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setUA(String ua) {
        this.ua = ua;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public long getUid() {
        return uid;
    }
}
