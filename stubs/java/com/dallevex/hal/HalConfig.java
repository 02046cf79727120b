// Stand-in for the HAL signal SDK's init parameters (not served): what the app's HalConfigWrapper
// was built with, for the test screens to show.
package com.dallevex.hal;

import java.util.Map;

public class HalConfig {
    private final String longLinkHost;
    private final String shortLinkHost;
    private final boolean debug;
    private final String testIP;
    private final int testPort;
    private final Map<String, String> dynamicConfig;

    /** debug: every link goes to testIP:testPort instead of the hosts; a host not given is "". */
    public HalConfig(String longLinkHost, String shortLinkHost, boolean debug, String testIP, int testPort,
                     Map<String, String> dynamicConfig) {
        this.longLinkHost = longLinkHost == null ? "" : longLinkHost;
        this.shortLinkHost = shortLinkHost == null ? "" : shortLinkHost;
        this.debug = debug;
        this.testIP = testIP;
        this.testPort = testPort;
        this.dynamicConfig = dynamicConfig;
    }

    public String getLongLinkHost() {
        return longLinkHost;
    }

    public String getShortLinkHost() {
        return shortLinkHost;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTestIP() {
        return testIP;
    }

    public int getTestPort() {
        return testPort;
    }

    public Map<String, String> getDynamicConfig() {
        return dynamicConfig;
    }

    public String readableString() {
        return "长连接域名: " + longLinkHost + "\n短连接域名: " + shortLinkHost + "\nDebug: " + debug
                + "\n测试IP: " + testIP + "\n测试端口: " + testPort + "\n动态配置: " + dynamicConfig;
    }

    @Override
    public String toString() {
        return "HalConfig{longLinkHost=" + longLinkHost + ", shortLinkHost=" + shortLinkHost + ", debug=" + debug
                + ", testIP=" + testIP + ", testPort=" + testPort + ", dynamicConfig=" + dynamicConfig + "}";
    }
}
