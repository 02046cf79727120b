// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet;

/** Identifies one file to fetch: where from, which md5, and where it landed. */
public interface RequestCacheKey<T> {
    String getUriString();

    String getSourceId();

    String getFileMD5();

    String getExtraInfo();

    String getFileLocation();

    void setFileLocation(String fileLocation);

    /** Whether a cached file already satisfies this request. */
    boolean contains(CacheFile cacheFile);
}
