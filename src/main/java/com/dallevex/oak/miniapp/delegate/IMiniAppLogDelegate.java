/*
 * Host-supplied sink for log messages with an integer level and a tag.
 */
package com.dallevex.oak.miniapp.delegate;

public interface IMiniAppLogDelegate {

    public void logWithLevel(int level, String tag, String msg);
}
