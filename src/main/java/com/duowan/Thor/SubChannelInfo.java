/*
 * Holds one subscribed channel's data and converts it to and from the JCE tagged binary form, so
 * it can also travel through an Android Parcel. writeTo writes each field under a fixed tag, and
 * readFrom reads the same tags back into the setters. writeToParcel and CREATOR wrap those two
 * methods, moving the encoded bytes as one byte array. equals, hashCode and display each go over
 * the same eight fields in tag order. readFrom relies on a static one-element list that every
 * instance shares.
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
 * Field tags run 0 to 7 in declaration order, and writeTo, readFrom and display must keep that
 * mapping in step.
 */
public class SubChannelInfo extends JceStruct implements Cloneable, Parcelable//订阅频道
{
    /**
     * Rebuilds an instance from a Parcel by decoding the byte array that writeToParcel put there,
     * so both sides must use this same JCE layout.
     */
    public static final Creator<SubChannelInfo> CREATOR  = new Creator<SubChannelInfo>() {
        @Override
        public SubChannelInfo createFromParcel(Parcel source) {
            // createByteArray is the read side of the writeByteArray call in writeToParcel, so the
            // two must stay paired.
            byte[] Data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(Data);
            SubChannelInfo result = new SubChannelInfo();
            result.readFrom(_is);
            return result;
        }
        
        @Override
        public SubChannelInfo[] newArray(int size) {
            return new SubChannelInfo[size];
        }
    };
    



    /**
     * Field initializers run before this body, so each setter just stores the default value back
     * again; the result is the defaults, with vTaskList null.
     */
    public SubChannelInfo()
    {
        setICompanyId(this.iCompanyId);
        setLChannelId(this.lChannelId);
        setSChannelName(this.sChannelName);
        setIsReminder(this.isReminder);
        setVTaskList(this.vTaskList);
        setSCoverImageUrl(this.sCoverImageUrl);
        setITotalNum(this.iTotalNum);
        setIsDefault(this.isDefault);
    }

    /**
     * Stores the arguments as given, so the caller's vTaskList object is shared with this instance
     * rather than copied.
     */
    public SubChannelInfo(int iCompanyId, long lChannelId, String sChannelName, int isReminder, ArrayList<LiveTaskInfo> vTaskList, String sCoverImageUrl, int iTotalNum, int isDefault)
    {
        setICompanyId(iCompanyId);
        setLChannelId(lChannelId);
        setSChannelName(sChannelName);
        setIsReminder(isReminder);
        setVTaskList(vTaskList);
        setSCoverImageUrl(sCoverImageUrl);
        setITotalNum(iTotalNum);
        setIsDefault(isDefault);
    }

    public String className() {
        return "Thor.SubChannelInfo";
    }

    public String fullClassName() {
        return "com.duowan.Thor.SubChannelInfo";
    }

    public int iCompanyId = 0;

    public int getICompanyId() {
        return iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public long lChannelId = 0L;

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public String sChannelName = "";

    public String getSChannelName() {
        return sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public int isReminder = 0;

    public int getIsReminder() {
        return isReminder;
    }

    public void setIsReminder(int isReminder) {
        this.isReminder = isReminder;
    }

    /**
     * Stays null unless it is set or read; writeTo then leaves out tag 4 entirely.
     */
    public ArrayList<LiveTaskInfo> vTaskList = null;

    public ArrayList<LiveTaskInfo> getVTaskList() {
        return vTaskList;
    }

    public void setVTaskList(ArrayList<LiveTaskInfo> vTaskList) {
        this.vTaskList = vTaskList;
    }

    public String sCoverImageUrl = "";

    public String getSCoverImageUrl() {
        return sCoverImageUrl;
    }

    public void setSCoverImageUrl(String sCoverImageUrl) {
        this.sCoverImageUrl = sCoverImageUrl;
    }

    public int iTotalNum = 0;

    public int getITotalNum() {
        return iTotalNum;
    }

    public void setITotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }

    public int isDefault = 0;

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a SubChannelInfo;
     * the fields are compared in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || (getClass() != o.getClass())) { return false; }
        SubChannelInfo other = (SubChannelInfo)o;

