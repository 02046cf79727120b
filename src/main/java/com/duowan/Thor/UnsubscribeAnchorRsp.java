/*
 * Holds the single result code returned for an anchor unsubscribe call and moves it through the
 * JCE tagged format under tag 0. The Parcelable methods carry that JCE encoding as one byte array.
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

/**
 *主播取消订阅回包
 **/
public class UnsubscribeAnchorRsp extends JceStruct implements Cloneable, Parcelable
{

//    取消订阅命令执行返回码
    public int iRet = 0;

    /**
     * Leaves iRet at zero, which is also what readFrom keeps when tag 0 is absent on a fresh
     * object.
     */
    public UnsubscribeAnchorRsp()
    {
        setIRet(this.iRet);
    }

    public UnsubscribeAnchorRsp(int iRet)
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

    /**
     * Matches only objects of exactly this class that have the same iRet.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        UnsubscribeAnchorRsp t = (UnsubscribeAnchorRsp) o;
        return (JceUtil.equals(this.iRet, t.iRet));
    }

    /**
     * With one element, Arrays.hashCode gives 31 plus the JceUtil hash of iRet; for example, an
     * element hash of 5 gives 36.
     */
    public int hashCode()
    {
        int[] _hash = new int[] { JceUtil.hashCode(iRet) };
        return Arrays.hashCode(_hash);
    }

    /**
     * Returns null if super.clone throws.
     */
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

    public String className()
    {
        return "Thor.UnsubscribeAnchorRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.UnsubscribeAnchorRsp";
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iRet, 0);
    }

    /**
     * Reads tag 0 as optional and keeps the current iRet when the tag is absent.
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

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Creator<UnsubscribeAnchorRsp> CREATOR = new Creator<UnsubscribeAnchorRsp>()
    {
        // Decodes the byte array written by writeToParcel into a new default response.
        public UnsubscribeAnchorRsp createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            UnsubscribeAnchorRsp result = new UnsubscribeAnchorRsp();
            result.readFrom(input);
            return result;
        }
        public UnsubscribeAnchorRsp[] newArray(int size)
        {
            return new UnsubscribeAnchorRsp[size];
        }
    };
}
