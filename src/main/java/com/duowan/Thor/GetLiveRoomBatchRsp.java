/*
 * Returns a batch of LiveRoomInfoInner records as a JCE struct with a single list at tag 0, which
 * can also pass through an Android Parcel. writeTo emits the list only when it is set, and
 * readFrom decodes it using a shared sample list that holds one room. The Parcelable methods carry
 * writeTo's bytes as one array, which CREATOR feeds back into readFrom.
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

public class GetLiveRoomBatchRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * The setter stores the field's own initializer value, so vLiveRooms stays null until a list
     * is set.
     */
    public GetLiveRoomBatchRsp() {
        setVLiveRooms(vLiveRooms);
    }

    public GetLiveRoomBatchRsp(ArrayList<LiveRoomInfoInner> vLiveRooms) {
        setVLiveRooms(vLiveRooms);
    }

    public String className() {
        return "Thor.GetLiveRoomBatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveRoomBatchRsp";
    }

    public ArrayList<LiveRoomInfoInner> getVLiveRooms() {
        return vLiveRooms;
    }

    public void setVLiveRooms(ArrayList<LiveRoomInfoInner> vLiveRooms) {
        this.vLiveRooms = vLiveRooms;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveRoomBatchRsp oThis = (GetLiveRoomBatchRsp) o;

        return (JceUtil.equals(vLiveRooms, oThis.vLiveRooms));
    }

    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(vLiveRooms)
        };
        // With one field, the hash is 31 + JceUtil.hashCode(vLiveRooms).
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

    public ArrayList<LiveRoomInfoInner> vLiveRooms = null;

    public void writeTo(JceOutputStream _os) {
        // When the list is null, writeTo writes nothing at all, since tag 0 is the only field.
        if (null != vLiveRooms) {
            _os.write(vLiveRooms, 0);
        }

    }

    /**
     * Built on the first readFrom and shared by every instance.
     */
    static ArrayList<LiveRoomInfoInner> cache_vLiveRooms;

    public void readFrom(JceInputStream _is) {
        if (null == cache_vLiveRooms) {
            cache_vLiveRooms = new ArrayList<LiveRoomInfoInner>();

            // One default LiveRoomInfoInner serves as the element sample, since erased generics
            // leave an empty list with no element type to inspect.
            LiveRoomInfoInner room = new LiveRoomInfoInner();
            cache_vLiveRooms.add(room);
        }
        // The unchecked cast restores the list's element type, which the compiler cannot verify
        // here.
        setVLiveRooms((ArrayList<LiveRoomInfoInner>) _is.read(cache_vLiveRooms, 0, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vLiveRooms, "vLiveRooms");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetLiveRoomBatchRsp> CREATOR = new Parcelable.Creator<GetLiveRoomBatchRsp>() {
        @Override
        public GetLiveRoomBatchRsp createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel stored.
            byte[] mData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mData);
            GetLiveRoomBatchRsp result = new GetLiveRoomBatchRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetLiveRoomBatchRsp[] newArray(int size) {
            return new GetLiveRoomBatchRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
