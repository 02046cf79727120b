// Stand-in for the JCE (TAF/TARS) runtime's helpers, an outside library that is not served.
package com.duowan.taf.jce;

import java.util.Arrays;

/** Field comparison and hashing used by the structs' equals and hashCode. */
public final class JceUtil {

    private JceUtil() {
    }

    public static boolean equals(boolean l, boolean r) {
        return l == r;
    }

    public static boolean equals(byte l, byte r) {
        return l == r;
    }

    public static boolean equals(char l, char r) {
        return l == r;
    }

    public static boolean equals(short l, short r) {
        return l == r;
    }

    public static boolean equals(int l, int r) {
        return l == r;
    }

    public static boolean equals(long l, long r) {
        return l == r;
    }

    public static boolean equals(float l, float r) {
        return Float.compare(l, r) == 0;
    }

    public static boolean equals(double l, double r) {
        return Double.compare(l, r) == 0;
    }

    /**
     * Handles null on either side and compares arrays by content; the JCE runtime calls
     * l.equals(r), which throws on a null l and compares arrays by reference.
     */
    public static boolean equals(Object l, Object r) {
        return Arrays.deepEquals(new Object[]{l}, new Object[]{r});
    }

    public static int hashCode(boolean o) {
        return o ? 1231 : 1237;
    }

    public static int hashCode(byte o) {
        return o;
    }

    public static int hashCode(char o) {
        return o;
    }

    public static int hashCode(short o) {
        return o;
    }

    public static int hashCode(int o) {
        return o;
    }

    public static int hashCode(long o) {
        return Long.hashCode(o);
    }

    public static int hashCode(float o) {
        return Float.hashCode(o);
    }

    public static int hashCode(double o) {
        return Double.hashCode(o);
    }

    public static int hashCode(Object o) {
        return Arrays.deepHashCode(new Object[]{o});
    }
}
