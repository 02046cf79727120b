/*
 * Stand-in for the hand skeleton SDK's native extractor. Its work is done by a native library,
 * which the JNI stand-in answers with false and null.
 */
package com.dallevex.ai.sofahand;

import android.content.res.AssetManager;

public class HandAttrExtractorNative {
    public native boolean initHandAttrExtractorAssets(String modelPath, int videoMode, AssetManager assetManager);

    public native HandAttr[] runHandAttrExtractor(byte[] imageData, int imageWidth, int imageHeight, int rotateType);

    public native void releaseHandAttrExtractor();

    public native void setMaxDetNum(int maxDetNum);

    public native void setDetInterval(int detInterval);
}
