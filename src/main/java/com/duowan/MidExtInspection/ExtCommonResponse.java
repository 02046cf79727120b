/*
 * Holds a result code and a message, and moves them between the Jce tagged binary stream
 * (writeTo/readFrom), an Android Parcel and a readable text dump (display). The Parcel path is
 * built on the Jce path: writeToParcel serializes with writeTo into one byte array, and CREATOR
 * wraps those bytes and calls readFrom. Because of this, the tag numbers in writeTo and readFrom
 * must stay in step.
 */
package com.duowan.MidExtInspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonResponse extends JceStruct implements Cloneable, Parcelable  {
    public int res = 0;
    public String msg = "";

    public ExtCommonResponse() {
        setRes(res);
        setMsg(msg);
    }

    public ExtCommonResponse(int res, String msg) {
        setRes(res);
        setMsg(msg);
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



    /**
     * Equal only to an object of exactly this runtime class whose res and msg both match, so a
     * subclass instance never compares equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        ExtCommonResponse other = (ExtCommonResponse)o;

        return JceUtil.equals(res, other.res) &&
                JceUtil.equals(msg, other.msg);
    }

    /**
     * Hashes the same two fields that equals compares, combined with Arrays.hashCode, so equal
     * objects get equal hashes.
     */
    public int hashCode() {
        int[] arr = new int[2];

        arr[0] = JceUtil.hashCode(res);
        arr[1] = JceUtil.hashCode(msg);

        return Arrays.hashCode(arr);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * res is always written under tag 0. msg goes under tag 1 only when it is non-null, so a null
     * message leaves that tag out of the stream.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(res, 0);
        if (null != msg) {
            _os.write(msg, 1);
        }
    }

    /**
     * Both tags are read as optional, and the current res is passed as the default for tag 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setRes(_is.read(res, 0, false));
        setMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(res, "res");
        _ds.display(msg, "msg");
    }

    public String className() {
        return "MidExtInspection.ExtCommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.MidExtInspection.ExtCommonResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a
     * new default instance through readFrom.
     */
    public static final Creator<ExtCommonResponse> CREATOR = new Creator<ExtCommonResponse>() {
        @Override
        public ExtCommonResponse createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);

            ExtCommonResponse result = new ExtCommonResponse();
            result.readFrom(_is);
            return result;
        }

        @Override
        public ExtCommonResponse[] newArray(int size) {
            return new ExtCommonResponse[size];
        }
    };

}
