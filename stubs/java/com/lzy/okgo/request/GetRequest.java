/*
 * Stand-in for OkGo's GET request: runs the call on OkGo's OkHttp client and hands the converted
 * body to the callback on the main thread.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest<T> {

    private final String mUrl;
    private Object mTag;

    public GetRequest(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public GetRequest<T> tag(Object tag) {
        mTag = tag;
        return this;
    }

    /**
     * OkGo's execute also calls the callback's onStart and onFinish and applies cache and retry
     * settings; this stub calls only onSuccess or onError.
     */
    public void execute(final Callback<T> callback) {
        Request request = new Request.Builder().url(mUrl).tag(mTag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpUtils.runOnUiThread(() -> callback.onError(Response.error(e, e.getMessage())));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    Progress progress = new Progress();
                    progress.url = mUrl;
                    T body = callback.convertResponse(r, progress);
                    String message = r.message();
                    HttpUtils.runOnUiThread(() -> callback.onSuccess(Response.success(body, message)));
                } catch (Exception e) {
                    HttpUtils.runOnUiThread(() -> callback.onError(Response.error(e, e.getMessage())));
                }
            }
        });
    }
}
