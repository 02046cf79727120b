/*
 * Gives the download library its HTTP layer, built on OkHttp with 20-second connect and read
 * timeouts. getDownloadFileSize sends a HEAD request to learn the length, whether the server
 * answered with a range, and any redirected URL. getDownloadFileInputStream sends a GET and hands
 * back the body stream. The caller closes that stream through cleanDownloadFileInputStream.
 */
package com.dallevex.dynamicres.impl.download;

import android.text.TextUtils;

import com.dallevex.downloadmanager.connect.ConnectManager;
import com.dallevex.downloadmanager.connect.ConnectResult;
import com.dallevex.dynamicres.impl.hyex.MapEx;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpConnectManager implements ConnectManager {

    /**
     * One client is built per instance and reused for every request it makes.
     */
    private OkHttpClient client;

    private static final int HTTP_PARTIAL = 206;
    private static final int HTTP_OK = 200;

    public OkHttpConnectManager() {
        client = buildClient();
    }

    @Override
    public ConnectResult getDownloadFileSize(String url, Map<String, String> headers) {
        ConnectResult connectResult;
        Headers.Builder headersBuilder = new Headers.Builder();
        // Caller headers, such as a Range, are copied onto both the HEAD and GET requests;
        // MapEx.entrySet is used in place of calling entrySet on the map directly.
        for(Map.Entry<String, String> oneOfHeaderItem : MapEx.entrySet(headers)) {
            headersBuilder.add(oneOfHeaderItem.getKey(), oneOfHeaderItem.getValue());
        }

        Request request = new Request.Builder().url(url).head().headers(headersBuilder.build()).build();
        try {
            Response execute = client.newCall(request).execute();
            int responseCode = execute.code();
            // Only 200 and 206 count as success, and 206 is reported as a partial, range-capable
            // response.
            if (responseCode == HTTP_OK || responseCode == HTTP_PARTIAL) {
                String contentLengthStr = execute.header("Content-Length");
                String realContentLength;
                // A missing Content-Length gives a size of 0 rather than a failure.
                if (contentLengthStr != null) {
                    realContentLength = contentLengthStr;
                } else {
                    realContentLength = "0";//put 0 first
                }
                String newUrl = null;
                String finalUrl = execute.request().url().url().toString();
                if (!TextUtils.equals(url, finalUrl)) {
                    newUrl = finalUrl;
                }
                // The length is parsed in base 10, so a non-numeric value throws
                // NumberFormatException, which the catch below turns into a failed result.
                connectResult = new ConnectResult(Long.parseLong(realContentLength, 10), responseCode == HTTP_PARTIAL, newUrl);
            } else {
                connectResult = new ConnectResult("connect fail with error response code " + responseCode);
            }
        } catch (IOException | NumberFormatException e) {
            connectResult = new ConnectResult(e);
        }
        return connectResult;
    }

    @Override
    public InputStream getDownloadFileInputStream(String url, Boolean shouldGetSlice, Map<String, String> headers) throws Exception {

        Headers.Builder headersBuilder = new Headers.Builder();
        for(Map.Entry<String, String> oneOfHeaderItem : MapEx.entrySet(headers)) {
            headersBuilder.add(oneOfHeaderItem.getKey(), oneOfHeaderItem.getValue());
        }

        Request request = new Request.Builder().url(url).get().headers(headersBuilder.build()).build();
        Response execute = client.newCall(request).execute();
        // isSuccessful accepts any 2xx code, including 206 for ranged reads.
        if (execute.isSuccessful()) {
            if (execute.body() != null) {
                // The response stays open while the stream is read, so the caller must close the
                // stream when done.
                return execute.body().byteStream();
            } else {
                throw new IllegalStateException("download fail with body null !");
            }
        } else {
            // The response is closed before the exception so the failed connection is released.
            execute.close();
            throw new IllegalStateException("download fail with error response code "+ execute.code());
        }
    }

    @Override
    public void cleanDownloadFileInputStream(InputStream stream) {
        if (stream == null) {
            return;
        }
        // Close errors are swallowed so that cleanup never throws.
        try {
            stream.close();
        } catch (IOException e) {
            //do nothing
        }

    }

    private OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }
}
