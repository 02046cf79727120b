package com.dallevex.mtp.logwrapper;

/**
 * Settings handed to KLog.init: the folder of the log files, how their names are cut, and the size
 * at which a file is closed and the next one begun (0: no limit).
 */
public class KLogCfg {

    public enum LogFileNameStyle {
        /** one file a day: logs-yyyy-MM-dd.txt */
        fileNameByDate,
        /** one file an hour: logs-yyyy-MM-dd-HH.txt */
        fileNameByTime,
        /** always the same file: logs.txt */
        fileNameNotByDate
    }

    String logPath;
    LogFileNameStyle fileNameStyle = LogFileNameStyle.fileNameByDate;
    long maxFileSize;

    public KLogCfg setLogPath(String logPath) {
        this.logPath = logPath;
        return this;
    }

    public KLogCfg setFileFileNameStyle(LogFileNameStyle style) {
        this.fileNameStyle = style;
        return this;
    }

    public KLogCfg setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }
}
