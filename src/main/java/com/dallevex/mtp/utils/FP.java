/*
 * Overloads cover collections, maps, character sequences and object or int arrays; only size
 * counts, so a string of spaces or a list holding nulls is not empty.
 */
package com.dallevex.mtp.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks that take null as empty.
 */
public class FP {

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(int[] a) {
        return a == null || a.length == 0;
    }
}
