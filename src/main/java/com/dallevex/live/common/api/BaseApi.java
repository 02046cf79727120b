package com.dallevex.live.common.api;

import com.duowan.HUYA.UserId;

/**
 * The live module's view of the app: who the user is, asked of the callback the app hands to init
 * (an empty id until then).
 */
public class BaseApi {

    public interface IBaseApiCallback {
        UserId getUserId();
    }

    public interface ICrashIfDebug {
        void crashIfDebug(String msg, Throwable error);
    }

    private static volatile IBaseApiCallback sCallback;
    private static volatile ICrashIfDebug sCrashIfDebug;

    public static void init(IBaseApiCallback callback, ICrashIfDebug crashIfDebug) {
        sCallback = callback;
        sCrashIfDebug = crashIfDebug;
    }

    public static UserId getUserId() {
        IBaseApiCallback callback = sCallback;
        return callback == null ? new UserId() : callback.getUserId();
    }
}
