/*
 * Stand-in for the media engine's detection result of a frame: which detections are done.
 */
package com.dallevex.mint.common.data;

public interface IDetectResultInfoWrapper {
    void addDetectFlg(int flg);

    int getDetectResultFlg();

    boolean isReady(int detectFlg);
}
