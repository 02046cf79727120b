/*
 * Host-supplied reporting hook that takes one event id per call, along with the related
 * MiniAppInfo.
 */
package com.dallevex.oak.miniapp.delegate;

import com.dallevex.oak.miniapp.MiniAppInfo;

public interface IReportDelegate {

    /**
     * 通用上报接口
     *
     * @param eventId 事件id
     */
    public void report(String eventId, MiniAppInfo info);
}
