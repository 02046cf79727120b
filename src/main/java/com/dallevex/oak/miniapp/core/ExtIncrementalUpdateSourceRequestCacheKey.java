/*
 * Describes a patch download for a mini app package as a cache request. The patch URL and MD5 come
 * from the IncrementalUpdateSource, while the source id and MD5 it reports belong to the full
 * target package from the EndpointSource. The base file location points at the cached package the
 * patch applies to. The cache stores where the rebuilt target ended up through setFileLocation.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.IncrementalUpdateSource;
import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.PatchRequestCacheKey;

import java.util.Objects;

public class ExtIncrementalUpdateSourceRequestCacheKey implements PatchRequestCacheKey<IncrementalUpdateSource> {

    private final String mBaseFileLocation; // 基础包路径
    private final String mPatchUriString;   // 增量包下载的url
    private final String mPatchFileMd5;     // 增量包md5
    private final String mTargetSourceId;   // target资源包的sourceId
    private final String mTargetFileMd5;    // target资源包的md5
    private String mExtraInfo;

    private final EndpointSource mEndpointSource;
    private final CacheFile mCacheFile;
    private final ExtMain mExtMain;
    private final IncrementalUpdateSource mIncrementalUpdateSource;

    private String mTargetFileLocation = null;

    public ExtIncrementalUpdateSourceRequestCacheKey(final ExtMain extMain,
                                                     final EndpointSource endpointSource,
                                                     final IncrementalUpdateSource incrementalUpdateSource,
                                                     final CacheFile cacheFile,
                                                     String baseFileLocation) {
        mExtMain = extMain;
        mEndpointSource = endpointSource;
        mIncrementalUpdateSource = incrementalUpdateSource;
        mCacheFile = cacheFile;
        mBaseFileLocation = baseFileLocation;

        // getUriString and getPatchFileMD5 describe the patch, while getSourceId and getFileMD5
        // describe the result after patching. The downloaded patch and the final file are
        // therefore checked against two different MD5 values.
        mPatchUriString = mIncrementalUpdateSource.sourcePath;
        mPatchFileMd5 = incrementalUpdateSource.sourceMd5;

        mTargetSourceId = mEndpointSource.sourceId;
        mTargetFileMd5 = mEndpointSource.sourceMd5;

        try {
            // 以版本id和版本号的组合
            mExtraInfo = mExtMain.extVersionDetail.extVersionId + "|" + mExtMain.extVersionDetail.extVersion;
        } catch (Throwable throwable) {
            // If extVersionDetail is missing, the exception is only printed and mExtraInfo stays
            // null.
            throwable.printStackTrace();
        }
    }

    @Override
    public String getBaseFileLocation() {
        return mBaseFileLocation;
    }

    @Override
    public String getPatchFileMD5() {
        return mPatchFileMd5;
    }

    @Override
    public String getUriString() {
        return mPatchUriString;
    }

    @Override
    public String getSourceId() {
        return mTargetSourceId;
    }

    @Override
    public String getFileMD5() {
        return mTargetFileMd5;
    }

    @Override
    public String getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public String getFileLocation() {
        return mTargetFileLocation;
    }

    @Override
    public void setFileLocation(String fileLocation) {
        mTargetFileLocation = fileLocation;
    }

    /**
     * Matches a cached file against the target MD5, not the patch MD5, so an already rebuilt
     * package satisfies the request.
     */
    @Override
    public boolean contains(CacheFile cacheFile) {
        return mTargetFileMd5.equals(cacheFile.md5);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExtIncrementalUpdateSourceRequestCacheKey that = (ExtIncrementalUpdateSourceRequestCacheKey) o;
        // Leaves out the base location, cache file and extra info. The same patch for the same
        // target therefore counts as one request even when it starts from different base files.
        return mPatchUriString.equals(that.mPatchUriString) &&
                mPatchFileMd5.equals(that.mPatchFileMd5) &&
                mTargetSourceId.equals(that.mTargetSourceId) &&
                mTargetFileMd5.equals(that.mTargetFileMd5);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPatchUriString, mPatchFileMd5, mTargetSourceId, mTargetFileMd5);
    }
}
