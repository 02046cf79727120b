/*
 * Holds a result code and a message as a two-field JCE struct, which writeTo encodes at tags 0 and
 * 1 and readFrom decodes. The Parcelable methods pass that same encoding through a Parcel as one
 * byte array, so both transports agree on the layout.
 */
package com.duowan.MidExtCommonQuery;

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
     * A primitive int with default 0, always written by writeTo because it cannot be null.
     */
    public int     res                   = 0;
    /**
     * Empty by default, and a null msg is left out of the encoding.
     */
    public String  msg                   = "";

    public ExtCommonResponse() {
        setRes(res);
        setMsg(msg);
    }

    public ExtCommonResponse( int res,
                              String msg) {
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
		if (null == o || getClass() != o.getClass())
			return false;

        ExtCommonResponse other = (ExtCommonResponse) o;
        // Compares res by value and msg through JceUtil.equals, and both must match.
        return ((JceUtil.equals(this.res, other.res)) && (JceUtil.equals(this.msg, other.msg)));
    }

    public int hashCode() {
        int i = 0;
        // For slot values a and b, Arrays.hashCode returns 31*(31 + a) + b = 961 + 31a + b.
        int[] hashes = new int[2];
        hashes[i] = JceUtil.hashCode(this.res);
        hashes[1] = JceUtil.hashCode(this.msg);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * Writes tag 0 unconditionally and tag 1 only when msg is non-null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.res, 0);
        if (null != this.msg) {
            stream.write(this.msg, 1);
        }
    }

    public void readFrom(JceInputStream stream) {
        // Hands the current res to stream.read along with tag 0, and both tags are read as
        // optional.
        setRes(stream.read(this.res, 0, false));
        setMsg(stream.readString(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.res, "res");
        displayer.display(this.msg, "msg");
    }

    /**
     * The flags argument is ignored, and only the JCE bytes are stored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Reverses writeToParcel by decoding the byte array into a fresh default instance.
     */
    public static final Parcelable.Creator<ExtCommonResponse> CREATOR = new Parcelable.Creator<ExtCommonResponse>() {
        public ExtCommonResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExtCommonResponse response = new ExtCommonResponse();
            response.readFrom(stream);
            return response;
        }

        public ExtCommonResponse[] newArray(int size) {
            return new ExtCommonResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the name without the com.duowan prefix, which fullClassName below adds.
     */
    public String className()
    {
        return "MidExtCommonQuery.ExtCommonResponse";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtCommonQuery.ExtCommonResponse";
    }

}
