/*
 * Carries a request in which a user applies one option value to a list of channel ids, along with
 * a task number, and converts it to and from the JCE tagged binary format with tags 0 to 3. The
 * object fields, user and list, are optional on the wire, while the option and task number are
 * always written. The Android Parcelable methods wrap that encoding as one byte array, and equals
 * and hashCode use the same four fields.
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

public class SetChannelSubscribeReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Static sample user, built on the first readFrom and shared afterwards, that tells the reader
     * the type at tag 0.
     */
    static UserId cache_tId;

    /**
     * Static sample list handed to the reader for tag 1; readFrom gives it one 0L element so that
     * the element type is known.
     */
    static ArrayList<Long> cache_vChannelId;

    public UserId tId = null;

    /**
     * May be null; writeTo then omits tag 1 entirely.
     */
    public ArrayList<Long> vChannelId = null;

    public int iOpt = 0;

    public long lTaskId = 0L;

    public SetChannelSubscribeReq()
    {
        setTId(tId);
        setVChannelId(vChannelId);
        setIOpt(iOpt);
        setLTaskId(lTaskId);
    }

    public SetChannelSubscribeReq(UserId tId, ArrayList<Long> vChannelId, int iOpt, long lTaskId)
    {
        setTId(tId);
        setVChannelId(vChannelId);
        setIOpt(iOpt);
        setLTaskId(lTaskId);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public ArrayList<Long> getVChannelId()
    {
        return vChannelId;
    }

    public void setVChannelId(ArrayList<Long> vChannelId)
    {
        this.vChannelId = vChannelId;
    }

    public int getIOpt()
    {
        return iOpt;
    }

    public void setIOpt(int iOpt)
    {
        this.iOpt = iOpt;
    }

    public long getLTaskId()
    {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId)
    {
        this.lTaskId = lTaskId;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || getClass() != o.getClass())
        {
            return false;
        }
        SetChannelSubscribeReq t = (SetChannelSubscribeReq) o;
        // The list is compared through JceUtil.equals like the other fields; all four must match
        // for true.
        return (false || !JceUtil.equals(tId, t.tId) || !JceUtil.equals(vChannelId, t.vChannelId) || !JceUtil.equals(iOpt, t.iOpt) || !JceUtil.equals(lTaskId, t.lTaskId)) ? false
                : true;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        { JceUtil.hashCode(tId), JceUtil.hashCode(vChannelId), JceUtil.hashCode(iOpt), JceUtil.hashCode(lTaskId) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException from the parent is swallowed and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != tId)
        {
            _os.write(tId, 0);
        }
        // A null list is skipped rather than written as empty, so a reader then sees no tag 1.
        if (null != vChannelId)
        {
            _os.write(vChannelId, 1);
        }
        _os.write(iOpt, 2);
        _os.write(lTaskId, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        if (null == cache_vChannelId)
        {
            cache_vChannelId = new ArrayList<Long>();
            // The element added here serves only as a type sample for decoding, and it is added
            // once because the list is created only while still null.
            cache_vChannelId.add(0L);
        }
        // The result is cast to ArrayList<Long>, the type of the sample passed in.
        setVChannelId((ArrayList<Long>) _is.read(cache_vChannelId, 1, false));
        setIOpt(_is.read(iOpt, 2, false));
        setLTaskId(_is.read(lTaskId, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(vChannelId, "vChannelId");
        _ds.display(iOpt, "iOpt");
        _ds.display(lTaskId, "lTaskId");

    }

    public static final Parcelable.Creator<SetChannelSubscribeReq> CREATOR = new Parcelable.Creator<SetChannelSubscribeReq>()
    {
        @Override
        public SetChannelSubscribeReq createFromParcel(Parcel source)
        {
            // Decodes the byte array written by writeToParcel into a new instance.
            byte s[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(s);
            SetChannelSubscribeReq t = new SetChannelSubscribeReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetChannelSubscribeReq[] newArray(int size)
        {
            return new SetChannelSubscribeReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.SetChannelSubscribeReq";
    }

    public String className()
    {
        return "Thor.SetChannelSubscribeReq";
    }
}
