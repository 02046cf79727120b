// Stand-in for the UDB sign-in SDK (not served): the SHA-1 of a password, as lower-case hex.
package com.huyaudbunify.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Sha1Util {

    public static String SHA1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
