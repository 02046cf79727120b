package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

public final class VersionUtils {
    /** "1.2.3" gives {1, 2, 3}; a part that is no number counts 0, an empty version gives {}. */
    public static int[] split(String version) {
        if (TextUtils.isEmpty(version)) {
            return new int[0];
        }
        String[] parts = version.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                result[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                result[i] = 0;
            }
        }
        return result;
    }

    /** Compares two versions part by part as numbers ("1.10.0" is newer than "1.9.2"); a missing part counts 0. */
    public static int compare(String a, String b) {
        int[] x = split(a);
        int[] y = split(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? x[i] : 0, i < y.length ? y[i] : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
