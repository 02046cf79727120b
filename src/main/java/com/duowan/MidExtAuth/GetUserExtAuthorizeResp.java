/*
 * Holds a reply made of two fields, a nested ExtCommonResponse at JCE tag 0 and a map from string
 * keys to integer values at tag 1. writeTo and readFrom are the two halves of one tag-based
 * encoding and must agree on tags and types. The Parcelable side reuses them, so an Android Parcel
 * carries only the JCE bytes as a single byte array. The static cache fields are shared by every
 * instance and serve only as type templates while decoding.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 获得用户授权列表返回
 */
public class GetUserExtAuthorizeResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily built template that tells the input stream to decode a nested ExtCommonResponse at
     * tag 0; it is shared by all instances and is never stored as a field value.
     */
    static ExtCommonResponse cache_response;
    /**
     * Lazily built template for the tag 1 map; readFrom fills it with one sample entry the first
     * time it runs.
     */
    static Map<String, Integer> cache_userExtAuthorizeMap;
    public static final Creator<GetUserExtAuthorizeResp> CREATOR = new Creator<GetUserExtAuthorizeResp>() {
        @Override
        public GetUserExtAuthorizeResp createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel, which writes the whole struct as one byte array; reading
            // anything else first would misalign the parcel.
            byte[] bys = parcel.createByteArray();
            JceInputStream wup = new JceInputStream();
            wup.warp(bys);
            GetUserExtAuthorizeResp jceStruct = new GetUserExtAuthorizeResp();
            jceStruct.readFrom(wup);
            return jceStruct;
        }

        @Override
        public GetUserExtAuthorizeResp[] newArray(int i) {
            return new GetUserExtAuthorizeResp[i];
        }
    };
    public ExtCommonResponse response = null;
    public Map<String, Integer> userExtAuthorizeMap = null;

    /**
     * The setters receive the fields' own initial values, so a new instance keeps both fields null
     * until readFrom or the setters fill them.
     */
    public GetUserExtAuthorizeResp() {
        setResponse(this.response);
        setUserExtAuthorizeMap(this.userExtAuthorizeMap);
    }

    public GetUserExtAuthorizeResp(ExtCommonResponse extCommonResponse, Map<String, Integer> map) {
        setResponse(extCommonResponse);
        setUserExtAuthorizeMap(map);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse extCommonResponse) {
        this.response = extCommonResponse;
    }

    public Map<String, Integer> getUserExtAuthorizeMap() {
        return this.userExtAuthorizeMap;
    }

    public void setUserExtAuthorizeMap(Map<String, Integer> map) {
        this.userExtAuthorizeMap = map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals this one, even when its
        // fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUserExtAuthorizeResp getUserExtAuthorizeResp = (GetUserExtAuthorizeResp) obj;
        return JceUtil.equals(this.response, getUserExtAuthorizeResp.response) && JceUtil.equals(this.userExtAuthorizeMap, getUserExtAuthorizeResp.userExtAuthorizeMap);
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects always produce the
        // same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.userExtAuthorizeMap)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ExtCommonResponse extCommonResponse = this.response;
        // A null field is skipped rather than written, so its tag is absent from the bytes and
        // readFrom has to read both tags as optional, which it does by passing false.
        if (extCommonResponse != null) {
            jceOutputStream.write((JceStruct) extCommonResponse, 0);
        }
        Map<String, Integer> map = this.userExtAuthorizeMap;
        if (map != null) {
            jceOutputStream.write((Map) map, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) jceInputStream.read((JceStruct) cache_response, 0, false));
        if (cache_userExtAuthorizeMap == null) {
            // The single sample entry gives the stream a key type and a value type to decode; the
            // map that read returns is what gets stored, not this cache.
            cache_userExtAuthorizeMap = new HashMap();
            Integer num = 0;
            cache_userExtAuthorizeMap.put("", num);
        }
        setUserExtAuthorizeMap((Map) jceInputStream.read((Object) cache_userExtAuthorizeMap, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.response, "response");
        jceDisplayer.display((Map) this.userExtAuthorizeMap, "userExtAuthorizeMap");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the struct is first encoded to JCE bytes, then written as
     * one array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "MidExtAuth.GetUserExtAuthorizeResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetUserExtAuthorizeResp";
    }
}
