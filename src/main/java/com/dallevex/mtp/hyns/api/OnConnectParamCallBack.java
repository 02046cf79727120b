/*
 * Delivers the cloud game host lookup result: a CloudGameHostData with server address, port, room,
 * heartbeat interval and extra text, or the NSException that stopped it.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSException;

/**
 * The answer of the cloud game host request: where to connect, or why not.
 */
public interface OnConnectParamCallBack {
    void onRequestSuccess(CloudGameHostData data);

    void onRequestError(NSException exception);

    /**
     * Plain holder with public fields; each setter assigns one field and returns this so a result
     * can be built in one chain, e.g. new CloudGameHostData().setsServerIP(ip).setiPort(port).
     */
    class CloudGameHostData {
        public String sServerIP;
        public int iPort;
        public String sRoomId;
        public int iHeartBeatInterval;
        public String sExtraData;
        public String sMessage;

        /**
         * Setter names keep the field's type prefix (s, i) as written.
         */
        public CloudGameHostData setsServerIP(String sServerIP) {
            this.sServerIP = sServerIP;
            return this;
        }

        public CloudGameHostData setiPort(int iPort) {
            this.iPort = iPort;
            return this;
        }

        public CloudGameHostData setsRoomId(String sRoomId) {
            this.sRoomId = sRoomId;
            return this;
        }

        public CloudGameHostData setiHeartBeatInterval(int iHeartBeatInterval) {
            this.iHeartBeatInterval = iHeartBeatInterval;
            return this;
        }

        public CloudGameHostData setsExtraData(String sExtraData) {
            this.sExtraData = sExtraData;
            return this;
        }

        public CloudGameHostData setsMessage(String sMessage) {
            this.sMessage = sMessage;
            return this;
        }
    }
}
