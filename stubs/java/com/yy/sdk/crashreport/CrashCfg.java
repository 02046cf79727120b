/*
 * Stand-in for the crash report SDK: how crash reports are sent.
 */
package com.yy.sdk.crashreport;

public class CrashCfg {
    boolean encryptOn;

    public CrashCfg setEncryptOn(boolean on) {
        encryptOn = on;
        return this;
    }
}
