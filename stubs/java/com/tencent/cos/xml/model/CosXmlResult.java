/*
 * Stand-in for Tencent COS: the answer to a request.
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public final int httpCode;
    public final String accessUrl;

    public CosXmlResult(int httpCode, String accessUrl) {
        this.httpCode = httpCode;
        this.accessUrl = accessUrl;
    }
}
