/*
 * Carries the single integer result of the announcement update and converts it to and from the JCE
 * tagged binary format, with the Android Parcelable methods wrapping that encoding as one byte
 * array.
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

public class SetAnnounceMentRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iRet = 0;

    public SetAnnounceMentRsp()
    {
        setIRet(iRet);
    }

    public SetAnnounceMentRsp(int iRet)
    {
        setIRet(iRet);
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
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
        SetAnnounceMentRsp t = (SetAnnounceMentRsp) o;
        // Equal only when the result codes match under JceUtil.equals.
        return (false || !JceUtil.equals(iRet, t.iRet)) ? false : true;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        { JceUtil.hashCode(iRet) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException from the parent is swallowed, leaving null as the
            // result.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tag 0 here must match the tag readFrom uses, or a round trip loses the value.
        _os.write(iRet, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // The tag is optional; iRet itself is passed as the fallback, so a missing tag 0 leaves
        // the value as it was, 0 for a fresh instance.
        setIRet(_is.read(iRet, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");

    }

    public static final Parcelable.Creator<SetAnnounceMentRsp> CREATOR = new Parcelable.Creator<SetAnnounceMentRsp>()
    {
        @Override
        public SetAnnounceMentRsp createFromParcel(Parcel source)
        {
            // Decodes the byte array written by writeToParcel into a new instance; the two must
            // stay paired.
            byte s[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(s);
            SetAnnounceMentRsp t = new SetAnnounceMentRsp();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetAnnounceMentRsp[] newArray(int size)
        {
            return new SetAnnounceMentRsp[size];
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
        return "com.duowan.Thor.SetAnnounceMentRsp";
    }

    public String className()
    {
        return "Thor.SetAnnounceMentRsp";
    }
}
