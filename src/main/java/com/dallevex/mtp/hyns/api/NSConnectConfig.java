package com.dallevex.mtp.hyns.api;

/**
 * Where a proxy signal socket connects and as whom: the address, the user, the mini program's
 * app id and whether it is the test environment.
 */
public class NSConnectConfig {
    public final String url;
    public final UserId userId;
    public final String appId;
    public final boolean isTest;

    public NSConnectConfig(String url, UserId userId, String appId, boolean isTest) {
        this.url = url;
        this.userId = userId;
        this.appId = appId;
        this.isTest = isTest;
    }
}
