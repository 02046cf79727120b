/*
 * A request message made of a user id, three long ids and two int values. writeTo encodes it as
 * Jce tags 0 to 5, and readFrom decodes those tags back into the fields. writeToParcel and CREATOR
 * carry the same encoded bytes through an Android Parcel as a single byte array, so both
 * transports share one layout. equals and hashCode compare the same six fields, and display writes
 * them by name into a StringBuilder.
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
 * 请求连麦主播回复连麦邀请
 */
public class ReplyLinkInvitationReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Starts as null, and writeTo skips tag 0 while it is null, so a request built with the
     * no-argument constructor carries no user id.
     */
    public UserId tId = null;
    public long lTaskId = 0L;
    public long lChannelId = 0L;
    public long lAnchorId = 0L;
    public int iAccept = 0;
    public int iSeatPos = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance keeps a null tId
     * and zeros for every number.
     */
    public ReplyLinkInvitationReq()
    {
        this.setTId(tId);
        this.setLTaskId(lTaskId);
        this.setLChannelId(lChannelId);
        this.setLAnchorId(lAnchorId);
        this.setIAccept(iAccept);
        this.setISeatPos(iSeatPos);
    }

    /**
     * Stores the arguments without checks; a null tId is accepted and only means tag 0 is left out
     * when encoding.
     */
    public ReplyLinkInvitationReq(UserId tId, long lTaskId, long lChannelId, long lAnchorId, int iAccept, int iSeatPos)
    {
        this.setTId(tId);
        this.setLTaskId(lTaskId);
        this.setLChannelId(lChannelId);
        this.setLAnchorId(lAnchorId);
        this.setIAccept(iAccept);
        this.setISeatPos(iSeatPos);
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getLTaskId()
    {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId)
    {
        this.lTaskId = lTaskId;
    }

    public long getLChannelId()
    {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId)
    {
        this.lChannelId = lChannelId;
    }

    public long getLAnchorId()
    {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId)
    {
        this.lAnchorId = lAnchorId;
    }

    public int getIAccept()
    {
        return this.iAccept;
    }

    public void setIAccept(int iAccept)
    {
        this.iAccept = iAccept;
    }

    public int getISeatPos()
    {
        return this.iSeatPos;
    }

    public void setISeatPos(int iSeatPos)
    {
        this.iSeatPos = iSeatPos;
    }

    /**
     * The getClass comparison means an instance of a subclass is never equal to one of this class.
     * The fields compared are the same six that hashCode combines, which keeps the two methods
     * consistent.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        ReplyLinkInvitationReq other = (ReplyLinkInvitationReq) o;
        return
        JceUtil.equals(this.tId, other.tId) &&
        JceUtil.equals(this.lTaskId, other.lTaskId) &&
        JceUtil.equals(this.lChannelId, other.lChannelId) &&
        JceUtil.equals(this.lAnchorId, other.lAnchorId) &&
        JceUtil.equals(this.iAccept, other.iAccept) &&
        JceUtil.equals(this.iSeatPos, other.iSeatPos);
    }

    /**
     * Hashes each field with JceUtil and folds the six results with Arrays.hashCode, so the order
     * of the array entries affects the value.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId),
            JceUtil.hashCode(lTaskId),
            JceUtil.hashCode(lChannelId),
            JceUtil.hashCode(lAnchorId),
            JceUtil.hashCode(iAccept),
            JceUtil.hashCode(iSeatPos)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the empty catch swallows it and the method
     * returns null.
     */
    @Override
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

    /**
     * The tag numbers are the wire contract: readFrom and whatever decodes these bytes must use
     * the same numbers for the same fields. Only tId is conditional; the five numeric fields are
     * always written, even when zero.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        if (null != tId)
        {
            os.write(tId, 0);
        }

        os.write(this.lTaskId, 1);

        os.write(this.lChannelId, 2);

        os.write(this.lAnchorId, 3);

        os.write(this.iAccept, 4);

        os.write(this.iSeatPos, 5);
    }

    /**
     * A prototype that is handed to is.read so the stream knows which struct type to decode for
     * tag 0. It is created on the first readFrom and then shared by every instance of this class.
     */
    static UserId cache_tId;

    /**
     * Every tag is read as optional (the false flag). Each numeric read passes the field's current
     * value as its fallback, so a fresh instance keeps 0 for any tag missing from the bytes.
     */
    @Override
    public void readFrom(JceInputStream is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // The decoded struct replaces tId, and the cast is needed because read is declared for the
        // general struct type.
        this.setTId((UserId) is.read(cache_tId, 0, false));

        this.setLTaskId(is.read(this.lTaskId, 1, false));

        this.setLChannelId(is.read(this.lChannelId, 2, false));

        this.setLAnchorId(is.read(this.lAnchorId, 3, false));

        this.setIAccept(is.read(this.iAccept, 4, false));

        this.setISeatPos(is.read(this.iSeatPos, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");

        _ds.display(lTaskId, "lTaskId");

        _ds.display(lChannelId, "lChannelId");

        _ds.display(lAnchorId, "lAnchorId");

        _ds.display(iAccept, "iAccept");

        _ds.display(iSeatPos, "iSeatPos");
    }

    /**
     * The flags argument is not used. The whole struct goes into the Parcel as one byte array
     * produced by writeTo, so the Parcel format changes whenever the tags change.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream buffer = new JceOutputStream();
        this.writeTo(buffer);
        out.writeByteArray(buffer.toByteArray());
    }

    public static final Parcelable.Creator<ReplyLinkInvitationReq> CREATOR = new Parcelable.Creator<ReplyLinkInvitationReq>()
    {

        // Reverses writeToParcel: it takes the byte array, wraps it in an input stream and decodes
        // it into a new default instance. Fields whose tags are absent keep their defaults.
        @Override
        public ReplyLinkInvitationReq createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(data);
            ReplyLinkInvitationReq result = new ReplyLinkInvitationReq();
            result.readFrom(buffer);
            return result;
        }

        @Override
        public ReplyLinkInvitationReq[] newArray(int size)
        {
            return new ReplyLinkInvitationReq[size];
        }
    };

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.ReplyLinkInvitationReq";
    }

    /**
     * Same name as fullClassName but without the leading package segments.
     */
    public String className()
    {
        return "Thor.ReplyLinkInvitationReq";
    }
};
