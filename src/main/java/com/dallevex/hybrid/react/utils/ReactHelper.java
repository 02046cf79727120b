/*
 * Each reader checks presence and type through has before it reads. A null map, a missing key or a
 * value of another type therefore yields the default, or null for maps, and the map getter is
 * never called.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

/**
 * Reads a value of a page's map, or the default when the map lacks it or holds another type.
 */
public final class ReactHelper {
    private static boolean has(ReadableMap map, String key, ReadableType type) {
        // The null check runs first, so hasKey is never called on a null map.
        return map != null && map.hasKey(key) && map.getType(key) == type;
    }

    public static String safelyParseString(ReadableMap map, String key, String def) {
        return has(map, key, ReadableType.String) ? map.getString(key) : def;
    }

    public static boolean safelyParseBoolean(ReadableMap map, String key, boolean def) {
        return has(map, key, ReadableType.Boolean) ? map.getBoolean(key) : def;
    }

    public static double safelyParseDouble(ReadableMap map, String key, double def) {
        return has(map, key, ReadableType.Number) ? map.getDouble(key) : def;
    }

    public static int safelyParseInt(ReadableMap map, String key, int def) {
        // The Number type covers whole and fractional values alike, so a fractional value also
        // passes the check and is read with getInt.
        return has(map, key, ReadableType.Number) ? map.getInt(key) : def;
    }

    public static ReadableMap safelyParseMap(ReadableMap map, String key) {
        // There is no default parameter, so a missing or mistyped map always gives null.
        return has(map, key, ReadableType.Map) ? map.getMap(key) : null;
    }
}
