/*
 * Serialises one UserId as tag 0 of a Jce request and passes it through Parcels as the encoded
 * byte array, which CREATOR decodes again with readFrom.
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

public class GetUserModifyPrivReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so the one UserId built by the first readFrom serves later parses of every instance
     * as the template given to the stream.
     */
    static UserId cache_tId;
    public static final Parcelable.Creator<GetUserModifyPrivReq> CREATOR = new Parcelable.Creator<GetUserModifyPrivReq>() {
        @Override // android.os.Parcelable.Creator
        public final GetUserModifyPrivReq createFromParcel(Parcel parcel) {
            // Expects the array written by writeToParcel at the parcel's current position.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserModifyPrivReq getUserModifyPrivReq = new GetUserModifyPrivReq();
            getUserModifyPrivReq.readFrom(jceInputStream);
            return getUserModifyPrivReq;
        }

        @Override // android.os.Parcelable.Creator
        public final GetUserModifyPrivReq[] newArray(int size) {
            return new GetUserModifyPrivReq[size];
        }
    };
    /**
     * Null until set; writeTo leaves out tag 0 while it is null.
     */
    public UserId tId = null;

    public GetUserModifyPrivReq() {
        setTId(this.tId);
    }

    public GetUserModifyPrivReq(UserId userId) {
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
        // Only tId decides equality.
        return JceUtil.equals(this.tId, ((GetUserModifyPrivReq) obj).tId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy refers to the same UserId as the original; assign a new tId rather than
            // changing the shared one if the two must differ.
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
        // Built on first use rather than when the class loads, and reused afterwards.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads tag 0 as optional, giving cache_tId to the stream as the expected struct type.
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
        // Produces the same byte-array layout that CREATOR decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetUserModifyPrivReq";
    }

    public String className() {
        return "Thor.GetUserModifyPrivReq";
    }
}
