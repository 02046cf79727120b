/*
 * Describes one beauty style as read from or written to JSON with Gson. It holds int strengths for
 * face-shaping, skin and body adjustments, the filter chosen with the style and its intensity,
 * display strings for that filter, and flags for selection and custom styles. Every field carries
 * an explicit @SerializedName, so renaming a Java field leaves the JSON format unchanged as long
 * as the annotation stays. Most keys are snake_case, but the two flags use their Java field names.
 * Fields absent from the JSON keep Java defaults: 0 for ints, false for booleans and null for
 * strings.
 */
package com.duowan.live.beauty.data;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the private fields directly by reflection, so the getters and setters play no part in
 * parsing, and logic added to them would not affect deserialized values.
 */
public class BeautyStyleBean implements NoProguard {

    /**
     * 曝光补偿
     */
    @SerializedName("exposure_compensation")
    private int exposureCompensation;

    /**
     * 下颚骨
     */
    @SerializedName("lower_jaw_bone")
    private int lowerJawBone;

    /**
     * 美白
     */
    @SerializedName("white")
    private int white;

    /**
     * 磨皮
     */
    @SerializedName("dermabrasion")
    private int dermabrasion;

    /**
     * 大眼
     */
    @SerializedName("big_eye")
    private int bigEye;

    /**
     * 瘦脸
     */
    @SerializedName("thin_face")
    private int thinFace;

    /**
     * 削脸
     */
    @SerializedName("shaved_face")
    private int shavedFace;

    /**
     * 小脸
     */
    @SerializedName("small_face")
    private int smallFace;

    /**
     * 下巴
     */
    @SerializedName("face_chin")
    private int faceChin;

    /**
     * 瘦鼻
     */
    @SerializedName("thin_nose")
    private int thinNose;

    /**
     * 亮眼
     */
    @SerializedName("bright_eye")
    private int brightEye;

    /**
     * 眼距
     */
    @SerializedName("eye_distance")
    private int eyeDistance;

    /**
     * 眼角
     */
    @SerializedName("eye_angle")
    private int eyeAngle;

    /**
     * 嘴型
     */
    @SerializedName("month_frame")
    private int monthFrame;

    /**
     * 长鼻
     */
    @SerializedName("long_nose")
    private int longNose;

    /**
     * 发际线
     */
    @SerializedName("hair_line")
    private int hairLine;

    /**
     * 颧骨
     */
    @SerializedName("cheekbone")
    private int cheekbone;

    /**
     * 祛黑眼圈
     */
    @SerializedName("black_eye")
    private int blackEye;

    /**
     * 祛法令纹
     */
    @SerializedName("decree")
    private int decree;

    /**
     * 缩放比例
     */
    @SerializedName("shrinking")
    private int shrinking;

    /**
     * 长鼻算法V2
     */
    @SerializedName("long_nose_v2")
    private int longNoseV2;

    /**
     * 瘦身
     */
    @SerializedName("thin_body")
    private int thinBody;

    /**
     * 人脸锐化
     */
    @SerializedName("sharpness_intensity")
    private int sharpnessIntensity;

    /**
     * 滤镜枚举id
     */
    @SerializedName("style_id")
    private String styleId;

    /**
     * 滤镜资源名称
     */
    @SerializedName("filter")
    private String filter;

    /**
     * 滤镜强度
     */
    @SerializedName("filter_value")
    private int filterValue;

    /**
     * 滤镜资源icon名称
     */
    @SerializedName("style_icon")
    private String styleIcon;

    /**
     * 滤镜名称
     */
    @SerializedName("style_name")
    private String styleName;

    /**
     * Unlike most keys, the JSON name here is the Java field name itself, prefix included, so
     * stored JSON must use "mIsSelected"; the field is exposed through isSelected and setSelected.
     */
    @SerializedName("mIsSelected")
    private boolean mIsSelected;

    /**
     * Also keyed by its Java field name, "mIsCustomStyle"; it is read through isCustomStyle and
     * written through setCustomStyle.
     */
    @SerializedName("mIsCustomStyle")
    private boolean mIsCustomStyle;

    /**
     * Serialized under the plain key "strength" although the field is mStrength, so the JSON and
     * Java names differ here; it is separate from filterValue, which has its own key.
     */
    @SerializedName("strength")
    private int mStrength;

    /**
     * 瘦脸算法
     */
    @SerializedName("thin_face_algorith")
    private String thinFaceAlgorith;

    /**
     * Gives the selection flag a bean-style accessor name, while the field and its JSON key keep
     * the m prefix.
     */
    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public int getExposureCompensation() {
        return exposureCompensation;
    }

    /**
     * Setters here store values as given with no range check or clamping, so the bean can hold any
     * int, negative ones included.
     */
    public void setExposureCompensation(int exposureCompensation) {
        this.exposureCompensation = exposureCompensation;
    }

    public int getLowerJawBone() {
        return lowerJawBone;
    }

