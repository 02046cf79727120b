/*
 * An event report message made of a user id at tag 0, an int event code at tag 1 and a string
 * argument at tag 2. writeTo and readFrom define the Jce layout. The Parcel methods move those
 * encoded bytes as one byte array, and equals, hashCode and display cover the same three fields.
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

public class ReportLiveEventReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Null by default, and writeTo leaves out tag 0 while it stays null.
     */
    public UserId tId = null;
    public int iEvent = 0;
    /**
     * Empty by default, so tag 2 is written unless a caller sets it to null.
     */
    public String sArgs = "";

    public ReportLiveEventReq()
    {
        this.setTId(tId);
        this.setIEvent(iEvent);
        this.setSArgs(sArgs);
    }

    /**
     * No checks are made; null values for tId or sArgs are kept and then skipped when encoding.
     */
    public ReportLiveEventReq(UserId tId, int iEvent, String sArgs)
    {
        this.setTId(tId);
        this.setIEvent(iEvent);
        this.setSArgs(sArgs);
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getIEvent()
    {
        return this.iEvent;
    }

    public void setIEvent(int iEvent)
    {
        this.iEvent = iEvent;
    }

    public String getSArgs()
    {
        return this.sArgs;
    }

    public void setSArgs(String sArgs)
    {
        this.sArgs = sArgs;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        ReportLiveEventReq other = (ReportLiveEventReq) o;
        return
        JceUtil.equals(this.tId, other.tId) &&
        JceUtil.equals(this.iEvent, other.iEvent) &&
        JceUtil.equals(this.sArgs, other.sArgs);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId),
            JceUtil.hashCode(iEvent),
            JceUtil.hashCode(sArgs)
        });
    }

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
     * Tags 0 to 2 must match readFrom and the receiver. Only iEvent is written unconditionally;
     * the two reference fields are written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        if (null != tId)
        {
            os.write(tId, 0);
        }

        os.write(this.iEvent, 1);

        if (null != sArgs)
        {
            os.write(sArgs, 2);
        }
    }

    /**
     * A static prototype for decoding tag 0, separate from the fields with the same name in the
     * other classes. It is created on the first readFrom and reused afterwards.
     */
    static UserId cache_tId;

    /**
     * All tags are optional. iEvent falls back to its current value when tag 1 is missing, and
     * sArgs takes whatever readString returns for tag 2.
     */
    @Override
    public void readFrom(JceInputStream is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        this.setTId((UserId) is.read(cache_tId, 0, false));

        this.setIEvent(is.read(this.iEvent, 1, false));

        this.setSArgs(is.readString(2, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");

        _ds.display(iEvent, "iEvent");

        _ds.display(sArgs, "sArgs");
    }

    /**
     * Sends the writeTo bytes as a single Parcel byte array and does not use the flags argument.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream buffer = new JceOutputStream();
        this.writeTo(buffer);
        out.writeByteArray(buffer.toByteArray());
    }

    public static final Parcelable.Creator<ReportLiveEventReq> CREATOR = new Parcelable.Creator<ReportLiveEventReq>()
    {

        // Decodes into a new default instance, so absent tags leave a null tId and a zero iEvent.
        @Override
        public ReportLiveEventReq createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(data);
            ReportLiveEventReq result = new ReportLiveEventReq();
            result.readFrom(buffer);
            return result;
        }

        @Override
        public ReportLiveEventReq[] newArray(int size)
        {
            return new ReportLiveEventReq[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.ReportLiveEventReq";
    }

    public String className()
    {
        return "Thor.ReportLiveEventReq";
    }
};
