/*
 * Declares an HTTP protocol subclass whose accept check is always false and whose function and
 * method lookups both return null.
 */
package com.dallevex.interceptor;

import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSTransporter;

import java.lang.reflect.Method;

public class KiwiWupProtocol extends NSHttpProtocol {

    @Override
    public boolean accept(Class<?> nSApplicationClz) {
        // Rejects every application class, whatever its type.
        return false;
    }

    @Override
    public <T> NSFunction<T> getFunction(NSMethod nSMethod, NSTransporter nSTransporter) {
        return null;
    }

    @Override
    public <T> NSMethod getMethod(Class<T> nSApplicationClz, Object proxy, Method method, Object[] args) {
        return null;
    }
}
