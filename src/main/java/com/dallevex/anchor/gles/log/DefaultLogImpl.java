/*
 * Passes each GLog level straight to the android.util.Log method with the same letter, with the
 * tag and message unchanged.
 */
package com.dallevex.anchor.gles.log;

import android.util.Log;

/**
 * GLog's default backend: android.util.Log.
 */
public class DefaultLogImpl implements ILogImpl {
    /**
     * Each call returns a new instance; the class holds no state, so any instance behaves the
     * same.
     */
    public static ILogImpl defaultLogImpl() {
        return new DefaultLogImpl();
    }

    @Override public void i(String inTag, String inMessage) { Log.i(inTag, inMessage); }
    @Override public void e(String inTag, String inMessage) { Log.e(inTag, inMessage); }
    @Override public void w(String inTag, String inMessage) { Log.w(inTag, inMessage); }
    @Override public void d(String inTag, String inMessage) { Log.d(inTag, inMessage); }
    @Override public void v(String inTag, String inMessage) { Log.v(inTag, inMessage); }
}
