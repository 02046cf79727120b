/*
 * Stand-in for the statistics SDK: who reports (app id, market, version, business) and where to.
 */
package com.dallevex.statistics.core;

public class StatisticsOption {
    public final String appId;
    public final String market;
    public final String version;
    public final String business;
    String url;
    boolean encrypted;

    public StatisticsOption(String appId, String market, String version, String business) {
        this.appId = appId;
        this.market = market;
        this.version = version;
        this.business = business;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
