/*
 * Carries one int result code under Jce tag 0 and moves it through an Android Parcel as encoded
 * bytes. writeTo and readFrom use the same tag, and CREATOR rebuilds an instance by decoding the
 * byte array that writeToParcel stored.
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

public class GetUserProfileRsp extends JceStruct implements Cloneable,Parcelable {
    public int iRet = 0;

    /**
     * Routes the initializer value 0 through the setter, so a default instance reports iRet 0.
     */
    public GetUserProfileRsp() {
        setIRet(iRet);
    }

    public GetUserProfileRsp(int iRet) {
        setIRet(iRet);
    }

    public String className() {
        return "Thor.GetUserProfileRsp";
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserProfileRsp t = (GetUserProfileRsp) o;
        // Two responses are equal only when their runtime classes match exactly and their iRet
        // values agree.
        return (JceUtil.equals(this.iRet, t.iRet));
    }

    public int hashCode() {
        // Wraps the single field hash in an array so the result follows the same pattern as the
        // multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }

    /**
     * Shallow copy through the superclass; a CloneNotSupportedException yields null instead of
     * propagating.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A primitive is always written, so tag 0 is always present in the encoded form.
        _os.write(this.iRet, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iRet acts as the default for the read, and false marks tag 0 as not
        // required.
        setIRet(_is.read(this.iRet, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only the encoded bytes, so its layout changes whenever writeTo changes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<GetUserProfileRsp> CREATOR = new Parcelable.Creator<GetUserProfileRsp>() {
        @Override
        public GetUserProfileRsp createFromParcel(Parcel p) {
            // Reads the array written by writeToParcel and decodes it into a new default instance.
            byte[] vecByte = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vecByte);
            GetUserProfileRsp r = new GetUserProfileRsp();
            r.readFrom(_is);
            return r;
        }

        @Override
        public GetUserProfileRsp[] newArray(int size) {
            return new GetUserProfileRsp[size];
        }
    };
    
    public String fullClassName() {
        return "com.duowan.Thor.GetUserProfileRsp";
    }
}
