/*
 * Holds three long fields, lUid, lChannelId and lTaskId, encoded as JCE tags 0, 1 and 2. writeTo
 * writes all three, readFrom reads each as not required with the current value as fallback, and
 * the Parcel methods carry the encoded bytes. A decoded instance therefore keeps 0 for any tag the
 * bytes lack.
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

public class NoticeChatClean extends JceStruct implements Cloneable, Parcelable {
    /**
     * All three fields start at 0, and the setter calls store those same zeros.
     */
    public NoticeChatClean() {
        lUid = 0L;
        lChannelId = 0L;
        lTaskId = 0L;
        setLUid(lUid);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    /**
     * Arguments follow tag order: uid goes to tag 0, channelId to tag 1 and taskId to tag 2.
     */
    public NoticeChatClean(long uid, long channelId, long taskId) {
        lUid = 0L;
        lChannelId = 0L;
        lTaskId = 0L;
        setLUid(uid);
        setLChannelId(channelId);
        setLTaskId(taskId);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long l) {
        lUid = l;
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

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        NoticeChatClean noticechatclean = (NoticeChatClean) obj;
        // All three ids must be equal; the comparison stops at the first one that differs.
        return JceUtil.equals(lUid, noticechatclean.lUid) && JceUtil.equals(lChannelId, noticechatclean.lChannelId) && JceUtil.equals(lTaskId, noticechatclean.lTaskId);
    }

    public int hashCode() {
        // With a, b and c being the JceUtil hashes in order, the result is 29791 + 961a + 31b + c;
        // if all three are 0, the hash is 29791.
        return Arrays.hashCode((new int[] {
            JceUtil.hashCode(lUid), JceUtil.hashCode(lChannelId), JceUtil.hashCode(lTaskId)
        }));
    }

    /**
     * Object.clone copies the three primitives, so the copy does not depend on the original.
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
     * Longs are never null, so all three tags are always written, and in ascending order.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(lUid, 0);
        jceoutputstream.write(lChannelId, 1);
        jceoutputstream.write(lTaskId, 2);
    }

    /**
     * Tags must match writeTo; each read passes the current field as the fallback for a missing
     * tag.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setLUid(jceinputstream.read(lUid, 0, false));
        setLChannelId(jceinputstream.read(lChannelId, 1, false));
        setLTaskId(jceinputstream.read(lTaskId, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(lChannelId, "lChannelId");
        jcedisplayer.display(lTaskId, "lTaskId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are not used; the struct goes into the parcel as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<NoticeChatClean> CREATOR = new Parcelable.Creator<NoticeChatClean>() {
        // Must consume exactly the byte array written by writeToParcel, which it decodes into a
        // new zeroed instance.
        public NoticeChatClean createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            NoticeChatClean noticechatclean = new NoticeChatClean();
            noticechatclean.readFrom(jceinputstream);
            return noticechatclean;
        }

        public NoticeChatClean[] newArray(int i) {
            return (new NoticeChatClean[i]);
        }

    };
    public long lUid;
    public long lChannelId;
    public long lTaskId;

    public String fullClassName() {
        return "com.duowan.Thor.NoticeChatClean";
    }

    public String className() {
        return "Thor.NoticeChatClean";
    }
}
