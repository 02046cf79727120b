package com.dallevex.wrapper.bean;

/**
 * When to switch the publish stream: the windows and ratios that the block threshold query hands
 * back, and how often that query was retried. A new publish starts from zero and asks again.
 */
public class SwitchPublishStreamPolicy {
    public int tcpCalcTime;
    public int tcpRatio;
    public int blockThreshold;
    public int udpCalcTime;
    public int udpRatio;
    public int lossThreshold;
    public int retryCnt;

    public void reset() {
        tcpCalcTime = 0;
        tcpRatio = 0;
        blockThreshold = 0;
        udpCalcTime = 0;
        udpRatio = 0;
        lossThreshold = 0;
        retryCnt = 0;
    }
}
