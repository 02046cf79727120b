/*
 * Joins byte arrays end to end. START_CODE is the four-byte Annex B start code that goes before a
 * NAL unit.
 */
package com.dallevex.mint.client.base.video.mux;

public class MuxUtils {
    public static final byte[] START_CODE = {0, 0, 0, 1};

    /**
     * Example: START_CODE followed by a 10-byte unit gives a 14-byte result.
     */
    public static byte[] composeData(byte[]... parts) {
        int size = 0;
        for (byte[] part : parts) {
            size += part.length;
        }
        byte[] result = new byte[size];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }
}
