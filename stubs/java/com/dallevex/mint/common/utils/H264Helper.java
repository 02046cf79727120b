/*
 * Stand-in for the media engine's H.264 byte helpers (Annex B start codes, FLV/AVCC lengths).
 */
package com.dallevex.mint.common.utils;

public class H264Helper {
    /**
     * Writes the NAL units of Annex B data into dst at offset, each with a 4-byte big-endian length
     * in place of its start code; returns the number of bytes written.
     */
    public static int copyFlvData(byte[] dst, int offset, byte[] src) {
        int written = 0;
        int start = nextStart(src, 0);
        while (start >= 0) {
            int next = nextStart(src, start);
            int end = next < 0 ? src.length : next - 4;
            int len = end - start;
            int at = offset + written;
            dst[at] = (byte) (len >>> 24);
            dst[at + 1] = (byte) (len >>> 16);
            dst[at + 2] = (byte) (len >>> 8);
            dst[at + 3] = (byte) len;
            System.arraycopy(src, start, dst, at + 4, len);
            written += 4 + len;
            start = next;
        }
        return written;
    }

    /** The index just after the next 00 00 00 01 from index from, or -1. */
    private static int nextStart(byte[] data, int from) {
        for (int i = from; i + 3 < data.length; i++) {
            if (data[i] == 0 && data[i + 1] == 0 && data[i + 2] == 0 && data[i + 3] == 1) {
                return i + 4;
            }
        }
        return -1;
    }

    /** The index of the last 00 00 00 01 start code in data, or -1. */
    public static int reverseFindStartCode(byte[] data) {
        for (int i = data.length - 4; i >= 0; i--) {
            if (data[i] == 0 && data[i + 1] == 0 && data[i + 2] == 0 && data[i + 3] == 1) {
                return i;
            }
        }
        return -1;
    }
}
