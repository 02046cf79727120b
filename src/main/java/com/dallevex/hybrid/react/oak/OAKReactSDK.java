/*
 * A static entry point that connects host-app hooks to HYReact and then initializes it. With a
 * config, each handler that is not null is installed first. The log, SDK-event and fatal-error
 * handlers are wrapped as ReactLog.ILogger, IReactStatisticsReport and IReactExceptionHandler
 * adapters, and the others are passed straight to HYReact. HYReact.initialize then receives the
 * bundle settings, and only after that is the React activity class set. Without a config, only
 * HYReact.initialize(application) runs.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.facebook.react.devsupport.StackTraceHelper;
import com.facebook.react.devsupport.interfaces.StackFrame;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;

import java.util.Map;

/**
 * SDK 初始化类
 */
public final class OAKReactSDK {

    /**
     * 初始化 SDK
     *
     * @param app RNApplication
     */
    public static void setup(Application app) {
        // Same as passing a null config, which takes the plain initialize path.
        setup(app, null);
    }

    public static void setup(Application application, OAKReactConfig oakReactConfig) {
        // A null field is skipped, leaving whatever HYReact already holds for that hook.
        if (oakReactConfig != null) {
            ILogHandler logHandler = oakReactConfig.mLogHandler;
            if (logHandler != null) {
                setLogHandler(logHandler);
            }

            ISDKEventHandler statisticsHandler = oakReactConfig.mSDKEventHandler;
            if (statisticsHandler != null) {
                setSDKEventHandler(statisticsHandler);
            }

            IFatalErrorHandler fatalErrorHandler = oakReactConfig.mFatalErrorHandler;
            if (fatalErrorHandler != null) {
                setFatalErrorHandler(fatalErrorHandler);
            }

            IForceDisableModuleHandler forceDisableHandler = oakReactConfig.mForceDisableModuleHandler;
            if (forceDisableHandler != null) {
                HYReact.setForceDisableModuleHandler(forceDisableHandler);
            }

            IReactEventRegistry reactEventRegistry = oakReactConfig.mReactEventRegistry;
            if (reactEventRegistry != null) {
                HYReact.setReactEventRegistry(reactEventRegistry);
            }

            IReactModuleRegistry reactModuleRegistry = oakReactConfig.mReactModuleRegistry;
            if (reactModuleRegistry != null) {
                HYReact.setReactModuleRegistry(reactModuleRegistry);
            }

            IReactRequestHandler reactRequestHandler = oakReactConfig.mReactRequestHandler;
            if (reactRequestHandler != null) {
                HYReact.setReactRequestHandler(reactRequestHandler);
            }

            IReactModuleFetcher reactModuleFetcher = oakReactConfig.mReactModuleFetcher;
            if (reactModuleFetcher != null) {
                HYReact.setReactModuleFetcher(reactModuleFetcher);
            }

            IReactStateViewCreator reactStateViewCreator = oakReactConfig.mReactStateViewCreator;
            if (reactStateViewCreator != null) {
                HYReact.setReactStateViewCreator(reactStateViewCreator);
            }

            // All handlers are set before this call, so they are already in place while initialize
            // runs.
            HYReact.initialize(application, oakReactConfig.mAssetsConfigPath, oakReactConfig.mAssetsBundlePath,
                    oakReactConfig.mBaseModuleName, oakReactConfig.mExtSDKModuleName, oakReactConfig.mSandboxPath,
                    oakReactConfig.mIsDisablePreload);

            // Unlike the handlers, the activity class is set only after initialize has run.
            Class<? extends Activity> reactActivity = oakReactConfig.mReactActivity;
            if (reactActivity != null) {
                HYReact.setReactActivity(reactActivity);
            }
        } else {
            HYReact.initialize(application);
        }
    }

    /**
     * The format methods build the text with String.format before passing it on, so debug("T", "%d
     * items", 3) logs "3 items" at Log.DEBUG. The print method passes its priority and message
     * through as given; it is the call HYRNLog uses.
     */
    private static void setLogHandler(final ILogHandler handler) {
        ReactLog.setLogger(new ReactLog.ILogger() {
            @Override
            public void debug(String tag, String format, Object... args) {
                handler.log(Log.DEBUG, tag, String.format(format, args));
            }

            @Override
            public void info(String tag, String format, Object... args) {
                handler.log(Log.INFO, tag, String.format(format, args));
            }

            @Override
            public void error(String tag, String format, Object... args) {
                handler.log(Log.ERROR, tag, String.format(format, args));
            }

            @Override
            public void print(int priority, String tag, String message) {
                handler.log(priority, tag, message);
            }
        });
    }

    private static void setSDKEventHandler(final ISDKEventHandler handler){
        // The current report object is read before it is replaced, and each new report calls it
        // first, then the host handler. Calling setup again wraps the previous wrapper, forming a
        // chain.
        final IReactStatisticsReport statisticsReport = HYReact.getReactStatisticsReport();
        HYReact.setReactStatisticsReport(new IReactStatisticsReport() {
            @Override
            public void report(ReactReportEntry entry) {
                //保持原来的逻辑
                statisticsReport.report(entry);
                // Page reports go to the host as EVENT_OPEN_SUCCESS, and download reports as
                // EVENT_DOWNLOAD, each turned into a map with toMap.
                handler.event(ISDKEventHandler.EVENT_OPEN_SUCCESS, entry.toMap());
            }

            @Override
            public void report(DownloadReportEntry reportEntry) {
                statisticsReport.report(reportEntry);
                handler.event(ISDKEventHandler.EVENT_DOWNLOAD, reportEntry.toMap());
            }
        });
    }

    /**
     * For both JavaScript exception types, the stack frames are parsed out of the exception
     * message text. Any other throwable uses its Java stack trace instead.
     */
    private static void setFatalErrorHandler(final IFatalErrorHandler handler) {
        HYReact.setReactExceptionHandler(new IReactExceptionHandler() {
            @Override
            public void soft(JavascriptSoftException e,  Map<String,String> extra, Map<String,Object> data) {
                StackFrame[] stackFrames = StackTraceHelper.convertJsStackTrace(e.getMessage());
                handler.handleError(IFatalErrorHandler.ExceptionType.TYPE_SOFT,e.getMessage(), stackFrames, extra,data);
            }

            @Override
            public void fatal(JavascriptException e,  Map<String,String> extra, Map<String,Object> data) {
                StackFrame[] stackFrames = StackTraceHelper.convertJsStackTrace(e.getMessage());
                handler.handleError(IFatalErrorHandler.ExceptionType.TYPE_FATAL,e.getMessage(), stackFrames, extra,data);
            }

            @Override
            public void unknown(Throwable throwable, Map<String, String> extra, Map<String, Object> data) {
                // Throwable.getMessage can return null, and that null is then passed to the host
                // handler as the message.
                StackFrame[] stackFrames = StackTraceHelper.convertJavaStackTrace(throwable);
                handler.handleError(IFatalErrorHandler.ExceptionType.TYPE_UNKNOWN, throwable.getMessage(), stackFrames, extra, data);
            }
        });
    }
}
