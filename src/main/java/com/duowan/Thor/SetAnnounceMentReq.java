/*
 * Carries a request that sets an announcement text for a room and channel, along with the acting
 * user and a task number, and converts it to and from the JCE tagged binary format. writeTo and
 * readFrom use tags 0 to 4 in the same order. The Android Parcelable methods wrap that encoding:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes them into a fresh
 * instance. equals and hashCode cover the same five fields, so the two stay consistent.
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

public class SetAnnounceMentReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared sample object that tells readFrom which type to decode at tag 0; it is built lazily
     * on the first read and reused by every instance.
     */
    static UserId cache_tId;

    public UserId tId = null;

    public long lRoomId = 0L;

    public String sAnnounceMent = "";

    public long lChannelId = 0L;

    public long lTaskId = 0L;

    /**
     * Passes each field's own initial value through its setter, so a new instance has a null user,
     * zero ids and an empty announcement.
     */
    public SetAnnounceMentReq()
    {
        setTId(tId);
        setLRoomId(lRoomId);
        setSAnnounceMent(sAnnounceMent);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public SetAnnounceMentReq(UserId tId, long lRoomId, String sAnnounceMent, long lChannelId, long lTaskId)
    {
        setTId(tId);
        setLRoomId(lRoomId);
        setSAnnounceMent(sAnnounceMent);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String getSAnnounceMent()
    {
        return sAnnounceMent;
    }

    public void setSAnnounceMent(String sAnnounceMent)
    {
        this.sAnnounceMent = sAnnounceMent;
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
        {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // SetAnnounceMentReq.
        if (null == o || getClass() != o.getClass())
        {
            return false;
        }
        SetAnnounceMentReq t = (SetAnnounceMentReq) o;
        // True only when all five fields match under JceUtil.equals; any single mismatch makes the
        // condition true and yields false.
        return (false || !JceUtil.equals(tId, t.tId) || !JceUtil.equals(lRoomId, t.lRoomId) || !JceUtil.equals(sAnnounceMent, t.sAnnounceMent) || !JceUtil.equals(lChannelId, t.lChannelId) || !JceUtil
                .equals(lTaskId, t.lTaskId)) ? false : true;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        { JceUtil.hashCode(tId), JceUtil.hashCode(lRoomId), JceUtil.hashCode(sAnnounceMent), JceUtil.hashCode(lChannelId), JceUtil.hashCode(lTaskId) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If the parent clone throws, the exception is swallowed and null is returned to the
            // caller.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null user or announcement is left out of the output, so its tag is absent and readFrom
        // falls back for that tag.
        if (null != tId)
        {
            _os.write(tId, 0);
        }
        _os.write(lRoomId, 1);
        if (null != sAnnounceMent)
        {
            _os.write(sAnnounceMent, 2);
        }
        _os.write(lChannelId, 3);
        _os.write(lTaskId, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // Each tag is read as optional; for the numeric fields the current value is passed in as
        // the fallback, and the tag numbers must stay in step with writeTo.
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setSAnnounceMent(_is.readString(2, false));
        setLChannelId(_is.read(lChannelId, 3, false));
        setLTaskId(_is.read(lTaskId, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sAnnounceMent, "sAnnounceMent");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");

    }

    public static final Parcelable.Creator<SetAnnounceMentReq> CREATOR = new Parcelable.Creator<SetAnnounceMentReq>()
    {
        @Override
        public SetAnnounceMentReq createFromParcel(Parcel source)
        {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom into a new instance.
            byte s[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(s);
            SetAnnounceMentReq t = new SetAnnounceMentReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetAnnounceMentReq[] newArray(int size)
        {
            return new SetAnnounceMentReq[size];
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
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.SetAnnounceMentReq";
    }

    public String className()
    {
        return "Thor.SetAnnounceMentReq";
    }
}
