/*
 * Wraps one int result code under tag 0 as a JCE struct that can also be passed in an Android
 * Parcel. writeToParcel and CREATOR reuse writeTo and readFrom, so the parcel carries the JCE
 * encoding, and equality and hashing depend only on iRet.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class OnDbUserUpdateRsp extends JceStruct implements Cloneable, Parcelable {
/**
 * Decodes the array written by writeToParcel by wrapping it in a stream and running readFrom.
 */
public static final Parcelable.Creator<OnDbUserUpdateRsp> CREATOR = new Parcelable.Creator<OnDbUserUpdateRsp>() {
    @Override
    public OnDbUserUpdateRsp createFromParcel(Parcel source) {
        byte[] cache_bytes = source.createByteArray();
        JceInputStream cache_stream = new JceInputStream();
        cache_stream.warp(cache_bytes);
        OnDbUserUpdateRsp result = new OnDbUserUpdateRsp();
        result.readFrom(cache_stream);
        return result;
    }
    @Override
    public OnDbUserUpdateRsp[] newArray(int size) {
        return new OnDbUserUpdateRsp[size];
    }
};
    /**
     * Leaves iRet at 0.
     */
    public OnDbUserUpdateRsp(){
        setIRet(this.iRet);
    }

    public OnDbUserUpdateRsp(int iRet){
        setIRet(iRet);
    }

    public int getIRet(){
        return iRet;
    }

    public void setIRet(int iRet){
        this.iRet=iRet;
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
        OnDbUserUpdateRsp value = (OnDbUserUpdateRsp) other;
        if(!com.duowan.taf.jce.JceUtil.equals(iRet, value.iRet)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        // With one element, Arrays.hashCode returns 31 plus that element. For example, if JceUtil
        // gives h for iRet, the hash is 31 + h.
        int[] iResult = new int[1];
        iResult[0] = com.duowan.taf.jce.JceUtil.hashCode(iRet);
        return Arrays.hashCode(iResult);
    }

    @Override
    public Object clone(){
        // Object.clone makes a field-for-field copy. The method would return null only if cloning
        // were refused.
        Object o = null;
        try {
           o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os){
        // Always written, so a code of 0 still appears in the stream.
        _os.write(iRet, 0);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is){
        // A missing tag 0 leaves iRet unchanged, because the current value is passed as the
        // fallback.
        setIRet(_is.read(iRet, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className(){
        return "Thor.OnDbUserUpdateRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnDbUserUpdateRsp";
    }
    public int iRet;
}
