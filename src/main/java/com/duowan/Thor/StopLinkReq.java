/*
 * Holds five long identifiers and an optional UserId, serialized in Jce form with tags 0 to 4 for
 * the longs and tag 5 for the UserId. writeTo skips tag 5 when tId is null. readFrom reads the
 * longs in tag order, then decodes tag 5 through the static cache_tId template, which is created
 * on first use and shared across instances. writeToParcel and CREATOR carry the same byte encoding
 * through Android Parcels, so both depend on writeTo and readFrom keeping identical tags. equals
 * and hashCode cover all six fields.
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

public class StopLinkReq extends JceStruct implements Cloneable, Parcelable
{
    public long lAnchorId = 0L;

    public long lAudienceId = 0L;

    public long lTaskId = 0L;

    public long lChannelId = 0L;

    public long lStopperId = 0L;

    public UserId tId = null;

    /**
     * The longs keep their 0 initializers and tId stays null.
     */
    public StopLinkReq()
    {
        setLAnchorId(this.lAnchorId);
        setLAudienceId(this.lAudienceId);
        setLTaskId(this.lTaskId);
        setLChannelId(this.lChannelId);
        setLStopperId(this.lStopperId);
        setTId(this.tId);
    }

    /**
     * Assigns in tag order through the setters, and a null tId is accepted without a check.
     */
    public StopLinkReq(long lAnchorId, long lAudienceId, long lTaskId, long lChannelId, long lStopperId, UserId tId)
    {
        setLAnchorId(lAnchorId);
        setLAudienceId(lAudienceId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setLStopperId(lStopperId);
        setTId(tId);
    }

    public long getLAnchorId()
    {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId)
    {
        this.lAnchorId = lAnchorId;
    }

    public long getLAudienceId()
    {
        return this.lAudienceId;
    }

    public void setLAudienceId(long lAudienceId)
    {
        this.lAudienceId = lAudienceId;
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

    public long getLStopperId()
    {
        return this.lStopperId;
    }

    public void setLStopperId(long lStopperId)
    {
        this.lStopperId = lStopperId;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    /**
     * Requires the same runtime class, then compares the five longs and tId with JceUtil.equals,
     * stopping at the first mismatch.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        StopLinkReq t = (StopLinkReq)other;
        return (JceUtil.equals(this.lAnchorId, t.lAnchorId)) && (JceUtil.equals(this.lAudienceId, t.lAudienceId)) && (JceUtil.equals(this.lTaskId, t.lTaskId)) && (JceUtil.equals(this.lChannelId, t.lChannelId)) && (JceUtil.equals(this.lStopperId, t.lStopperId)) && (JceUtil.equals(this.tId, t.tId));
    }

    /**
     * Slot order follows tag order. Reordering the slots changes the hash values, though equality
     * is unaffected.
     */
    public int hashCode()
    {
        Object[] hashes = new Object[6];
        hashes[0] = JceUtil.hashCode(this.lAnchorId);
        hashes[1] = JceUtil.hashCode(this.lAudienceId);
        hashes[2] = JceUtil.hashCode(this.lTaskId);
        hashes[3] = JceUtil.hashCode(this.lChannelId);
        hashes[4] = JceUtil.hashCode(this.lStopperId);
        hashes[5] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null when super.clone() throws CloneNotSupportedException.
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
     * The five longs are written on every call. A request with a null tId encodes only tags 0 to
     * 4.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lAnchorId, 0);
        _os.write(this.lAudienceId, 1);
        _os.write(this.lTaskId, 2);
        _os.write(this.lChannelId, 3);
        _os.write(this.lStopperId, 4);
        if (this.tId != null)
            _os.write(this.tId, 5);
    }

    /**
     * Shared by every StopLinkReq and created lazily in readFrom. It is passed to the stream as
     * the type template for tag 5.
     */
    static UserId cache_tId = null;

    /**
     * Each long is read as optional with its current value as the default, so missing tags leave
     * those fields untouched.
     */
    public void readFrom(JceInputStream _is)
    {
        setLAnchorId(_is.read(this.lAnchorId, 0, false));
        setLAudienceId(_is.read(this.lAudienceId, 1, false));
        setLTaskId(_is.read(this.lTaskId, 2, false));
        setLChannelId(_is.read(this.lChannelId, 3, false));
        setLStopperId(_is.read(this.lStopperId, 4, false));
        // The template has to exist before the tag 5 read. It is built once, on the first decode
        // by any instance.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        // The stream returns a JceStruct, which is cast back to UserId before storing.
        setTId((UserId)_is.read(cache_tId, 5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.lAudienceId, "lAudienceId");
        _ds.display(this.lTaskId, "lTaskId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lStopperId, "lStopperId");
        _ds.display(this.tId, "tId");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored, and the Parcel receives the whole Jce encoding as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {

        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);

    }

    public static final Parcelable.Creator<StopLinkReq> CREATOR = new Parcelable.Creator<StopLinkReq>()
    {
        // Reverses writeToParcel: the byte array is wrapped with warp and decoded into a
        // default-constructed request.
        public StopLinkReq createFromParcel(Parcel _p)
        {
            byte[] _buf = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            StopLinkReq _o = new StopLinkReq();
            _o.readFrom(_is);
            return _o;
        }

        public StopLinkReq[] newArray(int s)
        {
            return new StopLinkReq[s];
        }
    };

    /**
     * Returns the short name, while fullClassName adds the package prefix.
     */
    public String className()
    {
        return "Thor.StopLinkReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.StopLinkReq";
    }

}
