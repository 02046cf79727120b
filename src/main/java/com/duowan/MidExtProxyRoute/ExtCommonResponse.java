/*
 * Holds an integer result code and a message string and moves them through JCE tags 0 and 1. They
 * travel either as raw JCE bytes via writeTo and readFrom, or inside an Android Parcel that stores
 * those bytes as one array. equals, hashCode and display work over the same two fields.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonResponse extends JceStruct implements Cloneable, Parcelable  {
	
	/**
	 * Decodes the byte array that writeToParcel stored into a new default instance.
	 */
	public static final Parcelable.Creator<ExtCommonResponse> CREATOR = new Parcelable.Creator<ExtCommonResponse>() {
        public ExtCommonResponse createFromParcel(Parcel _os) {
            byte[] _buff = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            ExtCommonResponse tmp = new ExtCommonResponse();
            tmp.readFrom(_is);
            return tmp;
        }

        public ExtCommonResponse[] newArray(int _size) {
          return new ExtCommonResponse[_size];
        }
    };


    public int res;

    public String msg;

    public ExtCommonResponse() {
        setRes(0);
        setMsg("");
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

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if(o == null || (getClass() != o.getClass()))
            return false;
        ExtCommonResponse other = (ExtCommonResponse) o;
        return (
            JceUtil.equals(this.res, other.res) && 
            JceUtil.equals(this.msg, other.msg)
        );
    }


    /**
     * For field hashes r and m, the value is 31*(31+r)+m, that is 961 + 31*r + m.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.res), 
            JceUtil.hashCode(this.msg)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, null comes back instead of a copy.
     */
    public Object clone() {

        Object o = null;

        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
      return 0;
    }

    /**
     * Tag 0 is written unconditionally because res is a primitive int that cannot be null, so even
     * a res of 0 is emitted. Only msg is null-checked.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.res, 0);

        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
    }

    /**
     * The current res is handed to read together with tag 0 and the optional flag. msg is read as
     * an optional string at tag 1.
     */
    public void readFrom(JceInputStream _is) {
        this.setRes(_is.read(this.res, 0, false));

        this.setMsg(_is.readString(1, false));

    }

    public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.res, "res");
        _ds.display(this.msg, "msg");
    }

    /**
     * Ignores flgs and writes exactly the bytes that writeTo produced.
     */
    public void writeToParcel(Parcel _os, int flgs) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _jb = _jos.toByteArray();
      _os.writeByteArray(_jb);
    }

    public String className() {
        return "MidExtProxyRoute.ExtCommonResponse";
    }
    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.ExtCommonResponse";
    }

}
