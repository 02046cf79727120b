// Stand-in for the HySignal wrapper's user (not served): the signed-in user the link verifies.
package com.dallevex.hysignal.wrapper;

public class SignalWrapUserInfo {
    public long uid;
    public String token;
    public int tokenType;

    public SignalWrapUserInfo(long uid, String token, int tokenType) {
        this.uid = uid;
        this.token = token;
        this.tokenType = tokenType;
    }
}
