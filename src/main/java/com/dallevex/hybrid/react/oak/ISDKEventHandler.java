/*
 * Host callback for named SDK events with a data map; the constants name the download and
 * open-success events.
 */
package com.dallevex.hybrid.react.oak;

import java.util.Map;

public interface ISDKEventHandler {
    String EVENT_DOWNLOAD = "kDownloadEvent";
    String EVENT_OPEN_SUCCESS = "kOpenSuccess";

    void event(String eventName, Map<String,Object> map);
}
