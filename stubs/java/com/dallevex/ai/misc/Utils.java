/*
 * Stand-in for the AI driver SDK's helpers: a mock YUV420 frame for warm-up runs.
 */
package com.dallevex.ai.misc;

import java.util.Arrays;

public class Utils {
    public static byte[] mockYUV(int width, int height, byte value) {
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, value);
        return data;
    }
}
