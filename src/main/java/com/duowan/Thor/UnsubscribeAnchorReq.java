/*
 * Carries the fields of a request to cancel an anchor subscription and converts them to and from
 * the JCE tagged binary format. writeTo and readFrom pair each field with a fixed tag, 0 to 4, and
 * those pairings must match. The Parcelable path reuses both: writeToParcel stores the JCE bytes
 * as one byte array, and CREATOR builds a default object and fills it with readFrom. equals,
 * hashCode and display walk the same five fields in the same order.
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
 *主播取消订阅请求
 **/
public class UnsubscribeAnchorReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Created on the first readFrom call and then shared by every instance as the template handed
     * to the stream when decoding tag 0.
     */
    static UserId cache_tId;

//    本次取消订阅主播用户信息
    public UserId tId = null;
//    取消订阅的主播的用户id
    public long lAnchorUid = 0;
//    取消订阅的主播的房间id
    public long lRoomId = 0;
//    取消订阅的主播的频道id
    public long lChannelId = 0;
//    本次订阅任务的id
    public long lTaskId = 0;

    /**
     * Leaves tId null and the four ids at zero, since each setter only stores the value it is
     * given.
     */
    public UnsubscribeAnchorReq()
    {
        setTId(this.tId);
        setLAnchorUid(this.lAnchorUid);
        setLRoomId(this.lRoomId);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
    }

    public UnsubscribeAnchorReq(UserId tId, long lAnchorUid, long lRoomId, long lChannelId, long lTaskId)
    {
        setTId(tId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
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

    public long getLAnchorUid()
    {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid)
    {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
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

    /**
     * Requires the exact same runtime class, so a subclass instance never equals this one. It
     * compares the UserId through JceUtil before the four ids.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        UnsubscribeAnchorReq t = (UnsubscribeAnchorReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lAnchorUid, t.lAnchorUid))
                && (JceUtil.equals(this.lRoomId, t.lRoomId))
                && (JceUtil.equals(this.lChannelId, t.lChannelId))
                && (JceUtil.equals(this.lTaskId, t.lTaskId));
    }

    /**
     * Hashes the same five fields that equals compares, so equal requests get equal codes.
     * Arrays.hashCode starts from 1 and multiplies by 31 before adding each element.
     */
    public int hashCode()
    {
        int[] _hash = new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(lAnchorUid), JceUtil.hashCode(lRoomId), JceUtil.hashCode(lChannelId), JceUtil.hashCode(lTaskId) };
        return Arrays.hashCode(_hash);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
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
        return "Thor.UnsubscribeAnchorReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.UnsubscribeAnchorReq";
    }

    /**
     * A null tId writes nothing for tag 0, so a reader falls back to its own default for that
     * field. The four ids are always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.lAnchorUid, 1);
        _os.write(this.lRoomId, 2);
        _os.write(this.lChannelId, 3);
        _os.write(this.lTaskId, 4);
    }

    /**
     * Tags and types here must match writeTo. Every field is read as optional, and the field's
     * current value is passed as the fallback for a missing primitive tag.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        setTId(((UserId) _is.read(cache_tId, 0, false)));
        setLAnchorUid(_is.read(this.lAnchorUid, 1, false));
        setLRoomId(_is.read(this.lRoomId, 2, false));
        setLChannelId(_is.read(this.lChannelId, 3, false));
        setLTaskId(_is.read(this.lTaskId, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lTaskId, "lTaskId");
    }

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Wraps the whole JCE encoding in one byte array; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Creator<UnsubscribeAnchorReq> CREATOR = new Creator<UnsubscribeAnchorReq>()
    {
        // Reverses writeToParcel: it takes the byte array, wraps it in an input stream and decodes
        // it into a newly constructed request.
        public UnsubscribeAnchorReq createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            UnsubscribeAnchorReq result = new UnsubscribeAnchorReq();
            result.readFrom(input);
            return result;
        }
        public UnsubscribeAnchorReq[] newArray(int size)
        {
            return new UnsubscribeAnchorReq[size];
        }
    };
}
