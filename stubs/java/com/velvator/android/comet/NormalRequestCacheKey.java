// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet;

/** A request for a whole file. */
public interface NormalRequestCacheKey<T> extends RequestCacheKey<T> {
}
