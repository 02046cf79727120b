/*
 * Holds the integer result code iRet and moves it to and from the JCE encoding under tag 0. Parcel
 * support is built on that encoding: writeToParcel stores the bytes produced by writeTo, and
 * CREATOR decodes them with readFrom into a new instance.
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

public class ModifyUserProfileRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to 0; a decode that finds no tag 0 keeps that value, since read receives the
     * current iRet as its fallback.
     */
    public int iRet = 0;

    public ModifyUserProfileRsp() {
        setIRet(iRet);
    }

    public ModifyUserProfileRsp(int ret) {
        setIRet(ret);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int i) {
        iRet = i;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ModifyUserProfileRsp modifyuserprofilersp = (ModifyUserProfileRsp) o;
        // Equality depends on iRet alone, compared through JceUtil.equals.
        return JceUtil.equals(iRet, modifyuserprofilersp.iRet);
    }

    public int hashCode() {
        // The single-element Arrays.hashCode yields 31 + JceUtil.hashCode(iRet); for example, a
        // hash of 5 for iRet gives 36.
        return Arrays.hashCode((new int[] { JceUtil.hashCode(iRet) }));
    }

    /**
     * Object.clone copies the one primitive field; null comes back only if that call throws.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // An int is never null, so tag 0 is always written, even when the code is 0.
        jceoutputstream.write(iRet, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Tag 0 is read as not required, so a stream without it leaves iRet unchanged.
        setIRet(jceinputstream.read(iRet, 0, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iRet, "iRet");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags; encodes the struct with writeTo and stores the result as one byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<ModifyUserProfileRsp> CREATOR = new Parcelable.Creator<ModifyUserProfileRsp>() {
        // Must read the same single byte array that writeToParcel wrote, then decode it with
        // readFrom into a default instance.
        public ModifyUserProfileRsp createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ModifyUserProfileRsp modifyuserprofilersp = new ModifyUserProfileRsp();
            modifyuserprofilersp.readFrom(jceinputstream);
            return modifyuserprofilersp;
        }

        public ModifyUserProfileRsp[] newArray(int i) {
            return (new ModifyUserProfileRsp[i]);
        }

    };

    public String fullClassName() {
        return "com.duowan.Thor.ModifyUserProfileRsp";
    }

    public String className() {
        return "Thor.ModifyUserProfileRsp";
    }
}
