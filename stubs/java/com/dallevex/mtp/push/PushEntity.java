/*
 * Stand-in for the push SDK: one push message.
 */
package com.dallevex.mtp.push;

public class PushEntity {
    private int type;
    private String alert;
    private String action;
    private String title;
    private String traceid;

    public PushEntity(int type, String title, String alert, String action, String traceid) {
        this.type = type;
        this.title = title;
        this.alert = alert;
        this.action = action;
        this.traceid = traceid;
    }

    public int getType() {
        return type;
    }

    public String getAlert() {
        return alert;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getTraceid() {
        return traceid;
    }
}
