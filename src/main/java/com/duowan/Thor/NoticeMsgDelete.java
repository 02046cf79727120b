/*
 * Carries a notice that a message was deleted, identified by user, channel, task and message
 * numbers, and converts it between JCE binary, an Android Parcel and display text. writeTo and
 * readFrom share tags 0 to 3, one per field in declaration order. writeToParcel stores the JCE
 * encoding as one byte array, and CREATOR decodes that array through readFrom. As a result, the
 * parcel format follows any change to the JCE one.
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

/*
 * 公告被删除了的通知
 */
public class NoticeMsgDelete extends JceStruct implements Cloneable, android.os.Parcelable
{

    public long lUid = 0L;	// 主播UID
    public long lChannelId = 0L;	// 直播所在频道id
    public long lTaskId = 0L;	// 录制纪录taskid
    public long lMessageId = 0L;	// MessageId

    /**
     * With its declared default passed to each setter, every field starts at zero.
     */
    public NoticeMsgDelete()
    {
        this.setLUid(this.lUid);
        this.setLChannelId(this.lChannelId);
        this.setLTaskId(this.lTaskId);
        this.setLMessageId(this.lMessageId);
    }

    public NoticeMsgDelete(long lUid, long lChannelId, long lTaskId, long lMessageId)
    {
        this.setLUid(lUid);
        this.setLChannelId(lChannelId);
        this.setLTaskId(lTaskId);
        this.setLMessageId(lMessageId);
    }

    public String className()
    {
        return "Thor.NoticeMsgDelete";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeMsgDelete";
    }

    public long getLUid() { return lUid; }

    public void setLUid(long lUid) { this.lUid = lUid; }

    public long getLChannelId() { return lChannelId; }

    public void setLChannelId(long lChannelId) { this.lChannelId = lChannelId; }

    public long getLTaskId() { return lTaskId; }

    public void setLTaskId(long lTaskId) { this.lTaskId = lTaskId; }

    public long getLMessageId() { return lMessageId; }

    public void setLMessageId(long lMessageId) { this.lMessageId = lMessageId; }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoticeMsgDelete other = (NoticeMsgDelete) o;

        // Equality needs all four numbers to match, including lMessageId. The same four feed
        // hashCode, so equal notices produce the same hash.
        return
                (JceUtil.equals(lUid, other.lUid)) &&
                (JceUtil.equals(lChannelId, other.lChannelId)) &&
                (JceUtil.equals(lTaskId, other.lTaskId)) &&
                (JceUtil.equals(lMessageId, other.lMessageId)) ;
    }

    @Override
    public int hashCode()
    {
        int[] r = new int[4];

        r[0] = JceUtil.hashCode(lUid);
        r[1] = JceUtil.hashCode(lChannelId);
        r[2] = JceUtil.hashCode(lTaskId);
        r[3] = JceUtil.hashCode(lMessageId);

        // For entries {1, 2, 3, 4}, the fold from 1 by result = 31 * result + e gives 30817 * 31 +
        // 4 = 955331.
        return Arrays.hashCode(r);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Only long fields exist, so the field-by-field copy made by Object.clone is
            // independent of the original.
            o = (java.lang.Object) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers are the wire contract with other encoders of this structure and must match
        // those in readFrom below.
        _os.write(lUid, 0);
        _os.write(lChannelId, 1);
        _os.write(lTaskId, 2);
        _os.write(lMessageId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each optional read falls back to the field's current value, which after construction is
        // zero.
        this.setLUid(_is.read(lUid, 0, false));
        this.setLChannelId(_is.read(lChannelId, 1, false));
        this.setLTaskId(_is.read(lTaskId, 2, false));
        this.setLMessageId(_is.read(lMessageId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
        _ds.display(lMessageId, "lMessageId");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // writeByteArray records the length before the bytes, which lets createByteArray recover
        // the exact array.
        parcel.writeByteArray( _os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<NoticeMsgDelete> CREATOR = new Parcelable.Creator<NoticeMsgDelete>()
    {
        @Override
        public NoticeMsgDelete createFromParcel(Parcel parcel)
        {
            // The array is wrapped in a new input stream and decoded into a fresh instance.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            NoticeMsgDelete ret = new NoticeMsgDelete();
            ret.readFrom(_is);

            return ret;
        }

        @Override
        public NoticeMsgDelete[] newArray(int size)
        {
            // Returns an array of nulls for the Parcelable framework to fill.
            return new NoticeMsgDelete[size];
        }
    };
}