        return
                JceUtil.equals(this.iCompanyId, other.iCompanyId) &&
                JceUtil.equals(this.lChannelId, other.lChannelId) &&
                JceUtil.equals(this.sChannelName, other.sChannelName) &&
                JceUtil.equals(this.isReminder, other.isReminder) &&
                JceUtil.equals(this.vTaskList, other.vTaskList) &&
                JceUtil.equals(this.sCoverImageUrl, other.sCoverImageUrl) &&
                JceUtil.equals(this.iTotalNum, other.iTotalNum) &&
                JceUtil.equals(this.isDefault, other.isDefault);
    }

    /**
     * Hashes the same eight fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCompanyId),
        JceUtil.hashCode(this.lChannelId),
        JceUtil.hashCode(this.sChannelName),
        JceUtil.hashCode(this.isReminder),
        JceUtil.hashCode(this.vTaskList),
        JceUtil.hashCode(this.sCoverImageUrl),
        JceUtil.hashCode(this.iTotalNum),
        JceUtil.hashCode(this.isDefault)

        });
    }

    /**
     * Returns a shallow copy from Object.clone, so the copy shares vTaskList and the strings with
     * the original; it returns null if super.clone throws.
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
     * Writes the fields in tag order. For example, a default-constructed instance writes tags 0,
     * 1, 2, 3, 5, 6 and 7 but skips 4, because vTaskList is null and the strings are empty rather
     * than null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCompanyId, 0);
        _os.write(this.lChannelId, 1);
        // A null string or list is left out rather than written, so its tag is missing from the
        // output.
        if (null != this.sChannelName) {
            _os.write(this.sChannelName, 2);
        }
        _os.write(this.isReminder, 3);
        if (null != this.vTaskList) {
            _os.write(this.vTaskList, 4);
        }
        if (null != this.sCoverImageUrl) {
            _os.write(this.sCoverImageUrl, 5);
        }
        _os.write(this.iTotalNum, 6);
        _os.write(this.isDefault, 7);
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and writes the result as a single byte array, which
     * CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Shared by all instances and built once; it only gives read a list holding a LiveTaskInfo for
     * tag 4.
     */
    static ArrayList<LiveTaskInfo> cache_vTaskList;
    /**
     * Reads tags 0 to 7 in the same order writeTo uses; for each numeric tag, the current field
     * value is passed to read along with the tag.
     */
    public void readFrom(JceInputStream _is) {
        this.setICompanyId(_is.read(this.iCompanyId, 0, false));
        this.setLChannelId(_is.read(this.lChannelId, 1, false));
        this.setSChannelName(_is.readString(2, false));
        this.setIsReminder(_is.read(this.isReminder, 3, false));
        // Builds the shared list on first use, with one empty LiveTaskInfo, so later reads reuse
        // it.
        if (null == cache_vTaskList) {
            cache_vTaskList = new ArrayList<LiveTaskInfo>();
            LiveTaskInfo taskInfo = new LiveTaskInfo();
            cache_vTaskList.add(taskInfo);
        }
        this.setVTaskList((ArrayList<LiveTaskInfo>) _is.read(cache_vTaskList, 4, false));
        this.setSCoverImageUrl(_is.readString(5, false));
        this.setITotalNum(_is.read(this.iTotalNum, 6, false));
        this.setIsDefault(_is.read(this.isDefault, 7, false));
    }

    /**
     * Appends each field's name and value to the builder at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCompanyId, "iCompanyId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.sChannelName, "sChannelName");
        _ds.display(this.isReminder, "isReminder");
        _ds.display(this.vTaskList, "vTaskList");
        _ds.display(this.sCoverImageUrl, "sCoverImageUrl");
        _ds.display(this.iTotalNum, "iTotalNum");
        _ds.display(this.isDefault, "isDefault");
    }
}
