/*
 * Stand-in for the statistics SDK: extra named values of one event.
 */
package com.dallevex.statistics.core;

import java.util.LinkedHashMap;

public class StatisticsContent extends LinkedHashMap<String, Object> {

    public void put(String key, int value) {
        super.put(key, value);
    }
}
