/*
 * Carries a privilege-change notice made of four long identifiers and two int codes, iOpt and
 * iType, and converts it between JCE binary, an Android Parcel and display text. writeTo emits the
 * six fields under tags 0 to 5, and readFrom reads them back under the same tags, so the two must
 * change together. The Parcel form is just the JCE bytes stored as one array: writeToParcel
 * encodes with writeTo, and CREATOR decodes with readFrom into a new instance. The code does not
 * check or interpret the values of iOpt or iType; it only stores, compares and copies them.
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

/*
 * msg提示权限管理通知
 */
public class NoticeMcUserPrivChange extends JceStruct implements Cloneable, android.os.Parcelable
{

    public long lHostId = 0L;	// 主播id
    public long lChannelId = 0L;	// 频道号
    public long lTaskId = 0L;	// taskid
    public long lUid = 0L;	// uid
    public int iOpt = 0;	// change
    public int iType = 0;	// 权限类型

    /**
     * Each field goes through its setter with its declared default, so all six start at zero.
     */
    public NoticeMcUserPrivChange()
    {
        this.setLHostId(this.lHostId);
        this.setLChannelId(this.lChannelId);
        this.setLTaskId(this.lTaskId);
        this.setLUid(this.lUid);
        this.setIOpt(this.iOpt);
        this.setIType(this.iType);
    }

    /**
     * Arguments are stored as given, with no range or consistency check on any of them.
     */
    public NoticeMcUserPrivChange(long lHostId, long lChannelId, long lTaskId, long lUid, int iOpt, int iType)
    {
        this.setLHostId(lHostId);
        this.setLChannelId(lChannelId);
        this.setLTaskId(lTaskId);
        this.setLUid(lUid);
        this.setIOpt(iOpt);
        this.setIType(iType);
    }

    public String className()
    {
        return "Thor.NoticeMcUserPrivChange";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeMcUserPrivChange";
    }

    public long getLHostId() { return lHostId; }

    public void setLHostId(long lHostId) { this.lHostId = lHostId; }

    public long getLChannelId() { return lChannelId; }

    public void setLChannelId(long lChannelId) { this.lChannelId = lChannelId; }

    public long getLTaskId() { return lTaskId; }

    public void setLTaskId(long lTaskId) { this.lTaskId = lTaskId; }

    public long getLUid() { return lUid; }

    public void setLUid(long lUid) { this.lUid = lUid; }

    public int getIOpt() { return iOpt; }

    public void setIOpt(int iOpt) { this.iOpt = iOpt; }

    public int getIType() { return iType; }

    public void setIType(int iType) { this.iType = iType; }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoticeMcUserPrivChange other = (NoticeMcUserPrivChange) o;

        // All six fields, ints included, must match. getClass keeps instances of any other class,
        // subclasses among them, unequal.
        return
                (JceUtil.equals(lHostId, other.lHostId)) &&
                (JceUtil.equals(lChannelId, other.lChannelId)) &&
                (JceUtil.equals(lTaskId, other.lTaskId)) &&
                (JceUtil.equals(lUid, other.lUid)) &&
                (JceUtil.equals(iOpt, other.iOpt)) &&
                (JceUtil.equals(iType, other.iType)) ;
    }

    @Override
    public int hashCode()
    {
        int[] r = new int[6];

        r[0] = JceUtil.hashCode(lHostId);
        r[1] = JceUtil.hashCode(lChannelId);
        r[2] = JceUtil.hashCode(lTaskId);
        r[3] = JceUtil.hashCode(lUid);
        r[4] = JceUtil.hashCode(iOpt);
        r[5] = JceUtil.hashCode(iType);

        // The six entries are folded as result = 31 * result + e from 1. Swapping two fields'
        // values therefore generally changes the hash, even though the set of values stays the
        // same.
        return Arrays.hashCode(r);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies all six primitive fields, so the copy shares no state with the
            // original.
            o = (java.lang.Object) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The order of these calls fixes the tag numbers. Inserting a field or renumbering would
        // make previously encoded notices decode into the wrong fields.
        _os.write(lHostId, 0);
        _os.write(lChannelId, 1);
        _os.write(lTaskId, 2);
        _os.write(lUid, 3);
        // The two int fields go out under tags 4 and 5 through the int overload of write.
        _os.write(iOpt, 4);
        _os.write(iType, 5);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Every tag is read as optional with the current value given as its default, so bytes
        // lacking a tag leave that field unchanged.
        this.setLHostId(_is.read(lHostId, 0, false));
        this.setLChannelId(_is.read(lChannelId, 1, false));
        this.setLTaskId(_is.read(lTaskId, 2, false));
        this.setLUid(_is.read(lUid, 3, false));
        this.setIOpt(_is.read(iOpt, 4, false));
        this.setIType(_is.read(iType, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Labels are the field names, written in tag order at the indent level the caller gives.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lHostId, "lHostId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
        _ds.display(lUid, "lUid");
        _ds.display(iOpt, "iOpt");
        _ds.display(iType, "iType");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Because one byte array is stored here, createFromParcel must read exactly one array
        // back, as it does.
        parcel.writeByteArray( _os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<NoticeMcUserPrivChange> CREATOR = new Parcelable.Creator<NoticeMcUserPrivChange>()
    {
        @Override
        public NoticeMcUserPrivChange createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // A default instance is filled from the bytes, so any tag missing from them leaves
            // that field at zero.
            NoticeMcUserPrivChange ret = new NoticeMcUserPrivChange();
            ret.readFrom(_is);

            return ret;
        }

        @Override
        public NoticeMcUserPrivChange[] newArray(int size)
        {
            return new NoticeMcUserPrivChange[size];
        }
    };
}
