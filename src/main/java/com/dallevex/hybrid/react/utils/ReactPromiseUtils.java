package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.Promise;

/**
 * Settles a promise that may be null; the rejection code is the number as a string.
 */
public final class ReactPromiseUtils {
    public static void resolve(Promise promise) {
        resolve(promise, null);
    }

    public static void resolve(Promise promise, Object value) {
        if (promise != null) {
            promise.resolve(value);
        }
    }

    public static void reject(Promise promise, int code, String message) {
        if (promise != null) {
            promise.reject(String.valueOf(code), message);
        }
    }

    public static void reject(Promise promise, int code, String message, Throwable throwable) {
        if (promise != null) {
            promise.reject(String.valueOf(code), message, throwable);
        }
    }
}
