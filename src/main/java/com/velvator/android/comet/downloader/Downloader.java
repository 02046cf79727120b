/*
 * Downloads a URL into a local file on an AsyncTask, retrying failed attempts. newRequest copies a
 * Request's settings into a DownloadAsyncTaskImpl. execute passes the stored URI to
 * doInBackground, which runs tryDownload through a Retryer that waits a fixed 50 ms between
 * attempts. Each attempt streams an HTTP GET body into the file and reports progress, success or
 * failure both to the optional callback and to the listener controller. Once the retries are used
 * up, the last error becomes a single DownloadException carrying the HTTP status code and the
 * number of failed attempts.
 */
package com.velvator.android.comet.downloader;

import android.os.AsyncTask;

import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.mega.retry.RetryException;
import com.velvator.android.mega.retry.Retryer;
import com.velvator.android.mega.retry.RetryerBuilder;
import com.velvator.android.mega.retry.StopStrategies;
import com.velvator.android.mega.retry.WaitStrategies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class Downloader {

    /**
     * The only exception type the retryer retries on; it carries the HTTP status code of the
     * failed attempt, or -1 if no response arrived.
     */
    private static final class DownloadExceptionInternal extends Exception {
        int statusCode;

        DownloadExceptionInternal(String msg, Throwable throwable, int code) {
            super(msg, throwable);
            statusCode = code;
        }
    }

    /**
     * The constructor reads the request's fields directly, so req must not be null.
     */
    public static DownloadAsyncTaskImpl newRequest(final Request req) {
        return new DownloadAsyncTaskImpl(req);
    }

    public static class DownloadAsyncTaskImpl extends DownloadAsyncTask {

        private static final String TAG = "DownloadAsyncTaskImpl";

        /**
         * Default block size in byte
         */
        private static final int BufferSize =  4096;

        /**
         * download request's read time out
         */
        private final int mReadTimeOut;

        /**
         * download's connect time out
         */
        private final int mConnectTimeOut;

        /**
         * download attempt number
         */
        private final int mAttemptNumber;

        /**
         * destinated file
         */
        private final File mFile;


        private final String mUri;

        /**
         * a download can be set different listeners, each request by one
         * controller
         */
        private final DownloadListenerController mDownloadListenerController;
        private final DownloadCallback mCallback;
        private final RequestCacheKey<?> mRequestCacheKey;

        DownloadAsyncTaskImpl(Request r) {
            mUri = r.uri;
            mFile = r.file;
            mReadTimeOut = r.readTimeOut;
            mConnectTimeOut = r.connectTimeOut;
            mAttemptNumber = r.attemptNumber;
            mCallback = r.callback;
            mRequestCacheKey = r.requestCacheKey;
            // With no controller supplied, a fresh one tagged with TAG is made. The on*Internal
            // methods forward only to a controller whose tag equals TAG, so a supplied controller
            // with another tag gets no events.
            mDownloadListenerController = r.controller == null ? DownloadListenerController.newController(TAG) : r.controller;
        }

        private int getReadTimeOut() {
            return mReadTimeOut;
        }

        private int getConnectTimeOut() {
            return mConnectTimeOut;
        }

        private int getAttemptNumber() {
            return mAttemptNumber;
        }

        /**
         * @return the destination file of the download
         */
        private File getDownloadFile() {
            return mFile;
        }

        @Override
        public String getDownloadUri() {
            return mUri;
        }

        private DownloadCallback getDownloadCallback() {
            return mCallback;
        }

        @Override
        public DownloadListenerController getDownloadListenerController() {
            return mDownloadListenerController;
        }

        @Override
        protected Void doInBackground(String... params) {
            // execute always passes mUri as the single parameter, so params[0] is normally the
            // request's own URI.
            final String uri = params[0];
            final Callable<Void> task = () -> tryDownload(uri);
            // tryDownload wraps every failure except cancellation in DownloadExceptionInternal, so
            // nearly every failure is retried. With attemptNumber 3, for example, there are up to
            // three tries, each 50 ms after the last failure.
            final Retryer<Void> retryer = RetryerBuilder.<Void>newBuilder()
                .withWaitStrategy(WaitStrategies.fixedWait(50, TimeUnit.MILLISECONDS))
                .withStopStrategy(StopStrategies.stopAfterAttempt(getAttemptNumber()))
                .retryIfExceptionOfType(DownloadExceptionInternal.class)
                .build();
            try {
                retryer.call(task);
            } catch (Throwable e) {
                RepoLog.e(TAG, "error when retry " + e);
                String msg = e.getMessage();
                int acc = -1;
                int code = -1;
                // code and acc stay -1 unless the retryer gave up on a DownloadExceptionInternal.
                // Then both are taken from the last attempt's exception and the retry exception.
                if ((e instanceof RetryException) && (e.getCause() instanceof DownloadExceptionInternal)) {
                    code = ((DownloadExceptionInternal)e.getCause()).statusCode;
                    acc = ((RetryException)e).getNumberOfFailedAttempts();
                }
                // Failure is reported once, after all attempts, not after each failed attempt.
                onFailedInternal(mFile, new DownloadException(msg, e, code, acc));
            }
            return null;
        }

        /**
         * Tries to download the uri once.
         */
        private Void tryDownload(final String uri) throws DownloadExceptionInternal {
            // report unknown progress before connecting
            onProgressInternal(-1, -1);

            // download the file
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            FileOutputStream fos = null;
            // stays -1 until a response code has been received
            int statusCode = -1;
            try {
                final URL url = new URL(uri);
                conn = (HttpURLConnection)url.openConnection();

                conn.setDoOutput(false);
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(getConnectTimeOut());
                conn.setReadTimeout(getReadTimeOut());

                conn.connect();

                statusCode = conn.getResponseCode();

                // Any status other than 200, including redirects or partial content, lands in the
                // catch below and is wrapped with that status code, so it is retried.
                if (HttpURLConnection.HTTP_OK != statusCode) {
                    RepoLog.e(TAG, "connect failed code " + statusCode);
                    throw new Exception("statusCode is not 200 ok");
                }

                // A length of -1 (unknown) or 0 suppresses byte progress, leaving only the initial
                // (-1, -1) report.
                final int maxFileByte = conn.getContentLength();

                inputStream = conn.getInputStream();
                // Opening the stream truncates the file, so each retry restarts the download from
                // byte zero.
                fos = new FileOutputStream(getDownloadFile());
                int readCount = 0;
                byte[] buffer = new byte[BufferSize];
                for(int readBytes; -1 != (readBytes = inputStream.read(buffer));) {
                    // Cancellation is checked only once per read of at most 4096 bytes, so a
                    // stalled read delays it until the read timeout.
                    if (isCancelled()) {
                        throw new Exception("download is canceled");
                    }
                    fos.write(buffer, 0, readBytes);

                    if (maxFileByte > 0) {
                        readCount += readBytes;
                        onProgressInternal(readCount, maxFileByte);
                    }
                }

            } catch (final Throwable e) {
                RepoLog.e(TAG, "connect exception " + e.toString());
                // A cancelled download returns quietly: no exception means no retry, and neither
                // the success nor the failure callback runs.
                if (isCancelled()) {
                    return null;
                }
                throw new DownloadExceptionInternal("download failed", e, statusCode);
            } finally {
                // Close errors are only logged, so a failed close cannot turn a completed download
                // into a failure.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (final IOException e) {
                        RepoLog.e(TAG, "file output stream close exception " + e.toString());
                    }
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (final IOException e) {
                        RepoLog.e(TAG, "input stream connect exception " + e.toString());
                    }
                }

                if (conn != null) {
                    conn.disconnect();
                }
            }

            RepoLog.i(TAG, "download success %s", getDownloadFile());
            // Success is reported only after the finally block has closed the file, so listeners
            // see the complete file.
            onSuccessInternal(getDownloadFile());
            return null;
        }

        private void onSuccessInternal(File result) {
            if (getDownloadCallback() != null)
                getDownloadCallback().onSuccess(result);

            if (mDownloadListenerController != null && mDownloadListenerController.getTag().equals(TAG))
                mDownloadListenerController.onSuccess(mRequestCacheKey, result);
        }

        private void onFailedInternal(File localFile, DownloadException failedReason) {
            if (getDownloadCallback() != null)
                getDownloadCallback().onFailed(localFile, failedReason);

            if (mDownloadListenerController != null && mDownloadListenerController.getTag().equals(TAG))
                mDownloadListenerController.onFailed(mRequestCacheKey, localFile, failedReason);
        }

        /**
         * current and total are both -1 when the size or progress is not yet known.
         */
        private void onProgressInternal(final int current, final int total) {
            if (getDownloadCallback() != null)
                getDownloadCallback().onProgress(current, total);

            if (mDownloadListenerController != null && mDownloadListenerController.getTag().equals(TAG))
                mDownloadListenerController.onProgress(mRequestCacheKey, current, total);
        }

        /**
         * These three checks map directly onto the AsyncTask lifecycle status.
         */
        @Override
        public boolean isPending() {
            return getStatus() == Status.PENDING;
        }

        @Override
        public boolean isRunning() {
            return getStatus() == Status.RUNNING;
        }

        @Override
        public boolean isFinished() {
            return getStatus() == Status.FINISHED;
        }

        @Override
        public AsyncTask<String, Integer, Void> execute() {
            // The shared thread pool lets several downloads run in parallel, unlike AsyncTask's
            // default serial executor.
            return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mUri);
        }

        @Override
        public AsyncTask<String, Integer, Void> execute(final Executor executor) {
            return executeOnExecutor(executor, mUri);
        }
    }

}
