/*
 * Holds seven numeric fields, lUid through lInterval, and encodes them as JCE tags 0 to 6 in
 * declaration order. writeTo writes every tag in ascending order, and readFrom reads the same
 * tags, each as not required with the current value as fallback, so a missing tag keeps the
 * constructor's 0. The Parcel path encodes with writeTo into one byte array and decodes it back
 * through readFrom into a new default instance. equals, hashCode and display all cover the same
 * seven fields in the same order.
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

public class NoticeAnchorPunish extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every field is set to 0 and the setters are then called with those same zeros, so a default
     * instance encodes 0 under all seven tags.
     */
    public NoticeAnchorPunish() {
        lUid = 0L;
        lRoomId = 0L;
        lChannelId = 0L;
        lTaskId = 0L;
        iType = 0;
        lStartTime = 0L;
        lInterval = 0L;
        setLUid(lUid);
        setLRoomId(lRoomId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setIType(iType);
        setLStartTime(lStartTime);
        setLInterval(lInterval);
    }

    /**
     * Parameters follow tag order; for example, new NoticeAnchorPunish(5L, 6L, 7L, 8L, 2, 100L,
     * 30L) encodes 5 under tag 0, 2 under tag 4 and 30 under tag 6.
     */
    public NoticeAnchorPunish(long uid, long roomId, long channelId, long taskId, int type, long startTime, long interval) {
        lUid = 0L;
        lRoomId = 0L;
        lChannelId = 0L;
        lTaskId = 0L;
        iType = 0;
        lStartTime = 0L;
        lInterval = 0L;
        setLUid(uid);
        setLRoomId(roomId);
        setLChannelId(channelId);
        setLTaskId(taskId);
        setIType(type);
        setLStartTime(startTime);
        setLInterval(interval);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long l) {
        lUid = l;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long l) {
        lRoomId = l;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long l) {
        lChannelId = l;
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long l) {
        lTaskId = l;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int i) {
        iType = i;
    }

    public long getLStartTime() {
        return lStartTime;
    }

    public void setLStartTime(long l) {
        lStartTime = l;
    }

    public long getLInterval() {
        return lInterval;
    }

    public void setLInterval(long l) {
        lInterval = l;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        NoticeAnchorPunish noticeanchorpunish = (NoticeAnchorPunish) obj;
        // All seven fields must match, and the && chain stops at the first mismatch.
        return JceUtil.equals(lUid, noticeanchorpunish.lUid) && JceUtil.equals(lRoomId, noticeanchorpunish.lRoomId) && JceUtil.equals(lChannelId, noticeanchorpunish.lChannelId) && JceUtil.equals(lTaskId, noticeanchorpunish.lTaskId) && JceUtil.equals(iType, noticeanchorpunish.iType) && JceUtil.equals(lStartTime, noticeanchorpunish.lStartTime) && JceUtil.equals(lInterval, noticeanchorpunish.lInterval);
    }

    public int hashCode() {
        // Arrays.hashCode mixes the seven JceUtil hashes in field order, so swapping the values of
        // two fields of the same type, such as lRoomId and lChannelId, usually changes the hash.
        return Arrays.hashCode((new int[] {
            JceUtil.hashCode(lUid), JceUtil.hashCode(lRoomId), JceUtil.hashCode(lChannelId), JceUtil.hashCode(lTaskId), JceUtil.hashCode(iType), JceUtil.hashCode(lStartTime), JceUtil.hashCode(lInterval)
        }));
    }

    /**
     * Object.clone copies all seven primitives, so later changes to the copy do not reach the
     * original.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
        }
        return obj;
    }

    /**
     * Primitives cannot be null, so tags 0 to 6 are all written even when a value is 0; readFrom
     * expects the same tag for each field.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(lUid, 0);
        jceoutputstream.write(lRoomId, 1);
        jceoutputstream.write(lChannelId, 2);
        jceoutputstream.write(lTaskId, 3);
        jceoutputstream.write(iType, 4);
        jceoutputstream.write(lStartTime, 5);
        jceoutputstream.write(lInterval, 6);
    }

    /**
     * Each read passes the field's current value as fallback with required set to false; tag 4 is
     * read as an int and the others as longs, matching the types writeTo wrote.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setLUid(jceinputstream.read(lUid, 0, false));
        setLRoomId(jceinputstream.read(lRoomId, 1, false));
        setLChannelId(jceinputstream.read(lChannelId, 2, false));
        setLTaskId(jceinputstream.read(lTaskId, 3, false));
        setIType(jceinputstream.read(iType, 4, false));
        setLStartTime(jceinputstream.read(lStartTime, 5, false));
        setLInterval(jceinputstream.read(lInterval, 6, false));
    }

    /**
     * Appends each field with its name at the given level, in the same order as the tags.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(lChannelId, "lChannelId");
        jcedisplayer.display(lTaskId, "lTaskId");
        jcedisplayer.display(iType, "iType");
        jcedisplayer.display(lStartTime, "lStartTime");
        jcedisplayer.display(lInterval, "lInterval");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are not used; the whole struct is stored as one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<NoticeAnchorPunish> CREATOR = new Parcelable.Creator<NoticeAnchorPunish>() {
        // Wraps the parcel's byte array in a JceInputStream and decodes it into a zeroed default
        // instance.
        public NoticeAnchorPunish createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            NoticeAnchorPunish noticeanchorpunish = new NoticeAnchorPunish();
            noticeanchorpunish.readFrom(jceinputstream);
            return noticeanchorpunish;
        }

        public NoticeAnchorPunish[] newArray(int i) {
            return (new NoticeAnchorPunish[i]);
        }

    };
    /**
     * The seven fields below map to tags 0 to 6 in this order; iType is the only int among them.
     */
    public long lUid;
    public long lRoomId;
    public long lChannelId;
    public long lTaskId;
    public int iType;
    public long lStartTime;
    public long lInterval;

    public String fullClassName() {
        return "com.duowan.Thor.NoticeAnchorPunish";
    }

    public String className() {
        return "Thor.NoticeAnchorPunish";
    }
}
