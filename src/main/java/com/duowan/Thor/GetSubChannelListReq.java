/*
 * Request message pairing a user identity with a long position and an int page size, encoded as
 * JCE tags 0, 1 and 2. writeTo skips a null tId but always writes the two numbers, and readFrom
 * reads the same tags back as optional, so both methods must change together. A lazily built
 * static UserId serves as the decode prototype for tag 0. Parcel transport reuses the JCE bytes
 * through writeToParcel and CREATOR.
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

public class GetSubChannelListReq extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Prototype UserId for decoding tag 0. It is created on the first readFrom call and shared by
     * all instances of this class.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public long lPos = 0L;

    public int iPageSize = 0;

    /**
     * Keeps tId null and both numbers 0. These current values are what readFrom falls back on for
     * absent tags.
     */
    public GetSubChannelListReq() {
        setTId(this.tId);
        setLPos(this.lPos);
        setIPageSize(this.iPageSize);
    }

    public GetSubChannelListReq(UserId tId, long lPos, int iPageSize) {
        setTId(tId);
        setLPos(lPos);
        setIPageSize(iPageSize);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId id) {
        this.tId = id;
    }

    public long getLPos() {
        return this.lPos;
    }

    public void setLPos(long lPos) {
        this.lPos = lPos;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public String className() {
        return "Thor.GetSubChannelListReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetSubChannelListReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetSubChannelListReq other = (GetSubChannelListReq) o;

        // Null tIds are compared inside JceUtil.equals, so two requests with null tIds and equal
        // numbers are equal.
        return (JceUtil.equals(this.tId, other.tId))
                && (JceUtil.equals(this.lPos, other.lPos))
                && (JceUtil.equals(this.iPageSize,
                        other.iPageSize));
    }

    /**
     * Hashes the three per-field JceUtil hashes as one array, in equals order, so equal requests
     * get the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lPos), JceUtil.hashCode(this.iPageSize) });
    }

    /**
     * Returns the super.clone() result, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // When tId is null, tag 0 is omitted and only tags 1 and 2 appear in the output.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lPos, 1);

        stream.write(this.iPageSize, 2);
    }

    /**
     * The prototype is created before the first read so that stream.read has a UserId instance to
     * decode into.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // Every read is optional (false). lPos and iPageSize pass their current values as
        // fallbacks for a missing tag.
        setTId((UserId) stream.read(cache_tId, 0, false));

        setLPos(stream.read(this.lPos, 1, false));

        setIPageSize(stream.read(this.iPageSize, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder,
                level);

        displayer.display(this.tId, "tId");

        displayer.display(this.lPos, "lPos");

        displayer.display(this.iPageSize, "iPageSize");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo bytes as one Parcel byte array, mirrored by createByteArray in
     * createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();

        writeTo(stream);

        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetSubChannelListReq> CREATOR = new Parcelable.Creator<GetSubChannelListReq>() {
        // Decodes the parcel bytes into a fresh default instance through readFrom.
        public GetSubChannelListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream stream = new JceInputStream();

            stream.warp(bytes);

            GetSubChannelListReq req = new GetSubChannelListReq();

            req.readFrom(stream);

            return req;
        }

        public GetSubChannelListReq[] newArray(int size) {
            return new GetSubChannelListReq[size];
        }
    };
}
