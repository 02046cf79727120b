/*
 * Carries an integer result code and a message string, encoded under JCE tags 0 and 1 and passed
 * through Android parcels as that encoded byte array. CREATOR and writeToParcel mirror each other
 * on top of readFrom and writeTo, so a tag change must be made in both methods.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the single byte array written by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<ExtCommonResponse> CREATOR = new Creator<ExtCommonResponse>() {
        @Override
        public ExtCommonResponse createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            ExtCommonResponse t = new ExtCommonResponse();
            t.readFrom(jis);
            return t;
        }

        public ExtCommonResponse[] newArray(int size) {
            return new ExtCommonResponse[size];
        }
    };

    public int res = 0;

    public String msg = "";

    /**
     * Re-applies the initializers, so a default response has res 0 and an empty msg.
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // An exact class match is required, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass())
            return false;

        ExtCommonResponse that = (ExtCommonResponse) o;
        return (JceUtil.equals(res, that.res) && JceUtil.equals(msg, that.msg));

    }

    @Override
    public int hashCode() {
        // For two fields Arrays.hashCode gives 31*(31+h0)+h1, which is 961 + 31*h0 + h1.
        int[] iArray = {JceUtil.hashCode(res), JceUtil.hashCode(msg)};
        return Arrays.hashCode(iArray);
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

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(res, 0);
        // When msg is null, tag 1 is omitted and only res is encoded.
        if (null != msg) {
            _os.write(msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // res is read as optional at tag 0 with its current value as the fallback, so a fresh
        // instance keeps 0 when the tag is missing.
        setRes(_is.read(res, 0, false));
        setMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(res, "res");
        _ds.display(msg, "msg");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // The flag argument is ignored; only the JCE bytes are written.
        out.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "MidExtAuth.ExtCommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.ExtCommonResponse";
    }
}
