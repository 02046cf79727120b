/*
 * Wraps a return code and a nested LiveHistory record as a JCE struct that can also move through
 * Android Parcels. writeTo places iRet at tag 0 and the history at tag 1, and readFrom reads those
 * tags back. The Parcelable pair reuses both by storing and restoring the encoded bytes as a
 * single byte array.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveHistoryByTaskIdRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Initializers have already been applied, so a default response has iRet 0 and a null
     * tHistory.
     */
    public GetLiveHistoryByTaskIdRsp() {
        setIRet(iRet);
        setTHistory(tHistory);
    }

    public GetLiveHistoryByTaskIdRsp(int iRet, LiveHistory tHistory) {
        setIRet(iRet);
        setTHistory(tHistory);
    }

    public String className() {
        return "Thor.GetLiveHistoryByTaskIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveHistoryByTaskIdRsp";
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public LiveHistory getTHistory() {
        return tHistory;
    }

    public void setTHistory(LiveHistory tHistory) {
        this.tHistory = tHistory;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveHistoryByTaskIdRsp oThis = (GetLiveHistoryByTaskIdRsp) o;

        return (JceUtil.equals(iRet, oThis.iRet))
                && (JceUtil.equals(tHistory, oThis.tHistory));
    }

    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(iRet),
                JceUtil.hashCode(tHistory)
        };
        // Field order matters: the hash is (31 + hash(iRet)) * 31 + hash(tHistory).
        return Arrays.hashCode(a);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        // A null return means super.clone threw; callers that cast the result should allow for
        // that.
        return o;
    }

    public int iRet = 0;
    public LiveHistory tHistory = null;

    public void writeTo(JceOutputStream _os) {
        _os.write(iRet, 0);

        // A response without history omits tag 1, so a reader gets no history field at all.
        if (null != tHistory) {
            _os.write(tHistory, 1);
        }

    }

    /**
     * A LiveHistory sample, created lazily and shared by all instances, is passed to the tag 1
     * read so the stream is given the struct type to decode.
     */
    static LiveHistory cache_tHistory;

    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(iRet, 0, false));

        if (null == cache_tHistory) {
            cache_tHistory = new LiveHistory();
        }
        setTHistory((LiveHistory) _is.read(cache_tHistory, 1, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(tHistory, "tHistory");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetLiveHistoryByTaskIdRsp> CREATOR = new Parcelable.Creator<GetLiveHistoryByTaskIdRsp>() {
        @Override
        public GetLiveHistoryByTaskIdRsp createFromParcel(Parcel source) {
            // This reads the byte array written by writeToParcel; the bytes must follow the same
            // tag layout for readFrom to rebuild both fields.
            byte[] mData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mData);
            GetLiveHistoryByTaskIdRsp result = new GetLiveHistoryByTaskIdRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetLiveHistoryByTaskIdRsp[] newArray(int size) {
            return new GetLiveHistoryByTaskIdRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
