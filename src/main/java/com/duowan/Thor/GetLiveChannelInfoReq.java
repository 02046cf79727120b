/*
 * Carries a user id and two long identifiers as a JCE struct, and sends it across Android parcels
 * as JCE bytes. writeTo and readFrom use the same tags, 0 to 2, so bytes written by one read back
 * field for field through the other. writeToParcel stores the writeTo output as a single byte
 * array. CREATOR builds a default instance and runs readFrom over those bytes. equals and hashCode
 * cover the same three fields.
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

public class GetLiveChannelInfoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId;
    public long lChannelId;
    public long lTaskId;

    public GetLiveChannelInfoReq() {
        setTId(null);
        setLChannelId(0);
        setLTaskId(0);
    }

    /**
     * Each field gets its default first, and then each argument goes through its setter, so
     * constructor input takes the same path as later updates.
     */
    public GetLiveChannelInfoReq(UserId tId, long lChannelId, long lTaskId) {
        this.tId = null;
        this.lChannelId = 0;
        this.lTaskId = 0;
        setTId(tId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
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

    /**
     * Only another instance of exactly this class can match, never a subclass, and its tId,
     * lChannelId and lTaskId must all agree under JceUtil.equals. hashCode folds the same three
     * fields, so change the two together.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetLiveChannelInfoReq getLiveChannelInfoReq = (GetLiveChannelInfoReq) obj;
        if (JceUtil.equals(this.tId, getLiveChannelInfoReq.tId) && JceUtil.equals(this.lChannelId, getLiveChannelInfoReq.lChannelId) && JceUtil.equals(this.lTaskId, getLiveChannelInfoReq.lTaskId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId)});
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * tId goes under tag 0 only when it is non-null, while both longs are always written. These
     * tags are the contract with readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lChannelId, 1);
        jceOutputStream.write(this.lTaskId, 2);
    }

    /**
     * This object is shared by every instance and is created lazily on the first readFrom. It is
     * passed to the stream as the template for the tag 0 struct.
     */
    static UserId cache_tId;

    /**
     * Each long read passes the field's current value as its default. A tag missing from the
     * stream therefore leaves the field as it was, which is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setLChannelId(jceInputStream.read(this.lChannelId, 1, false));
        setLTaskId(jceInputStream.read(this.lTaskId, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lChannelId, "lChannelId");
        jceDisplayer.display(this.lTaskId, "lTaskId");
    }

    public String className() {
        return "Thor.GetLiveChannelInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelInfoReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetLiveChannelInfoReq> CREATOR = new Creator<GetLiveChannelInfoReq>() {
        // The instance starts from the no-argument constructor, so any tag absent from the bytes
        // keeps its constructor default after readFrom.
        public GetLiveChannelInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveChannelInfoReq req = new GetLiveChannelInfoReq();
            req.readFrom(stream);
            return req;
        }

        public GetLiveChannelInfoReq[] newArray(int size) {
            return new GetLiveChannelInfoReq[size];
        }
    };
}
