package com.dallevex.magice.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 使用AES加密功能需要的工具类
 */
public class AesUtil {

    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/GCM/NoPadding";
    private static final String KEY_ALGORITHM = "AES";
    private static final String CHARSET = "UTF-8";

    public static String encryptToBase64(String content, String key) {
        if (content == null || content.length() == 0) return content;
        try {
            byte[] b_key = key.getBytes(CHARSET);
            SecretKeySpec skey = new SecretKeySpec(b_key, KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, skey, new IvParameterSpec(skey.getEncoded(), 0, 16));
            byte[] result = cipher.doFinal(content.getBytes(CHARSET));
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
            cipher.init(Cipher.DECRYPT_MODE, skey, new IvParameterSpec(skey.getEncoded(), 0, 16));
            byte[] result = cipher.doFinal(decodeBase64(content));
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
            return Base64.decode(data.getBytes(CHARSET), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
