/*
 * Stand-in for the push SDK: its settings.
 */
package com.dallevex.mtp.push;

public class PushSdkBuilder {
    String logPath;
    int versionCode;
    String bizId;
    boolean testEnv;

    public PushSdkBuilder setLogPath(String logPath) {
        this.logPath = logPath;
        return this;
    }

    public PushSdkBuilder setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public PushSdkBuilder setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public PushSdkBuilder setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
        return this;
    }
}
