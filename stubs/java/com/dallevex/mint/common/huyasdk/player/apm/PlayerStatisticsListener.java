/*
 * Stand-in for the media engine's player statistics callback.
 */
package com.dallevex.mint.common.huyasdk.player.apm;

public interface PlayerStatisticsListener {
    void onPlayerStatistics(String statistics);
}
