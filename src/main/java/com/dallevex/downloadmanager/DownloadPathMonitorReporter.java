/*
 * Process-wide singleton that forwards download events to one pluggable monitor after stamping the
 * elapsed time. init installs the monitor at most once, and report calls made before that are
 * dropped silently.
 */
package com.dallevex.downloadmanager;

import com.dallevex.downloadmanager.monitor.IDownloadPathMonitor;
import com.dallevex.downloadmanager.monitor.MonitorExtraData;
import com.dallevex.downloadmanager.util.L;

public class DownloadPathMonitorReporter {
    private static final String TAG = "DownloadPathMonitorReporter";

    /**
     * The holder class is initialised on first use and class initialisation runs once, so every
     * caller gets the same instance without locking.
     */
    public static DownloadPathMonitorReporter getInstance() {
        return DownloadPathMonitorReporter.Holder.instance;
    }

    /**
     * Volatile because report reads it without locking while init writes it under the lock.
     */
    private volatile IDownloadPathMonitor monitor;

    private DownloadPathMonitorReporter() {

    }

    /**
     * The first non-null monitor wins; later calls only log, and a null argument leaves the slot
     * open for a later call.
     */
    public synchronized void init(IDownloadPathMonitor monitor) {
        if (this.monitor != null) {
            L.i(TAG, "callback is not null, just return !!!");
            return;
        }
        if (monitor != null) {
            this.monitor = monitor;
        }
    }

    public void report(int event, NewDownloadInfo info) {
        // A fresh MonitorExtraData is made for each call, so callers without extra data still get
        // costTimeMs filled in.
        report(event, info, new MonitorExtraData());
    }

    public void report(int event, NewDownloadInfo info, MonitorExtraData data) {
        // Overwrites any costTimeMs the caller set, for example 1450 - 1000 = 450 ms for a
        // download started at 1000; a null info gives -1.
        data.costTimeMs = info != null ? (System.currentTimeMillis() - info.downloadStartTime) : -1L;
        if (monitor != null) {
            monitor.reportEvent(event, info, data);
        }
    }

    private static class Holder {
        private static final DownloadPathMonitorReporter instance = new DownloadPathMonitorReporter();
    }
}
