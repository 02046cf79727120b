/*
 * Request message carrying a user identity and a task id, encoded with the JCE tag scheme and
 * passed between Android components as a Parcelable. writeTo puts tId under tag 0 and lTaskId
 * under tag 1, and readFrom reads the same tags back, so the two methods must change together.
 * writeToParcel and CREATOR reuse that encoding, so a parcel holds exactly one JCE byte array.
 * equals, hashCode and display cover the same two fields.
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

public class GetSharePageInfoReq extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Prototype UserId passed to stream.read when decoding tag 0. It is created on the first
     * readFrom call of any instance and then shared by every instance of this class.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public long lTaskId = 0L;

    /**
     * Re-applies the field defaults, a null tId and a task id of 0. readFrom later passes these
     * current values as fallbacks for tags that are missing from the stream.
     */
    public GetSharePageInfoReq() {
        setTId(this.tId);
        setLTaskId(this.lTaskId);
    }

    public GetSharePageInfoReq(UserId tId, long lTaskId) {
        setTId(tId);
        setLTaskId(lTaskId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId id) {
        this.tId = id;
    }

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public String className() {
        return "Thor.GetSharePageInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetSharePageInfoReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetSharePageInfoReq other = (GetSharePageInfoReq) o;

        // JceUtil.equals is used for both fields, so the null tId check stays inside the library
        // call and two requests with null tIds and equal task ids compare equal.
        return (JceUtil.equals(this.tId, other.tId))
                && (JceUtil.equals(this.lTaskId, other.lTaskId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lTaskId) });
    }

    /**
     * Returns whatever super.clone() produces, or null if that call throws
     * CloneNotSupportedException, so callers must be ready for a null copy.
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
        // A null tId is not written at all, so tag 0 is missing from the output and a reader
        // decodes it as absent instead of failing.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lTaskId, 1);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // Both reads pass false for the required flag, so a stream that lacks tag 0 or tag 1 does
        // not fail here.
        setTId((UserId) stream.read(cache_tId, 0, false));

        setLTaskId(stream.read(this.lTaskId, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder,
                level);

        displayer.display(this.tId, "tId");

        displayer.display(this.lTaskId, "lTaskId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and stores the bytes as one array. createFromParcel must
     * read it back with createByteArray, which is the matching call.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();

        writeTo(stream);

        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetSharePageInfoReq> CREATOR = new Parcelable.Creator<GetSharePageInfoReq>() {
        public GetSharePageInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream stream = new JceInputStream();

            stream.warp(bytes);

            GetSharePageInfoReq req = new GetSharePageInfoReq();

            req.readFrom(stream);

            return req;
        }

        public GetSharePageInfoReq[] newArray(int size) {
            return new GetSharePageInfoReq[size];
        }
    };
}
