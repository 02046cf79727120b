/*
 * A value key for a bundle download: two keys are equal only when module, md5 and URL all match,
 * and null fields equal null fields. This makes it fit for hash-based maps or sets that track
 * downloads.
 */
package com.dallevex.hybrid.react.pkg;

import java.util.Objects;

/**
 * A bundle download in progress: module, md5 and download URL.
 */
final class DownloadKey {
    private final String mModule;
    private final String mMd5;
    private final String mUrl;

    private DownloadKey(String module, String md5, String url) {
        mModule = module;
        mMd5 = md5;
        mUrl = url;
    }

    /**
     * The only way to build a key, since the constructor is private.
     */
    static DownloadKey create(String module, String md5, String url) {
        return new DownloadKey(module, md5, url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadKey)) return false;
        DownloadKey that = (DownloadKey) o;
        return Objects.equals(mModule, that.mModule) && Objects.equals(mMd5, that.mMd5) && Objects.equals(mUrl, that.mUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields that equals compares, so equal keys always share a hash
        // code.
        return Objects.hash(mModule, mMd5, mUrl);
    }
}
