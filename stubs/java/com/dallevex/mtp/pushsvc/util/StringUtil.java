/*
 * Stand-in for the push SDK's string helper.
 */
package com.dallevex.mtp.pushsvc.util;

public class StringUtil {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
