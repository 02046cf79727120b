/*
 * Bundles lUid, lRoomId, isForbidChat, iType, lChannelId and lTaskId, all primitives, encoded as
 * JCE tags 0 to 5. Because none of the fields can be null, writeTo emits all six tags every time,
 * and readFrom reads them back in the same order. Parcelable support stores and restores those JCE
 * bytes, so the parcel form and the wire form are identical.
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

public class NoticeForbidChat extends JceStruct implements Cloneable, Parcelable
{
    public long lUid = 0L;
    public long lRoomId = 0L;
    /**
     * Declared as an int rather than a boolean, so any integer value passes through encoding
     * unchanged.
     */
    public int isForbidChat = 0;
    public int iType = 0;
    /**
     * channel Id
     */
    public long lChannelId = 0L;
    public long lTaskId = 0L;
    /**
     * Every setter call reassigns the initializer, so the result is all zeros.
     */
    public NoticeForbidChat()
    {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIsForbidChat(isForbidChat);
        setIType(iType);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }
    public NoticeForbidChat(long lUid, long lRoomId, int isForbidChat, int iType, long lChannelId, long lTaskId)
    {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIsForbidChat(isForbidChat);
        setIType(iType);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }
    public long getLUid()
    {
        return lUid;
    }
    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }
    public long getLRoomId()
    {
        return lRoomId;
    }
    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }
    public int getIsForbidChat()
    {
        return isForbidChat;
    }
    public void setIsForbidChat(int isForbidChat)
    {
        this.isForbidChat = isForbidChat;
    }
    public int getIType()
    {
        return iType;
    }
    public void setIType(int iType)
    {
        this.iType = iType;
    }
    public long getLChannelId()
    {
        return lChannelId;
    }
    public void setLChannelId(long lChannelId)
    {
        this.lChannelId = lChannelId;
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
            return true;
        // Rejects null and any object whose runtime class differs, subclasses included.
        if (o == null || getClass() != o.getClass())
            return false;
        NoticeForbidChat t = (NoticeForbidChat) o;
        // Equality requires all six numbers to match.
        return (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(isForbidChat, t.isForbidChat))
                && (JceUtil.equals(iType, t.iType))
                && (JceUtil.equals(lChannelId, t.lChannelId))
                && (JceUtil.equals(lTaskId, t.lTaskId));
    }
    public int hashCode()
    {
        // Hashes the same six fields in tag order, so two instances that are equal under equals
        // always produce the same value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(isForbidChat), JceUtil.hashCode(iType), JceUtil.hashCode(lChannelId),
                JceUtil.hashCode(lTaskId)});
    }
    public Object clone()
    {
        Object o = null;
        try
        {
            // If super.clone() throws, the catch discards the exception and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }
    public String className()
    {
        return "Thor.NoticeForbidChat";
    }
    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeForbidChat";
    }
    public void writeTo(JceOutputStream _os)
    {
        // No null checks are needed because every field is primitive; a default instance still
        // writes six zero values under tags 0 to 5.
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(isForbidChat, 2);
        _os.write(iType, 3);
        _os.write(lChannelId, 4);
        _os.write(lTaskId, 5);
    }
    public void readFrom(JceInputStream _is)
    {
        // Each read is optional and passes the current field value as the fallback for a missing
        // tag.
        setLUid(_is.read(lUid, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setIsForbidChat(_is.read(isForbidChat, 2, false));
        setIType(_is.read(iType, 3, false));
        setLChannelId(_is.read(lChannelId, 4, false));
        setLTaskId(_is.read(lTaskId, 5, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        // Appends the six fields by name at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(isForbidChat, "isForbidChat");
        _ds.display(iType, "iType");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
    }
    public int describeContents()
    {
        return 0;
    }
    public void writeToParcel(Parcel _out, int flags)
    {
        // The flags argument is unused; the parcel just carries writeTo's output as a byte array.
        JceOutputStream _Os = new JceOutputStream();
        writeTo(_Os);
        _out.writeByteArray(_Os.toByteArray());
    }
    public static final Parcelable.Creator<NoticeForbidChat> CREATOR = new Parcelable.Creator<NoticeForbidChat>()
    {
        public NoticeForbidChat createFromParcel(Parcel _in)
        {
            // Expects exactly the byte array written by writeToParcel, which is wrapped and
            // decoded into a default instance.
            byte[] _ch = _in.createByteArray();
            JceInputStream _Is = new JceInputStream();
            _Is.warp(_ch);
            NoticeForbidChat _res = new NoticeForbidChat();
            _res.readFrom(_Is);
            return _res;
        }

        // Returns a null-filled array of the given size.
        public NoticeForbidChat[] newArray(int size)
        {
            return new NoticeForbidChat[size];
        }
    };
}
