/*
 * Holds five numeric identifiers for a live-start notice and moves them between three forms: JCE
 * binary through writeTo and readFrom, an Android Parcel through writeToParcel and CREATOR, and
 * indented text through display. The Parcel path wraps the JCE path. writeToParcel encodes with
 * writeTo into one byte array, and createFromParcel decodes that array with readFrom into a fresh
 * default instance. Tag numbers 0 to 4 tie writeTo and readFrom together and must stay paired.
 * Instances are plain mutable holders with no synchronization.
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
 * 开播通知
 */
public class NoticeLiveTaskStart extends JceStruct implements Cloneable, android.os.Parcelable
{

    public long lUid = 0L;	// 主播UID
    public long lRoomId = 0L;	// 房间号
    public long lLiveId = 0L;	// 直播id
    public long lChannelId = 0L;	// 直播所在频道id
    public long lTaskId = 0L;	// 录制纪录taskid

    /**
     * Each setter receives the field's declared default, so a new instance holds zero in all five
     * fields.
     */
    public NoticeLiveTaskStart()
    {
        this.setLUid(this.lUid);
        this.setLRoomId(this.lRoomId);
        this.setLLiveId(this.lLiveId);
        this.setLChannelId(this.lChannelId);
        this.setLTaskId(this.lTaskId);
    }

    public NoticeLiveTaskStart(long lUid, long lRoomId, long lLiveId, long lChannelId, long lTaskId)
    {
        this.setLUid(lUid);
        this.setLRoomId(lRoomId);
        this.setLLiveId(lLiveId);
        this.setLChannelId(lChannelId);
        this.setLTaskId(lTaskId);
    }

    public String className()
    {
        return "Thor.NoticeLiveTaskStart";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeLiveTaskStart";
    }

    public long getLUid() { return lUid; }

    public void setLUid(long lUid) { this.lUid = lUid; }

    public long getLRoomId() { return lRoomId; }

    public void setLRoomId(long lRoomId) { this.lRoomId = lRoomId; }

    public long getLLiveId() { return lLiveId; }

    public void setLLiveId(long lLiveId) { this.lLiveId = lLiveId; }

    public long getLChannelId() { return lChannelId; }

    public void setLChannelId(long lChannelId) { this.lChannelId = lChannelId; }

    public long getLTaskId() { return lTaskId; }

    public void setLTaskId(long lTaskId) { this.lTaskId = lTaskId; }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoticeLiveTaskStart other = (NoticeLiveTaskStart) o;

        // Compares all five fields, and hashCode uses the same five, so equal objects hash alike.
        // Using getClass rather than instanceof means a subclass instance never equals this type.
        return
                (JceUtil.equals(lUid, other.lUid)) &&
                (JceUtil.equals(lRoomId, other.lRoomId)) &&
                (JceUtil.equals(lLiveId, other.lLiveId)) &&
                (JceUtil.equals(lChannelId, other.lChannelId)) &&
                (JceUtil.equals(lTaskId, other.lTaskId)) ;
    }

    @Override
    public int hashCode()
    {
        int[] r = new int[5];

        r[0] = JceUtil.hashCode(lUid);
        r[1] = JceUtil.hashCode(lRoomId);
        r[2] = JceUtil.hashCode(lLiveId);
        r[3] = JceUtil.hashCode(lChannelId);
        r[4] = JceUtil.hashCode(lTaskId);

        // Arrays.hashCode folds the entries as result = 31 * result + e, starting from 1. Entries
        // {1, 2} would give (31 + 1) * 31 + 2 = 994, so the order of the fields changes the hash.
        return Arrays.hashCode(r);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies each field, which for these long fields yields a fully
            // independent copy.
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
        // Each long goes out under its tag number. readFrom reads the same tags, and any other
        // encoder or decoder of this structure must use the same numbering.
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(lLiveId, 2);
        _os.write(lChannelId, 3);
        _os.write(lTaskId, 4);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags are marked not required, and the current value is supplied as the default the
        // stream falls back to when a tag is absent.
        this.setLUid(_is.read(lUid, 0, false));
        this.setLRoomId(_is.read(lRoomId, 1, false));
        this.setLLiveId(_is.read(lLiveId, 2, false));
        this.setLChannelId(_is.read(lChannelId, 3, false));
        this.setLTaskId(_is.read(lTaskId, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lLiveId, "lLiveId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole JCE encoding goes in as one length-prefixed byte array, which createFromParcel
        // reads back with createByteArray. Both sides must agree on this single-array layout.
        parcel.writeByteArray( _os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<NoticeLiveTaskStart> CREATOR = new Parcelable.Creator<NoticeLiveTaskStart>()
    {
        @Override
        public NoticeLiveTaskStart createFromParcel(Parcel parcel)
        {
            // The byte array is wrapped into a new input stream and decoded into a fresh default
            // instance, so fields absent from the data keep their defaults.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            NoticeLiveTaskStart ret = new NoticeLiveTaskStart();
            ret.readFrom(_is);

            return ret;
        }

        @Override
        public NoticeLiveTaskStart[] newArray(int size)
        {
            // Only allocates an array of nulls of the requested size, as the Parcelable framework
            // requires.
            return new NoticeLiveTaskStart[size];
        }
    };
}
