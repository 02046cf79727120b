/*
 * Routes reports from ICode values to one shared FuncCollector, which the single enum constant
 * holds and setCollector replaces. Every report overload reads the collector once and returns
 * silently while none is installed. Each overload then forwards func, code, msg and level
 * unchanged, and reduces its extra data to a single string: empty, the given text, or a map
 * flattened by getMapToString.
 */
package com.dallevex.ciku.apm.function;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public enum Func {
    ins;

    private FuncCollector mFuncCollector = null;

    public interface OnExtra {
        Map<String, Object> map();
    }


    public static void setCollector(FuncCollector info) {
        ins.mFuncCollector = info;
    }

    public static void report(final ICode i) {
        FuncCollector collector = ins.mFuncCollector;
        if (collector == null)
            return;
        collector.report(i.func(), i.code(), i.msg(), i.level(), "");
    }

    public static void report(final ICode i, final String extra) {
        FuncCollector collector = ins.mFuncCollector;
        if (collector == null)
            return;
        collector.report(i.func(), i.code(), i.msg(), i.level(), extra);
    }

    public static void report(final ICode i, final Map<String, ?> extra) {
        FuncCollector collector = ins.mFuncCollector;
        if (collector == null)
            return;
        collector.report(i.func(), i.code(), i.msg(), i.level(), getMapToString(extra));
    }

    /**
     * The callback's map is built only after the collector check, so no map is built while
     * reporting is off; a null callback gives an empty extra string.
     */
    public static void report(final ICode i, final OnExtra onExtra) {
        FuncCollector collector = ins.mFuncCollector;
        if (collector == null)
            return;
        collector.report(i.func(), i.code(), i.msg(), i.level(), getMapToString(onExtra != null ? onExtra.map() : null));
    }

    /**
     * Flattens entries into "key=value;" pairs in the map's own iteration order; a null map gives
     * "".
     */
    public static String getMapToString(Map<String, ?> map) {
        if (map == null)
            return "";
        Set<String> keySet = map.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        StringBuilder sb = new StringBuilder();
        for (String k : keyArray) {
            // A null value turns into the text "null" and is kept; only values that are empty
            // after trimming are skipped.
            String val = String.valueOf(map.get(k));
            val = val.trim();
            if (!TextUtils.isEmpty(val)) {
                // Removing the separators keeps each pair parseable, so {a=" x=1; "} gives
                // "a=x1;". Keys are not cleaned.
                val = val.replace("=", "");
                val = val.replace(";", "");
                sb.append(k).append("=").append(val).append(";");
            }
        }
        return sb.toString();
    }

}
