/*
 * Small static helpers for the process ABI, native library names and printing a list in log
 * messages.
 */
package com.dallevex.dynamicres.impl.utils;

import android.os.Process;

import java.util.List;

public final class Utils {

    private Utils() {
    }

    public static boolean is64bitProcess() {
        return Process.is64Bit();
    }

    /**
     * The name System.loadLibrary takes: "libfoo.so" and "foo.so" give "foo".
     */
    public static String getPureSoName(String soName) {
        String name = soName;
        // Only a leading lib and a trailing .so are stripped; e.g. libfoo.so becomes foo, and foo
        // stays foo.
        if (name.startsWith("lib")) {
            name = name.substring(3);
        }
        if (name.endsWith(".so")) {
            name = name.substring(0, name.length() - 3);
        }
        return name;
    }

    public static String list2Str(List<String> list) {
        // A null list prints as the text null instead of throwing.
        return list == null ? "null" : list.toString();
    }
}
