/*
 * Stand-in for the monitor SDK's core (see MonitorSDK): a collector's life as the SDK drives it.
 * Called members only.
 */
package com.duowan.monitor.core;

import org.json.JSONObject;

public interface OnStatusChangeListener {
    void onStart();

    void onStop();

    /** the collector's part of the monitor config */
    void onConfig(JSONObject config);
}
