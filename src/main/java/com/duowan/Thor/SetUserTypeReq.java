/*
 * Carries a UserId struct and an int user type, encoded with Jce tags 0 and 1. They cross Android
 * Parcels as that byte encoding. writeTo leaves out tag 0 entirely when tId is null. readFrom
 * decodes the UserId through cache_tId, a static instance shared by every object of this class.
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

public class SetUserTypeReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;

    public int iUserType = 0;

    /**
     * After construction tId is null and iUserType is 0.
     */
    public SetUserTypeReq()
    {
        setTId(this.tId);
        setIUserType(this.iUserType);
    }

    public SetUserTypeReq(UserId tId, int iUserType)
    {
        setTId(tId);
        setIUserType(iUserType);
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getIUserType()
    {
        return this.iUserType;
    }

    public void setIUserType(int iUserType)
    {
        this.iUserType = iUserType;
    }

    /**
     * Requires the exact runtime class, then compares tId and iUserType with JceUtil.equals.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        SetUserTypeReq t = (SetUserTypeReq)other;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.iUserType, t.iUserType));
    }

    public int hashCode()
    {
        // Two slots fold to (31 + a) * 31 + b, where a and b are the JceUtil hashes of tId and
        // iUserType.
        Object[] hashes = new Object[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iUserType);
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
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
        // A null tId writes nothing under tag 0, so the output then holds only tag 1.
        if (this.tId != null)
            _os.write(this.tId, 0);
        _os.write(this.iUserType, 1);
    }

    /**
     * Created on the first readFrom call by any instance and kept afterwards. It is passed to the
     * stream as the UserId template for tag 0.
     */
    static UserId cache_tId = null;

    public void readFrom(JceInputStream _is)
    {
        // The template must exist before the tag 0 read, so this check runs first.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
        // iUserType passes its current value as the default, so an absent tag 1 leaves it
        // unchanged.
        setIUserType(_is.read(this.iUserType, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iUserType, "iUserType");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored, and only the Jce bytes from writeTo go into the Parcel.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<SetUserTypeReq> CREATOR = new Parcelable.Creator<SetUserTypeReq>()
    {
        public SetUserTypeReq createFromParcel(Parcel _p)
        {
            byte[] _buf = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            // A default object is filled by readFrom from the array that writeToParcel stored.
            SetUserTypeReq _o = new SetUserTypeReq();
            _o.readFrom(_is);
            return _o;
        }

        public SetUserTypeReq[] newArray(int s)
        {
            return new SetUserTypeReq[s];
        }
    };

    public String className()
    {
        return "Thor.SetUserTypeReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.SetUserTypeReq";
    }
}
