/*
 * Stand-in for the crash report SDK: the hosts crashes, ANRs and daily actives go to.
 */
package com.yy.sdk.crashreport;

public class ServerCfg {
    String crashHost;
    String anrHost;
    String dauHost;
    boolean testEnv;

    public ServerCfg setCrashHost(String host) {
        crashHost = host;
        return this;
    }

    public ServerCfg setAnrHost(String host) {
        anrHost = host;
        return this;
    }

    public ServerCfg setDauHost(String host) {
        dauHost = host;
        return this;
    }

    public ServerCfg setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
        return this;
    }
}
