// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet;

/** A request for a patch that turns the file at the base location into the target file. */
public interface PatchRequestCacheKey<T> extends RequestCacheKey<T> {
    String getBaseFileLocation();

    String getPatchFileMD5();
}
