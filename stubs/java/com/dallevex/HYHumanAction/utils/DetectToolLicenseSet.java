/*
 * Stand-in for the face/body detector SDK's licence entry: which SDK, the licence path, its
 * identity and whether it is read from the assets.
 */
package com.dallevex.HYHumanAction.utils;

public class DetectToolLicenseSet {
    private final HYDetectCommonNative.SDKType mSDKType;
    private final String mSDKLicensePath;
    private final String mIdentity;
    private final boolean mIsFromAssets;

    public DetectToolLicenseSet(HYDetectCommonNative.SDKType sdkType, String licensePath, String identity,
                                boolean isFromAssets) {
        mSDKType = sdkType;
        mSDKLicensePath = licensePath;
        mIdentity = identity;
        mIsFromAssets = isFromAssets;
    }

    public HYDetectCommonNative.SDKType getmSDKType() {
        return mSDKType;
    }

    public String getmSDKLicensePath() {
        return mSDKLicensePath;
    }

    public boolean ismIsFromAssets() {
        return mIsFromAssets;
    }
}
