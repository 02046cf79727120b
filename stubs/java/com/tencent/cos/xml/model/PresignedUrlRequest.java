/*
 * Stand-in for Tencent COS: asks for the address of an object.
 */
package com.tencent.cos.xml.model;

public class PresignedUrlRequest extends CosXmlRequest {

    public PresignedUrlRequest(String bucket, String key) {
        super(bucket, key);
    }

    public void setRequestMethod(String method) {
    }
}
