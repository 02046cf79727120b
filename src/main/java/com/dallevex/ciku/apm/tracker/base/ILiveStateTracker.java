/*
 * Declares the state-tracker contract: a session opened by startLive, moved on by updateLiveState
 * and closed by a success or failure report, with media state consulted for timeout causes.
 */
package com.dallevex.ciku.apm.tracker.base;

import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.tracker.constant.ErrorCode;

public interface ILiveStateTracker {
    public void updateBeginFail(BeginLiveConstant failConstant, int code);
    public void startLive(boolean isGameType, int gameId);
    public void updateLiveState(int state);
    public void onStartLiveSuccess(int secondCode);
    public void onStartLiveFail(ErrorCode msg, IMediaState state);
    public void setPushType(int pushType);
    public BeginLiveConstant getTimeOutConstant(IMediaState state);
}
