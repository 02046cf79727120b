/*
 * Carries a report response made of a nested ExtCommonResponse, a ret code and a message, under
 * Jce tags 0, 1 and 2. The nested type is the one from the MidExtComm package, not the
 * MidExtInspection class of the same name. writeTo and readFrom define the wire layout.
 * writeToParcel and CREATOR reuse that layout by passing the Jce bytes through a Parcel as one
 * byte array.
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

public class TextReportSDKFormExtResp extends JceStruct implements Cloneable, Parcelable  {
    public com.duowan.MidExtComm.ExtCommonResponse response = null;
    public int ret = 0;
    public String msg = "";

    public TextReportSDKFormExtResp() {
        setResponse(response);
        setRet(ret);
        setMsg(msg);
    }

    public TextReportSDKFormExtResp(com.duowan.MidExtComm.ExtCommonResponse response, int ret, String msg) {
        setResponse(response);
        setRet(ret);
        setMsg(msg);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



    /**
     * Matches only an object of the exact same class whose response, ret and msg are pairwise
     * equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        TextReportSDKFormExtResp other = (TextReportSDKFormExtResp)o;

        return JceUtil.equals(response, other.response) &&
                JceUtil.equals(ret, other.ret) &&
                JceUtil.equals(msg, other.msg);
    }

    /**
     * Combines the hashes of the three fields that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        int[] arr = new int[3];

        arr[0] = JceUtil.hashCode(response);
        arr[1] = JceUtil.hashCode(ret);
        arr[2] = JceUtil.hashCode(msg);

        return Arrays.hashCode(arr);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the nested response object.
     */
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
     * ret is always written under tag 1. response and msg are written only when non-null, so a
     * default instance with a null response emits tags 1 and 2 only.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != response) {
            _os.write(response, 0);
        }
        _os.write(ret, 1);
        if (null != msg) {
            _os.write(msg, 2);
        }
    }

    /**
     * Created lazily on the first readFrom call and shared by all instances of this class; it is
     * the argument passed when reading tag 0.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response;

    /**
     * Every tag is read as optional, and the current ret is passed as the default for tag 1.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        setResponse((com.duowan.MidExtComm.ExtCommonResponse) _is.read(cache_response, 0, false));
        setRet(_is.read(ret, 1, false));
        setMsg(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
        _ds.display(ret, "ret");
        _ds.display(msg, "msg");
    }

    public String className() {
        return "MidExtInspection.TextReportSDKFormExtResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtInspection.TextReportSDKFormExtResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the struct is stored as one Jce-encoded byte array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes the byte array written by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<TextReportSDKFormExtResp> CREATOR = new Creator<TextReportSDKFormExtResp>() {
        @Override
        public TextReportSDKFormExtResp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);

            TextReportSDKFormExtResp result = new TextReportSDKFormExtResp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TextReportSDKFormExtResp[] newArray(int size) {
            return new TextReportSDKFormExtResp[size];
        }
    };

}
