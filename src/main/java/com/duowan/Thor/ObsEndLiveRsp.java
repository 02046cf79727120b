/*
 * Wraps a single int result code under tag 0 as a JCE struct that can also cross an Android
 * Parcel. writeTo and readFrom define the wire form, and writeToParcel and CREATOR reuse them so
 * the parcel holds the JCE-encoded bytes. equals and hashCode depend only on iRet.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

/**
 * 返回结果
 */

public class ObsEndLiveRsp extends JceStruct implements Cloneable, Parcelable {
/**
 * Decodes the byte array written by writeToParcel by wrapping it in a stream and calling readFrom.
 */
public static final Parcelable.Creator<ObsEndLiveRsp> CREATOR = new Parcelable.Creator<ObsEndLiveRsp>() {
    @Override
    public ObsEndLiveRsp createFromParcel(Parcel source) {
        byte[] cache_bytes = source.createByteArray();
        JceInputStream cache_stream = new JceInputStream();
        cache_stream.warp(cache_bytes);
        ObsEndLiveRsp result = new ObsEndLiveRsp();
        result.readFrom(cache_stream);
        return result;
    }
    @Override
    public ObsEndLiveRsp[] newArray(int size) {
        return new ObsEndLiveRsp[size];
    }
};
    /**
     * Leaves iRet at its default of 0.
     */
    public ObsEndLiveRsp(){
        setIRet(this.iRet);
    }

    public ObsEndLiveRsp(int iRet){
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
        ObsEndLiveRsp value = (ObsEndLiveRsp) other;
        if(!com.duowan.taf.jce.JceUtil.equals(iRet, value.iRet)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        // A one-element array passed to Arrays.hashCode gives 31 plus the element. For example, if
        // JceUtil hashes iRet to h, the result is 31 + h.
        int[] iResult = new int[1];
        iResult[0] = com.duowan.taf.jce.JceUtil.hashCode(iRet);
        return Arrays.hashCode(iResult);
    }

    /**
     * Object.clone makes a field-for-field copy. The method would return null only if cloning were
     * refused, which does not happen because the class implements Cloneable.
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
        // iRet is always written, even when it is 0.
        _os.write(iRet, 0);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is){
        // If tag 0 is missing, the current iRet is passed back as the fallback and kept.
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

    /**
     * Encodes the struct with writeTo and stores one byte array, which CREATOR reads back. The
     * flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className(){
        return "Thor.ObsEndLiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.ObsEndLiveRsp";
    }
    public int iRet;
}
