/*
 * Holds a chat-message event made of a uid, a room id, an int company id, a chat uid and a message
 * string, as a JCE struct with tags 0 to 4. writeTo and readFrom fix that order, and writeToParcel
 * and CREATOR carry the same encoded bytes through an Android Parcel. equals and hashCode cover
 * all five fields in tag order. Unlike the numeric fields, sMsg starts as an empty string but can
 * be set to null, and writeTo then omits tag 4.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class OnChatMsgEventReq extends JceStruct implements Cloneable, Parcelable {
/**
 * Reads back the byte array written by writeToParcel and fills a fresh instance through readFrom,
 * so both sides depend on the same tag layout.
 */
public static final Parcelable.Creator<OnChatMsgEventReq> CREATOR = new Parcelable.Creator<OnChatMsgEventReq>() {
    @Override
    public OnChatMsgEventReq createFromParcel(Parcel source) {
        byte[] cache_bytes = source.createByteArray();
        JceInputStream cache_stream = new JceInputStream();
        cache_stream.warp(cache_bytes);
        OnChatMsgEventReq result = new OnChatMsgEventReq();
        result.readFrom(cache_stream);
        return result;
    }
    @Override
    public OnChatMsgEventReq[] newArray(int size) {
        return new OnChatMsgEventReq[size];
    }
};
    /**
     * Keeps the defaults: the four numbers stay 0 and sMsg stays an empty string, not null.
     */
    public OnChatMsgEventReq(){
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setICompanyId(this.iCompanyId);
        setLChatUid(this.lChatUid);
        setSMsg(this.sMsg);
    }

    public OnChatMsgEventReq(long lUid, long lRoomId, int iCompanyId, long lChatUid, String sMsg){
        setLUid(lUid);
        setLRoomId(lRoomId);
        setICompanyId(iCompanyId);
        setLChatUid(lChatUid);
        setSMsg(sMsg);
    }

    public long getLUid(){
        return lUid;
    }

    public void setLUid(long lUid){
        this.lUid=lUid;
    }

    public long getLRoomId(){
        return lRoomId;
    }

    public void setLRoomId(long lRoomId){
        this.lRoomId=lRoomId;
    }

    public int getICompanyId(){
        return iCompanyId;
    }

    public void setICompanyId(int iCompanyId){
        this.iCompanyId=iCompanyId;
    }

    public long getLChatUid(){
        return lChatUid;
    }

    public void setLChatUid(long lChatUid){
        this.lChatUid=lChatUid;
    }

    public String getSMsg(){
        return sMsg;
    }

    public void setSMsg(String sMsg){
        this.sMsg=sMsg;
    }

    /**
     * After the identity, null and exact-class checks, compares all five fields through JceUtil,
     * including the message text.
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
        OnChatMsgEventReq value = (OnChatMsgEventReq) other;
        if(!com.duowan.taf.jce.JceUtil.equals(lUid, value.lUid)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(lRoomId, value.lRoomId)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(iCompanyId, value.iCompanyId)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(lChatUid, value.lChatUid)) {
            return false;
        }
        if(!com.duowan.taf.jce.JceUtil.equals(sMsg, value.sMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        // Puts the five per-field hashes in tag order and combines them with Arrays.hashCode, so
        // reordering the entries would change every hash.
        int[] iResult = new int[5];
        iResult[0] = com.duowan.taf.jce.JceUtil.hashCode(lUid);
        iResult[1] = com.duowan.taf.jce.JceUtil.hashCode(lRoomId);
        iResult[2] = com.duowan.taf.jce.JceUtil.hashCode(iCompanyId);
        iResult[3] = com.duowan.taf.jce.JceUtil.hashCode(lChatUid);
        iResult[4] = com.duowan.taf.jce.JceUtil.hashCode(sMsg);
        return Arrays.hashCode(iResult);
    }

    /**
     * Object.clone makes a shallow copy, so the clone refers to the same message String. The
     * method returns null only if cloning is refused, which the Cloneable declaration prevents.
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
        // The four numeric fields are written unconditionally under tags 0 to 3.
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(iCompanyId, 2);
        _os.write(lChatUid, 3);
        // A null sMsg is skipped, so the stream never holds a null string for tag 4.
        if (null != sMsg) {
            _os.write(sMsg, 4);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is){
        // Numeric reads pass the current value as the fallback, so a missing tag keeps the
        // existing number.
        setLUid(_is.read(lUid, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setICompanyId(_is.read(iCompanyId, 2, false));
        setLChatUid(_is.read(lChatUid, 3, false));
        // readString gets no fallback argument, so when tag 4 is missing the result comes from
        // readString rather than from the field's empty default.
        setSMsg(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iCompanyId, "iCompanyId");
        _ds.display(lChatUid, "lChatUid");
        _ds.display(sMsg, "sMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises with writeTo into a new stream and stores the bytes as one array for CREATOR to
     * decode. The flags are unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the schema-qualified short name. fullClassName returns the Java package form.
     */
    public String className(){
        return "Thor.OnChatMsgEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnChatMsgEventReq";
    }
    public long lUid;
    public long lRoomId;
    public int iCompanyId;
    public long lChatUid;
    public String sMsg = "";
}
