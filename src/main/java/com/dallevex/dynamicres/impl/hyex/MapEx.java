package com.dallevex.dynamicres.impl.hyex;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Null-safe map helpers: a null map reads as empty and is never written.
 */
public final class MapEx {

    private MapEx() {
    }

    public static <K, V> Set<Map.Entry<K, V>> entrySet(Map<K, V> map) {
        return map != null ? map.entrySet() : Collections.<Map.Entry<K, V>>emptySet();
    }

    public static <K, V> void putAll(Map<K, V> dest, Map<? extends K, ? extends V> src) {
        if (dest != null && src != null) {
            dest.putAll(src);
        }
    }
}
