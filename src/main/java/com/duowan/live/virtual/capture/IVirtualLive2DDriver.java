package com.duowan.live.virtual.capture;

/**
 * The Live2D model's parameters as the 2D driver writes them.
 */
public interface IVirtualLive2DDriver {

    void setParameterValue(String id, float value);

    boolean isMotionsFinished();
}
