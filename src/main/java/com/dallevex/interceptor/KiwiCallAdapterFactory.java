/*
 * Supplies an identity adapter for methods whose declared return type is void, and returns null
 * for every other return type.
 */
package com.dallevex.interceptor;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallAdapter;

import java.lang.reflect.Method;

public class KiwiCallAdapterFactory extends NSCallAdapter.Factory {
    @Override
    public NSCallAdapter getAdapter(Method returnType) {
        Class<?> rawType = getRawType(returnType.getGenericReturnType());
        if (!void.class.isAssignableFrom(rawType)) {
            return null;
        }
        return new NSCallAdapter<NSCall, NSCall>() {
            @Override
            public NSCall adapt(NSCall call) {
                // The call passes through unchanged, so the caller gets back the same NSCall it
                // passed in.
                return call;
            }
        };
    }
}
