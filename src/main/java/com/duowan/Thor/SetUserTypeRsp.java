/*
 * Wraps a single int result, iRet, and converts it to and from the Jce binary form under tag 0.
 * The Parcel route stores that encoding as one byte array and rebuilds an object from it with
 * readFrom.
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

public class SetUserTypeRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iRet = 0;

    /**
     * The setter call reassigns the initializer value, so iRet starts at 0.
     */
    public SetUserTypeRsp()
    {
        setIRet(this.iRet);
    }

    public SetUserTypeRsp(int iRet)
    {
        setIRet(iRet);
    }

    public int getIRet()
    {
        return this.iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    /**
     * Objects are equal only when the runtime classes match exactly and the iRet values match.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        SetUserTypeRsp t = (SetUserTypeRsp)other;
        return JceUtil.equals(this.iRet, t.iRet);
    }

    /**
     * With one slot, Arrays.hashCode gives 31 + h, where h is JceUtil.hashCode(iRet). For example,
     * h = 5 gives 36.
     */
    public int hashCode()
    {
        Object[] hashes = new Object[1];
        hashes[0] = JceUtil.hashCode(this.iRet);
        return Arrays.hashCode(hashes);
    }

    /**
     * A CloneNotSupportedException from super.clone() is swallowed and null is returned instead.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iRet, 0);
    }

    /**
     * The read is optional with iRet's current value as its default, so input lacking tag 0 leaves
     * iRet unchanged.
     */
    public void readFrom(JceInputStream _is)
    {
        setIRet(_is.read(this.iRet, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is unused, and the Parcel holds only the bytes writeTo produced.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<SetUserTypeRsp> CREATOR = new Parcelable.Creator<SetUserTypeRsp>()
    {
        public SetUserTypeRsp createFromParcel(Parcel _p)
        {
            // The array read here must be the one writeByteArray stored, or readFrom decodes
            // unrelated bytes.
            byte[] _buf = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            SetUserTypeRsp _o = new SetUserTypeRsp();
            _o.readFrom(_is);
            return _o;
        }

        public SetUserTypeRsp[] newArray(int s)
        {
            return new SetUserTypeRsp[s];
        }
    };

    public String className()
    {
        return "Thor.SetUserTypeRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.SetUserTypeRsp";
    }
}
