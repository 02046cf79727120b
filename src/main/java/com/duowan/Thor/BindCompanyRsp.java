/*
 * Holds a single result code, iRet, as a JCE struct under tag 0. writeTo and readFrom handle the
 * JCE form. writeToParcel and CREATOR carry that same byte encoding through an Android Parcel.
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

public class BindCompanyRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<BindCompanyRsp> CREATOR = new Parcelable.Creator<BindCompanyRsp>() {
        public BindCompanyRsp[] newArray(int i) {
            return new BindCompanyRsp[i];
        }

        // Decodes the byte array stored by writeToParcel into a new instance.
        public BindCompanyRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BindCompanyRsp bindCompanyRsp = new BindCompanyRsp();
            bindCompanyRsp.readFrom(jceInputStream);
            return bindCompanyRsp;
        }
    };
    public int iRet = 0;

    /**
     * Passes the default 0 through the setter, so a fresh response reports iRet 0.
     */
    public BindCompanyRsp() {
        setIRet(this.iRet);
    }

    public BindCompanyRsp(int ret) {
        setIRet(ret);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.BindCompanyRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.BindCompanyRsp";
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int ret) {
        this.iRet = ret;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iRet, ((BindCompanyRsp) obj).iRet);
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + JceUtil.hashCode(iRet). For example, a
        // per-field hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }

    public Object clone() {
        try {
            // The only field is an int, so the shallow Object.clone copy is fully independent of
            // the original.
            return (BindCompanyRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Optional read with the current iRet as the fallback, so a payload without tag 0 leaves
        // iRet at 0.
        setIRet(jceInputStream.read(this.iRet, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.iRet, "iRet");
    }

    /**
     * Stores the whole JCE encoding as one byte array for CREATOR to decode.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
