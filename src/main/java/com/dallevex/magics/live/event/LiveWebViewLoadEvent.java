/*
 * Carries the values needed to load a page, filled by one of two constructors that set different
 * subsets of fields.
 */
package com.dallevex.magics.live.event;

public class LiveWebViewLoadEvent {

    public long taskId;
    public int companyId;
    public long channelId;
    public String nickName;
    public String guid;
    public long uid ;
    public long lZid ;

    /**
     * This form leaves guid null.
     */
    public LiveWebViewLoadEvent(long taskId, int companyId, long channelId, String nickName, long uid,long lZid) {
        this.taskId = taskId;
        this.companyId = companyId;
        this.channelId = channelId;
        this.nickName = nickName;
        this.uid = uid;
        this.lZid = lZid;
    }
    /**
     * This form leaves nickName null and uid and lZid at 0, so receivers must check which fields
     * were filled.
     */
    public LiveWebViewLoadEvent(long taskId, int companyId, long channelId, String guid) {
        this.taskId = taskId;
        this.companyId = companyId;
        this.channelId = channelId;
        this.guid = guid;
    }
}
