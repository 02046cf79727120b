/*
 * Holds a page of task-list results under JCE tags 0 to 7: a return code, a list of LiveTaskInfo,
 * two int counters, a type code and three channel text fields. writeTo writes the ints
 * unconditionally and writes the list and strings only when they are non-null. readFrom decodes
 * all eight fields in tag order, using a static one-element list as the template for tag 1. The
 * Parcelable methods carry the same encoded bytes as a single Parcel byte array, and equals,
 * hashCode and display cover all eight fields.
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

public class GetLiveChannelTaskListRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRet = 0;
    /**
     * Null by default, in which case tag 1 is not written; an empty but non-null list is still
     * written.
     */
    public ArrayList<LiveTaskInfo> vTaskList = null;
    public int iPos = 0;
    public int iTotal = 0;
    public int iType = 0;
    /**
     * The strings start as empty strings rather than null, so a default instance still writes tags
     * 5 to 7; setting one to null drops its tag.
     */
    public String sChannelName = "";
    public String sChannelCoverUrl = "";
    public String sChannelIntro = "";

    /**
     * Leaves vTaskList null and the three strings empty, matching the field initialisers.
     */
    public GetLiveChannelTaskListRsp() {
        setIRet(this.iRet);
        setVTaskList(this.vTaskList);
        setIPos(this.iPos);
        setITotal(this.iTotal);
        setIType(this.iType);
        setSChannelName(this.sChannelName);
        setSChannelCoverUrl(this.sChannelCoverUrl);
        setSChannelIntro(this.sChannelIntro);
    }

    /**
     * The list argument is stored by reference rather than copied, so later changes to that list
     * show through this object.
     */
    public GetLiveChannelTaskListRsp(int iRet, ArrayList<LiveTaskInfo> vTaskList, int iPos, int iTotal, int iType,
            String sChannelName, String sChannelCoverUrl, String sChannelIntro) {
        setIRet(iRet);
        setVTaskList(vTaskList);
        setIPos(iPos);
        setITotal(iTotal);
        setIType(iType);
        setSChannelName(sChannelName);
        setSChannelCoverUrl(sChannelCoverUrl);
        setSChannelIntro(sChannelIntro);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    /**
     * Returns the held list itself, so a caller that modifies it changes this object's contents
     * and its hash code.
     */
    public ArrayList<LiveTaskInfo> getVTaskList() {
        return vTaskList;
    }

    public void setVTaskList(ArrayList<LiveTaskInfo> vTaskList) {
        this.vTaskList = vTaskList;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getITotal() {
        return iTotal;
    }

    public void setITotal(int iTotal) {
        this.iTotal = iTotal;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSChannelName() {
        return sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public String getSChannelCoverUrl() {
        return sChannelCoverUrl;
    }

    public void setSChannelCoverUrl(String sChannelCoverUrl) {
        this.sChannelCoverUrl = sChannelCoverUrl;
    }

    public String getSChannelIntro() {
        return sChannelIntro;
    }

    public void setSChannelIntro(String sChannelIntro) {
        this.sChannelIntro = sChannelIntro;
    }

    /**
     * Requires an exact class match, then compares the list through JceUtil.equals in the same way
     * as the scalar fields, in tag order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        GetLiveChannelTaskListRsp _o = (GetLiveChannelTaskListRsp) other;
        if (!JceUtil.equals(iRet, _o.iRet)) {
            return false;
        }
        if (!JceUtil.equals(vTaskList, _o.vTaskList)) {
            return false;
        }
        if (!JceUtil.equals(iPos, _o.iPos)) {
            return false;
        }
        if (!JceUtil.equals(iTotal, _o.iTotal)) {
            return false;
        }
        if (!JceUtil.equals(iType, _o.iType)) {
            return false;
        }
        if (!JceUtil.equals(sChannelName, _o.sChannelName)) {
            return false;
        }
        if (!JceUtil.equals(sChannelCoverUrl, _o.sChannelCoverUrl)) {
            return false;
        }
        if (!JceUtil.equals(sChannelIntro, _o.sChannelIntro)) {
            return false;
        }

        return true;
    }

    /**
     * Combines eight element hashes with Arrays.hashCode; with all of them zero the result is 31
     * to the eighth, 852891037441, which wraps in int arithmetic to -1807454463.
     */
    public int hashCode() {
        int[] ai = new int[8];
        ai[0] = JceUtil.hashCode(iRet);
        ai[1] = JceUtil.hashCode(vTaskList);
        ai[2] = JceUtil.hashCode(iPos);
        ai[3] = JceUtil.hashCode(iTotal);
        ai[4] = JceUtil.hashCode(iType);
        ai[5] = JceUtil.hashCode(sChannelName);
        ai[6] = JceUtil.hashCode(sChannelCoverUrl);
        ai[7] = JceUtil.hashCode(sChannelIntro);
        return Arrays.hashCode(ai);
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException, because the exception is
     * caught and ignored.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Ints are written even when zero; the list and each string are written only when non-null, so
     * a null value produces no tag at all.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iRet, 0);
        if (null != this.vTaskList) {
            _os.write(vTaskList, 1);
        }
        _os.write(iPos, 2);
        _os.write(iTotal, 3);
        _os.write(iType, 4);
        if (null != this.sChannelName) {
            _os.write(sChannelName, 5);
        }
        if (null != this.sChannelCoverUrl) {
            _os.write(sChannelCoverUrl, 6);
        }
        if (null != this.sChannelIntro) {
            _os.write(sChannelIntro, 7);
        }
    }

    /**
     * Decodes in tag order; the int reads pass the current value as their default, whereas the
     * strings use readString with only a tag and the not-required flag.
     */
    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(iRet, 0, false));
        // The template list is built once with a single LiveTaskInfo, giving the stream an element
        // instance to decode list entries against; all instances share it.
        if (null == cache_vTaskList) {
            cache_vTaskList = new ArrayList<LiveTaskInfo>();
            LiveTaskInfo vTaskLiveTaskInfo = new LiveTaskInfo();
            cache_vTaskList.add(vTaskLiveTaskInfo);
        }
        // The read result is cast back to the list type of the template passed in.
        setVTaskList((ArrayList<LiveTaskInfo>) _is.read(cache_vTaskList, 1, false));
        setIPos(_is.read(iPos, 2, false));
        setITotal(_is.read(iTotal, 3, false));
        setIType(_is.read(iType, 4, false));
        setSChannelName(_is.readString(5, false));
        setSChannelCoverUrl(_is.readString(6, false));
        setSChannelIntro(_is.readString(7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(vTaskList, "vTaskList");
        _ds.display(iPos, "iPos");
        _ds.display(iTotal, "iTotal");
        _ds.display(iType, "iType");
        _ds.display(sChannelName, "sChannelName");
        _ds.display(sChannelCoverUrl, "sChannelCoverUrl");
        _ds.display(sChannelIntro, "sChannelIntro");
    }

    /**
     * Static template for tag 1, filled lazily by readFrom and never cleared.
     */
    static ArrayList<LiveTaskInfo> cache_vTaskList;

    /**
     * Must read exactly what writeToParcel wrote: one byte array holding the JCE encoding, which
     * readFrom decodes onto a default instance.
     */
    public static final Creator<GetLiveChannelTaskListRsp> CREATOR = new Creator<GetLiveChannelTaskListRsp>() {
        public GetLiveChannelTaskListRsp createFromParcel(Parcel _data) {
            JceInputStream _is = null;
            _is = new JceInputStream();
            byte[] vData = null;
            vData = _data.createByteArray();
            _is.warp(vData);
            GetLiveChannelTaskListRsp _r = new GetLiveChannelTaskListRsp();
            _r.readFrom(_is);
            return _r;
        }

        public GetLiveChannelTaskListRsp[] newArray(int _size) {
            return new GetLiveChannelTaskListRsp[_size];
        }

    };

    /**
     * Zero, because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are not consulted; the whole struct, list included, goes in as a single encoded byte
     * array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the struct name with a short module prefix rather than the Java package.
     */
    public String className() {
        return "Thor.GetLiveChannelTaskListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelTaskListRsp";
    }

}
