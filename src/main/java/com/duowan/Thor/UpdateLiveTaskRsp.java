/*
 * Holds one int result code for a live-task update and converts it to and from the JCE tagged
 * binary form: writeTo puts iRet under tag 0 and readFrom reads tag 0 back. The Parcelable side
 * reuses those two methods, so a Parcel holds exactly the bytes writeTo produces.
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

public class UpdateLiveTaskRsp extends JceStruct
        implements Cloneable, Parcelable {
    public int iRet = 0;

    public UpdateLiveTaskRsp() {
        setIRet(this.iRet);
    }

    public UpdateLiveTaskRsp(int iRet) {
        setIRet(iRet);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        UpdateLiveTaskRsp that = (UpdateLiveTaskRsp) other;
        // Only iRet is compared, and it is also the only value hashed below, so equal responses
        // always hash alike.
        return JceUtil.equals(this.iRet, that.iRet);
    }

    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.iRet);
        // Arrays.hashCode over one element yields 31 + h, where h is the field's hash; for
        // example, h = 5 gives 36.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;
        try {
            // Object.clone copies the single int field, so the copy and the original change
            // independently.
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.iRet, 0);
    }

    // Parcels carry the JCE-encoded bytes of the struct.
    public static final Parcelable.Creator<UpdateLiveTaskRsp> CREATOR = new Parcelable.Creator<UpdateLiveTaskRsp>() {
        public UpdateLiveTaskRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            UpdateLiveTaskRsp rsp = new UpdateLiveTaskRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public UpdateLiveTaskRsp[] newArray(int size) {
            return new UpdateLiveTaskRsp[size];
        }
    };

    public void readFrom(JceInputStream in) {
        // Passing the current iRet as the default means a stream without tag 0 leaves the value
        // already set, which is 0 after the no-argument constructor; false marks the tag as
        // optional.
        setIRet(in.read(this.iRet, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level)
                .display(this.iRet, "iRet");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.UpdateLiveTaskRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.UpdateLiveTaskRsp";
    }

}
