/*
 * Bundles a UserId with room, channel and task ids and encodes them in JCE tagged form, using tags
 * 0 to 3 in field order. writeTo drops tId when it is null, and readFrom decodes every tag as
 * optional. The Parcelable support wraps the same JCE bytes, so a Parcel carries exactly the wire
 * encoding.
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

public class EndLiveReq extends JceStruct implements Cloneable, Parcelable
{

    public UserId tId = null;

    public long   lRoomId = 0;

    public long   lChannelId = 0;

    public long   lTaskId = 0;

    public EndLiveReq()
    {
        if (null == tId) {
            setTId(tId);
        }
        setLRoomId(lRoomId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);

    }

    public EndLiveReq(UserId tId, long lRoomId, long lChannelId, long lTaskId)
    {
        setTId(tId);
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
     * Equal only for the same runtime class with all four fields matching under JceUtil.equals,
     * and hashCode folds exactly these four fields. Adding a field means updating equals,
     * hashCode, writeTo, readFrom and display together.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        EndLiveReq o = (EndLiveReq) other;
        return JceUtil.equals(tId, o.tId)
                && JceUtil.equals(lRoomId, o.lRoomId)
                && JceUtil.equals(lChannelId, o.lChannelId)
                && JceUtil.equals(lTaskId, o.lTaskId)
                ;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(lChannelId),
                JceUtil.hashCode(lTaskId)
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

    /**
     * Tags must stay 0 to 3 and match readFrom. Renumbering one breaks decoding for any peer still
     * using the old numbering.
     */
    public void writeTo(JceOutputStream os)
    {
        if (null != tId) {
            os.write(tId, 0);
        }
        os.write(lRoomId, 1);
        os.write(lChannelId, 2);
        os.write(lTaskId, 3);
    }

    public void readFrom(JceInputStream is)
    {
        // The static cache_tId is shared by all instances and built on the first readFrom, then
        // reused as the decoding template for tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) is.read(cache_tId, 0, false));
        setLRoomId(is.read(lRoomId, 1, false));
        setLChannelId(is.read(lChannelId, 2, false));
        setLTaskId(is.read(lTaskId, 3, false));
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order, for readable
     * debug output.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(lRoomId, "lRoomId");
        _os.display(lChannelId, "lChannelId");
        _os.display(lTaskId, "lTaskId");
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

    /**
     * className gives "Thor.EndLiveReq", while fullClassName gives the Java package path; the two
     * differ only in the com.duowan prefix.
     */
    public String className() {
        return "Thor.EndLiveReq";
    }
    public static final Parcelable.Creator<EndLiveReq> CREATOR = new Parcelable.Creator<EndLiveReq>() {
        @Override
        public EndLiveReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            EndLiveReq result = new EndLiveReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public EndLiveReq[] newArray(int size) {
            return new EndLiveReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.Thor.EndLiveReq";
    }
}
