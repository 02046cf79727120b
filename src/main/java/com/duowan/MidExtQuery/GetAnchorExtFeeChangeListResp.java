/*
 * Holds a reply made of a common response and a map from String keys to Integer values, and moves
 * it between the JCE tagged binary form and Android parcels. writeTo and readFrom use tag 0 for
 * the response and tag 1 for the map. writeToParcel and CREATOR carry those same bytes, so a
 * parcel round trip is a JCE encode followed by a decode. readFrom keeps its templates in static
 * fields that all instances share.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetAnchorExtFeeChangeListResp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetAnchorExtFeeChangeListResp> CREATOR;
    /**
     * Shared across all instances; it is created on the first readFrom and handed to the stream as
     * the template for tag 1.
     */
    static Map<String, Integer> cache_feeStatus;
    static ExtCommonResponse cache_response;
    public Map<String, Integer> feeStatus;
    public ExtCommonResponse response;

    static {
        // Rebuilds an instance from the byte array that writeToParcel wrote, by wrapping it in a
        // JceInputStream and running readFrom on a fresh default object.
        CREATOR =  new Creator<GetAnchorExtFeeChangeListResp>() {
            public GetAnchorExtFeeChangeListResp createFromParcel(Parcel _in) {
                byte[] _bufferArray = _in.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(_bufferArray);
                GetAnchorExtFeeChangeListResp _ret = new GetAnchorExtFeeChangeListResp();
                _ret.readFrom(jis);
                return _ret;
            }

            public GetAnchorExtFeeChangeListResp[] newArray(int _size) {
                return new GetAnchorExtFeeChangeListResp[_size];
            }
        };
    }

    /**
     * Stores nulls through the setters, so an empty reply writes no tags at all.
     */
    public GetAnchorExtFeeChangeListResp() {
        this.response = null;
        this.feeStatus = null;
        setResponse(this.response);
        setFeeStatus(this.feeStatus);
    }

    public GetAnchorExtFeeChangeListResp(ExtCommonResponse response, Map<String, Integer> feeStatus) {
        setResponse(response);
        setFeeStatus(feeStatus);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public Map<String, Integer> getFeeStatus() {
        return this.feeStatus;
    }

    public void setFeeStatus(Map<String, Integer> feeStatus) {
        this.feeStatus = feeStatus;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAnchorExtFeeChangeListResp other = (GetAnchorExtFeeChangeListResp) o;
        // Compares the same two fields that hashCode mixes; a new field has to be added to both.
        if (JceUtil.equals(this.response, other.response) && JceUtil.equals(this.feeStatus, other.feeStatus)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.response);
        hashes[1] = JceUtil.hashCode(this.feeStatus);
        // Arrays.hashCode folds as 31*(31*1+h0)+h1, so with h0=2 and h1=5 the result is
        // 31*(31+2)+5 = 1028.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Null fields are skipped rather than written, so a reader finds their tags absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.write(this.response, 0);
        }
        if (this.feeStatus != null) {
            _os.write(this.feeStatus, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // The false flag marks tag 0 as optional, so a stream without it does not fail this read.
        setResponse((ExtCommonResponse) _is.read(cache_response, 0, false));
        if (cache_feeStatus == null) {
            cache_feeStatus = new HashMap();
            // The template map is given one String-to-Integer entry, so the stream has a sample
            // key and value to decode tag 1 against.
            cache_feeStatus.put("", Integer.valueOf(0));
        }
        setFeeStatus((Map) _is.read(cache_feeStatus, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.feeStatus, "feeStatus");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries the JCE bytes as one byte array, which createFromParcel reads back
        // with createByteArray; the flags are not used.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetAnchorExtFeeChangeListResp";
    }

    public String className() {
        return "MidExtQuery.GetAnchorExtFeeChangeListResp";
    }
}
