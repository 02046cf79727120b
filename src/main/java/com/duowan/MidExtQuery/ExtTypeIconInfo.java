/*
 * Carries seven int fields and one string, and converts them to and from a JCE byte stream under
 * tags 0 to 7 and to and from an Android Parcel. writeTo and readFrom must keep the same tag
 * numbers. The Parcel form is the writeTo bytes stored as a byte array, which CREATOR decodes
 * through readFrom. ExtTypeAuthority embeds one of these under its tag 10.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtTypeIconInfo extends JceStruct implements Cloneable, Parcelable
{
    public int showFlag = 0;
    public int triggerTime = 0;
    public int isCountDown = 0;
    public int countDown = 0;
    public int serverCurrentTime = 0;
    public int isCornerMark = 0;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 6.
     */
    public String cornerMarkUrl = "";
    public int entranceSite = 0;

    /**
     * Calls each setter with the field's initial value, leaving all ints at 0 and cornerMarkUrl
     * empty.
     */
    public ExtTypeIconInfo() {
        setShowFlag(this.showFlag);
        setTriggerTime(this.triggerTime);
        setIsCountDown(this.isCountDown);
        setCountDown(this.countDown);
        setServerCurrentTime(this.serverCurrentTime);
        setIsCornerMark(this.isCornerMark);
        setCornerMarkUrl(this.cornerMarkUrl);
        setEntranceSite(this.entranceSite);
    }

    /**
     * Sets every field from the arguments. A null cornerMarkUrl is accepted and later skipped by
     * writeTo.
     */
    public ExtTypeIconInfo(int showFlag, int triggerTime, int isCountDown, int countDown, int serverCurrentTime, int isCornerMark, String cornerMarkUrl, int entranceSite) {
        setShowFlag(showFlag);
        setTriggerTime(triggerTime);
        setIsCountDown(isCountDown);
        setCountDown(countDown);
        setServerCurrentTime(serverCurrentTime);
        setIsCornerMark(isCornerMark);
        setCornerMarkUrl(cornerMarkUrl);
        setEntranceSite(entranceSite);
    }

    public int getShowFlag() {
        return this.showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public int getTriggerTime() {
        return this.triggerTime;
    }

    public void setTriggerTime(int triggerTime) {
        this.triggerTime = triggerTime;
    }

    public int getIsCountDown() {
        return this.isCountDown;
    }

    public void setIsCountDown(int isCountDown) {
        this.isCountDown = isCountDown;
    }

    public int getCountDown() {
        return this.countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getServerCurrentTime() {
        return this.serverCurrentTime;
    }

    public void setServerCurrentTime(int serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    public int getIsCornerMark() {
        return this.isCornerMark;
    }

    public void setIsCornerMark(int isCornerMark) {
        this.isCornerMark = isCornerMark;
    }

    public String getCornerMarkUrl() {
        return this.cornerMarkUrl;
    }

    public void setCornerMarkUrl(String cornerMarkUrl) {
        this.cornerMarkUrl = cornerMarkUrl;
    }

    public int getEntranceSite() {
        return this.entranceSite;
    }

    public void setEntranceSite(int entranceSite) {
        this.entranceSite = entranceSite;
    }

    /**
     * True only for the same concrete class with all eight fields equal through JceUtil.equals,
     * including the string.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtTypeIconInfo obj = (ExtTypeIconInfo) o;
        if (JceUtil.equals(this.showFlag, obj.showFlag) && JceUtil.equals(this.triggerTime, obj.triggerTime) && JceUtil.equals(this.isCountDown, obj.isCountDown) && JceUtil.equals(this.countDown, obj.countDown) && JceUtil.equals(this.serverCurrentTime, obj.serverCurrentTime) && JceUtil.equals(this.isCornerMark, obj.isCornerMark) && JceUtil.equals(this.cornerMarkUrl, obj.cornerMarkUrl) && JceUtil.equals(this.entranceSite, obj.entranceSite)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the same eight fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.showFlag), JceUtil.hashCode(this.triggerTime), JceUtil.hashCode(this.isCountDown), JceUtil.hashCode(this.countDown), JceUtil.hashCode(this.serverCurrentTime), JceUtil.hashCode(this.isCornerMark), JceUtil.hashCode(this.cornerMarkUrl), JceUtil.hashCode(this.entranceSite)});
    }

    /**
     * Returns the inherited clone, or null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Writes tags 0 to 7 in order and omits tag 6 when cornerMarkUrl is null. For example, a
     * default instance writes all eight tags, because the string starts empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.showFlag, 0);
        jceOutputStream.write(this.triggerTime, 1);
        jceOutputStream.write(this.isCountDown, 2);
        jceOutputStream.write(this.countDown, 3);
        jceOutputStream.write(this.serverCurrentTime, 4);
        jceOutputStream.write(this.isCornerMark, 5);
        String url = this.cornerMarkUrl;
        if (url != null) {
            jceOutputStream.write(url, 6);
        }
        jceOutputStream.write(this.entranceSite, 7);
    }

    /**
     * Int fields pass their current value as the fallback for an absent tag. The string is read
     * with readString, which is given no fallback value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setShowFlag(jceInputStream.read(this.showFlag, 0, false));
        setTriggerTime(jceInputStream.read(this.triggerTime, 1, false));
        setIsCountDown(jceInputStream.read(this.isCountDown, 2, false));
        setCountDown(jceInputStream.read(this.countDown, 3, false));
        setServerCurrentTime(jceInputStream.read(this.serverCurrentTime, 4, false));
        setIsCornerMark(jceInputStream.read(this.isCornerMark, 5, false));
        setCornerMarkUrl(jceInputStream.readString(6, false));
        setEntranceSite(jceInputStream.read(this.entranceSite, 7, false));
    }

    /**
     * Appends each field and its name to sb through a JceDisplayer built with i, in tag order.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.showFlag, "showFlag");
        jceDisplayer.display(this.triggerTime, "triggerTime");
        jceDisplayer.display(this.isCountDown, "isCountDown");
        jceDisplayer.display(this.countDown, "countDown");
        jceDisplayer.display(this.serverCurrentTime, "serverCurrentTime");
        jceDisplayer.display(this.isCornerMark, "isCornerMark");
        jceDisplayer.display(this.cornerMarkUrl, "cornerMarkUrl");
        jceDisplayer.display(this.entranceSite, "entranceSite");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as one byte array. The second argument is not read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ExtTypeIconInfo> CREATOR = new Creator<ExtTypeIconInfo>() {
        // Decodes the byte array written by writeToParcel into a fresh default instance through
        // readFrom.
        public ExtTypeIconInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ExtTypeIconInfo extTypeIconInfo = new ExtTypeIconInfo();
            extTypeIconInfo.readFrom(jceInputStream);
            return extTypeIconInfo;
        }

        public ExtTypeIconInfo[] newArray(int i) {
            return new ExtTypeIconInfo[i];
        }
    };

    /**
     * Both name methods return literals, so they do not follow a rename or a package move.
     */
    public String className() {
        return "MidExtQuery.ExtTypeIconInfo";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtTypeIconInfo";
    }
}
