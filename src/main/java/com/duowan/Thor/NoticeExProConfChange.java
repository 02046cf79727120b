/*
 * Carries lChannelId, lTaskId, extUuid, extId, iType and sValue and maps them to JCE tags 0 to 5
 * in declaration order. writeTo produces the tagged bytes, readFrom consumes them, and the
 * Parcelable pair wraps exactly those bytes. A field added to the struct therefore needs a new tag
 * in both serializers, plus entries in equals, hashCode and display.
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

public class NoticeExProConfChange extends JceStruct implements Cloneable, Parcelable
{
    public long lChannelId = 0L;
    public long lTaskId = 0L;
    public String extUuid = "";
    public long extId = 0L;
    public int iType = 0;
    public String sValue = "";
    /**
     * The no-argument constructor only reassigns the initializers, leaving zeros and empty
     * strings.
     */
    public NoticeExProConfChange()
    {
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setExtUuid(extUuid);
        setExtId(extId);
        setIType(iType);
        setSValue(sValue);
    }
    /**
     * Values go straight into the setters without checks, so null strings are accepted here.
     */
    public NoticeExProConfChange(long lChannelId, long lTaskId, String extUuid, long extId, int iType, String sValue)
    {
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setExtUuid(extUuid);
        setExtId(extId);
        setIType(iType);
        setSValue(sValue);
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
    public String getExtUuid()
    {
        return extUuid;
    }
    public void setExtUuid(String extUuid)
    {
        this.extUuid = extUuid;
    }
    public long getExtId()
    {
        return extId;
    }
    public void setExtId(long extId)
    {
        this.extId = extId;
    }
    public int getIType()
    {
        return iType;
    }
    public void setIType(int iType)
    {
        this.iType = iType;
    }
    public String getSValue()
    {
        return sValue;
    }
    public void setSValue(String sValue)
    {
        this.sValue = sValue;
    }
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // A different runtime class, even a subclass, makes the objects unequal.
        if (o == null || getClass() != o.getClass())
            return false;
        NoticeExProConfChange t = (NoticeExProConfChange) o;
        // All six fields must match for equality, checked in tag order.
        return (JceUtil.equals(lChannelId, t.lChannelId))
                && (JceUtil.equals(lTaskId, t.lTaskId))
                && (JceUtil.equals(extUuid, t.extUuid))
                && (JceUtil.equals(extId, t.extId))
                && (JceUtil.equals(iType, t.iType))
                && (JceUtil.equals(sValue, t.sValue));
    }
    public int hashCode()
    {
        // Each field's hash feeds Arrays.hashCode in tag order, covering the same fields as
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lChannelId), JceUtil.hashCode(lTaskId),
                JceUtil.hashCode(extUuid), JceUtil.hashCode(extId), JceUtil.hashCode(iType), JceUtil.hashCode(sValue)});
    }
    public Object clone()
    {
        Object o = null;
        try
        {
            // A failure of super.clone() is swallowed, so the method can return null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }
    public String className()
    {
        return "Thor.NoticeExProConfChange";
    }
    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeExProConfChange";
    }
    public void writeTo(JceOutputStream _os)
    {
        _os.write(lChannelId, 0);
        _os.write(lTaskId, 1);
        // The strings are written only when non-null: with extUuid null, the output holds tags 0,
        // 1, 3, 4 and 5 and skips 2.
        if (null != this.extUuid)
        {
            _os.write(extUuid, 2);
        }
        _os.write(extId, 3);
        _os.write(iType, 4);
        if (null != this.sValue)
        {
            _os.write(sValue, 5);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        setLChannelId(_is.read(lChannelId, 0, false));
        setLTaskId(_is.read(lTaskId, 1, false));
        // readString is called with only a tag and no fallback value, unlike the numeric reads,
        // which pass the current field value for an absent tag.
        setExtUuid(_is.readString(2, false));
        setExtId(_is.read(extId, 3, false));
        setIType(_is.read(iType, 4, false));
        setSValue(_is.readString(5, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        // Lists the fields by name at the requested indent, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
        _ds.display(extUuid, "extUuid");
        _ds.display(extId, "extId");
        _ds.display(iType, "iType");
        _ds.display(sValue, "sValue");
    }
    public int describeContents()
    {
        return 0;
    }
    public void writeToParcel(Parcel _out, int flags)
    {
        // Encodes through writeTo, ignoring flags, and writes the result as one byte array.
        JceOutputStream _Os = new JceOutputStream();
        writeTo(_Os);
        _out.writeByteArray(_Os.toByteArray());
    }
    public static final Parcelable.Creator<NoticeExProConfChange> CREATOR = new Parcelable.Creator<NoticeExProConfChange>()
    {
        public NoticeExProConfChange createFromParcel(Parcel _in)
        {
            // Mirrors writeToParcel by reading the byte array back and decoding it with readFrom
            // into a newly constructed instance.
            byte[] _ch = _in.createByteArray();
            JceInputStream _Is = new JceInputStream();
            _Is.warp(_ch);
            NoticeExProConfChange _res = new NoticeExProConfChange();
            _res.readFrom(_Is);
            return _res;
        }

        // Every slot of the returned array starts out null.
        public NoticeExProConfChange[] newArray(int size)
        {
            return new NoticeExProConfChange[size];
        }
    };
}
