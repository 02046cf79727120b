package com.dallevex.beautykit;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes some auxiliary information of the material package
 */
public class HBKEffectPackageInfo {
    /**
     * AI features. No specified materials required
     */
    public static final int AIFeaturesNone = 0;
    /**
     * AI features. Face detection required
     */
    public static final int AIFeaturesFaceDetection = 1;
    /**
     * AI features. Face detection with multiple fiducial points is required
     */
    public static final int AIFeaturesFaceExtraPointsDetection = 2;
    /**
     * AI features. Face detection based on blend shape model is required
     */
    public static final int AIFeaturesBlendshapeDetection = 4;
    /**
     * AI features. Gesture recognition is required
     */
    public static final int AIFeaturesHandDetection = 8;
    /**
     * AI features. Body recognition is required
     */
    public static final int AIFeaturesBodyDetection = 32;
    /**
     * AI features. Drumbeat special effects are required
     */
    public static final int AIFeaturesDrumBeatDetection = 64;
    /**
     * AI features. Cartooning special effects are required
     */
    public static final int AIFeaturesCartoon = 128;
    /**
     * AI features. Voice recognition is required
     */
    public static final int AIFeaturesMicrophoneSegment = 256;
    /**
     * AI features. 3D conversion of 2D human face is required
     */
    public static final int AIFeaturesFace3DDetection = 512;
    /**
     * AI features. Hair segmentation is required
     */
    public static final int AIFeaturesHairSegment = 1024;
    /**
     * AI features. Gesture segmentation is required
     */
    public static final int AIFeaturesHandSegment = 2048;
    /**
     * AI features. Human face fat and thin segmentation is required
     */
    public static final int AIFeaturesFaceMaskSegment = 1 << 12;
    /**
     * AI features. Background segmentation is required
     */
    public static final int AIFeaturesBackgroundSegment = 1 << 4;

    /**
     * Filled only by setEffectCodeList. getEffectCodeList returns this same list, so edits a
     * caller makes to it change this object.
     */
    private List<Integer> effectCodeList = new ArrayList<>();
    /**
     * Bit mask of the AIFeatures constants, combined with OR. For example, face detection plus
     * hand detection is 1 | 8 = 9. BackgroundSegment is 1 << 4 = 16 and FaceMaskSegment is 1 << 12
     * = 4096. Test a feature with (mask & flag) != 0, and 0 means no feature.
     */
    private int aiFeaturesRequired = 0;
    private boolean requestTouchEvents;
    /**
     * By default both orientations and the engine version count as supported, while text input and
     * touch do not.
     */
    private boolean supportVertical = true;
    private boolean supportHorizontal = true;
    private boolean versionSupport = true;
    private boolean textEditSupport = false;

    /**
     * Package-private, so instances are created only inside this package.
     */
    HBKEffectPackageInfo() {};

    /**
     * Set the effect types involved in the material package
     * @param effectCodeList effect types
     * @param offset offset index
     * @param len effect types length
     */
    public void setEffectCodeList(int[] effectCodeList, int offset, int len) {
        // Clears first, so a call with len 0 or less leaves the list empty.
        this.effectCodeList.clear();
        // Copies indexes offset through offset + len - 1. For example, offset 2 and len 3 take
        // indexes 2, 3 and 4. If the range runs past the array end, ArrayIndexOutOfBoundsException
        // is thrown after the list was cleared and partly filled. A null array throws
        // NullPointerException only when len > 0.
        for (int i = offset; i < offset + len; ++i) {
            this.effectCodeList.add(effectCodeList[i]);
        }
    }

    /**
     * Set the AI algorithm capability that the effect package depends on
     * @param aiFeaturesRequired AI algorithm capability
     */
    public void setAiFeaturesRequired(int aiFeaturesRequired) {
        // Stored as given, with no check against the AIFeatures constants.
        this.aiFeaturesRequired = aiFeaturesRequired;
    }

    /**
     * Set the effect package to support vertical screen display
     * @param supportVertical support
     */
    public void setSupportVertical(boolean supportVertical) {
        this.supportVertical = supportVertical;
    }

    /**
     * Set the effect package to support horizontal screen display
     * @param supportHorizontal support
     */
    public void setSupportHorizontal(boolean supportHorizontal) {
        this.supportHorizontal = supportHorizontal;
    }

    /**
     * Set to require touch screen operation
     * @param requestTouchEvents request or not
     */
    public void setRequestTouchEvents(boolean requestTouchEvents) {
        this.requestTouchEvents = requestTouchEvents;
    }

    /**
     * Set whether the engine version supports the effect package
     * @param versionSupport support
     */
    public void setVersionSupport(boolean versionSupport) {
        this.versionSupport = versionSupport;
    }

    /**
     * Set to support text input
     * @param textEditSupport support
     */
    public void setTextEditSupport(boolean textEditSupport) {
        this.textEditSupport = textEditSupport;
    }

    /**
     * Get the effect types involved in the material package
     * @return effect types
     */
    public List<Integer> getEffectCodeList() {
        // This is the live list, not a copy.
        return effectCodeList;
    }

    /**
     * Get the AI algorithm capability that the effect package depends on
     * @return AI algorithm capability
     */
    public int getAiFeaturesRequired() {
        return aiFeaturesRequired;
    }

    /**
     * Whether the effect package supports vertical screen display
     * @return support or not
     */
    public boolean isSupportVertical() {
        return supportVertical;
    }

    /**
     * Whether the effect package supports horizontal screen display
     * @return support or not
     */
    public boolean isSupportHorizontal() {
        return supportHorizontal;
    }

    /**
     * Whether touch screen operation is required
     * @return request or not
     */
    public boolean isRequestTouchEvents() {
        return requestTouchEvents;
    }

    /**
     * Whether the engine version supports the effect package
     * @return support or not
     */
    public boolean isVersionSupport() {
        return versionSupport;
    }

    /**
     * Whether support text input
     * @return support or not
     */
    public boolean isTextEditSupport() {
        return textEditSupport;
    }
}
