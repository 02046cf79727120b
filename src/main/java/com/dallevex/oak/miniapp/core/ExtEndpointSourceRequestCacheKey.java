/*
 * Describes one full resource package of a mini app version as a cache request for the comet cache
 * library. The download URL, expected MD5 and source id come from the EndpointSource, and the
 * extra info ties the entry to the app version. Instances are built through create, and the cache
 * records where it stored the file through setFileLocation. Two keys are equal when URL, MD5 and
 * source id match, so version info and file location affect neither equality nor hashing.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.NormalRequestCacheKey;

import java.util.Objects;

public class ExtEndpointSourceRequestCacheKey implements NormalRequestCacheKey<EndpointSource> {

    private final String mUriString;
    private final String mFileMd5;
    private final String mSourceId;
    private String mFileLocation = null;
    private String mExtraInfo = null;

    private final EndpointSource mEndpointSource;
    private final ExtMain mExtMain;

    private ExtEndpointSourceRequestCacheKey(ExtMain extMain, EndpointSource endpointSource) {
        mExtMain = extMain;
        mEndpointSource = endpointSource;

        mUriString = mEndpointSource.sourcePath;
        mFileMd5 = mEndpointSource.sourceMd5;
        mSourceId = mEndpointSource.sourceId;

        // Joins the version id and the version with "|". If extVersionDetail is missing, the
        // exception is only printed and mExtraInfo stays null.
        try {
            mExtraInfo = mExtMain.extVersionDetail.extVersionId + "|" + mExtMain.extVersionDetail.extVersion;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static ExtEndpointSourceRequestCacheKey create(final ExtMain extMain, final EndpointSource endpointSource) {
        return new ExtEndpointSourceRequestCacheKey(extMain, endpointSource);
    }

    @Override
    public String getUriString() {
        return mUriString;
    }

    @Override
    public String getSourceId() {
        return mSourceId;
    }

    @Override
    public String getFileMD5() {
        return mFileMd5;
    }

    @Override
    public String getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public String getFileLocation() {
        return mFileLocation;
    }

    @Override
    public void setFileLocation(String fileLocation) {
        mFileLocation = fileLocation;
    }

    /**
     * A cached file counts as this package when its md5 matches, whatever its URL or source id.
     */
    @Override
    public boolean contains(CacheFile cacheFile) {
        return mFileMd5.equals(cacheFile.md5);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExtEndpointSourceRequestCacheKey that = (ExtEndpointSourceRequestCacheKey) o;
        // Expects all three strings to be non-null; a null sourcePath, MD5 or sourceId here throws
        // NullPointerException.
        return mUriString.equals(that.mUriString) &&
                mFileMd5.equals(that.mFileMd5) &&
                mSourceId.equals(that.mSourceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUriString, mFileMd5, mSourceId);
    }

    @Override
    public String toString() {
        return "ExtEndpointSourceRequestCacheKey{" +
                "mUriString='" + mUriString + '\'' +
                ", mFileMd5='" + mFileMd5 + '\'' +
                ", mSourceId='" + mSourceId + '\'' +
                '}';
    }
}
