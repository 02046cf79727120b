// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet;

/** One cached file as the cache index records it. */
public class CacheFile {
    public final String md5;
    public final String sourceId;
    public final String extra;
    public final String location;

    public CacheFile(String md5, String sourceId, String extra, String location) {
        this.md5 = md5;
        this.sourceId = sourceId;
        this.extra = extra;
        this.location = location;
    }
}
