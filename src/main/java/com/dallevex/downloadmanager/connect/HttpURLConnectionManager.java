/*
 * Implements ConnectManager on java.net.HttpURLConnection with 30-second connect and read
 * timeouts. getDownloadFileSize sends a GET with the caller's headers, turns 200 and 206 into a
 * size result, and converts caught exceptions into failed results. getDownloadFileInputStream
 * instead throws on failure and records each returned stream against its connection in a shared
 * map. That connection stays open until cleanDownloadFileInputStream closes the stream and
 * disconnects it.
 */
package com.dallevex.downloadmanager.connect;

import com.dallevex.downloadmanager.util.IOCloseUtils;
import com.dallevex.downloadmanager.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpURLConnectionManager implements ConnectManager {
    private static final String METHOD_HEAD = "HEAD";
    private static final String METHOD_GET = "GET";
    private static final int CONNECT_TIME_OUT_MS = 30 * 1000;
    private static final int READ_TIME_OUT_MS = 30 * 1000;
    /**
     * Lets cleanDownloadFileInputStream find the connection behind a stream; ConcurrentHashMap
     * allows puts and removes from different threads without extra locking. A stream that is never
     * passed back stays here along with its connection.
     */
    private Map<InputStream, HttpURLConnection> streamConnectionMap = new ConcurrentHashMap<>();

    @Override
    public ConnectResult getDownloadFileSize(String fileUrl, Map<String, String> headers) {
        HttpURLConnection urlConnection = null;
        URL url;
        try {
            url = new URL(fileUrl);
        } catch (MalformedURLException e) {
            return new ConnectResult(e);
        }

        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(CONNECT_TIME_OUT_MS);
            urlConnection.setReadTimeout(READ_TIME_OUT_MS);
            urlConnection.setRequestMethod(METHOD_GET);

            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            int responseCode = urlConnection.getResponseCode();
            // A 200 carries the whole body, so ranges are marked unsupported; a 206 answers a
            // Range request in the caller's headers, so they are marked supported.
            if (responseCode == HttpURLConnection.HTTP_OK) { // 200
                return parseResponse(urlConnection, false);
            }  else if (responseCode == HttpURLConnection.HTTP_PARTIAL) { //206
                return parseResponse(urlConnection, true);
            } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) { // 302
                return redirect(urlConnection, headers);
            } else {
                return new ConnectResult("UnSupported response code:" + responseCode);
            }
        } catch (Exception e) {
            return new ConnectResult(e);
        } finally {
            if (urlConnection != null) {
               urlConnection.disconnect();
            }
        }
    }

    @Override
    public InputStream getDownloadFileInputStream(String fileUrl, Boolean downloadPartedFile, Map<String, String> headers) throws Exception {
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(fileUrl).openConnection();
        urlConnection.setConnectTimeout(CONNECT_TIME_OUT_MS);
        urlConnection.setReadTimeout(READ_TIME_OUT_MS);
        urlConnection.setRequestMethod(METHOD_GET);
        urlConnection.setDoInput(true);
        setHttpHeader(headers, urlConnection);

        int code;
        try {
            // Connect or read failures disconnect before rethrowing, so a failed attempt leaves no
            // open connection.
            code = urlConnection.getResponseCode();
        } catch (Exception e) {
            urlConnection.disconnect();
            throw e;
        }
        if (code != HttpURLConnection.HTTP_PARTIAL && code != HttpURLConnection.HTTP_OK) {
            urlConnection.disconnect();
            throw new RuntimeException("UnSupported response code, downloadPartedFile : " + downloadPartedFile + " code : " + code);
        }

        InputStream inputStream = urlConnection.getInputStream();
        streamConnectionMap.put(inputStream, urlConnection);
        return inputStream;
    }

    @Override
    public void cleanDownloadFileInputStream(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            IOCloseUtils.close(stream);
            HttpURLConnection urlConnection = streamConnectionMap.remove(stream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        } catch (IOException ignored) {
        }
    }

    private void setHttpHeader(Map<String, String> headers, URLConnection urlConnection) {
        if (headers != null) {
            for (String key : headers.keySet()) {
                // setRequestProperty replaces any earlier value for the same key, so one value is
                // sent per header name.
                urlConnection.setRequestProperty(key, headers.get(key));
            }
        }
    }

    private ConnectResult parseResponse(HttpURLConnection urlConnection, boolean isAcceptRanges) {
        long contentLength = 0;
        String lengthStr = urlConnection.getHeaderField("Content-Length");
        // The header is parsed as a long so sizes beyond int range survive, and an empty, "0" or
        // "-1" value falls back to getContentLength, which returns -1 when the length is unknown.
        // For example, "3221225472" gives 3221225472, while a missing header gives -1 and the
        // failure below. A non-numeric value throws NumberFormatException, which
        // getDownloadFileSize turns into a failed result.
        if (!StringUtils.isEmpty(lengthStr) && !lengthStr.equals("0") && !lengthStr.equals("-1")) {
            contentLength = Long.parseLong(lengthStr);
        } else {
            contentLength = urlConnection.getContentLength();
        }

        if (contentLength <= 0) {
            return new ConnectResult(new RuntimeException("contentLength <= 0"));
        }

        // The URL answered, so that after a followed 302 the download goes to the redirect target.
        return new ConnectResult(contentLength, isAcceptRanges, urlConnection.getURL().toString());
    }

    private ConnectResult redirect(HttpURLConnection connection, Map<String, String> headers) {
        // A missing or empty Location ends in a failed result; otherwise the new URL is probed
        // with the same headers and its result is returned as this one's.
        String redirectUrl = connection.getHeaderField("Location");
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            return getDownloadFileSize(redirectUrl, headers);
        }
        return new ConnectResult("redirect url is empty");
    }
}
