package com.dallevex.hybrid.react.pkg;

import com.dallevex.hybrid.react.utils.VersionUtils;

import java.util.Comparator;

/**
 * Newest version first.
 */
class VersionComparator implements Comparator<HYRNAppBundleConfig> {
    @Override
    public int compare(HYRNAppBundleConfig a, HYRNAppBundleConfig b) {
        int[] va = VersionUtils.split(a.version);
        int[] vb = VersionUtils.split(b.version);
        for (int i = 0; i < Math.max(va.length, vb.length); i++) {
            int x = i < va.length ? va[i] : 0;
            int y = i < vb.length ? vb[i] : 0;
            if (x != y) {
                return y - x;
            }
        }
        return 0;
    }
}
