/*
 * Holds a link-status notice of three long identifiers and one int status, and carries it both in
 * the TAF JCE tagged format and through Android Parcels. writeTo emits the fields under tags 0 to
 * 3, and readFrom reads the same tags back. writeToParcel stores the JCE bytes as one byte array,
 * and CREATOR rebuilds a default object and feeds those bytes to readFrom. So the tag numbering is
 * the single contract that both paths and any remote peer depend on.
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

public class NoticeRoomLinkStatus extends JceStruct implements Cloneable, Parcelable
{

    /**
     * Wire tag 0.
     */
    public long lAnchorId = 0L;
    /**
     * Wire tag 1. Tags belong to each struct, so the same name can sit under another tag in a
     * different notice.
     */
    public long lChannelId = 0L;
    /**
     * Wire tag 2.
     */
    public long lTaskId = 0L;
    /**
     * Wire tag 3. Any int is stored, since nothing here restricts which status codes are valid.
     */
    public int iLinkStatus = 0;

    /**
     * Leaves every field at 0. This matters for readFrom, where a missing tag keeps the value
     * already present.
     */
    public NoticeRoomLinkStatus()
    {
        setLAnchorId(lAnchorId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setILinkStatus(iLinkStatus);
    }

    public NoticeRoomLinkStatus(long lAnchorId, long lChannelId, long lTaskId, int iLinkStatus)
    {
        setLAnchorId(lAnchorId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setILinkStatus(iLinkStatus);
    }

    public long getLAnchorId()
    {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId)
    {
        this.lAnchorId = lAnchorId;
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

    public int getILinkStatus()
    {
        return iLinkStatus;
    }

    public void setILinkStatus(int iLinkStatus)
    {
        this.iLinkStatus = iLinkStatus;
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
        NoticeRoomLinkStatus other = (NoticeRoomLinkStatus) o;
        // Compares the four fields in tag order and stops at the first difference. The class check
        // above makes a subclass instance never equal to this type.
        if (!JceUtil.equals(lAnchorId, other.lAnchorId)) {
            return false;
        }
        if (!JceUtil.equals(lChannelId, other.lChannelId)) {
            return false;
        }
        if (!JceUtil.equals(lTaskId, other.lTaskId)) {
            return false;
        }
        if (!JceUtil.equals(iLinkStatus, other.iLinkStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the same four fields as equals, so objects that compare equal hash alike. Keep both
        // lists in step when adding a field.
        int[] result = new int[] {
                JceUtil.hashCode(lAnchorId),
                JceUtil.hashCode(lChannelId),
                JceUtil.hashCode(lTaskId),
                JceUtil.hashCode(iLinkStatus)
        };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Object.clone makes a field-by-field copy, which is fully independent because every
            // field is primitive. Null is returned only if the unexpected
            // CloneNotSupportedException occurs.
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Every field is written in ascending tag order. readFrom reads the same tags, so
        // renumbering one side alone would scramble decoding.
        os.write(lAnchorId, 0);
        os.write(lChannelId, 1);
        os.write(lTaskId, 2);
        os.write(iLinkStatus, 3);
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // Each read passes the current value as its fallback, with false marking the tag optional.
        // A stream holding only tags 0 and 1 therefore leaves lTaskId and iLinkStatus at 0.
        setLAnchorId(is.read(lAnchorId, 0, false));
        setLChannelId(is.read(lChannelId, 1, false));
        setLTaskId(is.read(lTaskId, 2, false));
        setILinkStatus(is.read(iLinkStatus, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // Appends each field with its label to sb, indented according to level, in tag order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lAnchorId, "lAnchorId");
        _os.display(lChannelId, "lChannelId");
        _os.display(lTaskId, "lTaskId");
        _os.display(iLinkStatus, "iLinkStatus");
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeRoomLinkStatus";
    }

    public String className()
    {
        return "Thor.NoticeRoomLinkStatus";
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1)
    {
        // Serializes through writeTo and stores the result as a single byte array. The flags
        // argument is not used.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        arg0.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<NoticeRoomLinkStatus> CREATOR = new Parcelable.Creator<NoticeRoomLinkStatus> () {
        public NoticeRoomLinkStatus createFromParcel(Parcel paramParcel) {
            // Takes the byte array that writeToParcel stored and decodes it into a fresh default
            // instance.
            byte[] vec = paramParcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(vec);
            NoticeRoomLinkStatus o = new NoticeRoomLinkStatus();
            o.readFrom(is);
            return o;
        }

        public NoticeRoomLinkStatus[] newArray(int paramInt) {
            return new NoticeRoomLinkStatus[paramInt];
        }
    };

}
