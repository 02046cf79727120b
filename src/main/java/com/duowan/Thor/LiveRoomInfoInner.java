/*
 * Carries one live room's record and converts it between the Jce tagged binary format and an
 * Android Parcel. writeTo emits each field under a fixed numeric tag from 0 to 16, and readFrom
 * pulls the same tags back in the same order, so the two must be changed together. writeToParcel
 * stores the whole writeTo output as a single byte array, and CREATOR unwraps that array into a
 * new default instance through readFrom. The static cache fields are shared by every instance and
 * serve only as the templates passed to the stream when reading nested structs.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveRoomInfoInner extends JceStruct implements Cloneable, Parcelable {

    static int cache_eStatus;

    /**
     * Template handed to the input stream when reading tag 7; it is created lazily on the first
     * readFrom and then reused by every later read in any instance.
     */
    static AnchorInfo cache_tAnchor;

    /**
     * Template for reading tag 15, created and shared the same way as cache_tAnchor.
     */
    static LiveExtData cache_tExtData;
    /**
     * 企业ID
     */
    public int iCompanyId;
    public long lUid;
    /**
     * 房间ID
     */
    public long lRoomId;
    public long lLiveId;
    public String sStreamCode;
    public String sChannelName;
    /**
     * 直播间公告
     */
    public String sAnnouncement;
    /**
     * 主播信息
     */
    public AnchorInfo tAnchor;
    public int eStatus;
    /**
     * 直播开始时间
     */
    public int iStartTime;
    /**
     * 直播结束时间
     */
    public int iEndTime;
    public int iSourceType;
    public String sVideoCaptureUrl;
    /**
     * 最新心跳的时间戳
     */
    public long lHeartBeatTime;
    /**
     * 状态更新的时间戳
     */
    public long lStatusTime;
    /**
     * 扩展字段
     */
    public LiveExtData tExtData;
    /**
     * 结构体版本
     */
    public int iVer;

    /**
     * Builds the empty state that CREATOR fills in: numbers are zero, strings are empty and both
     * nested structs are null. Because the strings are empty rather than null, writeTo on a fresh
     * instance still emits tags 4, 5, 6 and 12, while tags 7 and 15 are left out.
     */
    public LiveRoomInfoInner() {
        iCompanyId = 0;

        lUid = 0;

        lRoomId = 0;

        lLiveId = 0;

        sStreamCode = "";

        sChannelName = "";

        sAnnouncement = "";

        tAnchor = null;

        eStatus = 0;

        iStartTime = 0;

        iEndTime = 0;

        iSourceType = 0;

        sVideoCaptureUrl = "";

        lHeartBeatTime = 0;

        lStatusTime = 0;

        tExtData = null;

        iVer = 0;

        // Each setter only stores the value the field already holds, so the object's state is
        // unchanged by this block.
        setICompanyId(this.iCompanyId);
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setLLiveId(this.lLiveId);
        setSStreamCode(this.sStreamCode);
        setSChannelName(this.sChannelName);
        setSAnnouncement(this.sAnnouncement);
        setTAnchor(this.tAnchor);
        setEStatus(this.eStatus);
        setIStartTime(this.iStartTime);
        setIEndTime(this.iEndTime);
        setISourceType(this.iSourceType);
        setSVideoCaptureUrl(this.sVideoCaptureUrl);
        setLHeartBeatTime(this.lHeartBeatTime);
        setLStatusTime(this.lStatusTime);
        setTExtData(this.tExtData);
        setIVer(this.iVer);
    }

    /**
     * Stores every argument as given, with no null checks. A null string or struct passed here is
     * accepted, and writeTo later omits its tag instead of failing.
     */
    public LiveRoomInfoInner(int iCompanyId, long lUid, long lRoomId, long lLiveId, String sStreamCode, String sChannelName, String sAnnouncement, AnchorInfo tAnchor, int eStatus, int iStartTime, int iEndTime, int iSourceType, String sVideoCaptureUrl, long lHeartBeatTime, long lStatusTime, LiveExtData tExtData, int iVer) {
        this.iCompanyId = iCompanyId;
        setICompanyId(this.iCompanyId);
        this.lUid = lUid;
        setLUid(this.lUid);
        this.lRoomId = lRoomId;
        setLRoomId(this.lRoomId);
        this.lLiveId = lLiveId;
        setLLiveId(this.lLiveId);
        this.sStreamCode = sStreamCode;
        setSStreamCode(this.sStreamCode);
        this.sChannelName = sChannelName;
        setSChannelName(this.sChannelName);
        this.sAnnouncement = sAnnouncement;
        setSAnnouncement(this.sAnnouncement);
        this.tAnchor = tAnchor;
        setTAnchor(this.tAnchor);
        this.eStatus = eStatus;
        setEStatus(this.eStatus);
        this.iStartTime = iStartTime;
        setIStartTime(this.iStartTime);
        this.iEndTime = iEndTime;
        setIEndTime(this.iEndTime);
        this.iSourceType = iSourceType;
        setISourceType(this.iSourceType);
        this.sVideoCaptureUrl = sVideoCaptureUrl;
        setSVideoCaptureUrl(this.sVideoCaptureUrl);
        this.lHeartBeatTime = lHeartBeatTime;
        setLHeartBeatTime(this.lHeartBeatTime);
        this.lStatusTime = lStatusTime;
        setLStatusTime(this.lStatusTime);
        this.tExtData = tExtData;
        setTExtData(this.tExtData);
        this.iVer = iVer;
        setIVer(this.iVer);
    }

    public int getICompanyId() {
        return iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSStreamCode() {
        return sStreamCode;
    }

    public void setSStreamCode(String sStreamCode) {
        this.sStreamCode = sStreamCode;
    }

    public String getSChannelName() {
        return sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public String getSAnnouncement() {
        return sAnnouncement;
    }

    public void setSAnnouncement(String sAnnouncement) {
        this.sAnnouncement = sAnnouncement;
    }

    public AnchorInfo getTAnchor() {
        return tAnchor;
    }

    public void setTAnchor(AnchorInfo tAnchor) {
        this.tAnchor = tAnchor;
    }

    public int getEStatus() {
        return eStatus;
    }

    public void setEStatus(int eStatus) {
        this.eStatus = eStatus;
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

    public int getISourceType() {
        return iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public String getSVideoCaptureUrl() {
        return sVideoCaptureUrl;
    }

    public void setSVideoCaptureUrl(String sVideoCaptureUrl) {
        this.sVideoCaptureUrl = sVideoCaptureUrl;
    }

    public long getLHeartBeatTime() {
        return lHeartBeatTime;
    }

    public void setLHeartBeatTime(long lHeartBeatTime) {
        this.lHeartBeatTime = lHeartBeatTime;
    }

    public long getLStatusTime() {
        return lStatusTime;
    }

    public void setLStatusTime(long lStatusTime) {
        this.lStatusTime = lStatusTime;
    }

    public LiveExtData getTExtData() {
        return tExtData;
    }

    public void setTExtData(LiveExtData tExtData) {
        this.tExtData = tExtData;
    }

    public int getIVer() {
        return iVer;
    }

    public void setIVer(int iVer) {
        this.iVer = iVer;
    }

    /**
     * Two objects are equal only if their runtime classes match exactly and all 17 fields compare
     * equal through JceUtil. A subclass instance therefore never equals a plain instance, even
     * when every field matches.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveRoomInfoInner other = (LiveRoomInfoInner) o;

        return (JceUtil.equals(this.iCompanyId, other.iCompanyId))
                && (JceUtil.equals(this.lUid, other.lUid))
                && (JceUtil.equals(this.lRoomId, other.lRoomId))
                && (JceUtil.equals(this.lLiveId, other.lLiveId))
                && (JceUtil.equals(this.sStreamCode, other.sStreamCode))
                && (JceUtil.equals(this.sChannelName, other.sChannelName))
                && (JceUtil.equals(this.sAnnouncement, other.sAnnouncement))
                && (JceUtil.equals(this.tAnchor, other.tAnchor))
                && (JceUtil.equals(this.eStatus, other.eStatus))
                && (JceUtil.equals(this.iStartTime, other.iStartTime))
                && (JceUtil.equals(this.iEndTime, other.iEndTime))
                && (JceUtil.equals(this.iSourceType, other.iSourceType))
                && (JceUtil.equals(this.sVideoCaptureUrl, other.sVideoCaptureUrl))
                && (JceUtil.equals(this.lHeartBeatTime, other.lHeartBeatTime))
                && (JceUtil.equals(this.lStatusTime, other.lStatusTime))
                && (JceUtil.equals(this.tExtData, other.tExtData))
                && (JceUtil.equals(this.iVer, other.iVer));
    }

    /**
     * Hashes the same 17 fields that equals compares and combines them with Arrays.hashCode, so
     * equal objects produce equal hashes. Adding or dropping a field in one of the two methods
     * requires the same change in the other.
     */
    public int hashCode() {

        int arr[] = new int[]{JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.sStreamCode), JceUtil.hashCode(this.sChannelName), JceUtil.hashCode(this.sAnnouncement), JceUtil.hashCode(this.tAnchor), JceUtil.hashCode(this.eStatus), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iEndTime), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.sVideoCaptureUrl), JceUtil.hashCode(this.lHeartBeatTime), JceUtil.hashCode(this.lStatusTime), JceUtil.hashCode(this.tExtData), JceUtil.hashCode(this.iVer)};
        return Arrays.hashCode(arr);
    }

    /**
     * Appends each field with its name to sb through a JceDisplayer at the given nesting level.
     * Fields appear in tag order, so the text mirrors the wire layout.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.iCompanyId, "iCompanyId");
        _jd.display(this.lUid, "lUid");
        _jd.display(this.lRoomId, "lRoomId");
        _jd.display(this.lLiveId, "lLiveId");
        _jd.display(this.sStreamCode, "sStreamCode");
        _jd.display(this.sChannelName, "sChannelName");
        _jd.display(this.sAnnouncement, "sAnnouncement");
        _jd.display(this.tAnchor, "tAnchor");
        _jd.display(this.eStatus, "eStatus");
        _jd.display(this.iStartTime, "iStartTime");
        _jd.display(this.iEndTime, "iEndTime");
        _jd.display(this.iSourceType, "iSourceType");
        _jd.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
        _jd.display(this.lHeartBeatTime, "lHeartBeatTime");
        _jd.display(this.lStatusTime, "lStatusTime");
        _jd.display(this.tExtData, "tExtData");
        _jd.display(this.iVer, "iVer");
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and the method
     * returns null, so callers receive null rather than an exception.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tags 0 to 16 define the wire layout and must match readFrom exactly. Primitive fields are
     * always written. Strings and nested structs are written only when they are non-null, so a
     * null value produces no tag at all.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCompanyId, 0);
        _os.write(this.lUid, 1);
        _os.write(this.lRoomId, 2);
        _os.write(this.lLiveId, 3);
        // The null check keeps a null string out of the stream. On the reading side, a missing tag
        // 4 simply means the field was null.
        if (this.sStreamCode != null) {
            _os.write(this.sStreamCode, 4);
        }
        if (this.sChannelName != null) {
            _os.write(this.sChannelName, 5);
        }
        if (this.sAnnouncement != null) {
            _os.write(this.sAnnouncement, 6);
        }
        if (this.tAnchor != null) {
            _os.write(this.tAnchor, 7);
        }
        _os.write(this.eStatus, 8);
        _os.write(this.iStartTime, 9);
        _os.write(this.iEndTime, 10);
        _os.write(this.iSourceType, 11);
        if (this.sVideoCaptureUrl != null) {
            _os.write(this.sVideoCaptureUrl, 12);
        }
        _os.write(this.lHeartBeatTime, 13);
        _os.write(this.lStatusTime, 14);
        if (this.tExtData != null) {
            _os.write(this.tExtData, 15);
        }
        _os.write(this.iVer, 16);
    }

    /**
     * Reads the tags in the order writeTo emits them. Every call passes false as the required
     * flag, so any tag may be absent. For each primitive field, the current value is passed in
     * alongside the tag.
     */
    public void readFrom(JceInputStream _is) {
        this.iCompanyId = (_is.read(this.iCompanyId, 0, false));
        setICompanyId(this.iCompanyId);
        this.lUid = (_is.read(this.lUid, 1, false));
        setLUid(this.lUid);
        this.lRoomId = (_is.read(this.lRoomId, 2, false));
        setLRoomId(this.lRoomId);
        this.lLiveId = (_is.read(this.lLiveId, 3, false));
        setLLiveId(this.lLiveId);
        // String tags are read without passing the current value, so what the field holds after a
        // missing tag depends on readString rather than on this instance.
        this.sStreamCode = (_is.readString(4, false));
        setSStreamCode(this.sStreamCode);
        this.sChannelName = (_is.readString(5, false));
        setSChannelName(this.sChannelName);
        this.sAnnouncement = (_is.readString(6, false));
        setSAnnouncement(this.sAnnouncement);
        // The template is shared by all instances and is created only once, on the first read that
        // reaches this line.
        if (null == cache_tAnchor) {
            cache_tAnchor = new AnchorInfo();
        }
        // The returned object is cast to AnchorInfo and stored. The shared template is only the
        // argument passed to the stream for tag 7.
        this.tAnchor = (AnchorInfo) _is.read(cache_tAnchor, 7, false);
        setTAnchor(this.tAnchor);
        this.eStatus = (_is.read(this.eStatus, 8, false));
        setEStatus(this.eStatus);
        this.iStartTime = (_is.read(this.iStartTime, 9, false));
        setIStartTime(this.iStartTime);
        this.iEndTime = (_is.read(this.iEndTime, 10, false));
        setIEndTime(this.iEndTime);
        this.iSourceType = (_is.read(this.iSourceType, 11, false));
        setISourceType(this.iSourceType);
        this.sVideoCaptureUrl = (_is.readString(12, false));
        setSVideoCaptureUrl(this.sVideoCaptureUrl);
        this.lHeartBeatTime = (_is.read(this.lHeartBeatTime, 13, false));
        setLHeartBeatTime(this.lHeartBeatTime);
        this.lStatusTime = (_is.read(this.lStatusTime, 14, false));
        setLStatusTime(this.lStatusTime);
        if (null == cache_tExtData) {
            cache_tExtData = new LiveExtData();
        }
        // Tag 15 is read the same way as tag 7, using its own shared template.
        this.tExtData = (LiveExtData) _is.read(cache_tExtData, 15, false);
        setTExtData(this.tExtData);
        this.iVer = (_is.read(this.iVer, 16, false));
        setIVer(this.iVer);
    }

    /**
     * Returns the fully qualified name as a fixed string, so it must be updated by hand if the
     * package or class name changes.
     */
    public String fullClassName() {
        return "com.duowan.Thor.LiveRoomInfoInner";
    }

    /**
     * Returns the short form of the name, without the leading com.duowan part.
     */
    public String className() {
        return "Thor.LiveRoomInfoInner";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * Paired with writeToParcel: whatever writeToParcel writes as one byte array, createFromParcel
     * reads back as one byte array.
     */
    public static final Parcelable.Creator<LiveRoomInfoInner> CREATOR = new Creator<LiveRoomInfoInner>() {
        @Override
        public LiveRoomInfoInner[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new LiveRoomInfoInner[size];
        }

        @Override
        public LiveRoomInfoInner createFromParcel(Parcel parcel) {
            // Reads back the array written by writeByteArray. This must be the first read from the
            // parcel, since writeToParcel writes nothing else.
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            // Starts from the default constructor's empty state, then lets readFrom overwrite the
            // fields from the decoded bytes.
            LiveRoomInfoInner jceStruct = new LiveRoomInfoInner();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };
}
