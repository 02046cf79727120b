/*
 * Describes a live-end event made of a uid, a LiveRoomInfo struct and an int reason code, as a JCE
 * struct with tags 0 to 2. writeTo and readFrom fix that layout: the nested room is skipped when
 * null and is decoded through a static LiveRoomInfo template shared by every instance.
 * writeToParcel and CREATOR move the same encoded bytes through an Android Parcel, and equals and
 * hashCode cover the three fields in tag order.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class OnLiveEndEventReq extends JceStruct implements Cloneable, Parcelable {
/**
 * Rebuilds an instance from the byte array written by writeToParcel by running readFrom over it.
 */
public static final Parcelable.Creator<OnLiveEndEventReq> CREATOR = new Parcelable.Creator<OnLiveEndEventReq>() {
    @Override
    public OnLiveEndEventReq createFromParcel(Parcel source) {
        byte[] cache_bytes = source.createByteArray();
        JceInputStream cache_stream = new JceInputStream();
        cache_stream.warp(cache_bytes);
        OnLiveEndEventReq result = new OnLiveEndEventReq();
        result.readFrom(cache_stream);
        return result;
    }
    @Override
    public OnLiveEndEventReq[] newArray(int size) {
        return new OnLiveEndEventReq[size];
    }
};
    /**
     * Keeps the defaults: lUid and iReason are 0 and tLiveRoom is null.
     */
    public OnLiveEndEventReq(){
        setLUid(this.lUid);
        setTLiveRoom(this.tLiveRoom);
        setIReason(this.iReason);
    }

    public OnLiveEndEventReq(long lUid, com.duowan.Thor.LiveRoomInfo tLiveRoom, int iReason){
        setLUid(lUid);
        setTLiveRoom(tLiveRoom);
        setIReason(iReason);
    }

    public long getLUid(){
        return lUid;
    }

    public void setLUid(long lUid){
        this.lUid=lUid;
    }

    public com.duowan.Thor.LiveRoomInfo getTLiveRoom(){
        return tLiveRoom;
    }

    public void setTLiveRoom(com.duowan.Thor.LiveRoomInfo tLiveRoom){
        this.tLiveRoom=tLiveRoom;
    }

    public int getIReason(){
        return iReason;
    }

    public void setIReason(int iReason){
        this.iReason=iReason;
    }

    /**
     * Checks identity, null and exact class first, then compares the uid, the nested room and the
     * reason through JceUtil.
     */
    @Override
    public boolean equals(Object other){
        if(this == other){
            return true;
        }
        if(other == null){
            return false;
        }
        if(getClass() != other.getClass()){
            return false;
        }
        OnLiveEndEventReq value = (OnLiveEndEventReq) other;
        if(!com.duowan.taf.jce.JceUtil.equals(lUid, value.lUid)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(tLiveRoom, value.tLiveRoom)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(iReason, value.iReason)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        // Combines the three per-field hashes in tag order through Arrays.hashCode.
        int[] iResult = new int[3];
        iResult[0] = com.duowan.taf.jce.JceUtil.hashCode(lUid);
        iResult[1] = com.duowan.taf.jce.JceUtil.hashCode(tLiveRoom);
        iResult[2] = com.duowan.taf.jce.JceUtil.hashCode(iReason);
        return Arrays.hashCode(iResult);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the original's LiveRoomInfo object.
     * The method returns null only if cloning is refused.
     */
    @Override
    public Object clone(){
        Object o = null;
        try {
           o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os){
        // The two primitive fields are written unconditionally, under tags 0 and 2.
        _os.write(lUid, 0);
        // A null room is left out, so tag 1 is absent from the stream.
        if (null != tLiveRoom) {
            _os.write(tLiveRoom, 1);
        }
        _os.write(iReason, 2);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is){
        // Primitive reads pass the current value as the fallback, so a missing tag keeps it.
        setLUid(_is.read(lUid, 0, false));
        // The template is created on the first read and then shared by all instances for decoding
        // tag 1.
        if(null == cache_tLiveRoom){
            cache_tLiveRoom = new com.duowan.Thor.LiveRoomInfo();
        }
        setTLiveRoom((com.duowan.Thor.LiveRoomInfo) _is.read(cache_tLiveRoom, 1, false));
        setIReason(_is.read(iReason, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(tLiveRoom, "tLiveRoom");
        _ds.display(iReason, "iReason");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo into a fresh stream and stores one byte array. The flags are
        // ignored.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className(){
        return "Thor.OnLiveEndEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnLiveEndEventReq";
    }
    public long lUid;
    public com.duowan.Thor.LiveRoomInfo tLiveRoom;
    public int iReason;
    static com.duowan.Thor.LiveRoomInfo cache_tLiveRoom;
}
