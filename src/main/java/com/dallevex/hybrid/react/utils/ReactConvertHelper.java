/*
 * Converts data for the JS side: a string map into a WritableMap, any object into nested
 * WritableMaps and WritableArrays through its Gson JSON tree, and a ReadableMap back into an
 * org.json object. The private put and toArray call each other, so objects and arrays nested to
 * any depth are copied.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.json.JSONObject;

import java.util.Map;

public final class ReactConvertHelper {
    public static WritableMap makeNativeMap(Map<String, String> map) {
        WritableMap result = Arguments.createMap();
        // A null map gives an empty result.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                result.putString(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /** An object's fields, as JSON would carry them to the page. */
    public static WritableMap objectToWritableMap(Object object) {
        WritableMap result = Arguments.createMap();
        // Gson leaves out null fields by default. A result that is not a JSON object, such as a
        // string, a number or JsonNull for a null object, gives an empty map.
        JsonElement tree = new Gson().toJsonTree(object);
        if (tree != null && tree.isJsonObject()) {
            put(result, tree.getAsJsonObject());
        }
        return result;
    }

    private static void put(WritableMap map, JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            // The branches cover object, primitive and null, and any other element is treated as
            // an array.
            if (value.isJsonObject()) {
                WritableMap child = Arguments.createMap();
                put(child, value.getAsJsonObject());
                map.putMap(entry.getKey(), child);
            } else if (value.isJsonPrimitive()) {
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    map.putBoolean(entry.getKey(), primitive.getAsBoolean());
                } else if (primitive.isNumber()) {
                    // Every number, integer or not, is put as a double: 3 arrives as 3.0, and
                    // longs beyond 2^53 lose precision.
                    map.putDouble(entry.getKey(), primitive.getAsDouble());
                } else {
                    // The primitives left over here are strings.
                    map.putString(entry.getKey(), primitive.getAsString());
                }
            } else if (value.isJsonNull()) {
                map.putNull(entry.getKey());
            } else {
                // Only arrays reach this point, because objects, primitives and nulls were handled
                // above.
                map.putArray(entry.getKey(), toArray(value.getAsJsonArray()));
            }
        }
    }

    private static WritableArray toArray(JsonArray array) {
        WritableArray result = Arguments.createArray();
        // Uses the same type dispatch as put but pushes in array order, and it recurses directly
        // on nested arrays.
        for (JsonElement item : array) {
            if (item.isJsonObject()) {
                WritableMap child = Arguments.createMap();
                put(child, item.getAsJsonObject());
                result.pushMap(child);
            } else if (item.isJsonArray()) {
                result.pushArray(toArray(item.getAsJsonArray()));
            } else if (item.isJsonNull()) {
                result.pushNull();
            } else {
                JsonPrimitive primitive = item.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    result.pushBoolean(primitive.getAsBoolean());
                } else if (primitive.isNumber()) {
                    // Numbers become doubles here too, the same as in put.
                    result.pushDouble(primitive.getAsDouble());
                } else {
                    result.pushString(primitive.getAsString());
                }
            }
        }
        return result;
    }

    public static JSONObject readableMapToJson(ReadableMap map) {
        // A null map gives an empty JSON object, never null.
        return map == null ? new JSONObject() : new JSONObject(map.toHashMap());
    }
}
