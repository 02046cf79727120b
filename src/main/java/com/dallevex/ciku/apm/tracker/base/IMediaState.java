/*
 * Media pipeline failure status, its failure and timeout constants and second code.
 */
package com.dallevex.ciku.apm.tracker.base;

import com.dallevex.ciku.apm.constant.BeginLiveConstant;

public interface IMediaState {
    public boolean hasFail();
    public BeginLiveConstant getFailConstant();
    public BeginLiveConstant getTimeOutConstant();
    public int getSecondCode();
}
