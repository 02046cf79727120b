/*
 * Keeps one shared, mutable record of app-start and login timing, login type, return code and
 * error text, reached through getInstance(), alongside fixed codes for API names, report kinds,
 * play types and negative error codes. The nested holder class creates the single instance the
 * first time getInstance() touches it, and reSetLogin() puts the login fields back to their
 * starting values between attempts.
 */
package com.dallevex.magice.util;

public class ReportUtils {

    /**
     * Returns the same instance on every call; it is built when ReportHolder is first loaded, and
     * class initialisation runs once, so no lock is taken here.
     */
    public static ReportUtils getInstance() {
        return ReportUtils.ReportHolder.sInstance;
    }

    public long mAppStartTime = 0;
    public long mAppStartEndTime = 0;
    /**
     * -1 means no login type has been recorded; reSetLogin() restores this value.
     */
    public int mLoginType = -1;


    public static final String API_FOLLOW = "subscribeanchor";  //关注/取消
    public static final String API_SUBSCRIBE = "setchannelsubscribe";  //预约/取消
    public static final String API_FOLLOW_LIST = "getsubscribedanchorlist";  //主播关注列表
    public static final String API_SUB_LIST = "getsubchannellist";  //预约列表
    public static final int LOGIN = 1;//登录
    public static final int FOLLOW = 2;//关注
    public static final int SUB_LIST = 3;//预约列表
    public static final int FOLLOW_LIST = 4;//关注列表
    public static final int API_VIEW = 5;//客户端埋点


    public static final String GET_LIVE_CHANNEL_RECORD = "getlivechannelrecord";//回播接口
    public static final String GET_USER_WATCH_HISTORY = "getuserwatchhistory";//观看历史接口
    public static final String GET_LIVE_CHANNEL_INFO = "getlivechannelinfo";//直播间信息接口

    public static class PlayType {
        public static final int LIVE = 1;//直播
        public static final int REPLAY = 2;//回播
    }

    public int retCode = 0;
    public long mLoginStart = 0;
    public long mLoginEnd = 0;
    public String errMsg = "";

    /**
     * Clears the login type, both login timestamps and retCode, but leaves errMsg and the
     * app-start times as they are.
     */
    public static void reSetLogin() {
        getInstance().mLoginType = -1;
        getInstance().mLoginStart = 0;
        getInstance().mLoginEnd = 0;
        getInstance().retCode = 0;
    }


    /**
     * Negative codes, kept apart from the 0 that retCode starts at and is reset to.
     */
    public static final int ERROR_TIMEOUT = -1;
    public static final int ERROR_NET = -2;
    public static final int ERROR_WHAT = -3;
    public static final int ERROR_NS = -4;
    public static final int ERROR_E = -5;



    /**
     * Holder idiom: the instance is created lazily on first access to this class.
     */
    private static class ReportHolder {
        private static final ReportUtils sInstance = new ReportUtils();
    }

}
