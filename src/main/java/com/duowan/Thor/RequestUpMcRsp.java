/*
 * Carries a response of two ints and converts it to and from JCE binary form and Android parcels.
 * writeTo puts iRet at tag 0 and iCdTime at tag 1, readFrom reads the same tags, and writeToParcel
 * and CREATOR wrap that encoding in one byte array. equals, hashCode and display each cover both
 * fields.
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

public class RequestUpMcRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<RequestUpMcRsp> CREATOR = new Creator<RequestUpMcRsp>() {
        // Decodes the byte array that writeToParcel wrote, through readFrom on a new instance.
        public RequestUpMcRsp createFromParcel(Parcel _Parcel) {
            byte[] buffer = _Parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            RequestUpMcRsp result = new RequestUpMcRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public RequestUpMcRsp[] newArray(int size) {
            return new RequestUpMcRsp[size];
        }
    };
    public int iRet = 0;
    public int iCdTime = 0;

    /**
     * Reassigns the zero defaults through the setters, so both ints start at 0.
     */
    public RequestUpMcRsp() {
        setIRet(this.iRet);
        setICdTime(this.iCdTime);
    }

    public RequestUpMcRsp(int _iRet, int _iCdTime) {
        setIRet(_iRet);
        setICdTime(_iCdTime);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int _iRet) {
        this.iRet = _iRet;
    }

    public int getICdTime() {
        return this.iCdTime;
    }

    public void setICdTime(int _iCdTime) {
        this.iCdTime = _iCdTime;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.RequestUpMcRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.RequestUpMcRsp";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RequestUpMcRsp other = (RequestUpMcRsp) o;
        // Both ints must match; hashCode below hashes the same two fields, so equal objects keep
        // equal hash codes.
        if (!(JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.iCdTime, other.iCdTime))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.iCdTime)});
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeToParcel(Parcel _Parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        _Parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Both fields are written even when 0; the tag numbers here must stay the same as in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        _os.write(this.iCdTime, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Each tag is optional; a missing one leaves the passed current value in place, which is 0
        // on a fresh object.
        setIRet(_is.read(this.iRet, 0, false));
        setICdTime(_is.read(this.iCdTime, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.iCdTime, "iCdTime");
    }
}
