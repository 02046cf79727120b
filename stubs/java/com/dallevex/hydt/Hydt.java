/*
 * Stand-in for the entry of the HYDT data-transfer SDK (native library "hydt"): holds whether it
 * was started; the transport itself is not rebuilt.
 */
package com.dallevex.hydt;

public class Hydt {

    private static final Hydt sInstance = new Hydt();

    private boolean mInited;

    public static Hydt getInstance() {
        return sInstance;
    }

    public synchronized void init() {
        mInited = true;
    }
}
