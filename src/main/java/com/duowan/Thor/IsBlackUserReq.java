/*
 * Carries a blacklist query request: a UserId plus five long identifiers, sent as JCE-encoded
 * bytes. writeTo and readFrom share one tag numbering, from 0 for tId through 5 for lTaskId. The
 * Parcelable path reuses that encoding by storing the JCE bytes in a Parcel as one byte array. To
 * rebuild a request, an empty instance is created and readFrom is called on it. equals, hashCode
 * and display each cover the same six fields.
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

/** 用于查询当前用户是否黑名单用户。
 */
public class IsBlackUserReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Prototype UserId handed to the stream when tag 0 is decoded. It is static, so the first
     * readFrom on any instance creates it and every later decode of this class reuses it.
     */
    static UserId cache_tId;

    public UserId tId = null;/** 用户信息 */

    public long lUid = 0;/** 服务逻辑区 */

    public long lRoomId = 0;/** 服务房间号 */

    public long lUserUid = 0;/** 查询用户ID */

    public long lChannelId = 0;/** 服务子区标识ID */

    public long lTaskId = 0;/** 任务ID */

    /**
     * Field initializers run before this body, so each setter gets back its own default: tId stays
     * null and every long stays 0.
     */
    public IsBlackUserReq()
    {
        setTId(tId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setLUserUid(lUserUid);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public IsBlackUserReq(UserId tId, long lUid, long lRoomId, long lUserUid,  long lChannelId, long lTaskId)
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
        return "Thor.IsBlackUserReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.IsBlackUserReq";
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

    /**
     * Two requests are equal only when they are the same class and all six fields match through
     * JceUtil.equals; a subclass instance never equals a plain request.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IsBlackUserReq that = (IsBlackUserReq) o;
        return JceUtil.equals(this.tId, that.tId)
            && JceUtil.equals(this.lUid, that.lUid)
            && JceUtil.equals(this.lRoomId, that.lRoomId)
            && JceUtil.equals(this.lUserUid, that.lUserUid)
            && JceUtil.equals(this.lChannelId, that.lChannelId)
            && JceUtil.equals(this.lTaskId, that.lTaskId);
    }

    public int hashCode()
    {
        // Mixes the hashes of exactly the fields equals compares, in the same order, so equal
        // requests always produce equal hash codes.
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
     * Returns whatever super.clone() yields. If that throws CloneNotSupportedException, the
     * exception is swallowed and null is returned, so callers that depend on a copy must check for
     * null.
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
     * Tag numbers here must stay in step with readFrom and with whatever peer decodes these bytes;
     * renumbering or reordering a field breaks decoding in both directions.
     */
    public void writeTo(JceOutputStream _os)
    {
        // A null tId is left out of the stream rather than written. The long fields are written
        // every time, even when they are 0.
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
     * Every read passes required=false, so a missing tag does not fail the decode. For the longs,
     * the current field value is passed in as the fallback.
     */
    public void readFrom(JceInputStream _is)
    {
        // Creates the shared prototype on first use, before tag 0 is read; the UserId cast below
        // relies on the prototype being a UserId.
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
        // No file descriptors travel in the Parcel, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The whole request goes into the Parcel as one byte array produced by writeTo, so
        // createFromParcel must read it back as a single array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte _msg[] = _os.toByteArray();
        out.writeByteArray(_msg);
    }

    public static final Parcelable.Creator<IsBlackUserReq> CREATOR = new Parcelable.Creator<IsBlackUserReq>()
    {
        @Override
        public IsBlackUserReq createFromParcel(android.os.Parcel source)
        {
            // Reverses writeToParcel: it takes the byte array, wraps it in a JceInputStream and
            // fills a default-constructed request through readFrom, so fields absent from the
            // bytes start from the no-arg constructor's values.
            byte _msg[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_msg);
            IsBlackUserReq _ret = new IsBlackUserReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public IsBlackUserReq[] newArray(int size)
        {
            return new IsBlackUserReq[size];
        }
    };
}
