/*
 * Carries one user id, readable both as a public field and through a getter.
 */
package com.dallevex.magics.live.event;

public class ToProfilePageEvent {

    //跳转个人主页
    public long lUid;

    public ToProfilePageEvent(long lUid) {
        this.lUid = lUid;
    }

    public long getlUid() {
        return lUid;
    }
}
