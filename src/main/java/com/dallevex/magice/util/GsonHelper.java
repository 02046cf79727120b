package com.dallevex.magice.util;

import com.google.gson.Gson;

public class GsonHelper {

    private static final Gson sGson = new Gson();

    public static String toJson(Object o) {
        return sGson.toJson(o);
    }

    /** null when the text is empty or not JSON of that type. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return sGson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
