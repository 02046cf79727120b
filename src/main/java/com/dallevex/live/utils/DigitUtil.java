package com.dallevex.live.utils;

/**
 * Number helpers: clamping to a range and parsing with a fallback.
 */
public class DigitUtil {

    /**
     * val clamped to [min, max].
     */
    public static int range(int min, int val, int max) {
        return Math.max(min, Math.min(val, max));
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }
}
