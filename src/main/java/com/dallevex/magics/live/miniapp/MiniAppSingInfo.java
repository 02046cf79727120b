/*
 * Holds a mini app's sign-in state as two int flags; a tip is wanted only while sign-in is offered
 * and not yet done, as with the arguments (0, 1).
 */
package com.dallevex.magics.live.miniapp;

public class MiniAppSingInfo {

    /** 0:未签到；1:已签到 */
    public int hasSinged = 0;

    /** 0：无签到功能；1：有签到功能 */
    public int sigStatus = 0;

    public MiniAppSingInfo(int hasSinged, int sigStatus) {
        this.hasSinged = hasSinged;
        this.sigStatus = sigStatus;
    }

    public boolean needSign(){
        return sigStatus == 1;
    }

    public boolean needTips(){
        return sigStatus == 1 && hasSinged == 0;
    }
}
