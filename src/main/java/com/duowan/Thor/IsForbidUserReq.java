/*
 * Carries a query asking whether a user is channel-muted: a UserId plus five long identifiers,
 * encoded with JCE. writeTo assigns tags 0 to 5 in field order, and readFrom must read the same
 * tags back. The Parcel form stores just that JCE byte array, and CREATOR decodes it into a
 * default-constructed instance. equals, hashCode and display all walk the same six fields.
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

/** 用于查询当前用户是否是渠道禁言用户。
 */
public class IsForbidUserReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Static prototype for decoding tag 0. It is built lazily by the first readFrom and then
     * shared by every instance of this class.
     */
    static UserId cache_tId;

    public UserId tId = null;/** 用户信息 */

    public long lUid = 0;/** 服务逻辑区 */

    public long lRoomId = 0;/** 服务房间号 */

    public long lUserUid = 0;/** 查询用户ID */

    public long lChannelId = 0;/** 服务子区标识ID */

    public long lTaskId = 0;/** 任务ID */

    /**
     * The initializers have already run, so these calls store the same defaults again: tId null
     * and the five longs 0.
     */
    public IsForbidUserReq()
    {
        setTId(tId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setLUserUid(lUserUid);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    /**
     * Assigns the arguments exactly as given; a null tId is accepted and is later skipped by
     * writeTo.
     */
    public IsForbidUserReq(UserId tId, long lUid, long lRoomId, long lUserUid, long lChannelId, long lTaskId)
    {
        setTId(tId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setLUserUid(lUserUid);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public String className()
    {
        return "Thor.IsForbidUserReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.IsForbidUserReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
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

    public long getLUserUid()
    {
        return lUserUid;
    }

    public void setLUserUid(long lUserUid)
    {
        this.lUserUid = lUserUid;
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
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Equality requires the same runtime class and all six fields to match through
        // JceUtil.equals, so a subclass never equals this class.
        IsForbidUserReq that = (IsForbidUserReq) o;
        return JceUtil.equals(this.tId, that.tId)
            && JceUtil.equals(this.lUid, that.lUid)
            && JceUtil.equals(this.lRoomId, that.lRoomId)
            && JceUtil.equals(this.lUserUid, that.lUserUid)
            && JceUtil.equals(this.lChannelId, that.lChannelId)
            && JceUtil.equals(this.lTaskId, that.lTaskId);
    }

    public int hashCode()
    {
        // Combines the per-field hashes of the six fields equals checks, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId),
            JceUtil.hashCode(lUid),
            JceUtil.hashCode(lRoomId),
            JceUtil.hashCode(lUserUid),
            JceUtil.hashCode(lChannelId),
            JceUtil.hashCode(lTaskId)
        });
    }

    /**
     * The copy comes from super.clone(); the catch block is empty, so a CloneNotSupportedException
     * results in null instead of an exception.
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
     * Field tags are part of the wire format shared with readFrom and with the remote side;
     * changing one makes old and new bytes decode into the wrong fields.
     */
    public void writeTo(JceOutputStream _os)
    {
        // A null tId is simply not written, so the decoder sees no tag 0 and falls back on its
        // prototype path.
        if (tId != null)
        {
            _os.write(tId, 0);
        }
        _os.write(lUid, 1);
        _os.write(lRoomId, 2);
        _os.write(lUserUid, 3);
        _os.write(lChannelId, 4);
        _os.write(lTaskId, 5);
    }

    /**
     * All reads are optional (required=false), so a stream missing any tag still decodes; each
     * long passes its current value as the fallback.
     */
    public void readFrom(JceInputStream _is)
    {
        // The prototype must exist before tag 0 is read, because it is what the stream uses to
        // decode a UserId.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLUid(_is.read(lUid, 1, false));
        setLRoomId(_is.read(lRoomId, 2, false));
        setLUserUid(_is.read(lUserUid, 3, false));
        setLChannelId(_is.read(lChannelId, 4, false));
        setLTaskId(_is.read(lTaskId, 5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lUserUid, "lUserUid");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
    }

    @Override
    public int describeContents()
    {
        // Nothing in the Parcel is a file descriptor, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The whole request becomes one JCE byte array in the Parcel; createFromParcel depends on
        // finding exactly that single array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte _msg[] = _os.toByteArray();
        out.writeByteArray(_msg);
    }

    public static final Parcelable.Creator<IsForbidUserReq> CREATOR = new Parcelable.Creator<IsForbidUserReq>()
    {
        @Override
        public IsForbidUserReq createFromParcel(android.os.Parcel source)
        {
            // Reads the single byte array, wraps it for decoding and fills a no-arg instance via
            // readFrom, so any field missing from the bytes keeps its constructor default.
            byte _msg[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_msg);
            IsForbidUserReq _ret = new IsForbidUserReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public IsForbidUserReq[] newArray(int size)
        {
            return new IsForbidUserReq[size];
        }
    };
}
