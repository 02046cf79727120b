package com.dallevex.mtp.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** True when both are null or both hold the same text. */
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
