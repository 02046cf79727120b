/*
 * Holds a user's profile and live-room data and converts it to and from the JCE tagged binary
 * form, so it can also move through an Android Parcel. writeTo emits the 17 fields under tags 0 to
 * 16, and readFrom reads the same tags back through the setters. writeToParcel writes the encoded
 * bytes as one byte array, and CREATOR decodes them into a new instance. equals, hashCode and
 * display all go over the fields in that same order. readFrom relies on a static list prototype
 * that every instance shares.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fields map to tags 0 to 16 in declaration order; writeTo, readFrom, equals, hashCode and display
 * must all keep that order when a field is added.
 */
public class SubUserInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds an instance from the byte array written by writeToParcel, decoding it with readFrom
     * on a fresh default object.
     */
    public static final Creator<SubUserInfo> CREATOR  = new Creator<SubUserInfo>() {
        @Override
        public SubUserInfo createFromParcel(Parcel source) {
            // Must match the writeByteArray call in writeToParcel, or the parcel position falls
            // out of step.
            byte[] Data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(Data);
            SubUserInfo result = new SubUserInfo();
            result.readFrom(_is);
            return result;
        }
        
        @Override
        public SubUserInfo[] newArray(int size) {
            return new SubUserInfo[size];
        }
    };
    
    
    /**
     * Field initializers have already run, so each setter stores its own default back; the result
     * has empty strings, zero numbers, eGender from EGender.MALE and vTaskList null.
     */
    public SubUserInfo()
    {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setEGender(this.eGender);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setIAge(this.iAge);
        setSSignature(this.sSignature);
        setIsReminder(this.isReminder);
        setICompanyId(this.iCompanyId);
        setILiveStatus(this.iLiveStatus);
        setIAttention(this.iAttention);
        setSTitle(this.sTitle);
        setSAnnouncement(this.sAnnouncement);
        setVTaskList(this.vTaskList);
        setSCompanyName(this.sCompanyName);
        setSRegion(this.sRegion);
        setIFollowerNum(this.iFollowerNum);
    }

    /**
     * Keeps every argument as given, including the vTaskList reference, which is shared with the
     * caller rather than copied.
     */
    public SubUserInfo(long lUid, long lRoomId, int eGender, String sNick, String sAvatarUrl, int iAge, String sSignature, int isReminder, int iCompanyId, int iLiveStatus, int iAttention, String sTitle, String sAnnouncement, ArrayList<LiveTaskInfo> vTaskList, String sCompanyName, String sRegion, int iFollowerNum)
    {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIAge(iAge);
        setSSignature(sSignature);
        setIsReminder(isReminder);
        setICompanyId(iCompanyId);
        setILiveStatus(iLiveStatus);
        setIAttention(iAttention);
        setSTitle(sTitle);
        setSAnnouncement(sAnnouncement);
        setVTaskList(vTaskList);
        setSCompanyName(sCompanyName);
        setSRegion(sRegion);
        setIFollowerNum(iFollowerNum);
    }

    public String className() {
        return "Thor.SubUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.Thor.SubUserInfo";
    }

    public long lUid = 0L;

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long lRoomId = 0L;

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Defaults to the int value of EGender.MALE rather than 0, so a default-constructed instance
     * writes that value under tag 2.
     */
    public int eGender = EGender.MALE.value();

    public int getEGender() {
        return eGender;
    }

    public void setEGender(int eGender) {
        this.eGender = eGender;
    }

    public String sNick = "";

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String sAvatarUrl = "";

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int iAge = 0;

    public int getIAge() {
        return iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    public String sSignature = "";

    public String getSSignature() {
        return sSignature;
    }

    public void setSSignature(String sSignature) {
        this.sSignature = sSignature;
    }

    public int isReminder = 0;

    public int getIsReminder() {
        return isReminder;
    }

    public void setIsReminder(int isReminder) {
        this.isReminder = isReminder;
    }

    public int iCompanyId = 0;

    public int getICompanyId() {
        return iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public int iLiveStatus = 0;

    public int getILiveStatus() {
        return iLiveStatus;
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    public int iAttention = 0;

    public int getIAttention() {
        return iAttention;
    }

    public void setIAttention(int iAttention) {
        this.iAttention = iAttention;
    }

    public String sTitle = "";

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String sAnnouncement = "";

    public String getSAnnouncement() {
        return sAnnouncement;
    }

    public void setSAnnouncement(String sAnnouncement) {
        this.sAnnouncement = sAnnouncement;
    }

    /**
     * Null by default, so writeTo leaves out tag 13 until a list is set or read.
     */
    public ArrayList<LiveTaskInfo> vTaskList = null;

    public ArrayList<LiveTaskInfo> getVTaskList() {
        return vTaskList;
    }

    public void setVTaskList(ArrayList<LiveTaskInfo> vTaskList) {
        this.vTaskList = vTaskList;
    }

    public String sCompanyName = "";

    public String getSCompanyName() {
        return sCompanyName;
    }

    public void setSCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public String sRegion = "";

    public String getSRegion() {
        return sRegion;
    }

    public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
    }

    public int iFollowerNum = 0;

    public int getIFollowerNum() {
        return iFollowerNum;
    }

    public void setIFollowerNum(int iFollowerNum) {
        this.iFollowerNum = iFollowerNum;
    }

    /**
     * A subclass instance never compares equal because of the getClass check; all 17 fields must
     * match.
     */
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || (getClass() != o.getClass())) { return false; }
        SubUserInfo other = (SubUserInfo)o;

        return
                JceUtil.equals(this.lUid, other.lUid) &&
                JceUtil.equals(this.lRoomId, other.lRoomId) &&
                JceUtil.equals(this.eGender, other.eGender) &&
                JceUtil.equals(this.sNick, other.sNick) &&
                JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) &&
                JceUtil.equals(this.iAge, other.iAge) &&
                JceUtil.equals(this.sSignature, other.sSignature) &&
                JceUtil.equals(this.isReminder, other.isReminder) &&
                JceUtil.equals(this.iCompanyId, other.iCompanyId) &&
                JceUtil.equals(this.iLiveStatus, other.iLiveStatus) &&
                JceUtil.equals(this.iAttention, other.iAttention) &&
                JceUtil.equals(this.sTitle, other.sTitle) &&
                JceUtil.equals(this.sAnnouncement, other.sAnnouncement) &&
                JceUtil.equals(this.vTaskList, other.vTaskList) &&
                JceUtil.equals(this.sCompanyName, other.sCompanyName) &&
                JceUtil.equals(this.sRegion, other.sRegion) &&
                JceUtil.equals(this.iFollowerNum, other.iFollowerNum);
    }

    /**
     * Covers the same 17 fields as equals, keeping the equals and hashCode contract.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
        JceUtil.hashCode(this.lRoomId),
        JceUtil.hashCode(this.eGender),
        JceUtil.hashCode(this.sNick),
        JceUtil.hashCode(this.sAvatarUrl),
        JceUtil.hashCode(this.iAge),
        JceUtil.hashCode(this.sSignature),
        JceUtil.hashCode(this.isReminder),
        JceUtil.hashCode(this.iCompanyId),
        JceUtil.hashCode(this.iLiveStatus),
        JceUtil.hashCode(this.iAttention),
        JceUtil.hashCode(this.sTitle),
        JceUtil.hashCode(this.sAnnouncement),
        JceUtil.hashCode(this.vTaskList),
        JceUtil.hashCode(this.sCompanyName),
        JceUtil.hashCode(this.sRegion),
        JceUtil.hashCode(this.iFollowerNum)

        });
    }

    /**
     * Gives a shallow copy from Object.clone, so vTaskList and the strings are shared with the
     * original; it returns null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    /**
     * Writes the fields in ascending tag order. For example, a default-constructed instance writes
     * 16 tags, 0 to 12 and 14 to 16, and skips tag 13 because vTaskList is null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.eGender, 2);
        // Each null string or list is left out rather than written, so its tag is absent from the
        // encoded bytes.
        if (null != this.sNick) {
            _os.write(this.sNick, 3);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 4);
        }
        _os.write(this.iAge, 5);
        if (null != this.sSignature) {
            _os.write(this.sSignature, 6);
        }
        _os.write(this.isReminder, 7);
        _os.write(this.iCompanyId, 8);
        _os.write(this.iLiveStatus, 9);
        _os.write(this.iAttention, 10);
        if (null != this.sTitle) {
            _os.write(this.sTitle, 11);
        }
        if (null != this.sAnnouncement) {
            _os.write(this.sAnnouncement, 12);
        }
        if (null != this.vTaskList) {
            _os.write(this.vTaskList, 13);
        }
        if (null != this.sCompanyName) {
            _os.write(this.sCompanyName, 14);
        }
        if (null != this.sRegion) {
            _os.write(this.sRegion, 15);
        }
        _os.write(this.iFollowerNum, 16);
    }

    /**
     * Returns 0 since only a byte array goes into the parcel, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct is encoded with writeTo first and then handed to the parcel as one array,
     * which createFromParcel unwraps.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    static int cache_eGender;
    /**
     * Shared by all instances and built on first use; it gives read a list holding a LiveTaskInfo
     * when decoding tag 13.
     */
    static ArrayList<LiveTaskInfo> cache_vTaskList;
    /**
     * Reads tags 0 to 16 in writeTo's order; numeric fields pass their current value to read along
     * with the tag.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setEGender(_is.read(this.eGender, 2, false));
        this.setSNick(_is.readString(3, false));
        this.setSAvatarUrl(_is.readString(4, false));
        this.setIAge(_is.read(this.iAge, 5, false));
        this.setSSignature(_is.readString(6, false));
        this.setIsReminder(_is.read(this.isReminder, 7, false));
        this.setICompanyId(_is.read(this.iCompanyId, 8, false));
        this.setILiveStatus(_is.read(this.iLiveStatus, 9, false));
        this.setIAttention(_is.read(this.iAttention, 10, false));
        this.setSTitle(_is.readString(11, false));
        this.setSAnnouncement(_is.readString(12, false));
        // Fills the shared list once with a single empty LiveTaskInfo; later calls skip this step
        // and reuse it.
        if (null == cache_vTaskList) {
            cache_vTaskList = new ArrayList<LiveTaskInfo>();
            LiveTaskInfo taskInfo = new LiveTaskInfo();
            cache_vTaskList.add(taskInfo);
        }
        // The value returned by read is cast back to the list type before it is stored.
        this.setVTaskList((ArrayList<LiveTaskInfo>) _is.read(cache_vTaskList, 13, false));
        this.setSCompanyName(_is.readString(14, false));
        this.setSRegion(_is.readString(15, false));
        this.setIFollowerNum(_is.read(this.iFollowerNum, 16, false));
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.eGender, "eGender");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iAge, "iAge");
        _ds.display(this.sSignature, "sSignature");
        _ds.display(this.isReminder, "isReminder");
        _ds.display(this.iCompanyId, "iCompanyId");
        _ds.display(this.iLiveStatus, "iLiveStatus");
        _ds.display(this.iAttention, "iAttention");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sAnnouncement, "sAnnouncement");
        _ds.display(this.vTaskList, "vTaskList");
        _ds.display(this.sCompanyName, "sCompanyName");
        _ds.display(this.sRegion, "sRegion");
        _ds.display(this.iFollowerNum, "iFollowerNum");
    }
}
