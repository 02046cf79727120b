/*
 * Declares the calls a start-live tracker takes over one broadcast start: starting, begin-live
 * success or failure, push switching, stop, two timeout limits and a listener.
 */
package com.dallevex.ciku.apm.tracker.base;

import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.tracker.constant.ErrorCode;

public interface ILiveStartTracker {
    public void startLive(boolean isGameType, int gameId);
    public void startBeginLive();
    public void beginLiveSuccess();
    public void beginLiveFail(ErrorCode msg);
    public void stop();
    public void onSwitchPush();
    public void updateBeginFail(BeginLiveConstant failConstant, int code);
    public void initMaxTimeOut(long maxBeginLiveTimeOut, long maxStartLiveTimeOut);
    public void setLiveTrackerListener(LiveTrackerListener liveTrackerListener);
}
