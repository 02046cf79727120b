/*
 * Reads Android system properties through reflection on the hidden android.os.SystemProperties
 * class. Its static get(String) is looked up once, when the lazily created singleton is built, and
 * reused for every lookup. get returns the trimmed value, or an empty string when the key is null,
 * the method could not be found, or the call fails.
 */
package com.dallevex.live.utils.system;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemProperties {

    private static final String TAG = SystemProperties.class.getSimpleName();

    private final Method getString;

    private Class getClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        // If Class.forName fails, the system class loader is tried next; if both fail, getString
        // ends up null and every get returns an empty string.
        try {
            return ClassLoader.getSystemClassLoader().loadClass(name);
        } catch (ClassNotFoundException e2) {
            Log.e(TAG, e2.getMessage());
        }
        return null;
    }

    private Method getMethod(Class clz) {
        try {
            if (clz != null) {
                return clz.getMethod("get", String.class);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return null;
    }

    private SystemProperties() {
        getString = getMethod(getClass("android.os.SystemProperties"));
    }

    /**
     * The holder class delays building the instance and its reflective lookup until the first
     * getInstance call, and class initialization makes that step thread-safe.
     */
    private static class SingletonInstance {
        private static final SystemProperties INSTANCE = new SystemProperties();
    }

    public static SystemProperties getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public final String get(String key) {
        if (null == key)
            return "";
        String ret;
        try {
            // invoke java reflection
            ret = (String) (getString != null ? getString.invoke(null, key) : null);
            if (ret != null)
                return ret.trim();
        } catch (Exception iAE) {
            // intend no ops here
        }
        return "";
    }
}
