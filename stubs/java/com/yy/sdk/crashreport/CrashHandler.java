/*
 * Stand-in for the crash report SDK's native crash handler. There is no native code here: the test
 * crash is raised as a Java error, which goes through the same report.
 */
package com.yy.sdk.crashreport;

public class CrashHandler {

    public static void testNativeIllegalCopyCrash() {
        throw new IllegalStateException("test crash: native illegal copy");
    }
}
