/*
 * Stand-in for the media engine's detection statistics.
 */
package com.dallevex.mint.common.data;

public class DetectStatisticsInfo {
}
