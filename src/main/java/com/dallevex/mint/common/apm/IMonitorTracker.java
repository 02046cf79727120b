/*
 * Declares the sink for frame-rate, draw-time and serialized media statistics, plus the audio
 * statistics provider handed over by ApmTrackerCore.
 */
package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;

public interface IMonitorTracker {

    void setAudioStatisticsProvider(IAudioStatisticsProvider audioStatisticsProvider);

    void collectAudioFrameRate();

    void collectVideoPushFps();

    void accumulateDrawProcessTime(long costTime);

    void mediaProcessStatistics(String data);

}
