/*
 * A plain holder for one reported call event: an integer type, whether the call succeeded, its
 * cost, and the strings that identify it. All fields are public, so callers can set just the type
 * and fill the rest later, or pass every value to the full constructor.
 */
package com.dallevex.magice.util;

public class ReportEvent {

    public int type = -1;

    public boolean success = false;
    public long cost = 0;

    public String interfaceName;
    public String taskid;
    public String channelid;
    public String anchorid;

    public String errorMessage;
    public int retcode;
    public String taskCompanyID;


    /**
     * Leaves success false, cost and retcode 0, and every string null.
     */
    public ReportEvent(int type) {
        this.type = type;
    }

    public ReportEvent(int type, boolean success, long cost,
                       String interfaceName, String taskid,
                       String channelid, String anchorid,
                       String errorMessage, int retcode,
                       String taskCompanyID) {
        this.type = type;
        this.success = success;
        this.cost = cost;
        this.interfaceName = interfaceName;
        this.taskid = taskid;
        this.channelid = channelid;
        this.anchorid = anchorid;
        this.errorMessage = errorMessage;
        this.retcode = retcode;
        this.taskCompanyID = taskCompanyID;
    }
}
