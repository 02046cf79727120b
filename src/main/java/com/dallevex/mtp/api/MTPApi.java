package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.logwrapper.KLogImpl;

/**
 * The platform's shared handles: the application, the environment flags, the debugger and the
 * logger. MtpDelegate fills them when Furion is installed; LoggerWrapper hands in its logger.
 */
public class MTPApi {

    public interface IContext {
        Application getApplication();

        Context getApplicationContext();
    }

    public interface IEnvVar {
        boolean isDebuggable();

        boolean isSnapshot();
    }

    public interface IDebugger {
        void crashIfDebug(String format, Object... args);

        void crashIfDebug(Throwable cause, String format, Object... args);
    }

    public static ILog LOGGER = new KLogImpl();
    public static IContext CONTEXT;
    public static IEnvVar ENVVAR;
    public static IDebugger DEBUGGER;

    public static void setLogger(ILog logger) {
        LOGGER = logger;
    }
}
