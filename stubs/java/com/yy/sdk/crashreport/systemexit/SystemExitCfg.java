/*
 * Stand-in for the crash report SDK: whether exits through System.exit are recorded, and their
 * logs uploaded.
 */
package com.yy.sdk.crashreport.systemexit;

public class SystemExitCfg {
    boolean switchOn;
    boolean logUploadOn;

    public void setSwitchOn(boolean on) {
        switchOn = on;
    }

    public void setLogUploadOn(boolean on) {
        logUploadOn = on;
    }
}
