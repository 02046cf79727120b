/*
 * Mutable holder for four long ids (anchor room, anchor uid, task, channel) and a UserId, all set
 * by the constructor and each readable and replaceable through its own getter and setter.
 */
package com.dallevex.magics.mint.data;

import com.duowan.Thor.UserId;

public class LinkMicInfo {
    public LinkMicInfo(long anchorRoomId, long anchorUid, long taskId, long lChannelId, UserId uid){
        this.anchorRoomId = anchorRoomId;
        this.anchorUid = anchorUid;
        this.taskId = taskId;
        this.lChannelId = lChannelId;
        this.uid = uid;
    }

    public long getAnchorRoomId() {
        return anchorRoomId;
    }

    public void setAnchorRoomId(long anchorRoomId) {
        this.anchorRoomId = anchorRoomId;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getlChannelId() {
        return lChannelId;
    }

    public void setlChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public UserId getUid() {
        return uid;
    }

    public void setUid(UserId uid) {
        this.uid = uid;
    }

    /**
     * These fields are package-private, so other classes in this package can change them without
     * going through the setters.
     */
    long anchorRoomId;
    long anchorUid;
    long taskId;
    long lChannelId;

    UserId uid;

    @Override
    public String toString() {
        // Leaves out uid and puts no separator between a value and the next label, so room 5 and
        // uid 7 print as anchorRoomId:5anchorUid:7.
        return "LinkMicInfo " + "anchorRoomId:" + anchorRoomId +
                "anchorUid:" + anchorUid + "taskId:" + taskId + "lChannelId:" + lChannelId;
    }
}
