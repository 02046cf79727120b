/*
 * Filters uncaught exceptions for the whole process. init saves the current default handler and
 * installs the singleton in its place, so nothing is filtered until init runs. From then on, every
 * crash is rendered to text and is either only logged or passed on to the saved handler.
 */
package com.dallevex.magics.base;

import android.text.TextUtils;

import com.dallevex.magice.util.ExceptionUtil;
import com.dallevex.mtp.logwrapper.KLog;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mDefaultHandler;


    public static CrashHandler getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * The holder class is loaded on the first getInstance call, so JVM class initialization
     * creates the singleton lazily and once.
     */
    private static class InstanceHolder {
        private static CrashHandler sInstance = new CrashHandler();
    }

    public void init() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String exceStr = ExceptionUtil.getStringFromExce(e);
        //魅族推送SDK和无网络异常引起的崩溃只记录日志，其余交给默认处理
        if (TextUtils.isEmpty(exceStr) || !(exceStr.contains("com.meizu.cloud.pushsdk") || exceStr.contains("com.dallevex.mtp.data.exception.NoAvailableNetworkException"))) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            KLog.error(exceStr);
        }
    }
}
