/*
 * Holds a single reply field, a nested ExtCommonResponse at JCE tag 0. writeTo and readFrom encode
 * and decode it. The Parcelable methods carry those same JCE bytes inside a Parcel as one byte
 * array. cache_response is a static, lazily created template used only while decoding.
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

/**
 * 授权关系变更返回
 */
public class UserExtAuthorizeResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances as the type sample for tag 0; it is never returned or stored as the
     * response itself.
     */
    static ExtCommonResponse cache_response;
    public static final Creator<UserExtAuthorizeResp> CREATOR = new Creator<UserExtAuthorizeResp>() {
        @Override
        public UserExtAuthorizeResp createFromParcel(Parcel parcel) {
            // The byte array must be read in the same order writeToParcel wrote it, then decoded
            // by readFrom.
            byte[] bys = parcel.createByteArray();
            JceInputStream wup = new JceInputStream();
            wup.warp(bys);
            UserExtAuthorizeResp jceStruct = new UserExtAuthorizeResp();
            jceStruct.readFrom(wup);
            return jceStruct;
        }

        @Override
        public UserExtAuthorizeResp[] newArray(int i) {
            return new UserExtAuthorizeResp[i];
        }
    };
    public ExtCommonResponse response = null;

    /**
     * The field starts as null and stays null until readFrom or setResponse assigns it.
     */
    public UserExtAuthorizeResp() {
        setResponse(this.response);
    }

    public UserExtAuthorizeResp(ExtCommonResponse extCommonResponse) {
        setResponse(extCommonResponse);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse extCommonResponse) {
        this.response = extCommonResponse;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality and hashCode depend only on response, the one field that is serialized.
        return JceUtil.equals(this.response, ((UserExtAuthorizeResp) obj).response);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response)});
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
        // With a null response nothing is written, leaving an empty encoding that readFrom still
        // accepts because tag 0 is optional.
        if (extCommonResponse != null) {
            jceOutputStream.write((JceStruct) extCommonResponse, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // Reads tag 0 as optional, using the cached instance to tell the stream which struct type
        // to decode.
        setResponse((ExtCommonResponse) jceInputStream.read((JceStruct) cache_response, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((JceStruct) this.response, "response");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The struct is encoded with writeTo first and handed to the parcel as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "MidExtAuth.UserExtAuthorizeResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.UserExtAuthorizeResp";
    }
}
