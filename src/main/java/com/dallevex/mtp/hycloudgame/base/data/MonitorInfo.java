package com.dallevex.mtp.hycloudgame.base.data;

import com.duowan.taf.jce.JceStruct;

/**
 * What the cloud game socket's monitor sends: the login (and its command) once connected, and a
 * heartbeat every interval.
 */
public class MonitorInfo {
    private final JceStruct mLoginReq;
    private final long mHeartBeatInterval;
    private final String mCommand;

    public MonitorInfo(JceStruct loginReq, long heartBeatInterval, String command) {
        mLoginReq = loginReq;
        mHeartBeatInterval = heartBeatInterval;
        mCommand = command;
    }

    public JceStruct getLoginReq() {
        return mLoginReq;
    }

    public long getHeartBeatInterval() {
        return mHeartBeatInterval;
    }

    public String getCommand() {
        return mCommand;
    }
}
