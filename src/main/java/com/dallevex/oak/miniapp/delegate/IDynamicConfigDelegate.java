/*
 * Host-supplied dynamic setting that gives the heartbeat interval as an int.
 */
package com.dallevex.oak.miniapp.delegate;

public interface IDynamicConfigDelegate {

    public int getHeartBeatInterval();
}
