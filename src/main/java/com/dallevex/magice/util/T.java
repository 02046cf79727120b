/*
 * Loads native library "T" on class initialization and declares native getK returning a String.
 */
package com.dallevex.magice.util;

public class T {
    static {
        System.loadLibrary("T");
    }

    public native String getK();
}
