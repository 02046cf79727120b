/*
 * Holds a result code and a message for a reply, encoded as JCE tags 0 and 1. writeTo always
 * writes the code and skips a null message, and readFrom treats both tags as optional. Parcels
 * carry the JCE bytes, which CREATOR decodes into a fresh instance.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通用响应结构
 **/
public class ExtCommonResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Re-applies the defaults 0 and "" that the initializers have already set.
     */
    public ExtCommonResponse() {
        setRes(res);
        setMsg(msg);
    }

    public ExtCommonResponse(
            int res, 
            String msg) {
        setRes(res);
        setMsg(msg);
    }

    /**
     * Result code under tag 0; because it is an int, it is written even when it is 0.
     */
    public int res = 0;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String msg = "";

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExtCommonResponse that = (ExtCommonResponse)o;

        // JceUtil has overloads for both the int and the string comparison.
        return JceUtil.equals(this.res, that.res)
            && JceUtil.equals(this.msg, that.msg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(res),
            JceUtil.hashCode(msg)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // res is always written, and msg only when non-null, so ExtCommonResponse(5, null) encodes
        // only tag 0.
        _os.write(res, 0);
        if (null != msg) {
            _os.write(msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current res is passed as the fallback for a missing tag 0, so decoding into a new
        // instance yields 0 when the tag is absent.
        this.setRes(_is.read(res, 0, false));

        this.setMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(res, "res");
        jd.display(msg, "msg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused; only the JCE bytes go into the parcel.
        JceOutputStream oStream = new JceOutputStream();
        writeTo(oStream);
        parcel.writeByteArray(oStream.toByteArray());
    }

    public String className() {
        return "MidExtCapability.ExtCommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.ExtCommonResponse";
    }

    public static final Parcelable.Creator<ExtCommonResponse> CREATOR = new Parcelable.Creator<ExtCommonResponse>() {
        @Override
        public ExtCommonResponse createFromParcel(Parcel source) {
            // Fresh default instance filled by decoding the bytes from writeToParcel.
            ExtCommonResponse result = new ExtCommonResponse();
            byte[] data = source.createByteArray();
            JceInputStream iStream = new JceInputStream();
            iStream.warp(data);
            result.readFrom(iStream);
            return result;
        }

        @Override
        public ExtCommonResponse[] newArray(int size) {
            return new ExtCommonResponse[size];
        }

    };
}
