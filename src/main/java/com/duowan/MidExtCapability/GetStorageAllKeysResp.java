/*
 * Carries the answer to a list-all-keys request: a common response block and a list of key
 * strings. writeTo encodes them as Jce tags 0 and 1, and readFrom decodes the same tags. The
 * Parcelable members wrap that encoding in a single byte array, so the parcel form and the Jce
 * form match.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetStorageAllKeysResp extends JceStruct implements Cloneable, Parcelable{


    // Parcelable 实现类（以 Jce 编码的字节数组进行Parcelable传输）
    final public static Parcelable.Creator<GetStorageAllKeysResp> CREATOR = new Parcelable.Creator<GetStorageAllKeysResp>() {
        @Override
        public GetStorageAllKeysResp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jin = new JceInputStream();
            jin.warp(data);
            GetStorageAllKeysResp tmp = new GetStorageAllKeysResp();
            tmp.readFrom(jin);
            return tmp;
        }

        @Override
        public GetStorageAllKeysResp[] newArray(int size) {
            return new GetStorageAllKeysResp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jout = new JceOutputStream();
        writeTo(jout);
        dest.writeByteArray(jout.toByteArray());
    }


    @Override
    public int describeContents() {
        return 0;
    }

        /**
     * 通用回应
     */
    public ExtCommonResponse response = null;

        /**
     * 所有的key数据
     */
    public java.util.ArrayList<String> dataKeys = null;

    /**
     * Both fields start null, so a default instance writes no tags at all.
     */
    public GetStorageAllKeysResp() {
        setResponse(this.response);
        setDataKeys(this.dataKeys);
    }

    public GetStorageAllKeysResp(ExtCommonResponse response, java.util.ArrayList<String> dataKeys) {
        setResponse(response);
        setDataKeys(dataKeys);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }
    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public java.util.ArrayList<String> getDataKeys() {
        return this.dataKeys;
    }

    public void setDataKeys(java.util.ArrayList<String> dataKeys) {
        this.dataKeys = dataKeys;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        GetStorageAllKeysResp t = (GetStorageAllKeysResp) other;
        // The runtime class must match exactly, and both the response and the key list are
        // compared through JceUtil.equals.
        return (
            JceUtil.equals(response, t.response) &&
            JceUtil.equals(dataKeys, t.dataKeys) && true
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(response),
                JceUtil.hashCode(dataKeys)
            }
        );
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) { }
        return o;
    }

    /**
     * Each null field is skipped, so a reply without a key list has no tag 1 on the wire.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        if (null != this.dataKeys) {
            _os.write(this.dataKeys, 1);
        }
    }

    static ExtCommonResponse cache_response;

    /**
     * A static list created once and shared by all decodes; it is handed to the reader as the
     * template for what tag 1 holds.
     */
    static java.util.ArrayList<String> cache_dataKeys;

    public void readFrom(JceInputStream _is) {
        if(null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.read(cache_response, 0, false));
        if(null == cache_dataKeys) {
            // The single empty-string element tells the reader the element type, so tag 1 is
            // decoded as a list of strings.
            cache_dataKeys = new java.util.ArrayList<>();
            cache_dataKeys.add("");
        }
        // The cast to a string list matches the template passed in; tag 1 is optional, so its
        // absence does not fail the decode.
        setDataKeys((java.util.ArrayList<String>) _is.read(cache_dataKeys, 1, false));
    }

    /**
     * Writes both fields with their names into the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
        _ds.display(dataKeys, "dataKeys");
    }
        public String className() {
        return "MidExtCapability.GetStorageAllKeysResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetStorageAllKeysResp";
    }


}
