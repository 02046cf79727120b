/*
 * Stand-in for Tencent COS: uploads a file as one HTTP PUT to the object's address (see
 * CosXmlSimpleService), on a background thread; the task tells its listener how it ended.
 */
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TransferManager {

    private final CosXmlSimpleService mService;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        mService = service;
    }

    public COSXMLUploadTask upload(final String bucket, final String key, final Uri file, String uploadId) {
        final COSXMLUploadTask task = new COSXMLUploadTask();
        new Thread(() -> {
            CosXmlRequest request = new CosXmlRequest(bucket, key);
            CosXmlClientException clientException = null;
            CosXmlServiceException serviceException = null;
            CosXmlResult result = null;
            try {
                String url = mService.objectUrl(bucket, key);
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("PUT");
                conn.setDoOutput(true);
                try (InputStream in = mService.getContext().getContentResolver().openInputStream(file);
                     OutputStream out = conn.getOutputStream()) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                int code = conn.getResponseCode();
                if (code == 200) {
                    result = new CosXmlResult(code, url);
                } else {
                    serviceException = new CosXmlServiceException(code + " " + conn.getResponseMessage());
                }
                conn.disconnect();
            } catch (CosXmlClientException e) {
                clientException = e;
            } catch (IOException | RuntimeException e) {
                clientException = new CosXmlClientException(-1, e.toString());
            }
            task.end(request, result, clientException, serviceException);
        }, "cos-upload").start();
        return task;
    }
}
