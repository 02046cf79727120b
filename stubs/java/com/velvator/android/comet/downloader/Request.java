// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.downloader;

import com.velvator.android.comet.RequestCacheKey;

import java.io.File;

/** One download: from uri into file, with timeouts in ms and a number of attempts. */
public class Request {
    final String uri;
    final File file;
    final int readTimeOut;
    final int connectTimeOut;
    final int attemptNumber;
    final DownloadCallback callback;
    final RequestCacheKey<?> requestCacheKey;
    final DownloadListenerController controller;

    private Request(Builder b) {
        uri = b.uri;
        file = b.file;
        readTimeOut = b.readTimeOut;
        connectTimeOut = b.connectTimeOut;
        attemptNumber = b.attemptNumber;
        callback = b.callback;
        requestCacheKey = b.requestCacheKey;
        controller = b.controller;
    }

    public static class Builder {
        private final String uri;
        private final File file;
        private int readTimeOut = 15000;
        private int connectTimeOut = 15000;
        private int attemptNumber = 1;
        private DownloadCallback callback;
        private RequestCacheKey<?> requestCacheKey;
        private DownloadListenerController controller;

        public Builder(String uri, File file) {
            this.uri = uri;
            this.file = file;
        }

        public Builder attemptNumber(int attemptNumber) {
            this.attemptNumber = attemptNumber;
            return this;
        }

        public Builder callback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
