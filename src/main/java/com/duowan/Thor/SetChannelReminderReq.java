/*
 * Carries a request in which a user sets an option value for one channel, and converts it to and
 * from the JCE tagged binary format with tags 0 to 2 in matching order. The Android Parcelable
 * methods wrap that encoding, storing the whole struct as one byte array and rebuilding it through
 * readFrom. equals and hashCode use the same three fields.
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

public class SetChannelReminderReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Static sample object, created on the first readFrom and then shared, that tells the reader
     * what type to decode at tag 0.
     */
    static UserId cache_tId;

    public UserId tId = null;

    public long lChannelId = 0L;

    public int iOpt = 0;

    public SetChannelReminderReq()
    {
        setTId(tId);
        setLChannelId(lChannelId);
        setIOpt(iOpt);
    }

    public SetChannelReminderReq(UserId tId, long lChannelId, int iOpt)
    {
        setTId(tId);
        setLChannelId(lChannelId);
        setIOpt(iOpt);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getLChannelId()
    {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId)
    {
        this.lChannelId = lChannelId;
    }

    public int getIOpt()
    {
        return iOpt;
    }

    public void setIOpt(int iOpt)
    {
        this.iOpt = iOpt;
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
        SetChannelReminderReq t = (SetChannelReminderReq) o;
        // All three fields must match under JceUtil.equals; a mismatch in any one returns false.
        return (false || !JceUtil.equals(tId, t.tId) || !JceUtil.equals(lChannelId, t.lChannelId) || !JceUtil.equals(iOpt, t.iOpt)) ? false : true;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        { JceUtil.hashCode(tId), JceUtil.hashCode(lChannelId), JceUtil.hashCode(iOpt) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // A failure in the parent clone is swallowed and null comes back.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null user is simply skipped, so the encoded form then has no tag 0; the channel id and
        // option are always written.
        if (null != tId)
        {
            _os.write(tId, 0);
        }
        _os.write(lChannelId, 1);
        _os.write(iOpt, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // Tags are read as optional; the numeric reads pass the current field value as their
        // fallback.
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLChannelId(_is.read(lChannelId, 1, false));
        setIOpt(_is.read(iOpt, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(iOpt, "iOpt");

    }

    public static final Parcelable.Creator<SetChannelReminderReq> CREATOR = new Parcelable.Creator<SetChannelReminderReq>()
    {
        @Override
        public SetChannelReminderReq createFromParcel(Parcel source)
        {
            // The parcel holds one byte array produced by writeToParcel, which is decoded into a
            // newly built instance.
            byte s[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(s);
            SetChannelReminderReq t = new SetChannelReminderReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetChannelReminderReq[] newArray(int size)
        {
            return new SetChannelReminderReq[size];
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
        return "com.duowan.Thor.SetChannelReminderReq";
    }

    public String className()
    {
        return "Thor.SetChannelReminderReq";
    }
}
