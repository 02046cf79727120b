/*
 * Pairs an int result code, iRet, with a text message, sErrMsg, and converts them to Jce form
 * under tags 0 and 1. The Parcel methods carry that encoding as a byte array and decode it with
 * readFrom on a fresh instance.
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

public class StopLinkRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iRet = 0;

    public String sErrMsg = "";

    /**
     * sErrMsg starts as the empty string, not null, so a default object still writes tag 1.
     */
    public StopLinkRsp()
    {
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
    }

    public StopLinkRsp(int iRet, String sErrMsg)
    {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
    }

    public int getIRet()
    {
        return this.iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public String getSErrMsg()
    {
        return this.sErrMsg;
    }

    /**
     * A null is accepted here, and writeTo then leaves out tag 1.
     */
    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    /**
     * Requires the exact runtime class, then compares iRet and sErrMsg with JceUtil.equals.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        StopLinkRsp t = (StopLinkRsp)other;
        return (JceUtil.equals(this.iRet, t.iRet)) && (JceUtil.equals(this.sErrMsg, t.sErrMsg));
    }

    public int hashCode()
    {
        // With hashes a for iRet and b for sErrMsg, the result is (31 + a) * 31 + b.
        Object[] hashes = new Object[2];
        hashes[0] = JceUtil.hashCode(this.iRet);
        hashes[1] = JceUtil.hashCode(this.sErrMsg);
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
        _os.write(this.iRet, 0);
        if (this.sErrMsg != null)
            _os.write(this.sErrMsg, 1);
    }

    /**
     * iRet keeps its current value as the default. sErrMsg is read with readString and no default,
     * so after decoding it depends only on what the stream returns for tag 1, not on the previous
     * sErrMsg.
     */
    public void readFrom(JceInputStream _is)
    {
        setIRet(_is.read(this.iRet, 0, false));
        setSErrMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored, and the Parcel holds only the Jce bytes produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<StopLinkRsp> CREATOR = new Parcelable.Creator<StopLinkRsp>()
    {
        public StopLinkRsp createFromParcel(Parcel _p)
        {
            // The array is the one writeByteArray stored in writeToParcel.
            byte[] _buf = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            StopLinkRsp _o = new StopLinkRsp();
            _o.readFrom(_is);
            return _o;
        }

        public StopLinkRsp[] newArray(int s)
        {
            return new StopLinkRsp[s];
        }
    };

    /**
     * Short name without the package, while fullClassName returns the qualified one.
     */
    public String className()
    {
        return "Thor.StopLinkRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.StopLinkRsp";
    }
}
