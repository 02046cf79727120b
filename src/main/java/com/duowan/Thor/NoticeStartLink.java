/*
 * Holds a notice with three long identifiers, two int codes and an optional map from Integer to
 * Long. The notice travels in the TAF JCE tagged format (tags 0 to 5) and inside Android Parcels
 * as one JCE byte array. The map is the only field writeTo may omit, which it does when the map is
 * null. readFrom decodes the map by way of a static sample map, cache_mGuests, whose single entry
 * tells the stream the key and value types. The sample map is created lazily and shared by every
 * instance. equals, hashCode, display and both serializers all cover the same six fields.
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
import java.util.HashMap;
import java.util.Map;

public class NoticeStartLink extends JceStruct implements Cloneable, Parcelable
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
    public int iType = 0;
    /**
     * Wire tag 4, null until set. The setter stores the caller's reference as-is and makes no
     * copy, so later changes made through that reference show up here.
     */
    public Map<Integer,Long> mGuests = null;
    /**
     * Wire tag 5. It is written after the map, so it follows tag 4 whether or not the map is
     * present.
     */
    public int iStatus = 0;

    /**
     * Leaves mGuests null, so an object built this way and written straight out has no tag 4.
     */
    public NoticeStartLink()
    {
        setLHostId(lHostId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setIType(iType);
        setMGuests(mGuests);
        setIStatus(iStatus);
    }

    public NoticeStartLink(long lHostId, long lChannelId, long lTaskId, int iType, Map<Integer,Long> mGuests, int iStatus)
    {
        setLHostId(lHostId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setIType(iType);
        setMGuests(mGuests);
        setIStatus(iStatus);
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

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public Map<Integer,Long> getMGuests()
    {
        return mGuests;
    }

    public void setMGuests(Map<Integer,Long> mGuests)
    {
        this.mGuests = mGuests;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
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
        NoticeStartLink other = (NoticeStartLink) o;
        // Compares fields in tag order and returns at the first mismatch. The map is compared as a
        // whole.
        if (!JceUtil.equals(lHostId, other.lHostId)) {
            return false;
        }
        if (!JceUtil.equals(lChannelId, other.lChannelId)) {
            return false;
        }
        if (!JceUtil.equals(lTaskId, other.lTaskId)) {
            return false;
        }
        if (!JceUtil.equals(iType, other.iType)) {
            return false;
        }
        if (!JceUtil.equals(mGuests, other.mGuests)) {
            return false;
        }
        if (!JceUtil.equals(iStatus, other.iStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Covers the same six fields as equals, including the map, so equal notices hash alike.
        int[] result = new int[] {
                JceUtil.hashCode(lHostId),
                JceUtil.hashCode(lChannelId),
                JceUtil.hashCode(lTaskId),
                JceUtil.hashCode(iType),
                JceUtil.hashCode(mGuests),
                JceUtil.hashCode(iStatus)
        };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Object.clone copies fields one level deep, so the clone and the original share the
            // same mGuests map. A put on one's map is visible through the other.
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
        os.write(iType, 3);
        // With a null map, tag 4 is skipped and the stream goes from tag 3 to tag 5. readFrom
        // accepts this because it reads tag 4 as optional.
        if (null != mGuests) {
            os.write(mGuests, 4);
        }
        os.write(iStatus, 5);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // Each read passes the current value as its fallback, with false marking the tag optional,
        // so absent scalar tags keep their zeros.
        setLHostId(is.read(lHostId, 0, false));
        setLChannelId(is.read(lChannelId, 1, false));
        setLTaskId(is.read(lTaskId, 2, false));
        setIType(is.read(iType, 3, false));
        // Sample entry tells the stream the map's key and value types
        if (cache_mGuests == null) {
            cache_mGuests = new HashMap<Integer,Long>();
            Integer _key = 0;
            Long _value = 0L;
            cache_mGuests.put(_key, _value);
        }
        // The cast is unchecked. The element types come from the sample entry rather than from
        // generics, because generics are erased at run time.
        setMGuests((Map<Integer,Long>) is.read(cache_mGuests, 4, false));
        setIStatus(is.read(iStatus, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lHostId, "lHostId");
        _os.display(lChannelId, "lChannelId");
        _os.display(lTaskId, "lTaskId");
        _os.display(iType, "iType");
        _os.display(mGuests, "mGuests");
        _os.display(iStatus, "iStatus");
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeStartLink";
    }

    public String className()
    {
        return "Thor.NoticeStartLink";
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1)
    {
        // Writes the JCE encoding as one byte array. A null mGuests is simply absent from those
        // bytes.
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
     * Static and shared across instances, built on the first readFrom call. Only the types of its
     * sample entry matter, and it never holds this object's guests. Changing those types would
     * change how tag 4 is decoded for every instance.
     */
    static Map<Integer,Long> cache_mGuests;
    public static final Parcelable.Creator<NoticeStartLink> CREATOR = new Parcelable.Creator<NoticeStartLink> () {
        public NoticeStartLink createFromParcel(Parcel paramParcel) {
            // Rebuilds the object from the single byte array written by writeToParcel, starting
            // from default field values.
            byte[] vec = paramParcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(vec);
            NoticeStartLink o = new NoticeStartLink();
            o.readFrom(is);
            return o;
        }

        public NoticeStartLink[] newArray(int paramInt) {
            return new NoticeStartLink[paramInt];
        }
    };

}
