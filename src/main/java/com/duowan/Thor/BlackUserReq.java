/*
 * Encodes a request as a JCE struct with a UserId at tag 0, then lRoomId, lBlackUid, iOptType,
 * lChannelId and lTaskId at tags 1 to 5. writeTo and readFrom map the fields to those tags.
 * writeToParcel and CREATOR wrap that encoding in a Parcel byte array. readFrom depends on the
 * static cache_tId template, which it creates on its first call and which every instance then
 * shares.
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

public class BlackUserReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the stream when tag 0 is decoded. It is created lazily by readFrom and
     * shared by all instances.
     */
    static UserId cache_tId;
    public static final Parcelable.Creator<BlackUserReq> CREATOR = new Parcelable.Creator<BlackUserReq>() {
        public BlackUserReq[] newArray(int i) {
            return new BlackUserReq[i];
        }

        // Rebuilds an instance from the byte array written by writeToParcel, by running readFrom
        // over it.
        public BlackUserReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BlackUserReq blackUserReq = new BlackUserReq();
            blackUserReq.readFrom(jceInputStream);
            return blackUserReq;
        }
    };
    public UserId tId = null;
    public long lRoomId = 0;
    public long lBlackUid = 0;
    public int iOptType = 0;
    public long lChannelId = 0;
    public long lTaskId = 0;

    /**
     * Routes the initializer values through the setters, leaving tId null and every numeric field
     * 0.
     */
    public BlackUserReq() {
        setTId(this.tId);
        setLRoomId(this.lRoomId);
        setLBlackUid(this.lBlackUid);
        setIOptType(this.iOptType);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
    }

    /**
     * The arguments follow tag order 0 to 5, the same order writeTo uses.
     */
    public BlackUserReq(UserId userId, long roomId, long blackUid, int optType, long channelId, long taskId) {
        setTId(userId);
        setLRoomId(roomId);
        setLBlackUid(blackUid);
        setIOptType(optType);
        setLChannelId(channelId);
        setLTaskId(taskId);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.BlackUserReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.BlackUserReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLBlackUid() {
        return this.lBlackUid;
    }

    public void setLBlackUid(long blackUid) {
        this.lBlackUid = blackUid;
    }

    public int getIOptType() {
        return this.iOptType;
    }

    public void setIOptType(int optType) {
        this.iOptType = optType;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long channelId) {
        this.lChannelId = channelId;
    }

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long taskId) {
        this.lTaskId = taskId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BlackUserReq blackUserReq = (BlackUserReq) obj;
        return JceUtil.equals(this.tId, blackUserReq.tId) && JceUtil.equals(this.lRoomId, blackUserReq.lRoomId) && JceUtil.equals(this.lBlackUid, blackUserReq.lBlackUid) && JceUtil.equals(this.iOptType, blackUserReq.iOptType) && JceUtil.equals(this.lChannelId, blackUserReq.lChannelId) && JceUtil.equals(this.lTaskId, blackUserReq.lTaskId);
    }

    public int hashCode() {
        // Folds six per-field hashes with Arrays.hashCode. Because the array is int[],
        // JceUtil.hashCode must reduce each long to an int before the 31-based fold.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lBlackUid), JceUtil.hashCode(this.iOptType), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId)});
    }

    public Object clone() {
        try {
            // Shallow copy: the copy and the original share one tId reference.
            return (BlackUserReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * A null tId is skipped, so tag 0 is absent. The five numeric fields are always written, even
     * when 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.lBlackUid, 2);
        jceOutputStream.write(this.iOptType, 3);
        jceOutputStream.write(this.lChannelId, 4);
        jceOutputStream.write(this.lTaskId, 5);
    }

    /**
     * The template must exist before tag 0 is read, so it is created here on the first decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // All tags are read as optional, so an absent tag does not fail the decode. Each numeric
        // read falls back to the field's current value.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setLBlackUid(jceInputStream.read(this.lBlackUid, 2, false));
        setIOptType(jceInputStream.read(this.iOptType, 3, false));
        setLChannelId(jceInputStream.read(this.lChannelId, 4, false));
        setLTaskId(jceInputStream.read(this.lTaskId, 5, false));
    }

    /**
     * Appends each field with its name, in tag order, at the indent level i given to JceDisplayer.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lBlackUid, "lBlackUid");
        jceDisplayer.display(this.iOptType, "iOptType");
        jceDisplayer.display(this.lChannelId, "lChannelId");
        jceDisplayer.display(this.lTaskId, "lTaskId");
    }

    /**
     * The flags argument is ignored. The Parcel carries the JCE encoding from writeTo as one byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
