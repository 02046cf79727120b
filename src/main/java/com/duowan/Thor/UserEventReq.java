/*
 * Carries a user-event request made of a UserId struct plus user, room, option, channel and task
 * numbers, encoded in JCE tagged binary under tags 0 through 5. writeTo and readFrom must use the
 * same tag for each field. readFrom decodes the struct through a shared static template. The
 * Parcelable methods wrap the bytes from writeTo and feed them back through readFrom.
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

public class UserEventReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Shared by all instances, created on the first readFrom call and handed to the stream only as
     * the template for decoding tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lUid = 0L;
    public long lRoomId = 0L;
    public int iOpt = 0;
    public long lChannelId = 0L;
    public long lTaskId = 0L;

    /**
     * Each setter receives the value the field already holds, so the fields stay at their declared
     * defaults: tId is null and the numbers are 0.
     */
    public UserEventReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setIOpt(this.iOpt);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
    }

    public UserEventReq(UserId tId, long lUid, long lRoomId,
                        int iOpt, long lChannelId, long lTaskId) {
        setTId(tId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIOpt(iOpt);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIOpt() {
        return this.iOpt;
    }

    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        UserEventReq that = (UserEventReq) other;
        // All six fields are compared, the same set that is hashed below, so equal requests give
        // equal hashes; changing one list without the other breaks that rule.
        return (JceUtil.equals(this.tId, that.tId))
                && (JceUtil.equals(this.lUid, that.lUid))
                && (JceUtil.equals(this.lRoomId, that.lRoomId))
                && (JceUtil.equals(this.iOpt, that.iOpt))
                && (JceUtil.equals(this.lChannelId,
                that.lChannelId))
                && (JceUtil.equals(this.lTaskId, that.lTaskId));
    }

    public int hashCode() {
        // Slot order follows tag order, and Arrays.hashCode folds the slots as 31*r + h starting
        // from r = 1. Swapping slots therefore changes the result, and a new field needs a larger
        // array.
        int[] hashes = new int[6];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.lUid);
        hashes[2] = JceUtil.hashCode(this.lRoomId);
        hashes[3] = JceUtil.hashCode(this.iOpt);
        hashes[4] = JceUtil.hashCode(this.lChannelId);
        hashes[5] = JceUtil.hashCode(this.lTaskId);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;
        try {
            // Object.clone is shallow: the copy shares the same UserId instance as tId, so changes
            // made to that struct show up in both objects.
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // A null tId is left out of the stream entirely, which makes tag 0 optional on the wire;
        // the numeric fields are always written, even when they are 0.
        if (this.tId != null)
            out.write(this.tId, 0);
        out.write(this.lUid, 1);
        out.write(this.lRoomId, 2);
        out.write(this.iOpt, 3);
        out.write(this.lChannelId, 4);
        out.write(this.lTaskId, 5);
    }

    // Parcels carry the JCE-encoded bytes of the struct.
    public static final Parcelable.Creator<UserEventReq> CREATOR = new Parcelable.Creator<UserEventReq>() {
        public UserEventReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            UserEventReq req = new UserEventReq();
            req.readFrom(in);
            return req;
        }

        public UserEventReq[] newArray(int size) {
            return new UserEventReq[size];
        }
    };

    public void readFrom(JceInputStream in) {
        if (cache_tId == null)
            cache_tId = new UserId();
        // false marks tag 0 as optional, matching writeTo skipping a null tId; the cast is needed
        // because the stream's read returns the general struct type.
        setTId((UserId) in.read(cache_tId, 0, false));
        // Each numeric read passes the field's current value as the default, so a missing tag
        // keeps whatever value was set before readFrom ran.
        setLUid(in.read(this.lUid, 1, false));
        setLRoomId(in.read(this.lRoomId, 2, false));
        setIOpt(in.read(this.iOpt, 3, false));
        setLChannelId(in.read(this.lChannelId, 4, false));
        setLTaskId(in.read(this.lTaskId, 5, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder,
                level);
        displayer.display(this.tId, "tId").display(this.lUid, "lUid")
                .display(this.lRoomId, "lRoomId").display(this.iOpt, "iOpt")
                .display(this.lChannelId, "lChannelId")
                .display(this.lTaskId, "lTaskId");
    }

    /**
     * Encodes with writeTo into a fresh stream and stores the result as one byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.UserEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.UserEventReq";
    }

}
