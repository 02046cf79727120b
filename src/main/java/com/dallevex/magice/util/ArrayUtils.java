/*
 * Reads array[i], falling back to def for a null array or an index out of range.
 */
package com.dallevex.magice.util;

public class ArrayUtils {

    public static float get(float[] array, int i, float def) {
        try {
            return array[i];
        } catch (Exception e) {// 未对array加判空
            return def;
        }
    }
}
