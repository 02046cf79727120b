/*
 * Encodes a request as a JCE struct holding a UserId at tag 0, then lTaskId, lChannelId,
 * lAudienceId and iSeatPos at tags 1 to 4. writeTo and readFrom convert between these fields and
 * their tags. writeToParcel and CREATOR carry the same encoding as a byte array inside an Android
 * Parcel. readFrom relies on the static cache_tId template, which it creates on first use and
 * which all instances share. equals, hashCode and display visit the fields in tag order.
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

public class CancelLinkInvationReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 0. It is created lazily in readFrom and never cleared.
     */
    static UserId cache_tId;
    public static final Parcelable.Creator<CancelLinkInvationReq> CREATOR = new Parcelable.Creator<CancelLinkInvationReq>() {
        public CancelLinkInvationReq[] newArray(int i) {
            return new CancelLinkInvationReq[i];
        }

        // Runs readFrom over the byte array stored by writeToParcel to rebuild an instance.
        public CancelLinkInvationReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CancelLinkInvationReq cancelLinkInvationReq = new CancelLinkInvationReq();
            cancelLinkInvationReq.readFrom(jceInputStream);
            return cancelLinkInvationReq;
        }
    };
    public UserId tId = null;
    public long lTaskId = 0;
    public long lChannelId = 0;
    public long lAudienceId = 0;
    public int iSeatPos = 0;

    /**
     * Pushes the initializer values through the setters, leaving tId null and the numeric fields
     * 0.
     */
    public CancelLinkInvationReq() {
        setTId(this.tId);
        setLTaskId(this.lTaskId);
        setLChannelId(this.lChannelId);
        setLAudienceId(this.lAudienceId);
        setISeatPos(this.iSeatPos);
    }

    /**
     * The arguments follow tag order 0 to 4, the same order writeTo uses.
     */
    public CancelLinkInvationReq(UserId userId, long taskId, long channelId, long audienceId, int seatPos) {
        setTId(userId);
        setLTaskId(taskId);
        setLChannelId(channelId);
        setLAudienceId(audienceId);
        setISeatPos(seatPos);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.CancelLinkInvationReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.CancelLinkInvationReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long taskId) {
        this.lTaskId = taskId;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long channelId) {
        this.lChannelId = channelId;
    }

    public long getLAudienceId() {
        return this.lAudienceId;
    }

    public void setLAudienceId(long audienceId) {
        this.lAudienceId = audienceId;
    }

    public int getISeatPos() {
        return this.iSeatPos;
    }

    public void setISeatPos(int seatPos) {
        this.iSeatPos = seatPos;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CancelLinkInvationReq cancelLinkInvationReq = (CancelLinkInvationReq) obj;
        return JceUtil.equals(this.tId, cancelLinkInvationReq.tId) && JceUtil.equals(this.lTaskId, cancelLinkInvationReq.lTaskId) && JceUtil.equals(this.lChannelId, cancelLinkInvationReq.lChannelId) && JceUtil.equals(this.lAudienceId, cancelLinkInvationReq.lAudienceId) && JceUtil.equals(this.iSeatPos, cancelLinkInvationReq.iSeatPos);
    }

    public int hashCode() {
        // Combines five per-field hashes with Arrays.hashCode, in the same order equals compares
        // them, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lAudienceId), JceUtil.hashCode(this.iSeatPos)});
    }

    public Object clone() {
        try {
            // Shallow copy from Object.clone: the tId object is shared, not duplicated.
            return (CancelLinkInvationReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * A null tId is left out, so tag 0 is absent. The longs and iSeatPos are always written, even
     * when 0. Changing a tag number changes the bytes any peer decodes.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lTaskId, 1);
        jceOutputStream.write(this.lChannelId, 2);
        jceOutputStream.write(this.lAudienceId, 3);
        jceOutputStream.write(this.iSeatPos, 4);
    }

    /**
     * Creates the template before the first read of tag 0 needs it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags are read as optional, so a missing one does not abort the decode. Each numeric read
        // falls back to the field's current value.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setLTaskId(jceInputStream.read(this.lTaskId, 1, false));
        setLChannelId(jceInputStream.read(this.lChannelId, 2, false));
        setLAudienceId(jceInputStream.read(this.lAudienceId, 3, false));
        setISeatPos(jceInputStream.read(this.iSeatPos, 4, false));
    }

    /**
     * Appends each field with its name, in tag order, at the indent level i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lTaskId, "lTaskId");
        jceDisplayer.display(this.lChannelId, "lChannelId");
        jceDisplayer.display(this.lAudienceId, "lAudienceId");
        jceDisplayer.display(this.iSeatPos, "iSeatPos");
    }

    /**
     * The flags argument is ignored. The Parcel carries one byte array with the JCE encoding,
     * which CREATOR decodes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
