/*
 * Holds the reply to a common query as a JCE struct of three tagged fields: a MidExtComm response
 * status, the function type and a JSON string. writeTo and readFrom define the wire layout with
 * tags 0 to 2. The Parcelable methods carry that same byte encoding inside a Parcel, so a response
 * decodes the same way from either route. readFrom decodes the nested response through one static
 * template shared by every instance.
 */
package com.duowan.MidExtCommonQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommonQueryResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default, in which case writeTo skips it and tag 0 is absent from the encoding.
     */
    public com.duowan.MidExtComm.ExtCommonResponse  response      = null;
    public String             functionType  = "";
    public String             responseJson  = "";

    /**
     * Leaves the fields at their declared values, a null response and empty strings, ready for
     * readFrom to overwrite.
     */
    public CommonQueryResp() {
        setResponse(response);
        setFunctionType(functionType);
        setResponseJson(responseJson);
    }

    public CommonQueryResp( com.duowan.MidExtComm.ExtCommonResponse response,
                            String functionType,
                            String responseJson) {
        setResponse(response);
        setFunctionType(functionType);
        setResponseJson(responseJson);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse( com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getResponseJson() {
        return responseJson;
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
		// Requires an exact class match, so a subclass instance never compares equal.
		if (null == o || getClass() != o.getClass())
			return false;

        CommonQueryResp other = (CommonQueryResp) o;
        return ((JceUtil.equals(this.response, other.response)) && (JceUtil.equals(this.functionType, other.functionType)) && (JceUtil.equals(this.responseJson, other.responseJson)));
    }

    public int hashCode() {
        int i = 0;
        // Holds three slots in field order. For slot values a, b and c, Arrays.hashCode returns
        // 31*(31*(31 + a) + b) + c = 29791 + 961a + 31b + c.
        int[] hashes = new int[3];
        hashes[i] = JceUtil.hashCode(this.response);
        hashes[1] = JceUtil.hashCode(this.functionType);
        hashes[2] = JceUtil.hashCode(this.responseJson);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * Every field here is a reference, so any null one leaves its tag out, and the tag numbers
     * must match readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.response) {
            stream.write(this.response, 0);
        }
        if (null != this.functionType) {
            stream.write(this.functionType, 1);
        }
        if (null != this.responseJson) {
            stream.write(this.responseJson, 2);
        }
    }

    /**
     * Created on the first readFrom and reused by every later call from any instance.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response = null;

    /**
     * Reads all three tags as optional, so a missing response or string does not stop decoding.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_response == null) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        setResponse((com.duowan.MidExtComm.ExtCommonResponse) (stream.read(cache_response, 0, false)));
        setFunctionType(stream.readString(1, false));
        setResponseJson(stream.readString(2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.response, "response");
        displayer.display(this.functionType, "functionType");
        displayer.display(this.responseJson, "responseJson");
    }

    /**
     * Encodes with writeTo and stores the bytes as one array, and flags plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Mirrors writeToParcel by reading the array back and decoding it into a new default instance.
     */
    public static final Parcelable.Creator<CommonQueryResp> CREATOR = new Parcelable.Creator<CommonQueryResp>() {
        public CommonQueryResp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CommonQueryResp resp = new CommonQueryResp();
            resp.readFrom(stream);
            return resp;
        }

        public CommonQueryResp[] newArray(int size) {
            return new CommonQueryResp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className()
    {
        return "MidExtCommonQuery.CommonQueryResp";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtCommonQuery.CommonQueryResp";
    }

}
