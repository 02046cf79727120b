/*
 * Stand-in for the monitor SDK's cached metric (see IDiskCacheManager): one encoded MetricDetail
 * with its id and send state.
 */
package com.duowan.monitor.cache;

public class MetricData {
    private long id;
    private String uuid;
    private byte[] content;
    private long createTime;
    private long lastSendTime;
    private int sendCount;
    private int isSuccess;

    public MetricData() {
    }

    public MetricData(String uuid, byte[] content, long createTime) {
        this.uuid = uuid;
        this.content = content;
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
