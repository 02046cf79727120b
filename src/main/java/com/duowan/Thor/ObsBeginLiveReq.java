/*
 * Bundles a UserId struct with four long ids (user, task, channel and live) and converts them to
 * and from JCE tags 0 to 4. The same encoding carries the object across Android Parcels:
 * writeToParcel stores the JCE bytes and CREATOR rebuilds the object with readFrom. Decoding the
 * nested UserId relies on a static template instance that is shared by all objects and created on
 * first use. equals, hashCode and display each walk the five fields in tag order.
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
 * 给OBS的开播请求
 */
public class ObsBeginLiveReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Written as a nested JCE struct under tag 0, and left out of the output when null.
     */
    public UserId tId = null;

    public long lUid = 0L;

    public long lTaskId = 0L;

    public long lChannelId = 0L;

    public long lLiveId = 0L;

    /**
     * A template UserId that tells the stream which struct type to decode under tag 0. It is
     * created on the first readFrom and then shared by every instance.
     */
    static UserId cache_tId;

    /**
     * The setters get the field defaults, so a new request has a null tId and all four longs at 0.
     */
    public ObsBeginLiveReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setLTaskId(this.lTaskId);
        setLChannelId(this.lChannelId);
        setLLiveId(this.lLiveId);
    }

    public ObsBeginLiveReq(UserId id, long uid, long taskId, long channelId, long liveId) {
        setTId(id);
        setLUid(uid);
        setLTaskId(taskId);
        setLChannelId(channelId);
        setLLiveId(liveId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    /**
     * Requires the same runtime class and then compares the fields in tag order, tId first through
     * JceUtil, ending at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ObsBeginLiveReq req = (ObsBeginLiveReq) other;
            return !JceUtil.equals(this.tId, req.tId) ? false : (!JceUtil.equals(this.lUid, req.lUid) ? false : (!JceUtil.equals(this.lTaskId, req.lTaskId) ? false : (!JceUtil.equals(this.lChannelId, req.lChannelId) ? false : JceUtil.equals(this.lLiveId, req.lLiveId))));
        } else {
            return false;
        }
    }

    /**
     * Combines the five per-field hashes with Arrays.hashCode; any field added to equals must be
     * added here too, or the two will disagree.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lLiveId)});
    }

    /**
     * Hands back super.clone()'s result; the empty catch would return null only if
     * CloneNotSupportedException were thrown despite the class being Cloneable.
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
     * The order and tag numbers here must match readFrom. A null tId drops tag 0, while the four
     * longs are always written.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lUid, 1);
        stream.write(this.lTaskId, 2);
        stream.write(this.lChannelId, 3);
        stream.write(this.lLiveId, 4);
    }

    /**
     * Each long read is optional and falls back to the field's current value. For example, a
     * stream holding only tags 1 and 4 on a new object fills lUid and lLiveId, leaves lTaskId and
     * lChannelId at 0, and decodes tId against the template.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        setTId((UserId) stream.read(cache_tId, 0, false));
        setLUid(stream.read(this.lUid, 1, false));
        setLTaskId(stream.read(this.lTaskId, 2, false));
        setLChannelId(stream.read(this.lChannelId, 3, false));
        setLLiveId(stream.read(this.lLiveId, 4, false));
    }

    /**
     * Appends each field, labelled with its name, to the builder at the given indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lTaskId, "lTaskId");
        displayer.display(this.lChannelId, "lChannelId");
        displayer.display(this.lLiveId, "lLiveId");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "Thor.ObsBeginLiveReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.ObsBeginLiveReq";
    }

    /**
     * Unwraps the parcel's byte array with JceInputStream.warp and decodes it into a new default
     * request.
     */
    public static final Parcelable.Creator<ObsBeginLiveReq> CREATOR = new Creator<ObsBeginLiveReq>() {
        public ObsBeginLiveReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ObsBeginLiveReq req = new ObsBeginLiveReq();
            req.readFrom(stream);
            return req;
        }

        public ObsBeginLiveReq[] newArray(int size) {
            return new ObsBeginLiveReq[size];
        }
    };
}
