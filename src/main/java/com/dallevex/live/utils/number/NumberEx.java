package com.dallevex.live.utils.number;

import com.duowan.auk.util.L;

/**
 * Parsing helpers that log the failure and return the caller's default instead of throwing.
 */
public class NumberEx {

    private static final String TAG = "NumberEx";

    private NumberEx() {
    }

    /**
     * True only for "true" in any letter case. Null and anything else give false, and this never
     * throws.
     */
    public static boolean parseBoolean(String s) {
        return Boolean.parseBoolean(s);
    }

    /**
     * Short.parseShort, if exception happen, then return default value.
     *
     * @param s            String representation of a short
     * @param defaultValue if exception happen, then return default value.
     * @return short value
     */
    public static short parseShort(final String s, short defaultValue) {
        return parseShort(s, defaultValue, 10);
    }

    /**
     * Short.parseShort, if exception happen, then return default value.
     *
     * @param s            String representation of a short
     * @param defaultValue if exception happen, then return default value.
     * @param radix        the radix to be used while parsing s
     * @return short value
     */
    public static short parseShort(final String s, short defaultValue, int radix) {
        // Null, empty, out-of-range input (for example "40000") and a radix outside 2..36 all end
        // here with the default.
        try {
            return Short.parseShort(s, radix);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    /**
     * Byte.parseByte, if exception happen, then return default value.
     *
     * @param s            String representation of a byte
     * @param defaultValue if exception happen, then return default value.
     * @return byte value
     */
    public static byte parseByte(final String s, byte defaultValue) {
        return parseByte(s, defaultValue, 10);
    }

    /**
     * Byte.parseByte, if exception happen, then return default value.
     *
     * @param s            String representation of a byte
     * @param defaultValue if exception happen, then return default value.
     * @param radix        the radix to be used while parsing s
     * @return byte value
     */
    public static byte parseByte(final String s, byte defaultValue, int radix) {
        try {
            // The range is -128..127, so parseByte("ff", d, 16) yields d because 255 does not fit.
            return Byte.parseByte(s, radix);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    /**
     * Integer.parseInt, if exception happen, then return default value.
     *
     * @param s            String representation of an int
     * @param defaultValue if exception happen, then return default value.
     * @return int value
     */
    public static int parseInt(final String s, int defaultValue) {
        return parseInt(s, defaultValue, 10);
    }

    /**
     * Integer.parseInt, if exception happen, then return default value.
     *
     * @param s            String representation of an int
     * @param defaultValue if exception happen, then return default value.
     * @param radix        the radix to be used while parsing s
     * @return int value
     */
    public static int parseInt(final String s, int defaultValue, int radix) {
        try {
            // A leading '+' or '-' is accepted, but whitespace is not. parseInt("2147483648", 0)
            // returns 0 because it overflows int.
            return Integer.parseInt(s, radix);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    /**
     * Long.parseLong, if exception happen, then return default value.
     *
     * @param s            String representation of a long
     * @param defaultValue if exception happen, then return default value.
     * @return long value
     */
    public static long parseLong(final String s, long defaultValue) {
        return parseLong(s, defaultValue, 10);
    }

    /**
     * Long.parseLong, if exception happen, then return default value.
     *
     * @param s            String representation of a long
     * @param defaultValue if exception happen, then return default value.
     * @param radix        the radix to be used while parsing s
     * @return long value
     */
    public static long parseLong(final String s, long defaultValue, int radix) {
        try {
            return Long.parseLong(s, radix);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    /**
     * Float.parseFloat, if exception happen, then return default value.
     *
     * @param s            String representation of a float
     * @param defaultValue if exception happen, then return default value.
     * @return float value
     */
    public static float parseFloat(final String s, float defaultValue) {
        try {
            // Unlike the integer parsers, this trims whitespace and accepts "NaN" and "Infinity".
            // Too-large values become Infinity rather than the default. Null throws and is caught.
            return Float.parseFloat(s);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }

    /**
     * Double.parseDouble, if exception happen, then return default value.
     *
     * @param s            String representation of a double
     * @param defaultValue if exception happen, then return default value.
     * @return double value
     */
    public static double parseDouble(final String s, double defaultValue) {
        try {
            // Same rules as parseFloat: whitespace is trimmed, overflow gives Infinity, and null
            // gives the default.
            return Double.parseDouble(s);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return defaultValue;
    }
}
