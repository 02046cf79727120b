/*
 * Result of matching dynamic resources: an error code, plus maps from a key to lists of missing
 * zip names and of matched resource paths. isMatched is true only for ALL_OK. The constructors
 * fill the maps only from non-empty input, so a null or empty argument leaves an empty map.
 */
package com.dallevex.dynamicres.impl.data;

import com.dallevex.dynamicres.impl.hyex.MapEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResMissMatchInfo {
    /**
     * Stays ERR_UNKNOWN only if a constructor is given that value, because both constructors
     * overwrite it.
     */
    private DyResLoadErrCode mErrCode = DyResLoadErrCode.ERR_UNKNOWN;
    private Map<String, List<String>> mMissResZipNameMap = new HashMap<>(0);
    private Map<String, List<String>> mMatchResPathListMap = new HashMap<>(0);

    public ResMissMatchInfo(DyResLoadErrCode errCode, Map<String, List<String>> resPathListMap) {
        this.mErrCode = errCode;
        if (resPathListMap != null && resPathListMap.size() > 0) {
            MapEx.putAll(mMatchResPathListMap, resPathListMap);
        }
    }

    /**
     * Same as the two-argument form, and also fills the missing-zip map.
     */
    public ResMissMatchInfo(DyResLoadErrCode errCode, Map<String, List<String>> resPathListMap, Map<String, List<String>> resMissMap) {
        this.mErrCode = errCode;
        if (resMissMap != null && resMissMap.size() > 0) {
            MapEx.putAll(mMissResZipNameMap, resMissMap);
        }
        if (resPathListMap != null && resPathListMap.size() > 0) {
            MapEx.putAll(mMatchResPathListMap, resPathListMap);
        }
    }

    public static void copy(ResMissMatchInfo src, ResMissMatchInfo dest) {
        if (src == null || dest == null) {
            return;
        }
        // equals is not overridden, so this is an identity check and copying an object onto itself
        // does nothing.
        if (dest.equals(src)) {
            return;
        }
        // Sets dest's error code and gives dest a new missing-zip map filled from src; dest's
        // matched-path map is left as it was.
        dest.mErrCode = src.getErrCode();
        dest.mMissResZipNameMap = new HashMap<>(0);
        MapEx.putAll(dest.mMissResZipNameMap, src.getMissResZipNameMap());
    }
    public DyResLoadErrCode getErrCode() {
        return mErrCode;
    }

    public Map<String, List<String>> getMissResZipNameMap() {
        return mMissResZipNameMap;
    }

    public Map<String, List<String>> getMatchResPathListMap() {
        return mMatchResPathListMap;
    }

    public boolean isMatched() {
        if (DyResLoadErrCode.ALL_OK == mErrCode) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ResMissMatchInfo{" +
                "mErrCode=" + mErrCode +
                ", mMissResZipNameMap=" + mMissResZipNameMap +
                ", mMatchResPathListMap=" + mMatchResPathListMap +
                '}';
    }
}
