/*
 * Stand-in for the media engine's audio statistics source.
 */
package com.dallevex.mint.common.apm.data;

public interface IAudioStatisticsProvider {
}
