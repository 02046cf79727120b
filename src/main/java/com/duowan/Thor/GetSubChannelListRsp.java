/*
 * Holds one reply carrying a result code, a list of SubChannelInfo entries and a long position,
 * and moves it between JCE bytes and an Android Parcel. writeTo and readFrom pair each field with
 * a fixed tag (iRet 0, vChannelList 1, lPos 2), so any change to a tag must be made in both.
 * writeToParcel and CREATOR only wrap those JCE bytes in a single byte array. readFrom relies on
 * the static cache_vChannelList prototype, which all instances share and which is built on the
 * first read.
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

/**
 * 获取某个频道的子频道列表 rsp
 */
public class GetSubChannelListRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRet = 0;

    public ArrayList<SubChannelInfo> vChannelList = null;

    public long lPos = 0L;

    /**
     * Re-applies the declared defaults through the setters, so a new reply starts as iRet 0, no
     * list and lPos 0; CREATOR builds this state before readFrom fills it.
     */
    public GetSubChannelListRsp() {
        setIRet(this.iRet);
        setVChannelList(this.vChannelList);
        setLPos(this.lPos);
    }

    public GetSubChannelListRsp(int iRet, ArrayList<SubChannelInfo> vChannelList, long lPos) {
        setIRet(iRet);
        setVChannelList(vChannelList);
        setLPos(lPos);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public ArrayList<SubChannelInfo> getVChannelList() {
        return this.vChannelList;
    }

    public void setVChannelList(ArrayList<SubChannelInfo> vChannelList) {
        this.vChannelList = vChannelList;
    }

    public long getLPos() {
        return this.lPos;
    }

    public void setLPos(long lPos) {
        this.lPos = lPos;
    }

    /**
     * Compares classes with getClass rather than instanceof, so an instance of a subclass never
     * equals this class.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetSubChannelListRsp other = (GetSubChannelListRsp) obj;
        return (
                (JceUtil.equals(this.iRet, other.iRet)) &&
                        (JceUtil.equals(this.vChannelList, other.vChannelList)) &&
                        (JceUtil.equals(this.lPos, other.lPos)));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                (JceUtil.hashCode(this.iRet)),
                (JceUtil.hashCode(this.vChannelList)),
                (JceUtil.hashCode(this.lPos))});
    }

    /**
     * Delegates to super.clone and swallows CloneNotSupportedException, so the caller gets null in
     * that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        // A null list is left out of the stream entirely, so tag 1 is absent rather than written
        // as empty.
        if (this.vChannelList != null) {
            _os.write(this.vChannelList, 1);
        }
        _os.write(this.lPos, 2);
    }

    /**
     * One-element prototype list that readFrom hands to the reader so it knows what type to build
     * for each element of tag 1; it is static and shared by every instance.
     */
    static ArrayList<SubChannelInfo> cache_vChannelList;

    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        if (cache_vChannelList == null) {
            cache_vChannelList = new ArrayList<SubChannelInfo>();

            SubChannelInfo info = new SubChannelInfo();
            cache_vChannelList.add(info);
        }
        // All three reads pass required=false, so a stream that lacks one of the tags does not
        // fail on it.
        setVChannelList((ArrayList<SubChannelInfo>) _is.read(cache_vChannelList, 1, false));
        setLPos(_is.read(this.lPos, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.vChannelList, "vChannelList");
        _ds.display(this.lPos, "lPos");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the JCE bytes as one byte array, ignoring flags;
     * createFromParcel must therefore read it back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Thor.GetSubChannelListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetSubChannelListRsp";
    }

    public static final Parcelable.Creator<GetSubChannelListRsp> CREATOR
            = new Parcelable.Creator<GetSubChannelListRsp>() {

        @Override
        public GetSubChannelListRsp createFromParcel(Parcel in) {
            // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded
            // into a default-constructed reply.
            byte[] byteArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byteArray);

            GetSubChannelListRsp ret = new GetSubChannelListRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetSubChannelListRsp[] newArray(int size) {
            return new GetSubChannelListRsp[size];
        }
    };

}
