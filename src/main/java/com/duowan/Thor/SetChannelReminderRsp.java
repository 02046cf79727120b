/*
 * Carries the reply to a channel option request: a result code plus the user id, channel id and
 * option value. writeTo encodes these as JCE tags 0 to 3, and readFrom decodes them in the same
 * order. All four fields are primitives, so each is always written. writeToParcel and CREATOR
 * carry that encoding across an Android Parcel as one byte array, and equals and hashCode compare
 * and hash the same four fields.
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

public class SetChannelReminderRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iRet = 0;

    public long lUid = 0L;

    public long lChannelId = 0L;

    public int iOpt = 0;

    /**
     * Runs each field's initial value through its setter, giving zeros throughout.
     */
    public SetChannelReminderRsp()
    {
        setIRet(iRet);
        setLUid(lUid);
        setLChannelId(lChannelId);
        setIOpt(iOpt);
    }

    public SetChannelReminderRsp(int iRet, long lUid, long lChannelId, int iOpt)
    {
        setIRet(iRet);
        setLUid(lUid);
        setLChannelId(lChannelId);
        setIOpt(iOpt);
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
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
        SetChannelReminderRsp t = (SetChannelReminderRsp) o;
        // Equality needs every one of the four fields to match; any single difference yields
        // false.
        return (false || !JceUtil.equals(iRet, t.iRet) || !JceUtil.equals(lUid, t.lUid) || !JceUtil.equals(lChannelId, t.lChannelId) || !JceUtil.equals(iOpt, t.iOpt)) ? false : true;
    }

    public int hashCode()
    {
        // Arrays.hashCode combines the per-field hashes in field order, over the same fields that
        // equals compares.
        return Arrays.hashCode(new int[]
        { JceUtil.hashCode(iRet), JceUtil.hashCode(lUid), JceUtil.hashCode(lChannelId), JceUtil.hashCode(iOpt) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Should the parent clone throw, the exception is dropped and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers here and in readFrom must agree; shifting one would place a value in the
        // wrong field on decoding.
        _os.write(iRet, 0);
        _os.write(lUid, 1);
        _os.write(lChannelId, 2);
        _os.write(iOpt, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // Every tag is optional; the current field value is passed as the fallback when a tag is
        // absent.
        setIRet(_is.read(iRet, 0, false));
        setLUid(_is.read(lUid, 1, false));
        setLChannelId(_is.read(lChannelId, 2, false));
        setIOpt(_is.read(iOpt, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(lUid, "lUid");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(iOpt, "iOpt");

    }

    public static final Parcelable.Creator<SetChannelReminderRsp> CREATOR = new Parcelable.Creator<SetChannelReminderRsp>()
    {
        @Override
        public SetChannelReminderRsp createFromParcel(Parcel source)
        {
            // Rebuilds the struct from the single byte array written by writeToParcel.
            byte s[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(s);
            SetChannelReminderRsp t = new SetChannelReminderRsp();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetChannelReminderRsp[] newArray(int size)
        {
            return new SetChannelReminderRsp[size];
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
        // Nothing special such as a file descriptor is written, so the flags are zero.
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.SetChannelReminderRsp";
    }

    public String className()
    {
        return "Thor.SetChannelReminderRsp";
    }
}
