package com.dallevex.mtp.utils;

/**
 * Standard Base64 with padding and no line breaks.
 */
public class Base64 {

    public static String encodeToString(byte[] input) {
        return java.util.Base64.getEncoder().encodeToString(input);
    }
}
