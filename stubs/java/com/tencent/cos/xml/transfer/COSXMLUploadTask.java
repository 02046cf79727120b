/*
 * Stand-in for Tencent COS: one upload. Its end is told to the listener, whether the listener was
 * set before the upload ended or after.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLUploadTask {
    private CosXmlResultListener listener;
    private boolean ended;
    private CosXmlRequest request;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        this.listener = listener;
        tell();
    }

    synchronized void end(CosXmlRequest request, CosXmlResult result, CosXmlClientException clientException,
                          CosXmlServiceException serviceException) {
        this.request = request;
        this.result = result;
        this.clientException = clientException;
        this.serviceException = serviceException;
        ended = true;
        tell();
    }

    private void tell() {
        if (!ended || listener == null) {
            return;
        }
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
        listener = null;
    }
}
