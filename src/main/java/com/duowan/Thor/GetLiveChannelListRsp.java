/*
 * Holds a list of LiveChannel entries and an int position, and converts them to and from the JCE
 * tagged binary format, with the list at tag 0 and the position at tag 1. writeTo and readFrom
 * define that layout. The Parcelable methods reuse it by carrying the JCE bytes as one byte array,
 * so a parcel round trip runs writeToParcel, then writeTo, then createFromParcel, then readFrom.
 * equals, hashCode and display all cover the same two fields.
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

public class GetLiveChannelListRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<GetLiveChannelListRsp> CREATOR = new Parcelable.Creator<GetLiveChannelListRsp>() {

        // Rebuilds an instance from the byte array that writeToParcel stored, so both sides must
        // agree on the JCE tags.
        public GetLiveChannelListRsp createFromParcel(Parcel _source) {
            byte[] bs = _source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GetLiveChannelListRsp proTmp = new GetLiveChannelListRsp();
            proTmp.readFrom(jceInputStream);
            return proTmp;
        }

        public GetLiveChannelListRsp[] newArray(int size) {
            return new GetLiveChannelListRsp[size];
        }
    };

    /**
     * Field initializers have already run here, so these calls only store the defaults: a null
     * list and position 0.
     */
    public GetLiveChannelListRsp() {
        setVChannelList(this.vChannelList);
        setIPos(this.iPos);
    }

    public GetLiveChannelListRsp(ArrayList<LiveChannel> vChannelList, int iPos) {
        setVChannelList(vChannelList);
        setIPos(iPos);
    }

    public String className() {
        return "Thor.GetLiveChannelListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelListRsp";
    }

    public ArrayList<LiveChannel> vChannelList = null;

    public ArrayList<LiveChannel> getVChannelList() {
        return this.vChannelList;
    }

    public void setVChannelList(ArrayList<LiveChannel> vChannelList) {
        this.vChannelList = vChannelList;
    }

    public int iPos = 0;

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveChannelListRsp other = (GetLiveChannelListRsp)o;
        // Both fields are compared through JceUtil, so two responses are equal only when the list
        // contents and the position both match.
        return true && JceUtil.equals(this.vChannelList, other.vChannelList) && JceUtil.equals(this.iPos, other.iPos);
    }

    public int hashCode() {
        int _hash = 1;
        _hash = _hash * 31 + JceUtil.hashCode(this.vChannelList);
        _hash = _hash * 31 + JceUtil.hashCode(this.iPos);
        return _hash;
    }

    /**
     * The copy shares the same list object, because Object.clone copies fields shallowly.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is left out of the output, so tag 0 is absent and readFrom must treat it as
        // optional.
        if (null != this.vChannelList) {
            _os.write(this.vChannelList, 0);
        }
        _os.write(this.iPos, 1);
    }

    /**
     * This is shared across all instances and holds one sample LiveChannel, which readFrom passes
     * to the stream so it knows the element type to decode.
     */
    static ArrayList<LiveChannel> cache_vChannelList;

    public void readFrom(JceInputStream _is) {
        if (null == cache_vChannelList) {
            cache_vChannelList = new ArrayList<LiveChannel>();
            LiveChannel _tmp_cache_vChannelList_element = new LiveChannel();
            cache_vChannelList.add(_tmp_cache_vChannelList_element);
        }
        // The false flag marks tag 0 as optional when decoding.
        setVChannelList((ArrayList<LiveChannel>)_is.read(cache_vChannelList, 0, false));
        setIPos(_is.read(this.iPos, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vChannelList, "vChannelList");
        _ds.display(this.iPos, "iPos");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the whole struct travels as the single byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel _os, int _flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        _os.writeByteArray(jceOutputStream.toByteArray());
    }
}
