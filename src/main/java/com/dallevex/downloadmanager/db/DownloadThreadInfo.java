/*
 * Mutable holder for one row of the thread progress table: the download key and thread id it
 * belongs to, the url, the start and end the thread covers, how much is finished, and a length.
 * ThreadInfoDao writes all seven fields on insert and refills each one through the setters when
 * reading rows back.
 */
package com.dallevex.downloadmanager.db;

public class DownloadThreadInfo {

    private int threadId;
    private String downloadKey;
    private String url;
    private long threadStart;
    private long threadEnd;
    /**
     * The only value ThreadInfoDao.update changes after a row is inserted.
     */
    private long finished;
    private long length;

    public DownloadThreadInfo(){}

    /**
     * Leaves threadStart, threadEnd and length at zero, so inserting an object built here stores
     * zeros in those columns.
     */
    public DownloadThreadInfo(int threadId, String downloadKey, String url, long finished) {
        this.threadId = threadId;
        this.downloadKey = downloadKey;
        this.url = url;
        this.finished = finished;
    }

    public DownloadThreadInfo(int threadId, String downloadKey, String url, long threadStart, long threadEnd, long finished, long length) {
        this.threadId = threadId;
        this.downloadKey = downloadKey;
        this.url = url;
        this.threadStart = threadStart;
        this.threadEnd = threadEnd;
        this.finished = finished;
        this.length = length;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public String getDownloadKey() {
        return downloadKey;
    }

    public void setDownloadKey(String downloadKey) {
        this.downloadKey = downloadKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getThreadStart() {
        return threadStart;
    }

    public void setThreadStart(long threadStart) {
        this.threadStart = threadStart;
    }

    public long getThreadEnd() {
        return threadEnd;
    }

    public void setThreadEnd(long threadEnd) {
        this.threadEnd = threadEnd;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
