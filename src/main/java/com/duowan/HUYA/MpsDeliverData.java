/*
 * Holds one delivered media fragment: a user id, a stream name, a timestamp-type flag, two
 * timestamp intervals, and a raw payload. It is serialized as a JCE struct, with fields numbered
 * by tags 0 to 5. writeTo and readFrom must keep the same tag numbers. For Android IPC,
 * writeToParcel and CREATOR wrap those same JCE bytes inside a Parcel byte array. getMpsTsInterval
 * uses eTsType to pick which of the two intervals applies.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * MPS媒体数据
 */
public class MpsDeliverData extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Numeric user id, written and read under JCE tag 0.
     */
    public long lUid = 0L;
    public java.lang.String className()
    {
        return "HUYA.MpsDeliverData";
    }

    public java.lang.String fullClassName()
    {
        return "com.duowan.HUYA.MpsDeliverData";
    }

    public long getLUid()
    {
        return this.lUid;
    }
    public void setLUid(final long __lUid)
    {
        this.lUid = __lUid;
    }




    /**
     * Stream name, JCE tag 1; when null, writeTo leaves tag 1 out instead of writing an empty
     * string.
     */
    public java.lang.String sStreamName = "";


    public java.lang.String getSStreamName()
    {
        return this.sStreamName;
    }
    public void setSStreamName(final java.lang.String __sStreamName)
    {
        this.sStreamName = __sStreamName;
    }

    /**
     * 1-regular DTS, 0-PTS
     */
    public int eTsType = 0;


    public int getETsType()
    {
        return this.eTsType;
    }
    public void setETsType(final int __eTsType)
    {
        this.eTsType = __eTsType;
    }

    /**
     * 码流片段ts区间[pts/dts]
     */
    public MpsTsInterval tPtsInterval = null;


    public MpsTsInterval getTPtsInterval()
    {
        return this.tPtsInterval;
    }
    public void setTPtsInterval(final MpsTsInterval __tPtsInterval)
    {
        this.tPtsInterval = __tPtsInterval;
    }

    /**
     * Interval that getMpsTsInterval returns when eTsType is 1; written under tag 4 only when it
     * is not null.
     */
    public MpsTsInterval tSeiDtsInterval = null;


    public MpsTsInterval getTSeiDtsInterval()
    {
        return this.tSeiDtsInterval;
    }
    public void setTSeiDtsInterval(final MpsTsInterval __tSeiDtsInterval)
    {
        this.tSeiDtsInterval = __tSeiDtsInterval;
    }

    /**
     * Opaque payload bytes, JCE tag 5; nothing here inspects their content.
     */
    public byte[] vPayload = null;


    public byte[] getVPayload()
    {
        return this.vPayload;
    }
    public void setVPayload(final byte[] __vPayload)
    {
        this.vPayload = __vPayload;
    }

    /**
     * Selects the interval by the eTsType flag: for example, eTsType 1 returns tSeiDtsInterval, 0
     * returns tPtsInterval, and any other value such as 2 returns null, so callers must handle
     * null.
     */
    public MpsTsInterval getMpsTsInterval() {
        if (eTsType == 1)
            return tSeiDtsInterval;
        else if (eTsType == 0)
            return tPtsInterval;
        else
            return null;
    }

    /**
     * Passes each field's own initializer value back through its setter, so a new instance keeps
     * the declared defaults: uid 0, empty name, type 0, and null intervals and payload.
     */
    public MpsDeliverData()
    {
        setLUid(this.lUid);
        setSStreamName(this.sStreamName);
        setETsType(this.eTsType);
        setTPtsInterval(this.tPtsInterval);
        setTSeiDtsInterval(this.tSeiDtsInterval);
        setVPayload(this.vPayload);
    }
    /**
     * Stores each argument through its setter with no checks, so null intervals, payload or name
     * are accepted and later skipped by writeTo.
     */
    public MpsDeliverData(final long __lUid, final java.lang.String __sStreamName, final int __eTsType, final MpsTsInterval __tPtsInterval, final MpsTsInterval __tSeiDtsInterval, final byte[] __vPayload)
    {
        setLUid(__lUid);
        setSStreamName(__sStreamName);
        setETsType(__eTsType);
        setTPtsInterval(__tPtsInterval);
        setTSeiDtsInterval(__tSeiDtsInterval);
        setVPayload(__vPayload);
    }

    /**
     * Equal only to an object of exactly this runtime class with all six fields equal under
     * JceUtil.equals, which is also given the byte array and the nested intervals.
     */
    @Override
    public boolean equals(final java.lang.Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (getClass() != o.getClass())
        {
            return false;
        }

        MpsDeliverData other = (MpsDeliverData) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.lUid, other.lUid) &&
                com.duowan.taf.jce.JceUtil.equals(this.sStreamName, other.sStreamName) &&
                com.duowan.taf.jce.JceUtil.equals(this.eTsType, other.eTsType) &&
                com.duowan.taf.jce.JceUtil.equals(this.tPtsInterval, other.tPtsInterval) &&
                com.duowan.taf.jce.JceUtil.equals(this.tSeiDtsInterval, other.tSeiDtsInterval) &&
                com.duowan.taf.jce.JceUtil.equals(this.vPayload, other.vPayload));
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects give equal hashes.
     */
    @Override
    public int hashCode()
    {
        return java.util.Arrays.hashCode(new int[] { com.duowan.taf.jce.JceUtil.hashCode(this.lUid),
                com.duowan.taf.jce.JceUtil.hashCode(this.sStreamName),
                com.duowan.taf.jce.JceUtil.hashCode(this.eTsType),
                com.duowan.taf.jce.JceUtil.hashCode(this.tPtsInterval),
                com.duowan.taf.jce.JceUtil.hashCode(this.tSeiDtsInterval),
                com.duowan.taf.jce.JceUtil.hashCode(this.vPayload) });
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Writes tags 0 and 2 always, and tags 1, 3, 4 and 5 only when non-null, so a reader sees
     * those tags as absent.
     */
    @Override
    public void writeTo(final com.duowan.taf.jce.JceOutputStream _os)
    {
        _os.write(this.lUid, 0);
        if (null != this.sStreamName)
        {
            _os.write(this.sStreamName, 1);
        }
        _os.write(this.eTsType, 2);
        if (null != this.tPtsInterval)
        {
            _os.write(this.tPtsInterval, 3);
        }
        if (null != this.tSeiDtsInterval)
        {
            _os.write(this.tSeiDtsInterval, 4);
        }
        if (null != this.vPayload)
        {
            _os.write(this.vPayload, 5);
        }
    }

    /**
     * Lazily created prototypes that readFrom passes to the stream for tags 3, 4 and 5; they are
     * static, so every instance shares them.
     */
    static MpsTsInterval cacheTPtsInterval;
    static MpsTsInterval cacheTSeiDtsInterval;
    static byte[] cacheVPayload;

    /**
     * Reads tags in the same numbering as writeTo. Each read is marked optional (false), and the
     * current field value or a cached prototype is supplied for the call. The prototypes are built
     * on the first call only.
     */
    @Override
    public void readFrom(final com.duowan.taf.jce.JceInputStream _is)
    {
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setSStreamName(_is.readString(1, false));
        this.setETsType(_is.read(this.eTsType, 2, false));
        if (null == cacheTPtsInterval)
        {
            cacheTPtsInterval = new MpsTsInterval();
        }
        this.setTPtsInterval((MpsTsInterval) _is.read(cacheTPtsInterval, 3, false));
        if (null == cacheTSeiDtsInterval)
        {
            cacheTSeiDtsInterval = new MpsTsInterval();
        }
        this.setTSeiDtsInterval((MpsTsInterval) _is.read(cacheTSeiDtsInterval, 4, false));
        if (null == cacheVPayload)
        {
            cacheVPayload = new byte[1];
            cacheVPayload[0] = 0;
        }
        this.setVPayload(_is.read(cacheVPayload, 5, false));
    }

    /**
     * Appends each field, labelled by name, to the builder at the given indent level, in tag
     * order.
     */
    @Override
    public void display(final java.lang.StringBuilder _os, final int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.eTsType, "eTsType");
        _ds.display(this.tPtsInterval, "tPtsInterval");
        _ds.display(this.tSeiDtsInterval, "tSeiDtsInterval");
        _ds.display(this.vPayload, "vPayload");
    }

    @Override
    public int describeContents() {return 0;}

    /**
     * Encodes the whole struct through writeTo and stores the result as a single byte array, which
     * CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel out, final int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel.
     */
    public static final Creator<MpsDeliverData> CREATOR = new Creator<MpsDeliverData>()
    {
        @Override
        public MpsDeliverData createFromParcel(Parcel in)
        {
            // The buffer must be wrapped into the stream before readFrom, because readFrom
            // consumes fields from that stream.
            byte[] buffer = in.createByteArray();
            JceInputStream inputstream = new JceInputStream();
            inputstream.warp(buffer);

            MpsDeliverData insureUserInfo = new MpsDeliverData();
            insureUserInfo.readFrom(inputstream);
            return insureUserInfo;
        }

        @Override
        public MpsDeliverData[] newArray(int size) {return new MpsDeliverData[size];}
    };
}
