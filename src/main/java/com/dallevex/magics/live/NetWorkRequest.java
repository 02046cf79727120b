/*
 * Performs a blocking HTTP request with HttpURLConnection and returns the response body as bytes.
 * httpRequest opens the connection through createConnection, writes an optional body (gzipped when
 * large) and reads the reply with read. Any exception, non-200 status or read error yields null.
 */
package com.dallevex.magics.live;

import android.util.Log;

import com.dallevex.statistics.log.SLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class NetWorkRequest {
  public static final String TAG = "NetWorkRequest";

  private static final String TOKEN_TEXT = "huya_ua=webh5&0.1.0&magics; td_cookie=<TD_COOKIE>; udb_guiddata=<UDB_GUIDDATA>; guid=<GUID>; huya_ua=webh5&0.1.0&magics; udb_biztoken=<UDB_BIZTOKEN>; udb_origin=1; udb_status=1; udb_uid=<USER_ID>; udb_version=1.0; yyuid=<USER_ID>";


  public static byte[] httpRequest(String url, byte[] postData, String xRequestedWithUDB) {
    byte[] ret = null;
    int result = 0;
    int dataLen = 0;
    HttpURLConnection httpConn = null;
    try {
      // A null or empty body gives length 0, which leaves the request a GET with no body.
      dataLen = postData != null ? postData.length : 0;
      httpConn = createConnection(url, dataLen, TIMEOUT, xRequestedWithUDB);
      if (dataLen > 0) {
        byte[] data = postData;
        // bodies over 10 KB are sent gzip-compressed
        if (dataLen > 10 * 1024) {
          // Example: a 20,000-byte body exceeds 10,240, so it is compressed and Content-Length
          // carries the compressed size.
          data = gzip(postData);
          dataLen = data.length;
          httpConn.setRequestProperty("Content-Encoding", "gzip");
        }
        httpConn.setRequestProperty("Content-Length", String.valueOf(dataLen));
        OutputStream os = httpConn.getOutputStream();
        os.write(data);
      }
      result = httpConn.getResponseCode();
      // Any status other than 200, including other 2xx codes, returns null without reading the
      // body.
      if (result != HttpURLConnection.HTTP_OK) {
        SLog.debug(TAG, "httpRequest response code : " + result);
        return null;
      }
      ret = read(httpConn.getInputStream());
    } catch (Exception e) {
      SLog.debug(TAG, "httpRequest", e);
    } finally {
      if (httpConn != null) {
        // Disconnect runs on every path, including the early return.
        httpConn.disconnect();
      }
    }
    return ret;
  }

  /**
   * Connect timeout in milliseconds; the read timeout is set separately to 60 seconds.
   */
  private static final int TIMEOUT = 10000;

  private static HttpURLConnection createConnection(String url, int postDataLen, int timeout, String xRequestedWithUDB) throws IOException {
    URL u = new URL(url);
    HttpURLConnection httpConn = (HttpURLConnection) u.openConnection();
    httpConn.setConnectTimeout(timeout);
    httpConn.setReadTimeout(60000);
    httpConn.setUseCaches(false);
    // POST, the JSON content type and the extra headers are set only when there is a body, so
    // xRequestedWithUDB has no effect on bodyless requests.
    if (postDataLen > 0) {
      httpConn.setDoOutput(true);
      httpConn.setRequestMethod("POST");
      httpConn.setRequestProperty("Content-Type", "application/json");
      httpConn.setRequestProperty("origin", "https://origin-site.example");
      httpConn.setRequestProperty("X-Requested-With-UDB",xRequestedWithUDB );
    }

    return httpConn;
  }

  private static byte[] gzip(byte[] data) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    GZIPOutputStream gzip = new GZIPOutputStream(baos);
    gzip.write(data);
    // Closing before toByteArray flushes the remaining compressed data and the gzip trailer;
    // reading earlier would give a truncated stream.
    gzip.close();
    return baos.toByteArray();
  }

  /**
   * On a read error, returns null so that a partial body is never mistaken for a full one.
   */
  private static byte[] read(InputStream is) {
    ByteArrayOutputStream s = new ByteArrayOutputStream();
    try {
      // Copies in 4 KB chunks until read returns -1 at the end of the stream.
      byte[] buf = new byte[1024 * 4];
      int bytesRead = 0;
      while ((bytesRead = is.read(buf)) != -1) {
        s.write(buf, 0, bytesRead);
      }
    } catch (IOException e) {
      Log.e(TAG, "read", e);
      return null;
    }
    return s.toByteArray();
  }
}
