package com.dallevex.live.common.api.crash;

/**
 * Reports an exception that was caught, so that it is not lost.
 */
public interface ICrashReportApi {

    void postCatchedException(Throwable e);
}
