/*
 * Request message holding three long identifiers, a channel id, a task id and a user id, written
 * as JCE tags 0, 1 and 2. writeTo and readFrom must keep the same tag numbers, and readFrom
 * assigns each field through its setter. For Android IPC, writeToParcel stores the encoded bytes
 * as one array and CREATOR decodes them back through readFrom. equals, hashCode and display all go
 * over the same three fields.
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

public class GetSignUpInfoReq extends JceStruct implements Cloneable,
        Parcelable {
    public long lChannelId = 0;
    public long lTaskId = 0;
    public long lUid = 0;

    /**
     * Reassigns the zero defaults to themselves. These current values are the fallbacks readFrom
     * passes for absent tags.
     */
    public GetSignUpInfoReq() {
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
        setLUid(this.lUid);
    }

    public GetSignUpInfoReq(long lChannelId, long lTaskId, long lUid) {
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setLUid(lUid);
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

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String className() {
        return "Thor.GetSignUpInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetSignUpInfoReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetSignUpInfoReq other = (GetSignUpInfoReq) o;

        // All three ids must match for two requests to be equal. Each comparison goes through
        // JceUtil.equals, the same helper family that hashCode uses.
        return (JceUtil.equals(this.lChannelId,
                other.lChannelId))
                && (JceUtil.equals(this.lTaskId, other.lTaskId))
                && (JceUtil.equals(this.lUid, other.lUid));
    }

    /**
     * Combines the JceUtil hash of each long in field order via Arrays.hashCode, matching the
     * fields compared in equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lChannelId),
                JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.lUid) });
    }

    /**
     * Returns the super.clone() result, or null when CloneNotSupportedException is thrown.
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
     * Every field is a primitive, so there is no null check, and all three tags are always
     * written, even when a value is 0.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lChannelId, 0);

        stream.write(this.lTaskId, 1);

        stream.write(this.lUid, 2);
    }

    /**
     * The required flag is false on each read, and the field's current value is supplied as the
     * fallback for its tag.
     */
    public void readFrom(JceInputStream stream) {
        setLChannelId(stream.read(this.lChannelId, 0, false));

        setLTaskId(stream.read(this.lTaskId, 1, false));

        setLUid(stream.read(this.lUid, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder,
                level);

        displayer.display(this.lChannelId, "lChannelId");

        displayer.display(this.lTaskId, "lTaskId");

        displayer.display(this.lUid, "lUid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises with writeTo and stores the bytes as a single array, which createFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();

        writeTo(stream);

        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetSignUpInfoReq> CREATOR = new Parcelable.Creator<GetSignUpInfoReq>() {
        // Wraps the parcel bytes in a JceInputStream and fills a new default instance through
        // readFrom.
        public GetSignUpInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream stream = new JceInputStream();

            stream.warp(bytes);

            GetSignUpInfoReq req = new GetSignUpInfoReq();

            req.readFrom(stream);

            return req;
        }

        public GetSignUpInfoReq[] newArray(int size) {
            return new GetSignUpInfoReq[size];
        }
    };
}
