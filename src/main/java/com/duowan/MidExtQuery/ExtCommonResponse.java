/*
 * Holds an integer result code and a message and moves them between Java objects, JCE tagged
 * streams and Android parcels. writeTo puts res under tag 0 and msg under tag 1, and readFrom
 * reads the same tags, so the two must stay in step. The parcel path wraps those JCE bytes in one
 * byte array, and CREATOR rebuilds a default instance from it through readFrom.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/** 通用响应参数 */
public class ExtCommonResponse extends JceStruct implements Cloneable,Parcelable{

    public int res = 0;
    public String msg = "";
    /**
     * Passes the field initializers through the setters, so a new instance has res 0 and an empty
     * msg.
     */
    public ExtCommonResponse()
    {
        setRes(this.res);
        setMsg(this.msg);
    }
    public ExtCommonResponse(int res, String msg)
    {
        setRes(res);
        setMsg(msg);
    }
    public int getRes()
    {
        return this.res;
    }

    public void setRes(int res)
    {
        this.res = res;
    }

    public String getMsg()
    {
        return this.msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    /**
     * Needs the exact same class; equality holds only when both res and msg match through
     * JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        //强制类型转换
        ExtCommonResponse r = (ExtCommonResponse) o;
        return JceUtil.equals(this.res, r.res) && JceUtil.equals(this.msg, r.msg);
    }

    public int hashCode()
    {
        // With field hashes h0 and h1, Arrays.hashCode yields 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.res), JceUtil.hashCode(this.msg)});
    }
    /**
     * Shallow copy: msg is shared with the original; null comes back if super.clone throws.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (ExtCommonResponse) super.clone();
        }
        catch (CloneNotSupportedException e)
        {}
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // res is a primitive and is written on every call, while msg is skipped when null.
        _os.write(res, 0);
        if (msg != null)        _os.write(msg, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        int _int_res;
        // The current res is passed as the read's default value; for an instance made by CREATOR
        // that is 0.
        _int_res = _is.read(res, 0, false);
        setRes(_int_res);

        String _str_msg = "";
        // The empty-string initializer is overwritten by the value readString returns.
        _str_msg = _is.readString(1, false);
        setMsg(_str_msg);

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(res, "res");
        _ds.display(msg, "msg");
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Written as one byte array so that createByteArray in CREATOR reads back exactly these
        // bytes.
        parcel.writeByteArray(_os.toByteArray());
    }
    public static final Creator<ExtCommonResponse> CREATOR = new Creator<ExtCommonResponse>() {

        @Override
        public ExtCommonResponse createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ExtCommonResponse _r = new ExtCommonResponse();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public ExtCommonResponse[] newArray(int i)
        {
            return new ExtCommonResponse[i];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "MidExtQuery.ExtCommonResponse";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtQuery.ExtCommonResponse";
    }


}
