/*
 * Holds a numeric code with two strings, msg and result, as a JCE struct that can also be passed
 * through an Android Parcel. writeTo and readFrom map the three fields to tags 0, 1 and 2. The
 * Parcelable side puts the full JCE encoding into the parcel as a single byte array, and CREATOR
 * reads that array back through readFrom into a new instance. equals and hashCode both cover all
 * three fields, so they agree.
 */
package com.dallevex.nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResultRsp extends JceStruct implements Cloneable, Parcelable {

    public int code = 0;
    public String msg = "";
    public String result = "";

    public ResultRsp() {
        setCode(code);
        setMsg(msg);
        setResult(result);
    }

    /**
     * Arguments are stored as given; a null msg or result is kept and then skipped by writeTo.
     */
    public ResultRsp(int code, String msg, String result) {
        setCode(code);
        setMsg(msg);
        setResult(result);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Requires the exact same class, so an instance of a subclass is never equal to a plain
        // ResultRsp.
        if (getClass() != o.getClass())
            return false;
        ResultRsp other = (ResultRsp) o;
        return (JceUtil.equals(code, other.code) && JceUtil.equals(msg, other.msg) && JceUtil.equals(result,
                other.result));
    }

    /**
     * Combines the hashes of the same three fields equals checks, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(code), JceUtil.hashCode(msg), JceUtil.hashCode(result)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // code is written on every call, even when zero, while null strings are skipped; for
        // example, new ResultRsp(0, null, "ok") writes tag 0 and tag 2 but no tag 1.
        _os.write(code, 0);
        if (null != msg)
            _os.write(msg, 1);
        if (null != result)
            _os.write(result, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The current code is passed in, which selects the stream's int read overload; all three
        // tags are read with the flag false.
        setCode(_is.read(code, 0, false));
        setMsg(_is.readString(1, false));
        setResult(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(msg, "msg");
        _ds.display(result, "result");
    }

    /**
     * Decodes the byte array written by writeToParcel into a fresh ResultRsp via readFrom.
     */
    public static final Creator<ResultRsp> CREATOR = new Creator<ResultRsp>() {
        @Override
        public ResultRsp createFromParcel(Parcel source) {
            byte[] bs = source.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(bs);
            ResultRsp o = new ResultRsp();
            o.readFrom(jceIs);
            return o;
        }

        @Override
        public ResultRsp[] newArray(int size) {
            return new ResultRsp[size];
        }
    };

    /**
     * Returns 0, so no special contents are flagged to Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the JCE encoding as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        dest.writeByteArray(jceOs.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HomePage_ui.ResultRsp";
    }

    public String className() {
        return "HomePage_ui.ResultRsp";
    }
}
