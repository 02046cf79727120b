/*
 * Returns a new mutable map that holds one fixed entry, whose value is a short JSON object string.
 */
package com.dallevex.magics.mint.config;

import java.util.HashMap;
import java.util.Map;

public class SreConfigHelper {
    public static Map<String, String> getSreConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("aiWidgetUpgradeMap", "{\"1117\":\"1\"}");
        return map;
    }
}
