package com.dallevex.live.utils.collections;

/**
 * Array access that answers a default instead of throwing for a null array or an index outside it.
 */
public class ArrayEx {

    public static <T> T get(T[] array, int index, T defValue) {
        if (array == null || index < 0 || index >= array.length) {
            return defValue;
        }
        return array[index];
    }

    public static boolean set(float[] array, int index, float value) {
        if (array == null || index < 0 || index >= array.length) {
            return false;
        }
        array[index] = value;
        return true;
    }
}
