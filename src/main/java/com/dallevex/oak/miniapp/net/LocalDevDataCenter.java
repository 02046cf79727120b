/*
 * Lazily created singleton that owns one OkHttp client, with a 15-second connect timeout and
 * 20-second read and write timeouts, and sends each request through it asynchronously to the
 * caller's callback.
 */
package com.dallevex.oak.miniapp.net;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * <p>本地开发数据中心</p>
 */
public class LocalDevDataCenter {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that creation thread safe.
     */
    private static class Holder {
        private final static LocalDevDataCenter INSTANCE = new LocalDevDataCenter();
    }

    public static LocalDevDataCenter getInstance() {
        return Holder.INSTANCE;
    }

    // 本地开发http基础客户端
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private LocalDevDataCenter() {
    }

    /**
     * enqueue returns at once; OkHttp runs the call on its dispatcher thread and invokes callback
     * there, not on the caller's thread.
     */
    public void execute(Request request, Callback callback) {
        mOkHttpClient.newCall(request).enqueue(callback);
    }

}
