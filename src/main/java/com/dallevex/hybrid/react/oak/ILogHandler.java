package com.dallevex.hybrid.react.oak;

/**
 * Host callback that receives every React log line, already formatted, with its android.util.Log
 * priority.
 */
public interface ILogHandler {
    void log(int level, String tag, String msg);
}
