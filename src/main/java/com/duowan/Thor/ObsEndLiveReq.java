/*
 * Holds a UserId struct and three long ids as one JCE struct with tags 0 to 3. writeTo and
 * readFrom fix the wire form, and writeToParcel and CREATOR both route through them, so an Android
 * Parcel carries the encoded JCE bytes rather than separate field values. equals and hashCode work
 * over the same four fields in tag order. A static cache_tId instance is shared by every readFrom
 * call as the template for decoding tag 0.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

/**
 * OBS推流结束直播
 */

public class ObsEndLiveReq extends JceStruct implements Cloneable, Parcelable {
/**
 * Rebuilds an instance by taking the byte array written by writeToParcel, wrapping it in a
 * JceInputStream and running readFrom. The two sides must stay in step or parcels will not decode.
 */
public static final Parcelable.Creator<ObsEndLiveReq> CREATOR = new Parcelable.Creator<ObsEndLiveReq>() {
    @Override
    public ObsEndLiveReq createFromParcel(Parcel source) {
        byte[] cache_bytes = source.createByteArray();
        JceInputStream cache_stream = new JceInputStream();
        cache_stream.warp(cache_bytes);
        ObsEndLiveReq result = new ObsEndLiveReq();
        result.readFrom(cache_stream);
        return result;
    }
    @Override
    public ObsEndLiveReq[] newArray(int size) {
        return new ObsEndLiveReq[size];
    }
};
    /**
     * Passes each field's own value to its setter, so a new instance keeps the defaults: tId null
     * and the three longs 0.
     */
    public ObsEndLiveReq(){
        setTId(this.tId);
        setLUid(this.lUid);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
    }

    public ObsEndLiveReq(com.duowan.Thor.UserId tId, long lUid, long lChannelId, long lTaskId){
        setTId(tId);
        setLUid(lUid);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public com.duowan.Thor.UserId getTId(){
        return tId;
    }

    public void setTId(com.duowan.Thor.UserId tId){
        this.tId=tId;
    }

    public long getLUid(){
        return lUid;
    }

    public void setLUid(long lUid){
        this.lUid=lUid;
    }

    public long getLChannelId(){
        return lChannelId;
    }

    public void setLChannelId(long lChannelId){
        this.lChannelId=lChannelId;
    }

    public long getLTaskId(){
        return lTaskId;
    }

    public void setLTaskId(long lTaskId){
        this.lTaskId=lTaskId;
    }

    /**
     * Rejects null and any other runtime class first, so a subclass instance never equals this
     * class, then compares each field through JceUtil.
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
        ObsEndLiveReq value = (ObsEndLiveReq) other;
        if(!com.duowan.taf.jce.JceUtil.equals(tId, value.tId)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(lUid, value.lUid)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(lChannelId, value.lChannelId)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(lTaskId, value.lTaskId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        // Hashes the four fields into an array in tag order and combines them with
        // Arrays.hashCode, so a change to any field or to the entry order changes the result.
        int[] iResult = new int[4];
        iResult[0] = com.duowan.taf.jce.JceUtil.hashCode(tId);
        iResult[1] = com.duowan.taf.jce.JceUtil.hashCode(lUid);
        iResult[2] = com.duowan.taf.jce.JceUtil.hashCode(lChannelId);
        iResult[3] = com.duowan.taf.jce.JceUtil.hashCode(lTaskId);
        return Arrays.hashCode(iResult);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the original's UserId object. Because
     * the class implements Cloneable the catch does not fire, but if it did the method would
     * return null.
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
        // A null tId is left out of the stream, so a reader finds tag 0 absent.
        if (null != tId) {
            _os.write(tId, 0);
        }
        // The primitive ids are written unconditionally, even when 0, and their tags must match
        // readFrom and the peer's schema.
        _os.write(lUid, 1);
        _os.write(lChannelId, 2);
        _os.write(lTaskId, 3);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is){
        // The template is created on the first read and then reused by all instances, because the
        // field is static.
        if(null == cache_tId){
            cache_tId = new com.duowan.Thor.UserId();
        }
        setTId((com.duowan.Thor.UserId) _is.read(cache_tId, 0, false));
        // Each primitive read passes the field's current value as the fallback with required set
        // to false, so a missing tag leaves that value unchanged.
        setLUid(_is.read(lUid, 1, false));
        setLChannelId(_is.read(lChannelId, 2, false));
        setLTaskId(_is.read(lTaskId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lUid, "lUid");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the fields with writeTo into a fresh stream and stores the result as a single byte
     * array. The flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the short schema name, without the Java package prefix that fullClassName adds.
     */
    public String className(){
        return "Thor.ObsEndLiveReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.ObsEndLiveReq";
    }
    public com.duowan.Thor.UserId tId;
    public long lUid;
    public long lChannelId;
    public long lTaskId;
    static com.duowan.Thor.UserId cache_tId;
}
