/*
 * Encrypts and decrypts byte arrays with the RC4 stream cipher, keyed by the UTF-8 bytes of a
 * string. The nested RC4 class builds a 256-entry permutation from the key, then XORs each input
 * byte with a keystream byte drawn from that permutation and two moving indices. The static
 * helpers create a new RC4 for every call, so each call starts the keystream from its beginning.
 */
package com.dallevex.security.hydeviceid.utils.algorithm;

import java.nio.charset.StandardCharsets;

/**
 * <br/>Description: 使用JAVA实现RC4加解密
 */
public class Rc4Utils {

    /**
     * Because a new cipher is built here, encrypting and then decrypting with the same key string
     * gives back the original bytes.
     */
    public static byte[] encrypt(String key, byte[] data) {
        return new RC4(key.getBytes(StandardCharsets.UTF_8)).encrypt(data);
    }

    public static byte[] decrypt(String key, byte[] data) {
        return new RC4(key.getBytes(StandardCharsets.UTF_8)).decrypt(data);
    }

    /**
     * RC4算法
     */
    public static class RC4 {

        private static final int SBOX_LENGTH = 256;

        private static final int KEY_MIN_LENGTH = 5;

        /**
         * The permutation and the indices i and j change on every byte processed and persist
         * between calls on the same instance, so a second encrypt call continues the keystream
         * instead of restarting it.
         */
        private int[] sbox;

        private int i = 0;
        private int j = 0;

        /**
         * 使用给定的密钥实例化RC4对象
         *
         * @param key 密钥
         */
        public RC4(byte[] key) {
            this.sbox = initSBox(key);
        }

        /**
         * 解密（由于解密和加密都是几乎一样的操作，此处仅调用加密方法）
         *
         * @param input 需要解密的数据
         * @return 返回解密后的数据
         */
        public byte[] decrypt(byte[] input) {
            // XOR with the same keystream undoes itself, so decrypting only matches if this
            // instance is at the same keystream position the encrypting one was at, such as a
            // fresh instance with the same key.
            return encrypt(input);
        }

        /**
         * 加密
         *
         * @param plainText 明文数据
         * @return 密文字符数组
         */
        public byte[] encrypt(byte[] plainText) {

            // 初始化密文字符数组
            byte[] cipherText = new byte[plainText.length];

            int n;
            for (int m = 0; m < plainText.length; m++) {
                this.i = (this.i + 1) % SBOX_LENGTH;
                this.j = (this.j + this.sbox[this.i]) % SBOX_LENGTH;

                swap(this.i, this.j, this.sbox);

                n = (this.sbox[this.i] + this.sbox[this.j]) % SBOX_LENGTH;

                // sbox[n] is in 0..255, and the cast keeps only the low 8 bits of the XOR with the
                // signed input byte.
                cipherText[m] = (byte) (this.sbox[n] ^ plainText[m]);
            }

            return cipherText;
        }

        /**
         * 根据所给的密钥初始化加密盒
         *
         * @param key 密钥字节数组
         * @return 加密盒
         */
        private int[] initSBox(byte[] key) {

            int j = 0;

            int[] sBox = new int[SBOX_LENGTH];

            // 初始化S-BOX
            for (int m = 0; m < sBox.length; m++) {
                sBox[m] = m;
            }

            // 打乱S-BOX
            for (int m = 0; m < sBox.length; m++) {
                // Key bytes are signed (-128..127), so adding 256 keeps the sum non-negative
                // before the modulo; with j=0, sBox[0]=0 and key byte -1, j becomes
                // (0+0-1+256)%256 = 255. An empty key makes m % key.length throw
                // ArithmeticException.
                j = (j + sBox[m] + key[m % key.length] + SBOX_LENGTH) % SBOX_LENGTH;

                swap(m, j, sBox);
            }

            return sBox;
        }

        /**
         * 交换S-BOX中在给定索引处的值
         *
         * @param index1 第一个索引
         * @param index2 第二个索引
         * @param sBox   S-BOX
         */
        private void swap(int index1, int index2, int[] sBox) {
            int temp = sBox[index1];
            sBox[index1] = sBox[index2];
            sBox[index2] = temp;
        }
    }

}
