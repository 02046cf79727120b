/*
 * Carries a request made of a UserId struct at tag 0 and two longs at tags 1 and 2, and converts
 * it to JCE bytes and Android parcels. writeTo encodes the fields by tag and readFrom decodes them
 * in the same order. writeToParcel ships writeTo's output as one byte array, and CREATOR feeds
 * that array back through readFrom on a new instance. Decoding the nested UserId uses a static
 * template object shared by all instances of the class.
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

public class CancelUpMcReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared by every instance: created on the first readFrom, then reused as the template handed
     * to the stream when decoding tag 0.
     */
    static UserId cache_tId;
    /**
     * Starts as null, and writeTo omits tag 0 while it stays null.
     */
    public UserId tId = null;
    public long lTaskId = 0;
    public long lChannelId = 0;

    /**
     * Re-applies the declared defaults through the setters, giving a null tId and zero ids.
     */
    public CancelUpMcReq()
    {
        setTId(tId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
    }

    public CancelUpMcReq(UserId tId, long lTaskId, long lChannelId)
    {
        setTId(tId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getLTaskId()
    {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId)
    {
        this.lTaskId = lTaskId;
    }

    public long getLChannelId()
    {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId)
    {
        this.lChannelId = lChannelId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CancelUpMcReq cancelupmcreq = (CancelUpMcReq) o;
        return
                JceUtil.equals(tId, cancelupmcreq.tId) &&
                JceUtil.equals(lTaskId, cancelupmcreq.lTaskId) &&
                JceUtil.equals(lChannelId, cancelupmcreq.lChannelId);
    }

    @Override
    public int hashCode()
    {
        // Three field hashes a, b and c combine as 31 * (31 * (31 + a) + b) + c.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(tId),
                        JceUtil.hashCode(lTaskId),
                        JceUtil.hashCode(lChannelId)
                });
    }

    @Override
    public Object clone()
    {
        Object obj = null;
        try
        {
         // The shallow copy shares the same UserId object as the original, so changing tId's
         // contents through one is visible through the other.
         obj = super.clone();
        }
        catch (CloneNotSupportedException ex) { }
        return obj;
    }
    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Only the nested struct can be null; the two longs are written unconditionally under tags
        // 1 and 2.
        if (null != tId)
        {
            jceoutputstream.write(tId, 0);
        }
        jceoutputstream.write(lTaskId, 1);
        jceoutputstream.write(lChannelId, 2);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // The first decode allocates the template; later decodes reuse it without a new
        // allocation.
        if (null == cache_tId)
        {
         cache_tId = new UserId();
        }
        // The read result is cast to UserId and stored in tId; the tag order 0, 1, 2 mirrors
        // writeTo.
        setTId((UserId) jceinputstream.read(cache_tId, 0, false));
        setLTaskId(jceinputstream.read(lTaskId, 1, false));
        setLChannelId(jceinputstream.read(lChannelId, 2, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(lTaskId, "lTaskId");
        jcedisplayer.display(lChannelId, "lChannelId");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        // tId is written through the same stream, so its encoding is part of the one byte array
        // put in the parcel.
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Thor.CancelUpMcReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.CancelUpMcReq";
    }
    public static final Creator<CancelUpMcReq> CREATOR = new Creator<CancelUpMcReq>()
    {
        @Override
        public CancelUpMcReq createFromParcel(Parcel parcel)
        {
            byte[] bytearray = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytearray);
            // A new instance starts from defaults, and readFrom then sets each field from the
            // decoded tags.
            CancelUpMcReq cancelupmcreq = new CancelUpMcReq();
            cancelupmcreq.readFrom(jceinputstream);
            return cancelupmcreq;
        }

        @Override
        public CancelUpMcReq[] newArray(int i)
        {
            return new CancelUpMcReq[i];
        }
    };

}
