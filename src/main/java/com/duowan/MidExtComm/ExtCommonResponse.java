/*
 * Holds an integer result code and a message as a JCE struct at tags 0 and 1, with Parcel support
 * built on the same JCE byte encoding. writeTo always writes res but writes msg only when it is
 * non-null, and readFrom reads both tags as optional. ShowEntranceResp embeds this struct as its
 * tag-0 field, so changes to these tags also change that outer wire form.
 */
package com.duowan.MidExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 返回结构
 */
public class ExtCommonResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to 0, the same number as ResCode._success. Nothing in this class checks the value
     * against ResCode.
     */
    public int res = 0;
    public String msg = "";

    public ExtCommonResponse() {
        setRes(this.res);
        setMsg(this.msg);
    }

    public ExtCommonResponse(int res, String msg) {
        setRes(res);
        setMsg(msg);
    }

    public int getRes() {
        return this.res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ExtCommonResponse that = (ExtCommonResponse) o;
        // Compares res through JceUtil like the string field, keeping equality consistent with
        // hashCode.
        return JceUtil.equals(this.res, that.res) &&
                JceUtil.equals(this.msg, that.msg);
    }

    @Override
    public int hashCode() {
        int[] iArr = new int[2];

        iArr[0] = JceUtil.hashCode(this.res);
        iArr[1] = JceUtil.hashCode(this.msg);

        // With hashes a for res and b for msg, this yields 31*(31+a)+b.
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // res is a primitive, so unlike msg it is always present in the encoded output.
        jos.write(this.res, 0);
        if (null != this.msg) {
            jos.write(this.msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // The current res is passed as the fallback value, so if tag 0 is absent the field keeps
        // its value.
        setRes(jis.read(this.res, 0, false));
        setMsg(jis.readString(1, false));
    }

    /**
     * only use to display object
     */
    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer displayer = new JceDisplayer(os, level);
        displayer.display(this.res, "res");
        displayer.display(this.msg, "msg");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The encoding matches writeTo exactly, and CREATOR undoes it with readFrom on a fresh
        // instance.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ExtCommonResponse> CREATOR = new Creator<ExtCommonResponse>() {
        @Override
        public ExtCommonResponse createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ExtCommonResponse object = new ExtCommonResponse();
            object.readFrom(jis);
            return object;
        }

        @Override
        public ExtCommonResponse[] newArray(int i) {
            return new ExtCommonResponse[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "MidExtComm.ExtCommonResponse";
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.ExtCommonResponse";
    }
}
