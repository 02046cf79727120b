/*
 * Treats a null collection the same as an empty one, so callers need no separate null check.
 */
package com.dallevex.downloadmanager.util;

import java.util.Collection;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
