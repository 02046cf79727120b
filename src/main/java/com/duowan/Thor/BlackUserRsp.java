/*
 * Carries a reply as a three-field JCE struct: iRet at tag 0, lBlackUid at tag 1 and iOptType at
 * tag 2. Every field is a primitive, so decoding needs no template cache. writeTo and readFrom
 * handle the JCE form, and writeToParcel with CREATOR reuses that form for Parcel transport.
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

public class BlackUserRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<BlackUserRsp> CREATOR = new Parcelable.Creator<BlackUserRsp>() {
        public BlackUserRsp[] newArray(int i) {
            return new BlackUserRsp[i];
        }

        // Decodes the byte array written by writeToParcel into a fresh instance.
        public BlackUserRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BlackUserRsp blackUserRsp = new BlackUserRsp();
            blackUserRsp.readFrom(jceInputStream);
            return blackUserRsp;
        }
    };
    public int iRet = 0;
    public long lBlackUid = 0;
    public int iOptType = 0;

    /**
     * Sets all three fields to 0 through the setters.
     */
    public BlackUserRsp() {
        setIRet(this.iRet);
        setLBlackUid(this.lBlackUid);
        setIOptType(this.iOptType);
    }

    public BlackUserRsp(int ret, long blackUid, int optType) {
        setIRet(ret);
        setLBlackUid(blackUid);
        setIOptType(optType);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.BlackUserRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.BlackUserRsp";
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int ret) {
        this.iRet = ret;
    }

    public long getLBlackUid() {
        return this.lBlackUid;
    }

    public void setLBlackUid(long blackUid) {
        this.lBlackUid = blackUid;
    }

    public int getIOptType() {
        return this.iOptType;
    }

    public void setIOptType(int optType) {
        this.iOptType = optType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            // Requires the exact same runtime class before the fields are compared.
            return false;
        }
        BlackUserRsp blackUserRsp = (BlackUserRsp) obj;
        return JceUtil.equals(this.iRet, blackUserRsp.iRet) && JceUtil.equals(this.lBlackUid, blackUserRsp.lBlackUid) && JceUtil.equals(this.iOptType, blackUserRsp.iOptType);
    }

    public int hashCode() {
        // With per-field hashes a, b and c, the result is ((31 + a) * 31 + b) * 31 + c. For
        // example, 1, 2 and 3 give 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lBlackUid), JceUtil.hashCode(this.iOptType)});
    }

    public Object clone() {
        try {
            // Every field is primitive, so the shallow copy shares no state with the original.
            return (BlackUserRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * No field can be null, so tags 0 to 2 are always present in the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.lBlackUid, 1);
        jceOutputStream.write(this.iOptType, 2);
    }

    /**
     * Optional reads in tag order, each falling back to the field's current value when its tag is
     * absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setLBlackUid(jceInputStream.read(this.lBlackUid, 1, false));
        setIOptType(jceInputStream.read(this.iOptType, 2, false));
    }

    /**
     * Appends each field and its name at indent level i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.lBlackUid, "lBlackUid");
        jceDisplayer.display(this.iOptType, "iOptType");
    }

    /**
     * Wraps the JCE encoding from writeTo in one Parcel byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
