/*
 * Stand-in for the statistics SDK: the current user's id, asked at each report.
 */
package com.dallevex.statistics.core;

public interface StatisticsUidProvider {
    long getUid();
}