    public void setLowerJawBone(int lowerJawBone) {
        this.lowerJawBone = lowerJawBone;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public int getDermabrasion() {
        return dermabrasion;
    }

    public void setDermabrasion(int dermabrasion) {
        this.dermabrasion = dermabrasion;
    }

    public int getBigEye() {
        return bigEye;
    }

    public void setBigEye(int bigEye) {
        this.bigEye = bigEye;
    }

    public int getThinFace() {
        return thinFace;
    }

    public void setThinFace(int thinFace) {
        this.thinFace = thinFace;
    }

    public int getShavedFace() {
        return shavedFace;
    }

    public void setShavedFace(int shavedFace) {
        this.shavedFace = shavedFace;
    }

    public int getSmallFace() {
        return smallFace;
    }

    public void setSmallFace(int smallFace) {
        this.smallFace = smallFace;
    }

    public int getFaceChin() {
        return faceChin;
    }

    public void setFaceChin(int faceChin) {
        this.faceChin = faceChin;
    }

    public int getThinNose() {
        return thinNose;
    }

    public void setThinNose(int thinNose) {
        this.thinNose = thinNose;
    }

    public int getBrightEye() {
        return brightEye;
    }

    public void setBrightEye(int brightEye) {
        this.brightEye = brightEye;
    }

    public int getEyeDistance() {
        return eyeDistance;
    }

    public void setEyeDistance(int eyeDistance) {
        this.eyeDistance = eyeDistance;
    }

    public int getEyeAngle() {
        return eyeAngle;
    }

    public void setEyeAngle(int eyeAngle) {
        this.eyeAngle = eyeAngle;
    }

    public int getMonthFrame() {
        return monthFrame;
    }

    public void setMonthFrame(int monthFrame) {
        this.monthFrame = monthFrame;
    }

    public int getLongNose() {
        return longNose;
    }

    public void setLongNose(int longNose) {
        this.longNose = longNose;
    }

    public int getHairLine() {
        return hairLine;
    }

    public void setHairLine(int hairLine) {
        this.hairLine = hairLine;
    }

    public int getCheekbone() {
        return cheekbone;
    }

    public void setCheekbone(int cheekbone) {
        this.cheekbone = cheekbone;
    }

    /**
     * styleId and filter are separate strings under "style_id" and "filter"; either is null when
     * its key is absent, so readers should check for null.
     */
    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getFilter() {
        return filter;
    }

    /**
     * filter, styleIcon and styleName are independent strings, so setting one does not update the
     * others.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getStyleIcon() {
        return styleIcon;
    }

    public void setStyleIcon(String styleIcon) {
        this.styleIcon = styleIcon;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * Intensity for the filter named by filter; it stays 0 when "filter_value" is missing from the
     * JSON.
     */
    public int getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    public boolean isCustomStyle() {
        return mIsCustomStyle;
    }

    public void setCustomStyle(boolean customStyle) {
        mIsCustomStyle = customStyle;
    }

    public int getStrength() {
        return mStrength;
    }

    public void setStrength(int strength) {
        mStrength = strength;
    }

    public int getBlackEye() {
        return blackEye;
    }

    public void setBlackEye(int blackEye) {
        this.blackEye = blackEye;
    }

    public int getDecree() {
        return decree;
    }

    public void setDecree(int decree) {
        this.decree = decree;
    }

    public int getShrinking() {
        return shrinking;
    }

    public void setShrinking(int shrinking) {
        this.shrinking = shrinking;
    }

    /**
     * "long_nose" and "long_nose_v2" are separate keys, so a JSON may carry either, both or
     * neither, and each defaults to 0 on its own.
     */
    public int getLongNoseV2() {
        return longNoseV2;
    }

    public void setLongNoseV2(int longNoseV2) {
        this.longNoseV2 = longNoseV2;
    }

    public int getThinBody() {
        return thinBody;
    }

    public void setThinBody(int thinBody) {
        this.thinBody = thinBody;
    }

    /**
     * Unlike the other face adjustments, this is a string rather than an int strength, and it is
     * null when "thin_face_algorith" is missing.
     */
    public String getThinFaceAlgorith() {
        return thinFaceAlgorith;
    }

    public void setThinFaceAlgorith(String thinFaceAlgorith) {
        this.thinFaceAlgorith = thinFaceAlgorith;
    }

    public int getSharpnessIntensity() {
        return sharpnessIntensity;
    }

    public void setSharpnessIntensity(int sharpnessIntensity) {
        this.sharpnessIntensity = sharpnessIntensity;
    }

    @Override
    public String toString() {
        // Prints every field, but not in declaration order: lowerJawBone appears after thinBody
        // rather than second. String fields are wrapped in quotes, so a null string prints as
        // 'null', which looks the same as the literal text null.
        return "BeautyStyleBean{" +
                "exposureCompensation=" + exposureCompensation +
                ", white=" + white +
                ", dermabrasion=" + dermabrasion +
                ", bigEye=" + bigEye +
                ", thinFace=" + thinFace +
                ", shavedFace=" + shavedFace +
                ", smallFace=" + smallFace +
                ", faceChin=" + faceChin +
                ", thinNose=" + thinNose +
                ", brightEye=" + brightEye +
                ", eyeDistance=" + eyeDistance +
                ", eyeAngle=" + eyeAngle +
                ", monthFrame=" + monthFrame +
                ", longNose=" + longNose +
                ", hairLine=" + hairLine +
                ", cheekbone=" + cheekbone +
                ", blackEye=" + blackEye +
                ", decree=" + decree +
                ", shrinking=" + shrinking +
                ", longNoseV2=" + longNoseV2 +
                ", thinBody=" + thinBody +
                ", lowerJawBone=" + lowerJawBone +
                ", sharpnessIntensity=" + sharpnessIntensity +
                ", styleId='" + styleId + '\'' +
                ", filter='" + filter + '\'' +
                ", filterValue=" + filterValue +
                ", styleIcon='" + styleIcon + '\'' +
                ", styleName='" + styleName + '\'' +
                ", mIsSelected=" + mIsSelected +
                ", mIsCustomStyle=" + mIsCustomStyle +
                ", mStrength=" + mStrength +
                ", thinFaceAlgorith='" + thinFaceAlgorith + '\'' +
                '}';
    }
}
