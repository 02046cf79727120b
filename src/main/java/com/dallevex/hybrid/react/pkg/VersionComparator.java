/*
 * Orders bundle configs by version in descending order by swapping the arguments to
 * VersionUtils.compare, so a sort puts the newest version first.
 */
package com.dallevex.hybrid.react.pkg;

import com.dallevex.hybrid.react.utils.VersionUtils;

import java.util.Comparator;

/**
 * Newest version first.
 */
class VersionComparator implements Comparator<HYRNAppBundleConfig> {
    @Override
    public int compare(HYRNAppBundleConfig a, HYRNAppBundleConfig b) {
        return VersionUtils.compare(b.version, a.version);
    }
}
