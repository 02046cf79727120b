/*
 * Wraps common List and Collection calls so callers can pass a null list without checking first.
 * Reads on null behave as empty, and writes on null do nothing or return false. The throwIfNull
 * flag lets the bulk methods choose between a silent false and a NullPointerException.
 */
package com.dallevex.dynamicres.impl.hyex;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Null-safe list helpers: a null list is left alone instead of throwing. Where a method takes
 * throwIfNull, a null source throws only when it is true.
 */
public final class ListEx {

    private ListEx() {
    }

    public static boolean empty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean add(List<T> list, T item) {
        // False both when the list is null and when the list itself refuses the item.
        return list != null && list.add(item);
    }

    public static <T> void add(List<T> list, int index, T item) {
        if (list != null) {
            // The index is clamped into 0..size, so an out-of-range index appends or prepends
            // instead of throwing; e.g. index 7 on a list of 3 inserts at 3, and index -2 inserts
            // at 0.
            list.add(Math.max(0, Math.min(index, list.size())), item);
        }
    }

    public static <T> boolean addAll(List<T> list, Collection<? extends T> src, boolean throwIfNull) {
        if (list == null || src == null) {
            if (throwIfNull) {
                throw new NullPointerException("list or source is null");
            }
            return false;
        }
        // True only when the list changed, as List.addAll reports it.
        return list.addAll(src);
    }

    public static <T> boolean removeAll(List<T> list, Collection<?> src, boolean throwIfNull) {
        if (list == null || src == null) {
            if (throwIfNull) {
                throw new NullPointerException("list or source is null");
            }
            return false;
        }
        return list.removeAll(src);
    }

    public static void clear(List<?> list) {
        if (list != null) {
            list.clear();
        }
    }

    public static <T> Iterator<T> iterator(List<T> list) {
        // A null list yields an empty iterator, so a loop over the result runs zero times.
        return list != null ? list.iterator() : Collections.<T>emptyIterator();
    }
}
