package com.dallevex.live.common.api;

import com.duowan.HUYA.UserId;
import com.duowan.auk.ArkUtils;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.live.common.api.thread.IThreadAPI;
import com.dallevex.live.common.api.ui.ToastApi;
import com.dallevex.live.ui.ToastImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    /**
     * Where screens register the objects whose event slots they want called.
     */
    public interface ISignalCenterApi {
        void register(Object receiver);

        void unregister(Object receiver);
    }

    private static volatile ISignalCenterApi sSignalCenterApi = new ISignalCenterApi() {
        @Override
        public void register(Object receiver) {
            ArkUtils.register(receiver);
        }

        @Override
        public void unregister(Object receiver) {
            ArkUtils.unregister(receiver);
        }
    };

    private static final Map<Class<?>, Object> sApis = new ConcurrentHashMap<>();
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

    /**
     * The implementation of an optional API (download, report, thread, crash report, feature
     * report, activity lifecycle) that was handed in, or null: callers then skip the call.
     */
    public static <T> T getApi(Class<T> api) {
        return api.cast(sApis.get(api));
    }

    public static void setDownloadApi(DownloadApi downloadApi) {
        sApis.put(DownloadApi.class, downloadApi);
    }

    public static DownloadApi getDownloadApi() {
        return getApi(DownloadApi.class);
    }

    /**
     * A new top-of-screen toast each call, as a toast keeps the options set on it.
     */
    public static ToastApi getToastApi() {
        return new ToastImpl();
    }

    public static void setReportApi(ReportApi reportApi) {
        sApis.put(ReportApi.class, reportApi);
    }

    public static IThreadAPI getThreadAPI() {
        return getApi(IThreadAPI.class);
    }

    public static void setSignalCenterApi(ISignalCenterApi signalCenterApi) {
        sSignalCenterApi = signalCenterApi;
    }

    public static void crashIfDebug(Throwable error, String msg) {
        ICrashIfDebug crashIfDebug = sCrashIfDebug;
        if (crashIfDebug != null) {
            crashIfDebug.crashIfDebug(msg, error);
        }
    }

    public static ISignalCenterApi getSignalCenterApi() {
        return sSignalCenterApi;
    }
}
