/*
 * Computes the MD5 digest of a string's default-charset bytes as 32 lowercase hex characters,
 * returning null for null or empty input and on any failure.
 */
package com.dallevex.magice.util;

import android.text.TextUtils;

import java.security.MessageDigest;

public class StringUtils {
    public static String getMD5(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder(32);
            for (int i = 0; i < messageDigest.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                // keeping zero padding: byte 0x0A gives 266, "10a", then "0a".
                hexString.append(Integer.toString((messageDigest[i] & 0xFF) + 0x100, 16).substring(1));
            }
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
