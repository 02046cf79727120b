/*
 * Wraps a single UserId as the only field, tag 0, of a Jce-encoded request, and supports
 * Parcelable by storing the Jce bytes as one byte array that CREATOR decodes again through
 * readFrom.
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

public class GetUserLivePrivReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and then shared by every instance as the UserId handed to the
     * stream read.
     */
    static UserId cache_tId;
    public static final Parcelable.Creator<GetUserLivePrivReq> CREATOR = new Parcelable.Creator<GetUserLivePrivReq>() {
        @Override // android.os.Parcelable.Creator
        public final GetUserLivePrivReq createFromParcel(Parcel parcel) {
            // Expects the array written by writeToParcel at the parcel's current position.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserLivePrivReq getUserLivePrivReq = new GetUserLivePrivReq();
            getUserLivePrivReq.readFrom(jceInputStream);
            return getUserLivePrivReq;
        }

        @Override // android.os.Parcelable.Creator
        public final GetUserLivePrivReq[] newArray(int size) {
            return new GetUserLivePrivReq[size];
        }
    };
    /**
     * Starts null; while it is null, writeTo emits no tag 0.
     */
    public UserId tId = null;

    public GetUserLivePrivReq() {
        setTId(this.tId);
    }

    public GetUserLivePrivReq(UserId userId) {
        setTId(userId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality depends on tId alone, compared through JceUtil.equals.
        return JceUtil.equals(this.tId, ((GetUserLivePrivReq) obj).tId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share the same UserId object, so changes
            // made through one tId are visible through the other.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // This method assigns cache_tId only when it is null, so later parses reuse the same
        // UserId instead of allocating a new template each time.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as one byte array, the form CREATOR reads
        // back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetUserLivePrivReq";
    }

    public String className() {
        return "Thor.GetUserLivePrivReq";
    }
}
