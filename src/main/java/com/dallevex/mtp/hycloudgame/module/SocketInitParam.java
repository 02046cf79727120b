/*
 * Holds socket settings that have no setters, created through the nested Builder. Builder starts
 * from defaults, and build() stores the heartbeat time added to the timeout as the timeout.
 */
package com.dallevex.mtp.hycloudgame.module;

public class SocketInitParam {

    private int mSocketType;
    private boolean mIsServer;
    private int mSocketTimeOut;
    private boolean mAutoReconnect = false;
    private int mSocketHeartBeatTime;

    /**
     * Both constructors are package-private, so outside this package instances come only from
     * Builder.
     */
    SocketInitParam()
    {

    }

    /**
     * Takes the timeout before the heartbeat time; build() passes the summed timeout in that slot.
     */
    SocketInitParam(int socketType , boolean isServer , int socketTimeOut , int socketHeartBeatTime,boolean autoReconnect)
    {
        mSocketType = socketType;
        mIsServer = isServer;
        mSocketTimeOut = socketTimeOut;
        mSocketHeartBeatTime = socketHeartBeatTime;
        mAutoReconnect = autoReconnect;
    }

    public int getSocketType() {
        return mSocketType;
    }

    public boolean isIsServer() {
        return mIsServer;
    }

    public int getSocketTimeOut() {
        return mSocketTimeOut;
    }

    public int getSocketHeartBeatTime() {
        return mSocketHeartBeatTime;
    }

    public boolean isAutoReconnect() {
        return mAutoReconnect;
    }

    public static final class Builder {

        /**
         * Defaults: type 1, client side, 40000 ms timeout, 30000 ms heartbeat, no auto reconnect.
         */
        private int mSocketType = 1;
        private boolean mIsServer = false;
        private int mSocketTimeOut = 40000;
        private int mSocketHeartBeatTime  = 30000;
        private boolean mAutoReconnect = false;

        public Builder()
        {

        }

        public Builder setSocketType(int socketType)
        {
            mSocketType = socketType;
            return this;
        }

        public Builder setIsServer(boolean isServer)
        {
            mIsServer = isServer;
            return this;
        }

        public Builder setSocketTimeOut(int timeOutMs)
        {
            mSocketTimeOut = timeOutMs;
            return this;
        }

        public Builder setSocketHeartBeatTime(int time)
        {
            mSocketHeartBeatTime = time;
            return this;
        }

        public Builder setAutoReconnect(boolean autoReconnect)
        {
            mAutoReconnect = autoReconnect;
            return this;
        }

        public SocketInitParam build()
        {
            // The stored timeout is heartbeat plus timeout: the defaults give 30000 + 40000 =
            // 70000, and getSocketTimeOut() returns 70000, not the 40000 that was set.
            return new SocketInitParam(mSocketType , mIsServer  ,  mSocketHeartBeatTime + mSocketTimeOut,  mSocketHeartBeatTime,  mAutoReconnect);
        }
    }
}
