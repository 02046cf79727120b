/*
 * Carries a user update made of a UserId struct plus nickname and avatar URL strings, as a JCE
 * struct with tags 0 to 2. Every field is an object, so writeTo omits any that is null, and an
 * instance whose three fields are all null writes no fields. readFrom decodes tag 0 through a
 * static UserId template shared by all instances, and writeToParcel with CREATOR moves the same
 * bytes through a Parcel. equals and hashCode use the three fields in tag order.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class OnDbUserUpdateReq extends JceStruct implements Cloneable, Parcelable {
/**
 * Wraps the parcel's byte array in a JceInputStream and fills a new instance through readFrom,
 * mirroring writeToParcel.
 */
public static final Parcelable.Creator<OnDbUserUpdateReq> CREATOR = new Parcelable.Creator<OnDbUserUpdateReq>() {
    @Override
    public OnDbUserUpdateReq createFromParcel(Parcel source) {
        byte[] cache_bytes = source.createByteArray();
        JceInputStream cache_stream = new JceInputStream();
        cache_stream.warp(cache_bytes);
        OnDbUserUpdateReq result = new OnDbUserUpdateReq();
        result.readFrom(cache_stream);
        return result;
    }
    @Override
    public OnDbUserUpdateReq[] newArray(int size) {
        return new OnDbUserUpdateReq[size];
    }
};
    /**
     * Keeps the defaults: tId null and both strings empty.
     */
    public OnDbUserUpdateReq(){
        setTId(this.tId);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public OnDbUserUpdateReq(com.duowan.Thor.UserId tId, String sNick, String sAvatarUrl){
        setTId(tId);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
    }

    public com.duowan.Thor.UserId getTId(){
        return tId;
    }

    public void setTId(com.duowan.Thor.UserId tId){
        this.tId=tId;
    }

    public String getSNick(){
        return sNick;
    }

    public void setSNick(String sNick){
        this.sNick=sNick;
    }

    public String getSAvatarUrl(){
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl){
        this.sAvatarUrl=sAvatarUrl;
    }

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
        // Compares the nested UserId and both strings through JceUtil, after ruling out null and
        // any other runtime class.
        OnDbUserUpdateReq value = (OnDbUserUpdateReq) other;
        if(!com.duowan.taf.jce.JceUtil.equals(tId, value.tId)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(sNick, value.sNick)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(sAvatarUrl, value.sAvatarUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        // Combines the three per-field hashes in tag order through Arrays.hashCode.
        int[] iResult = new int[3];
        iResult[0] = com.duowan.taf.jce.JceUtil.hashCode(tId);
        iResult[1] = com.duowan.taf.jce.JceUtil.hashCode(sNick);
        iResult[2] = com.duowan.taf.jce.JceUtil.hashCode(sAvatarUrl);
        return Arrays.hashCode(iResult);
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share one UserId. The method
     * returns null only if cloning is refused, which the Cloneable declaration prevents.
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
        // Each field is written only when non-null, so an absent value shows up as a missing tag
        // rather than an empty entry.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sNick) {
            _os.write(sNick, 1);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 2);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is){
        // The template is created on the first read and then reused for every later decode of tag
        // 0, by any instance.
        if(null == cache_tId){
            cache_tId = new com.duowan.Thor.UserId();
        }
        setTId((com.duowan.Thor.UserId) _is.read(cache_tId, 0, false));
        // The string reads get no fallback argument, so a missing tag yields whatever readString
        // returns, not the empty defaults.
        setSNick(_is.readString(1, false));
        setSAvatarUrl(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the three fields with their names to the builder at the given indent level.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatarUrl, "sAvatarUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and writes one byte array. The flags are ignored.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className(){
        return "Thor.OnDbUserUpdateReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnDbUserUpdateReq";
    }
    public com.duowan.Thor.UserId tId;
    public String sNick = "";
    public String sAvatarUrl = "";
    static com.duowan.Thor.UserId cache_tId;
}
