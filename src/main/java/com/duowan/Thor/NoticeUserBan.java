/*
 * Holds two user ids, a room id and an int type, and moves them between memory, the JCE tagged
 * binary format and Android Parcels. writeTo and readFrom use the same tags, 0 to 3, so they must
 * stay in step with each other and with any peer that decodes the bytes. Parceling also goes
 * through JCE: writeToParcel stores the encoded bytes as one array, and CREATOR decodes that array
 * with readFrom into a fresh instance.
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

/**
 * 广播禁言消息
 */
public class NoticeUserBan extends JceStruct implements Cloneable, Parcelable {

    public long lPresenterUid = 0L;

    public long lRoomId = 0L;

    public int iOptType = 0;

    public long lUid = 0L;

    /**
     * Each field already holds its declared default, so these setter calls leave a new object with
     * every field at zero.
     */
    public NoticeUserBan() {
        setLPresenterUid(this.lPresenterUid);
        setLRoomId(this.lRoomId);
        setIOptType(this.iOptType);
        setLUid(this.lUid);
    }

    public NoticeUserBan(long presenterUid, long roomId, int optType, long uid) {
        setLPresenterUid(presenterUid);
        setLRoomId(roomId);
        setIOptType(optType);
        setLUid(uid);
    }

    public long getLPresenterUid() {
        return lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIOptType() {
        return iOptType;
    }

    public void setIOptType(int iOptType) {
        this.iOptType = iOptType;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * The other object must have exactly the same runtime class, so a subclass is not equal even
     * with identical fields. Fields are compared in tag order, and the comparison stops at the
     * first one that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            NoticeUserBan ban = (NoticeUserBan) other;
            return !JceUtil.equals(this.lPresenterUid, ban.lPresenterUid) ? false : (!JceUtil.equals(this.lRoomId, ban.lRoomId) ? false : (!JceUtil.equals(this.iOptType, ban.iOptType) ? false : JceUtil.equals(this.lUid, ban.lUid)));
        } else {
            return false;
        }
    }

    /**
     * Folds the four per-field hashes with Arrays.hashCode over the same fields that equals
     * compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iOptType), JceUtil.hashCode(this.lUid)});
    }

    /**
     * Returns what super.clone() yields. The class is Cloneable, so the empty catch, which would
     * leave the result null, is not expected to run.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * The tag numbers identify the fields on the wire, so changing or reusing one breaks decoding
     * for a peer that still uses the old numbering.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lPresenterUid, 0);
        stream.write(this.lRoomId, 1);
        stream.write(this.iOptType, 2);
        stream.write(this.lUid, 3);
    }

    /**
     * Each read is optional and takes the field's current value as its fallback, so a tag missing
     * from the stream leaves that field unchanged. For example, a stream carrying only tags 0 and
     * 3 leaves lRoomId and iOptType at 0 on a new object.
     */
    public void readFrom(JceInputStream stream) {
        setLPresenterUid(stream.read(this.lPresenterUid, 0, false));
        setLRoomId(stream.read(this.lRoomId, 1, false));
        setIOptType(stream.read(this.iOptType, 2, false));
        setLUid(stream.read(this.lUid, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iOptType, "iOptType");
        displayer.display(this.lUid, "lUid");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Fixed string, so renaming or moving the class does not change this name or fullClassName.
     */
    public String className() {
        return "Thor.NoticeUserBan";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.NoticeUserBan";
    }
    public static final Parcelable.Creator<NoticeUserBan> CREATOR = new Creator<NoticeUserBan>() {
        public NoticeUserBan createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NoticeUserBan ban = new NoticeUserBan();
            ban.readFrom(stream);
            return ban;
        }

        public NoticeUserBan[] newArray(int size) {
            return new NoticeUserBan[size];
        }
    };

}
