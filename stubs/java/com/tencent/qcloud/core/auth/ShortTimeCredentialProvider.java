/*
 * Stand-in for Tencent COS (object storage, not served): the keys requests would be signed with.
 * The stand-in signs nothing.
 */
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider {

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
    }
}
