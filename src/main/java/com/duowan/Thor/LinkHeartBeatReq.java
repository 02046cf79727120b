/*
 * Reports that a user is online over a long-lived connection, carrying a UserId, a task id and a
 * channel id. writeTo encodes them under tags 0, 1 and 2, skipping tId when it is null, and
 * readFrom decodes the same tags in order. The Parcelable form stores the JCE bytes as one array,
 * and CREATOR rebuilds an instance by calling readFrom on a no-arg object. equals, hashCode and
 * display cover all three fields.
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

/** 用户在线状态上报 （长连接上报）*/

public class LinkHeartBeatReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Static decode prototype for tag 0. It is created on the first readFrom and shared by every
     * LinkHeartBeatReq afterwards.
     */
    static UserId cache_tId;

    public UserId tId = null;

    public long lTaskId = 0;

    public long lChannelId = 0;

    /**
     * The setters receive values the initializers already set, leaving tId null and both longs 0.
     */
    public LinkHeartBeatReq()
    {
        setTId(tId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
    }

    public LinkHeartBeatReq(UserId tId, long lTaskId, long lChannelId)
    {
        setTId(tId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
    }

    public String className()
    {
        return "Thor.LinkHeartBeatReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.LinkHeartBeatReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getLTaskId()
    {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId)
    {
        this.lTaskId = lTaskId;
    }

    public long getLChannelId()
    {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId)
    {
        this.lChannelId = lChannelId;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Equal only when the class matches exactly and tId, lTaskId and lChannelId all match
        // through JceUtil.equals; hashCode mixes the same three fields.
        LinkHeartBeatReq that = (LinkHeartBeatReq) o;
        return JceUtil.equals(this.tId, that.tId)
            && JceUtil.equals(this.lTaskId, that.lTaskId)
            && JceUtil.equals(this.lChannelId, that.lChannelId);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId),
            JceUtil.hashCode(lTaskId),
            JceUtil.hashCode(lChannelId)
        });
    }

    /**
     * Relies on super.clone(); a CloneNotSupportedException is swallowed, so null comes back in
     * that case.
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

    /**
     * Tags 0 to 2 define the wire layout shared with readFrom and the receiving side. Reusing or
     * shifting a tag would mismatch fields when the bytes are decoded.
     */
    public void writeTo(JceOutputStream _os)
    {
        // tId is optional on the wire: a null value writes nothing for tag 0, while both longs are
        // always written.
        if (tId != null)
        {
            _os.write(tId, 0);
        }
        _os.write(lTaskId, 1);
        _os.write(lChannelId, 2);
    }

    /**
     * Each read uses required=false, so a heartbeat lacking a tag still decodes; for the longs,
     * the current value is passed as the fallback.
     */
    public void readFrom(JceInputStream _is)
    {
        // Builds the shared UserId prototype before tag 0 is decoded; the cast on the next line
        // expects a UserId.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLTaskId(_is.read(lTaskId, 1, false));
        setLChannelId(_is.read(lChannelId, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lTaskId, "lTaskId");
        _ds.display(lChannelId, "lChannelId");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Encodes the heartbeat once through writeTo and stores the bytes as a single array, the
        // form createFromParcel reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte _msg[] = _os.toByteArray();
        out.writeByteArray(_msg);
    }

    public static final Parcelable.Creator<LinkHeartBeatReq> CREATOR = new Parcelable.Creator<LinkHeartBeatReq>()
    {
        @Override
        public LinkHeartBeatReq createFromParcel(android.os.Parcel source)
        {
            // Reverses writeToParcel: it reads the array, wraps it in a JceInputStream and fills a
            // default instance via readFrom.
            byte _msg[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_msg);
            LinkHeartBeatReq _ret = new LinkHeartBeatReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public LinkHeartBeatReq[] newArray(int size)
        {
            return new LinkHeartBeatReq[size];
        }
    };
}
