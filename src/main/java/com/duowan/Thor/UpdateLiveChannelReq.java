/*
 * Carries a channel id and a new channel name for a channel update and encodes them as JCE tags 0
 * and 1. The Parcelable methods reuse writeTo and readFrom, passing the encoded bytes as a single
 * byte array. equals, hashCode and display cover the same two fields.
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
 *更新频道请求
 **/
public class UpdateLiveChannelReq extends JceStruct implements Cloneable, Parcelable
{

//    频道id
    public long lChannelId = 0;
//    频道名
    public String sChannelName = "";

    /**
     * Starts with id zero and an empty, non-null name.
     */
    public UpdateLiveChannelReq()
    {
        setLChannelId(this.lChannelId);
        setSChannelName(this.sChannelName);
    }

    public UpdateLiveChannelReq(long lChannelId, String sChannelName)
    {
        setLChannelId(lChannelId);
        setSChannelName(sChannelName);
    }

    public long getLChannelId()
    {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId)
    {
        this.lChannelId = lChannelId;
    }

    public String getSChannelName()
    {
        return sChannelName;
    }

    public void setSChannelName(String sChannelName)
    {
        this.sChannelName = sChannelName;
    }

    /**
     * Requires an exact class match, compares the id first, and compares the name through JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        UpdateLiveChannelReq t = (UpdateLiveChannelReq) o;
        return (JceUtil.equals(this.lChannelId, t.lChannelId))
                && (JceUtil.equals(this.sChannelName, t.sChannelName));
    }

    /**
     * Combines the id and name hashes in tag order, consistent with equals.
     */
    public int hashCode()
    {
        int[] _hash = new int[] { JceUtil.hashCode(lChannelId), JceUtil.hashCode(sChannelName) };
        return Arrays.hashCode(_hash);
    }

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
        return "Thor.UpdateLiveChannelReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.UpdateLiveChannelReq";
    }

    /**
     * The id is always written. A null name is left out of the stream entirely, so tag 1 is absent
     * rather than encoded as empty.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lChannelId, 0);
        if (null != this.sChannelName)
        {
            _os.write(this.sChannelName, 1);
        }
    }

    /**
     * Order and tags mirror writeTo, and the name is read from tag 1 as optional.
     */
    public void readFrom(JceInputStream _is)
    {
        setLChannelId(_is.read(this.lChannelId, 0, false));
        setSChannelName(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.sChannelName, "sChannelName");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Creator<UpdateLiveChannelReq> CREATOR = new Creator<UpdateLiveChannelReq>()
    {
        // Rebuilds a request from the byte array by wrapping it in a JCE stream and running
        // readFrom on a default instance.
        public UpdateLiveChannelReq createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            UpdateLiveChannelReq result = new UpdateLiveChannelReq();
            result.readFrom(input);
            return result;
        }
        public UpdateLiveChannelReq[] newArray(int size)
        {
            return new UpdateLiveChannelReq[size];
        }
    };
}
