/*
 * Describes a batch lookup by company id and a list of user ids, encoded as a JCE struct that
 * Android can also carry in a Parcel. writeTo puts the company at tag 0 and the list at tag 1.
 * readFrom decodes the same tags, using a shared one-element sample list to show the stream the
 * element type. The Parcelable methods store and restore writeTo's output as one byte array.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveRoomBatchReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Initializers run first, so a default request has company 0 and a null uid list, not an empty
     * one.
     */
    public GetLiveRoomBatchReq() {
        setICompanyId(iCompanyId);
        setVUids(vUids);
    }

    public GetLiveRoomBatchReq(int iCompanyId, ArrayList<Long> vUids) {
        setICompanyId(iCompanyId);
        setVUids(vUids);
    }

    public String className() {
        return "Thor.GetLiveRoomBatchReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveRoomBatchReq";
    }

    public int getICompanyId() {
        return iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public ArrayList<Long> getVUids() {
        return vUids;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveRoomBatchReq oThis = (GetLiveRoomBatchReq) o;

        return (JceUtil.equals(iCompanyId, oThis.iCompanyId))
                && (JceUtil.equals(vUids, oThis.vUids));
    }

    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(iCompanyId),
                JceUtil.hashCode(vUids)
        };
        return Arrays.hashCode(a);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int iCompanyId = 0;
    public ArrayList<Long> vUids = null;

    public void writeTo(JceOutputStream _os) {
        _os.write(iCompanyId, 0);

        // A null list skips tag 1 entirely, while an empty but non-null list still reaches the
        // write call.
        if (null != vUids) {
            _os.write(vUids, 1);
        }

    }

    /**
     * Shared by all instances and built on the first readFrom.
     */
    static ArrayList<Long> cache_vUids;

    public void readFrom(JceInputStream _is) {
        setICompanyId(_is.read(iCompanyId, 0, false));

        if (null == cache_vUids) {
            cache_vUids = new ArrayList<Long>();

            // Generic types are erased at runtime, so the list holds one sample Long (0) to show
            // the element type; an empty list would give nothing to inspect.
            Long uid = 0L;
            cache_vUids.add(uid);
        }
        // The result is cast back to ArrayList<Long>; the compiler cannot check the element type
        // of this cast.
        setVUids((ArrayList<Long>) _is.read(cache_vUids, 1, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCompanyId, "iCompanyId");
        _ds.display(vUids, "vUids");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetLiveRoomBatchReq> CREATOR = new Parcelable.Creator<GetLiveRoomBatchReq>() {
        @Override
        public GetLiveRoomBatchReq createFromParcel(Parcel source) {
            byte[] mData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mData);
            GetLiveRoomBatchReq result = new GetLiveRoomBatchReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetLiveRoomBatchReq[] newArray(int size) {
            return new GetLiveRoomBatchReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
