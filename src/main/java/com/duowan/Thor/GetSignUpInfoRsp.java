/*
 * Response message with a return code, a user id and a sign-up flag held as an int, encoded as JCE
 * tags 0, 1 and 2. The tag numbers in writeTo and readFrom must match, and fields are set through
 * setters both from the constructors and during decoding. The Parcelable support wraps that JCE
 * encoding in one Parcel byte array, produced by writeToParcel and decoded by CREATOR. equals,
 * hashCode and display cover all three fields.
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

public class GetSignUpInfoRsp extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Default 0 for iRet, and 0 for lUid and isSignUp below. These are the values readFrom falls
     * back on for a missing tag, because each read passes the current field value.
     */
    public int iRet = 0;

    public long lUid = 0;

    public int isSignUp = 0;

    /**
     * Re-stores the declared defaults through the setters.
     */
    public GetSignUpInfoRsp() {
        setIRet(this.iRet);
        setLUid(this.lUid);
        setIsSignUp(this.isSignUp);
    }

    public GetSignUpInfoRsp(int iRet, long lUid, int isSignUp) {
        setIRet(iRet);
        setLUid(lUid);
        setIsSignUp(isSignUp);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIsSignUp() {
        return this.isSignUp;
    }

    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }

    public String className() {
        return "Thor.GetSignUpInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetSignUpInfoRsp";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetSignUpInfoRsp other = (GetSignUpInfoRsp) o;

        // Compares the three fields with JceUtil.equals, after the identity and exact-class checks
        // above.
        return (JceUtil.equals(this.iRet, other.iRet))
                && (JceUtil.equals(this.lUid, other.lUid))
                && (JceUtil.equals(this.isSignUp, other.isSignUp));
    }

    /**
     * Hashes the per-field JceUtil hashes with Arrays.hashCode, in the same order as equals, which
     * keeps equal objects at equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRet),
                JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.isSignUp) });
    }

    /**
     * Gives the super.clone() result, or null if CloneNotSupportedException is caught.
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
     * All three fields are primitives and are always written, so encoded output always carries
     * tags 0 to 2.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRet, 0);

        stream.write(this.lUid, 1);

        stream.write(this.isSignUp, 2);
    }

    /**
     * Reads tags 0, 1 and 2 as optional, each defaulting to the field's current value.
     */
    public void readFrom(JceInputStream stream) {
        setIRet(stream.read(this.iRet, 0, false));

        setLUid(stream.read(this.lUid, 1, false));

        setIsSignUp(stream.read(this.isSignUp, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder,
                level);

        displayer.display(this.iRet, "iRet");

        displayer.display(this.lUid, "lUid");

        displayer.display(this.isSignUp, "isSignUp");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into one byte array. The CREATOR below must read that array with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();

        writeTo(stream);

        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetSignUpInfoRsp> CREATOR = new Parcelable.Creator<GetSignUpInfoRsp>() {
        // Rebuilds the object by wrapping the bytes in a JceInputStream and running readFrom on a
        // fresh default instance.
        public GetSignUpInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream stream = new JceInputStream();

            stream.warp(bytes);

            GetSignUpInfoRsp rsp = new GetSignUpInfoRsp();

            rsp.readFrom(stream);

            return rsp;
        }

        public GetSignUpInfoRsp[] newArray(int size) {
            return new GetSignUpInfoRsp[size];
        }
    };
}
