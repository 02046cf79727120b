/*
 * Holds a request with a UserId, an anchor uid and a room id, and encodes it in the JCE tagged
 * format. writeTo and readFrom must agree on the tags, 0 for tId, 1 for lAnchorUid and 2 for
 * lRoomId, or bytes written by one side won't decode on the other. The Parcelable methods reuse
 * the same encoding by storing the JCE bytes as a Parcel byte array. CREATOR rebuilds an instance
 * by decoding those bytes into a default-constructed object.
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

public class EnableAnchorReminderReq extends JceStruct implements Cloneable, Parcelable
{

    public UserId tId = null;

    public long   lAnchorUid = 0;

    public long   lRoomId = 0;

    public EnableAnchorReminderReq()
    {
        if (null == tId) {
            setTId(tId);
        }
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);

    }

    public EnableAnchorReminderReq(UserId tId, long lAnchorUid, long lRoomId)
    {
        setTId(tId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);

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

    /**
     * Requires the exact same runtime class, so a subclass instance never equals this type, then
     * compares all three fields through JceUtil. hashCode hashes the same three fields, so equal
     * objects hash alike.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        EnableAnchorReminderReq o = (EnableAnchorReminderReq) other;
        return JceUtil.equals(tId, o.tId)
                && JceUtil.equals(lAnchorUid, o.lAnchorUid)
                && JceUtil.equals(lRoomId, o.lRoomId)
                ;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lAnchorUid),
                JceUtil.hashCode(lRoomId)
                });
    }

    @Override
    public Object clone()
    {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ce) {
            return null;
        }
    }

    public void writeTo(JceOutputStream os)
    {
        // A null tId is left out of the stream rather than written, so a reader finds no tag 0.
        if (null != tId) {
            os.write(tId, 0);
        }
        os.write(lAnchorUid, 1);
        os.write(lRoomId, 2);
    }

    public void readFrom(JceInputStream is)
    {
        // cache_tId is a static UserId shared by every instance, created on the first read and
        // passed to the stream as the template for tag 0. The false argument makes each tag
        // optional. Each numeric read passes the field's current value as its fallback.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) is.read(cache_tId, 0, false));
        setLAnchorUid(is.read(lAnchorUid, 1, false));
        setLRoomId(is.read(lRoomId, 2, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(lAnchorUid, "lAnchorUid");
        _os.display(lRoomId, "lRoomId");
    }

    static UserId cache_tId;

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "Thor.EnableAnchorReminderReq";
    }
    /**
     * Reverses writeToParcel: it takes the byte array, wraps it in a JceInputStream and decodes
     * into a fresh default instance, so numeric tags missing from the bytes stay 0.
     */
    public static final Parcelable.Creator<EnableAnchorReminderReq> CREATOR = new Parcelable.Creator<EnableAnchorReminderReq>() {
        @Override
        public EnableAnchorReminderReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            EnableAnchorReminderReq result = new EnableAnchorReminderReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public EnableAnchorReminderReq[] newArray(int size) {
            return new EnableAnchorReminderReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.Thor.EnableAnchorReminderReq";
    }
}
