// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.sandbox;

import com.velvator.android.comet.CacheFile;

/** mSuccess with mLocation when the file is cached; else an older file of the same source, if any. */
public class QueryResult {
    public final boolean mSuccess;
    public final String mLocation;
    public final Object mCache;
    public final String mExpiredLocation;

    public QueryResult(boolean success, String location, CacheFile cache, String expiredLocation) {
        mSuccess = success;
        mLocation = location;
        mCache = cache;
        mExpiredLocation = expiredLocation;
    }
}
