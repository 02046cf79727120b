/*
 * A user event report message made of a user id, two long ids and two int values at Jce tags 0 to
 * 4. writeTo and readFrom define that layout. The Parcel methods pass the encoded bytes as a
 * single byte array, so both transports stay in step. equals and hashCode compare the same five
 * fields in tag order, and display writes them by name into a StringBuilder.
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

public class ReportMcUserEventReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Null until it is set, and writeTo omits tag 0 while it is null; the four numeric fields
     * default to 0.
     */
    public UserId tId = null;
    public long lTaskId = 0L;
    public long lChannelId = 0L;
    public int iEventType = 0;
    public int iOpt = 0;

    /**
     * The setters are given the fields' initializer values, so a new instance keeps a null tId and
     * zero numbers.
     */
    public ReportMcUserEventReq()
    {
        this.setTId(tId);
        this.setLTaskId(lTaskId);
        this.setLChannelId(lChannelId);
        this.setIEventType(iEventType);
        this.setIOpt(iOpt);
    }

    /**
     * Takes all five values as given; a null tId is allowed and simply not encoded.
     */
    public ReportMcUserEventReq(UserId tId, long lTaskId, long lChannelId, int iEventType, int iOpt)
    {
        this.setTId(tId);
        this.setLTaskId(lTaskId);
        this.setLChannelId(lChannelId);
        this.setIEventType(iEventType);
        this.setIOpt(iOpt);
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getLTaskId()
    {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId)
    {
        this.lTaskId = lTaskId;
    }

    public long getLChannelId()
    {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId)
    {
        this.lChannelId = lChannelId;
    }

    public int getIEventType()
    {
        return this.iEventType;
    }

    public void setIEventType(int iEventType)
    {
        this.iEventType = iEventType;
    }

    public int getIOpt()
    {
        return this.iOpt;
    }

    public void setIOpt(int iOpt)
    {
        this.iOpt = iOpt;
    }

    /**
     * The exact-class check makes an instance of a subclass unequal to this class. The five
     * compared fields match those hashed in hashCode.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        ReportMcUserEventReq other = (ReportMcUserEventReq) o;
        return
        JceUtil.equals(this.tId, other.tId) &&
        JceUtil.equals(this.lTaskId, other.lTaskId) &&
        JceUtil.equals(this.lChannelId, other.lChannelId) &&
        JceUtil.equals(this.iEventType, other.iEventType) &&
        JceUtil.equals(this.iOpt, other.iOpt);
    }

    /**
     * Combines the per-field JceUtil hashes with Arrays.hashCode in tag order.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId),
            JceUtil.hashCode(lTaskId),
            JceUtil.hashCode(lChannelId),
            JceUtil.hashCode(iEventType),
            JceUtil.hashCode(iOpt)
        });
    }

    /**
     * Returns null if super.clone throws, because the catch block is empty.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }
        return o;
    }

    /**
     * Tag numbers 0 to 4 must stay aligned with readFrom and the receiving side. The numeric
     * fields are always written, so a zero value still appears on the wire.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        if (null != tId)
        {
            os.write(tId, 0);
        }

        os.write(this.lTaskId, 1);

        os.write(this.lChannelId, 2);

        os.write(this.iEventType, 3);

        os.write(this.iOpt, 4);
    }

    /**
     * A prototype that tells is.read which struct to build for tag 0. It is created lazily and
     * shared by every instance of this class.
     */
    static UserId cache_tId;

    /**
     * Every tag is read as optional, and each numeric field passes its current value as the
     * fallback, so missing tags leave the values it had before the call.
     */
    @Override
    public void readFrom(JceInputStream is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        this.setTId((UserId) is.read(cache_tId, 0, false));

        this.setLTaskId(is.read(this.lTaskId, 1, false));

        this.setLChannelId(is.read(this.lChannelId, 2, false));

        this.setIEventType(is.read(this.iEventType, 3, false));

        this.setIOpt(is.read(this.iOpt, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");

        _ds.display(lTaskId, "lTaskId");

        _ds.display(lChannelId, "lChannelId");

        _ds.display(iEventType, "iEventType");

        _ds.display(iOpt, "iOpt");
    }

    /**
     * Serializes through writeTo and stores the bytes as one Parcel array, ignoring flags.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream buffer = new JceOutputStream();
        this.writeTo(buffer);
        out.writeByteArray(buffer.toByteArray());
    }

    public static final Parcelable.Creator<ReportMcUserEventReq> CREATOR = new Parcelable.Creator<ReportMcUserEventReq>()
    {

        // Mirrors writeToParcel by reading the byte array and decoding it into a fresh default
        // instance.
        @Override
        public ReportMcUserEventReq createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(data);
            ReportMcUserEventReq result = new ReportMcUserEventReq();
            result.readFrom(buffer);
            return result;
        }

        @Override
        public ReportMcUserEventReq[] newArray(int size)
        {
            return new ReportMcUserEventReq[size];
        }
    };

    /**
     * Returns 0 because only a byte array is written to the Parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.ReportMcUserEventReq";
    }

    public String className()
    {
        return "Thor.ReportMcUserEventReq";
    }
};
