/*
 * Holds the single call result code of a channel update and encodes it under JCE tag 0.
 * writeToParcel and CREATOR move that encoding through a Parcel as a byte array.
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
 *更新频道回包
 **/
public class UpdateLiveChannelRsp extends JceStruct implements Cloneable, Parcelable
{

//    命令调用结果
    public int iRet = 0;

    /**
     * iRet starts at zero.
     */
    public UpdateLiveChannelRsp()
    {
        setIRet(this.iRet);
    }

    public UpdateLiveChannelRsp(int iRet)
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
     * Only an object of exactly this class with the same iRet counts as equal.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        UpdateLiveChannelRsp t = (UpdateLiveChannelRsp) o;
        return (JceUtil.equals(this.iRet, t.iRet));
    }

    /**
     * Arrays.hashCode over one element yields 31 plus that element; for example, an element hash
     * of 0 gives 31.
     */
    public int hashCode()
    {
        int[] _hash = new int[] { JceUtil.hashCode(iRet) };
        return Arrays.hashCode(_hash);
    }

    /**
     * On CloneNotSupportedException the result is null.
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
        return "Thor.UpdateLiveChannelRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.UpdateLiveChannelRsp";
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iRet, 0);
    }

    /**
     * Tag 0 is optional, and a missing tag leaves the value passed in, which is the current iRet.
     */
    public void readFrom(JceInputStream _is)
    {
        setIRet(_is.read(this.iRet, 0, false));
    }

    /**
     * Appends iRet, labelled by name, at the given indent level.
     */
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
     * Writes the JCE bytes of this response as one parcel byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Creator<UpdateLiveChannelRsp> CREATOR = new Creator<UpdateLiveChannelRsp>()
    {
        // Reads back the array from writeToParcel and decodes it with readFrom into a new
        // response.
        public UpdateLiveChannelRsp createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            UpdateLiveChannelRsp result = new UpdateLiveChannelRsp();
            result.readFrom(input);
            return result;
        }
        public UpdateLiveChannelRsp[] newArray(int size)
        {
            return new UpdateLiveChannelRsp[size];
        }
    };
}
