/*
 * Describes a recorded video segment: its address, CDN, frame size, play duration and start and
 * end times. It is JCE-only, with no Parcelable support, so its only serialized form is the tagged
 * stream built by writeTo and read by readFrom under tags 0 to 6. equals, hashCode and display
 * cover the same seven fields, and a field added here needs a new tag in both writeTo and
 * readFrom.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 录制视频信息
 */
public class RecordInfo extends JceStruct implements Cloneable {
    /**
     * 录制视频地址
     */
    public String sUrl = "";

    /**
     * cdn
     */
    public String sCdn = "";

    /**
     * 录制视频片段的帧宽
     */
    public int iWidth = 0;

    /**
     * 录制视频片段的帧高
     */
    public int iHeight = 0;

    /**
     * 录制视频播放时间长度
     */
    public float fDuration = 0;

    /**
     * 视频录制开始时间
     */
    public int iStartTime = 0;

    /**
     * 视频录制结束时间
     */
    public int iEndTime = 0;

    /**
     * Passes each initializer through its setter, so a new instance holds empty strings and zero
     * numbers until it is set or read.
     */
    public RecordInfo() {
        setSUrl(sUrl);
        setSCdn(sCdn);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setFDuration(fDuration);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
    }

    public RecordInfo(String sUrl, String sCdn, int iWidth, int iHeight,
            float fDuration, int iStartTime, int iEndTime) {
        setSUrl(sUrl);
        setSCdn(sCdn);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setFDuration(fDuration);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getSCdn() {
        return sCdn;
    }

    public void setSCdn(String sCdn) {
        this.sCdn = sCdn;
    }

    public int getIWidth() {
        return iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public float getFDuration() {
        return fDuration;
    }

    public void setFDuration(float fDuration) {
        this.fDuration = fDuration;
    }

    public int getIStartTime() {
        return iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime() {
        return iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other || getClass() != other.getClass()) {
            return false;
        }

        RecordInfo o = (RecordInfo) other;

        // All seven fields, including the float duration, are compared through JceUtil.equals, and
        // hashCode hashes those same seven.
        return (JceUtil.equals(sUrl, o.sUrl) && JceUtil.equals(sCdn, o.sCdn)
                && JceUtil.equals(iWidth, o.iWidth)
                && JceUtil.equals(iHeight, o.iHeight)
                && JceUtil.equals(fDuration, o.fDuration)
                && JceUtil.equals(iStartTime, o.iStartTime) && JceUtil.equals(
                    iEndTime, o.iEndTime));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(sUrl),
                JceUtil.hashCode(sCdn), JceUtil.hashCode(iWidth),
                JceUtil.hashCode(iHeight), JceUtil.hashCode(fDuration),
                JceUtil.hashCode(iStartTime), JceUtil.hashCode(iEndTime) });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the catch does nothing and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the two strings may be skipped, when null; the five numeric fields are always
        // written, so a record with sUrl and sCdn null still emits tags 2 to 6.
        if (null != sUrl) {
            _os.write(sUrl, 0);
        }
        if (null != sCdn) {
            _os.write(sCdn, 1);
        }
        _os.write(iWidth, 2);
        _os.write(iHeight, 3);
        // The duration is written as a float under tag 4, and readFrom reads it back through the
        // float overload with the current value.
        _os.write(fDuration, 4);
        _os.write(iStartTime, 5);
        _os.write(iEndTime, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 6 in the order writeTo wrote them; each numeric read passes the field's
        // current value with its tag and a false flag.
        setSUrl(_is.readString(0, false));
        setSCdn(_is.readString(1, false));
        setIWidth(_is.read(iWidth, 2, false));
        setIHeight(_is.read(iHeight, 3, false));
        setFDuration(_is.read(fDuration, 4, false));
        setIStartTime(_is.read(iStartTime, 5, false));
        setIEndTime(_is.read(iEndTime, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field by name to the builder at the given level, following tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUrl, "sUrl");
        _ds.display(sCdn, "sCdn");
        _ds.display(iWidth, "iWidth");
        _ds.display(iHeight, "iHeight");
        _ds.display(fDuration, "fDuration");
        _ds.display(iStartTime, "iStartTime");
        _ds.display(iEndTime, "iEndTime");
    }

    /**
     * Returns the short name with the HUYA prefix, while fullClassName gives the Java package name
     * of the class.
     */
    public String className() {
        return "HUYA.RecordInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RecordInfo";
    }
}
