package com.dallevex.live.okgo.okserver.task;

/**
 * What a download task records for reports: its function, the thread that ran it and when it was
 * queued, started and ended (elapsed realtime).
 */
public class ReportData {
    public String function;
    public String thread;
    public long queueTime;
    public long startTime;
    public long endTime;
}
