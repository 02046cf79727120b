/*
 * Encrypts and decrypts strings with AES-GCM, using the UTF-8 bytes of the key string directly as
 * the AES key, so that key must be 16, 24 or 32 bytes long. Ciphertext travels as unwrapped Base64
 * of a 12-byte random nonce followed by the sealed bytes and their 128-bit tag. Both directions
 * return null or empty input unchanged. Both return null on any failure, including a wrong key or
 * altered text.
 */
package com.dallevex.magice.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 使用AES加密功能需要的工具类
 */
public class AesUtil {

    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/GCM/NoPadding";
    private static final String KEY_ALGORITHM = "AES";
    private static final String CHARSET = "UTF-8";
    private static final int NONCE_LENGTH = 12;
    /**
     * Tag length in bits; GCM appends 16 bytes to each ciphertext.
     */
    private static final int TAG_BITS = 128;

    public static String encryptToBase64(String content, String key) {
        if (content == null || content.length() == 0) return content;
        try {
            byte[] b_key = key.getBytes(CHARSET);
            SecretKeySpec skey = new SecretKeySpec(b_key, KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            // A fresh random nonce for every message, sent in front of the sealed text.
            byte[] nonce = new byte[NONCE_LENGTH];
            new SecureRandom().nextBytes(nonce);
            cipher.init(Cipher.ENCRYPT_MODE, skey, new GCMParameterSpec(TAG_BITS, nonce));
            byte[] sealed = cipher.doFinal(content.getBytes(CHARSET));
            // Example: 5 bytes of content seal to 21 bytes, giving 33 bytes in all and 44 Base64
            // characters.
            byte[] result = new byte[NONCE_LENGTH + sealed.length];
            System.arraycopy(nonce, 0, result, 0, NONCE_LENGTH);
            System.arraycopy(sealed, 0, result, NONCE_LENGTH, sealed.length);
            return encodeBase64(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptFromBase64(String content, String key) {
        if (content == null || content.length() == 0) return content;
        try {
            byte[] b_key = key.getBytes(CHARSET);
            SecretKeySpec skey = new SecretKeySpec(b_key, KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            byte[] data = decodeBase64(content);
            byte[] result;
            try {
                // The first 12 decoded bytes are the nonce and the rest is sealed text; decoded
                // input too short for a nonce and tag ends in null.
                cipher.init(Cipher.DECRYPT_MODE, skey, new GCMParameterSpec(TAG_BITS, data, 0, NONCE_LENGTH));
                result = cipher.doFinal(data, NONCE_LENGTH, data.length - NONCE_LENGTH);
            } catch (AEADBadTagException e) {
                // Text stored before the nonce was random was sealed under the key's first 16 bytes;
                // a new instance lets a provider that takes such a nonce be chosen.
                cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
                cipher.init(Cipher.DECRYPT_MODE, skey, new GCMParameterSpec(TAG_BITS, skey.getEncoded(), 0, 16));
                // The fallback reads the whole decoded data as sealed text, with no nonce prefix.
                result = cipher.doFinal(data);
            }
            return new String(result, CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String data) {
        try {
            // NO_WRAP matches the unwrapped output of encodeBase64. Malformed Base64 throws
            // IllegalArgumentException, which this method does not catch.
            return Base64.decode(data.getBytes(CHARSET), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
