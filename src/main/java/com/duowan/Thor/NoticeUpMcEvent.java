/*
 * Holds a notice of three long identifiers, two int codes and an optional nested McUser struct. It
 * is carried in the TAF JCE tagged format under tags 0 to 5, and inside Android Parcels as one
 * byte array of that encoding. writeTo skips tag 4 when tUser is null. readFrom decodes tag 4 by
 * handing the stream cache_tUser, a static McUser template that is created once and shared by
 * every instance. equals, hashCode, display and both serializers cover the same six fields.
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

public class NoticeUpMcEvent extends JceStruct implements Cloneable, Parcelable
{

    /**
     * HostId
     */
    public long lHostId = 0L;
    /**
     * ChannelId
     */
    public long lChannelId = 0L;
    /**
     * TaskId
     */
    public long lTaskId = 0L;

    /**
     * Wire tag 3.
     */
    public int iEvent = 0;

    /**
     * Wire tag 4, null until set. It is stored by reference, so the caller and this object share
     * the same McUser.
     */
    public McUser tUser = null;
    /**
     * Wire tag 5. It is written after the optional user, so it keeps its place whether or not tag
     * 4 is present.
     */
    public int iReason = 0;

    /**
     * Leaves tUser null, so writing a default-built object produces no tag 4.
     */
    public NoticeUpMcEvent()
    {
        setLHostId(lHostId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setIEvent(iEvent);
        setTUser(tUser);
        setIReason(iReason);
    }

    public NoticeUpMcEvent(long lHostId, long lChannelId, long lTaskId, int iEvent, McUser tUser, int iReason)
    {
        setLHostId(lHostId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setIEvent(iEvent);
        setTUser(tUser);
        setIReason(iReason);
    }

    public long getLHostId()
    {
        return lHostId;
    }

    public void setLHostId(long lHostId)
    {
        this.lHostId = lHostId;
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

    public int getIEvent()
    {
        return iEvent;
    }

    public void setIEvent(int iEvent)
    {
        this.iEvent = iEvent;
    }

    public McUser getTUser()
    {
        return tUser;
    }

    public void setTUser(McUser tUser)
    {
        this.tUser = tUser;
    }

    public int getIReason()
    {
        return iReason;
    }

    public void setIReason(int iReason)
    {
        this.iReason = iReason;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        NoticeUpMcEvent other = (NoticeUpMcEvent) o;
        // Compares fields in tag order and returns at the first mismatch. The nested user is
        // compared as a whole.
        if (!JceUtil.equals(lHostId, other.lHostId)) {
            return false;
        }
        if (!JceUtil.equals(lChannelId, other.lChannelId)) {
            return false;
        }
        if (!JceUtil.equals(lTaskId, other.lTaskId)) {
            return false;
        }
        if (!JceUtil.equals(iEvent, other.iEvent)) {
            return false;
        }
        if (!JceUtil.equals(tUser, other.tUser)) {
            return false;
        }
        if (!JceUtil.equals(iReason, other.iReason)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the same six fields as equals, including the nested user, so equal notices hash the
        // same.
        int[] result = new int[] {
                JceUtil.hashCode(lHostId),
                JceUtil.hashCode(lChannelId),
                JceUtil.hashCode(lTaskId),
                JceUtil.hashCode(iEvent),
                JceUtil.hashCode(tUser),
                JceUtil.hashCode(iReason)
        };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Object.clone copies one level deep, so the clone shares the same McUser object with
            // the original. Changes made through one's tUser are seen by both.
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(lHostId, 0);
        os.write(lChannelId, 1);
        os.write(lTaskId, 2);
        os.write(iEvent, 3);
        // A null user leaves tag 4 out entirely, and the stream goes straight from tag 3 to tag 5.
        // readFrom reads tag 4 as optional, so this still decodes.
        if (null != tUser) {
            os.write(tUser, 4);
        }
        os.write(iReason, 5);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // Each read passes the current value as its fallback, with false marking the tag optional,
        // so missing scalar tags stay at 0.
        setLHostId(is.read(lHostId, 0, false));
        setLChannelId(is.read(lChannelId, 1, false));
        setLTaskId(is.read(lTaskId, 2, false));
        setIEvent(is.read(iEvent, 3, false));
        // The template tells the stream which struct type to decode at tag 4. It is made on the
        // first call only and then reused.
        if (cache_tUser == null) {
            cache_tUser = new McUser();
        }
        // The stream returns a plain Object, which is cast back to McUser before it is stored.
        setTUser((McUser) is.read(cache_tUser, 4, false));
        setIReason(is.read(iReason, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lHostId, "lHostId");
        _os.display(lChannelId, "lChannelId");
        _os.display(lTaskId, "lTaskId");
        _os.display(iEvent, "iEvent");
        _os.display(tUser, "tUser");
        _os.display(iReason, "iReason");
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeUpMcEvent";
    }

    public String className()
    {
        return "Thor.NoticeUpMcEvent";
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1)
    {
        // Serializes through writeTo and stores one byte array. When tUser is null, those bytes
        // carry no tag 4.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        arg0.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Static and shared by all instances, set on the first readFrom call. It serves only as the
     * type template for decoding tag 4 and is not this object's user.
     */
    static McUser cache_tUser;
    public static final Parcelable.Creator<NoticeUpMcEvent> CREATOR = new Parcelable.Creator<NoticeUpMcEvent> () {
        public NoticeUpMcEvent createFromParcel(Parcel paramParcel) {
            // Decodes the byte array written by writeToParcel into a new instance that starts from
            // default values.
            byte[] vec = paramParcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(vec);
            NoticeUpMcEvent o = new NoticeUpMcEvent();
            o.readFrom(is);
            return o;
        }

        public NoticeUpMcEvent[] newArray(int paramInt) {
            return new NoticeUpMcEvent[paramInt];
        }
    };

}
