/*
 * Bundles one frame and its metadata into a single object, letting the async detector queue a
 * detect call as one message.
 */
package com.dallevex.mint.aidetect.api;

import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;

public class DetectInputInfo {
    public int frameId;
    public HYFaceInfo[] faces;
    public byte[] data;
    public HYDetectCommonNative.DataFormatType formatType;
    public int width, height, bytesPerRow, orientation;
}
