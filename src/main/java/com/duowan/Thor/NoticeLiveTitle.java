/*
 * Carries a room's changed live title along with the user and room numbers, and converts it to and
 * from JCE binary, an Android Parcel and display text. writeToParcel runs writeTo and stores the
 * bytes as one array, and CREATOR decodes that array through readFrom into a new instance. The
 * numeric fields are always written. The title is written only when non-null and is read back with
 * readString, which takes no fallback value.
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
 * 直播标题变动广播
 */
public class NoticeLiveTitle extends JceStruct implements Cloneable, android.os.Parcelable
{

    public long lUid = 0L;
    public long lRoomId = 0L;
    public String sTitle = "";

    /**
     * Pushes the declared defaults through the setters, leaving zeros and an empty title.
     */
    public NoticeLiveTitle()
    {
        this.setLUid(this.lUid);
        this.setLRoomId(this.lRoomId);
        this.setSTitle(this.sTitle);
    }

    public NoticeLiveTitle(long lUid, long lRoomId, String sTitle)
    {
        this.setLUid(lUid);
        this.setLRoomId(lRoomId);
        this.setSTitle(sTitle);
    }

    public String className()
    {
        return "Thor.NoticeLiveTitle";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeLiveTitle";
    }

    public long getLUid() { return lUid; }

    public void setLUid(long lUid) { this.lUid = lUid; }

    public long getLRoomId() { return lRoomId; }

    public void setLRoomId(long lRoomId) { this.lRoomId = lRoomId; }

    public String getSTitle() { return sTitle; }

    public void setSTitle(String sTitle) { this.sTitle = sTitle; }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoticeLiveTitle other = (NoticeLiveTitle) o;

        // All three fields decide equality, matching the three entries hashed below.
        return
                (JceUtil.equals(lUid, other.lUid)) &&
                (JceUtil.equals(lRoomId, other.lRoomId)) &&
                (JceUtil.equals(sTitle, other.sTitle)) ;
    }

    @Override
    public int hashCode()
    {
        int[] r = new int[3];

        r[0] = JceUtil.hashCode(lUid);
        r[1] = JceUtil.hashCode(lRoomId);
        r[2] = JceUtil.hashCode(sTitle);

        // With r = {1, 2, 3}, the fold result = 31 * result + e from 1 gives ((31 + 1) * 31 + 2) *
        // 31 + 3 = 30817.
        return Arrays.hashCode(r);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy refers to the same title String object, which cannot change in
            // place.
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
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        // A null title is left out of the stream entirely, so tag 2 is absent from the encoded
        // bytes.
        if (null != sTitle) {
            _os.write(sTitle, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setLUid(_is.read(lUid, 0, false));
        this.setLRoomId(_is.read(lRoomId, 1, false));
        // Tag 2 is not required. Because readString has no default argument, whatever it returns
        // replaces the current title whether or not tag 2 was present.
        this.setSTitle(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sTitle, "sTitle");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The parcel carries exactly the JCE bytes as one array, so the parcel and JCE forms stay
        // in step with no separate field list.
        parcel.writeByteArray( _os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<NoticeLiveTitle> CREATOR = new Parcelable.Creator<NoticeLiveTitle>()
    {
        @Override
        public NoticeLiveTitle createFromParcel(Parcel parcel)
        {
            // Decoding starts from a default instance, so numbers missing from the bytes stay
            // zero.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            NoticeLiveTitle ret = new NoticeLiveTitle();
            ret.readFrom(_is);

            return ret;
        }

        @Override
        public NoticeLiveTitle[] newArray(int size)
        {
            return new NoticeLiveTitle[size];
        }
    };
}
