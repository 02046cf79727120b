/*
 * Holds a task-options notice of two long identifiers and two int values, iType and iValue. The
 * notice moves through the TAF JCE tagged format and Android Parcels. writeTo and readFrom bind
 * the fields to tags 0 to 3. writeToParcel stores the JCE encoding as one byte array, and CREATOR
 * decodes that array into a fresh instance. equals, hashCode and display cover the same four
 * fields in the same order, so they stay consistent with each other.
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

public class NoticeTaskOptionsChange extends JceStruct implements Cloneable, Parcelable
{

    /**
     * Wire tag 0. Here lChannelId sits at tag 0, while NoticeRoomLinkStatus carries a field of the
     * same name at tag 1. Tags are set per struct, not per name.
     */
    public long lChannelId = 0L;
    /**
     * Wire tag 1.
     */
    public long lTaskId = 0L;
    /**
     * Wire tag 2. Any int is stored, with no check on which types exist.
     */
    public int iType = 0;
    /**
     * Wire tag 3. It is carried as a plain int whatever iType holds, so its meaning is left to the
     * reader.
     */
    public int iValue = 0;

    /**
     * Keeps all fields at 0. A later readFrom then leaves any absent tag at 0.
     */
    public NoticeTaskOptionsChange()
    {
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setIType(iType);
        setIValue(iValue);
    }

    public NoticeTaskOptionsChange(long lChannelId, long lTaskId, int iType, int iValue)
    {
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setIType(iType);
        setIValue(iValue);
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

    public int getIValue()
    {
        return iValue;
    }

    public void setIValue(int iValue)
    {
        this.iValue = iValue;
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
        NoticeTaskOptionsChange other = (NoticeTaskOptionsChange) o;
        // Checks fields in tag order and returns false at the first difference. The getClass test
        // above keeps subclasses unequal to this type.
        if (!JceUtil.equals(lChannelId, other.lChannelId)) {
            return false;
        }
        if (!JceUtil.equals(lTaskId, other.lTaskId)) {
            return false;
        }
        if (!JceUtil.equals(iType, other.iType)) {
            return false;
        }
        if (!JceUtil.equals(iValue, other.iValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Built from the same four fields as equals, so equal objects produce equal hashes.
        int[] result = new int[] {
                JceUtil.hashCode(lChannelId),
                JceUtil.hashCode(lTaskId),
                JceUtil.hashCode(iType),
                JceUtil.hashCode(iValue)
        };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Object.clone gives an independent copy here because all four fields are primitive.
            // Null comes back only if the unexpected exception is raised.
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Writes all four fields in ascending tag order. readFrom must use the same tag numbers,
        // or values land in the wrong fields.
        os.write(lChannelId, 0);
        os.write(lTaskId, 1);
        os.write(iType, 2);
        os.write(iValue, 3);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // Passes each field's current value as the fallback, with false marking the tag optional.
        // A message carrying only tag 3, for example, sets iValue and leaves the rest at 0.
        setLChannelId(is.read(lChannelId, 0, false));
        setLTaskId(is.read(lTaskId, 1, false));
        setIType(is.read(iType, 2, false));
        setIValue(is.read(iValue, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // Appends labelled field values to sb at the given indent level, in tag order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lChannelId, "lChannelId");
        _os.display(lTaskId, "lTaskId");
        _os.display(iType, "iType");
        _os.display(iValue, "iValue");
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeTaskOptionsChange";
    }

    public String className()
    {
        return "Thor.NoticeTaskOptionsChange";
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1)
    {
        // Serializes with writeTo and writes the bytes as one array. The flags argument is not
        // consulted.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        arg0.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<NoticeTaskOptionsChange> CREATOR = new Parcelable.Creator<NoticeTaskOptionsChange> () {
        public NoticeTaskOptionsChange createFromParcel(Parcel paramParcel) {
            // Reads the one byte array stored by writeToParcel and decodes it into a new default
            // instance.
            byte[] vec = paramParcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(vec);
            NoticeTaskOptionsChange o = new NoticeTaskOptionsChange();
            o.readFrom(is);
            return o;
        }

        public NoticeTaskOptionsChange[] newArray(int paramInt) {
            return new NoticeTaskOptionsChange[paramInt];
        }
    };

}
