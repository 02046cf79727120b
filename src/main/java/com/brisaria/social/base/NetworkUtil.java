/*
 * Runs GET requests on one shared OkHttp client and reports them through CallBack. Both public
 * methods go to fetch, which builds the request, enqueues it and, on a connection failure, calls
 * itself again with one try fewer. An answer that arrives is never retried; its body goes to the
 * image or text callback, or its status goes to onFailed.
 */
package com.brisaria.social.base;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches share thumbnails and OAuth answers in the background; the callback runs on OkHttp's
 * thread.
 */
public class NetworkUtil {
    /**
     * One client for every call, so all requests share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    public interface CallBack {
        void onSuccess(String result);

        void onFailed(String message);

        void onImageResult(byte[] bytes);
    }

    /**
     * The image's bytes go to onImageResult; a failure to onFailed.
     */
    public static void getImage(final CallBack callBack, String url) {
        // Images get one attempt only, so a connection failure goes straight to onFailed.
        fetch(url, 1, callBack, true);
    }

    /**
     * The answer's text goes to onSuccess, after at most tryTimes attempts.
     */
    public static void get(final CallBack callBack, String url, int tryTimes) {
        // A tryTimes of 0 or less still makes one attempt; tryTimes 3 allows up to three attempts.
        fetch(url, Math.max(1, tryTimes), callBack, false);
    }

    private static void fetch(final String url, final int triesLeft, final CallBack callBack, final boolean image) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException on a malformed URL, and that
            // failure is reported at once on the caller's thread rather than OkHttp's.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callBack.onFailed("bad url " + url);
            return;
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only connection-level IOExceptions are retried, each time with a fresh call;
                // with triesLeft 3 there are two retries before onFailed gets the last exception's
                // text.
                if (triesLeft > 1) {
                    fetch(url, triesLeft - 1, callBack, image);
                } else {
                    callBack.onFailed(e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body in every branch, which OkHttp needs in order
                // to release the connection.
                try (ResponseBody body = response.body()) {
                    // A non-2xx answer is not retried; onFailed gets its status, for example
                    // "answer 404".
                    if (!response.isSuccessful() || body == null) {
                        callBack.onFailed("answer " + response.code());
                    } else if (image) {
                        callBack.onImageResult(body.bytes());
                    } else {
                        callBack.onSuccess(body.string());
                    }
                }
            }
        });
    }
}
