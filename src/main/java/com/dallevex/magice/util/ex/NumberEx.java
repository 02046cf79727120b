/*
 * Lenient number parsing. Each method wraps the JDK parser and catches any exception, such as null
 * input, malformed text or a value out of range for the type. It logs the exception through KLog
 * under TAG and returns the caller's default. Overloads without a radix delegate with radix 10.
 */
package com.dallevex.magice.util.ex;

import com.dallevex.mtp.logwrapper.KLog;

public class NumberEx {
    private static final String TAG = "NumberEx";
    /**
     * The private constructor blocks instantiation, so only the static methods are used.
     */
    private NumberEx(){}

    public static boolean parseBoolean(String s) {
        // This never throws: it returns true only for "true" in any letter case, and false for
        // null or anything else.
        return Boolean.parseBoolean(s);
    }

    public static short parseShort(String s, short defaultValue) {
        return parseShort(s, defaultValue, 10);
    }

    public static short parseShort(String s, short defaultValue, int radix) {
        try {
            // "40000" is above Short.MAX_VALUE (32767) and throws NumberFormatException, so the
            // default is returned. A radix outside 2..36 also ends here.
            return Short.parseShort(s, radix);
        } catch(Exception e) {
            KLog.error(TAG, e);
            return defaultValue;
        }
    }

    public static byte parseByte(String s, byte defaultValue) {
        return parseByte(s, defaultValue, 10);
    }

    public static byte parseByte(String s, byte defaultValue, int radix) {
        try {
            // "200" exceeds the byte maximum of 127, so the default comes back.
            return Byte.parseByte(s, radix);
        } catch(Exception e) {
            KLog.error(TAG, e);
            return defaultValue;
        }
    }

    public static int parseInt(String s, int defaultValue) {
        return parseInt(s, defaultValue, 10);
    }

    public static int parseInt(String s, int defaultValue, int radix) {
        try {
            // For example, parseInt("ff", d, 16) returns 255, while "ff" in radix 10 falls back to
            // d.
            return Integer.parseInt(s, radix);
        } catch(Exception e) {
            KLog.error(TAG, e);
            return defaultValue;
        }
    }

    public static long parseLong(String s, long defaultValue) {
        return parseLong(s, defaultValue, 10);
    }

    public static long parseLong(String s, long defaultValue, int radix) {
        try {
            return Long.parseLong(s, radix);
        } catch(Exception e) {
            KLog.error(TAG, e);
            return defaultValue;
        }
    }

    public static float parseFloat(String s, float defaultValue) {
        try {
            // This trims surrounding whitespace. Null raises NullPointerException, which the
            // Exception catch also covers.
            return Float.parseFloat(s);
        } catch(Exception e) {
            KLog.error(TAG, e);
            return defaultValue;
        }
    }

    public static double parseDouble(String s, double defaultValue) {
        try {
            return Double.parseDouble(s);
        } catch(Exception e) {
            KLog.error(TAG, e);
            return defaultValue;
        }
    }
}
