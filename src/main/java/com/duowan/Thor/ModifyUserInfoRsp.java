/*
 * Carries one integer result code, iRet, and converts it to and from the JCE binary encoding under
 * tag 0. writeToParcel and CREATOR reuse that encoding, so a trip through a Parcel is an encode to
 * bytes followed by a decode into a new default instance.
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

public class ModifyUserInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts at 0, and readFrom leaves it at 0 when tag 0 is absent, because the current value is
     * handed to read as the fallback.
     */
    public int iRet = 0;

    public ModifyUserInfoRsp() {
        setIRet(iRet);
    }

    public ModifyUserInfoRsp(int ret) {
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
        ModifyUserInfoRsp modifyuserinforsp = (ModifyUserInfoRsp) o;
        return JceUtil.equals(iRet, modifyuserinforsp.iRet);
    }

    public int hashCode() {
        // For one element, Arrays.hashCode gives 31 + h, where h is JceUtil.hashCode(iRet), so
        // instances that are equal under equals also hash alike.
        return Arrays.hashCode((new int[] { JceUtil.hashCode(iRet) }));
    }

    /**
     * Returns the copy made by Object.clone; the result is null only if that call throws.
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
        jceoutputstream.write(iRet, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Reads tag 0 as not required, with the current iRet passed as the value used when the tag
        // is missing.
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
     * The flags argument is not used; the whole struct goes in as one byte array, which
     * createFromParcel must read back with createByteArray at the same position.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<ModifyUserInfoRsp> CREATOR = new Parcelable.Creator<ModifyUserInfoRsp>() {
        // Wraps the parcel's byte array in a JceInputStream and decodes it into a freshly built
        // default instance.
        public ModifyUserInfoRsp createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ModifyUserInfoRsp modifyuserinforsp = new ModifyUserInfoRsp();
            modifyuserinforsp.readFrom(jceinputstream);
            return modifyuserinforsp;
        }

        public ModifyUserInfoRsp[] newArray(int i) {
            return (new ModifyUserInfoRsp[i]);
        }

    };

    public String fullClassName() {
        return "com.duowan.Thor.ModifyUserInfoRsp";
    }

    public String className() {
        return "Thor.ModifyUserInfoRsp";
    }
}
