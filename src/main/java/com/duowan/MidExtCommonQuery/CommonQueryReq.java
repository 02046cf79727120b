/*
 * Carries a query request as a JCE struct with seven tagged fields that can travel over a JCE
 * stream or through an Android Parcel. writeTo and readFrom fix the wire layout, with tags 0 to 6
 * in field order. writeToParcel and CREATOR wrap that same encoding in a byte array, so both
 * routes share one byte format. The user id and request fields use types from the MidExtComm
 * package, and readFrom decodes them through two static template objects shared by every instance.
 * equals, hashCode and display walk the same seven fields in the same order.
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

public class CommonQueryReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null until set, and when null writeTo leaves tag 0 out of the encoding entirely instead of
     * writing an empty struct.
     */
    public com.duowan.MidExtComm.UserId  tId                   = null;
    public com.duowan.MidExtComm.ExtCommonRequest  request      = null;
    public String        appId        = "";
    public String        extUuid      = "";
    /**
     * A primitive, so unlike the other fields it is always written at tag 4, even when it is 0.
     */
    public long          pid          = 0;
    public String        functionType = "";
    public String        paramJson    = "";

    /**
     * Each setter receives the field's own declared initial value, so a default instance has null
     * structs, empty strings and pid 0. CREATOR relies on this state before calling readFrom.
     */
    public CommonQueryReq() {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setFunctionType(functionType);
        setParamJson(paramJson);
    }

    /**
     * Stores each argument as given, including nulls, with no validation.
     */
    public CommonQueryReq( com.duowan.MidExtComm.UserId tId,
                           com.duowan.MidExtComm.ExtCommonRequest request,
                           String appId,
                           String extUuid,
                           long pid,
                           String functionType,
                           String paramJson) {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setFunctionType(functionType);
        setParamJson(paramJson);
    }

    public com.duowan.MidExtComm.UserId getTId() {
        return tId;
    }

    public void setTId( com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return request;
    }

    public void setRequest( com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
		// Using getClass rather than instanceof means a subclass instance never equals a
		// CommonQueryReq.
		if ((null == o) || (getClass() != o.getClass()))
			return false;
        CommonQueryReq other = (CommonQueryReq) o;
        // Compares all seven fields through JceUtil.equals in declaration order, and every one
        // must match.
        return ((JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.request, other.request)) && (JceUtil.equals(this.appId, other.appId)) && (JceUtil.equals(this.extUuid, other.extUuid)) && (JceUtil.equals(this.pid, other.pid)) && (JceUtil.equals(this.functionType, other.functionType)) && (JceUtil.equals(this.paramJson, other.paramJson)));
    }

    public int hashCode() {
        int i = 0;
        // Holds one slot per field. Arrays.hashCode folds the slots as 31*h + slot, starting from
        // h = 1, so field order changes the result, and instances that are equal by equals give
        // the same value.
        int[] hashes = new int[7];
        hashes[i] = JceUtil.hashCode(tId);
        hashes[1] = JceUtil.hashCode(this.request);
        hashes[2] = JceUtil.hashCode(this.appId);
        hashes[3] = JceUtil.hashCode(this.extUuid);
        hashes[4] = JceUtil.hashCode(this.pid);
        hashes[5] = JceUtil.hashCode(this.functionType);
        hashes[6] = JceUtil.hashCode(this.paramJson);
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
     * Writes each non-null field under its tag number. The tags must stay aligned with readFrom,
     * because a reader matches values by tag, not by position.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }
        if (null != this.request) {
            stream.write(this.request, 1);
        }
        if (null != this.appId) {
            stream.write(this.appId, 2);
        }
        if (null != this.extUuid) {
            stream.write(this.extUuid, 3);
        }
        // There is no null check here because a long cannot be null.
        stream.write(this.pid, 4);
        if (null != this.functionType) {
            stream.write(this.functionType, 5);
        }
        if (null != this.paramJson) {
            stream.write(this.paramJson, 6);
        }
    }

    /**
     * Template objects shared by all instances and created lazily on the first readFrom. They are
     * passed to stream.read for tags 0 and 1, and the object that call returns is what gets
     * stored.
     */
    static com.duowan.MidExtComm.UserId cache_tId = null;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request = null;

    /**
     * Reads every tag with the required flag false, so an encoding that skipped a null field still
     * decodes.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        setTId((com.duowan.MidExtComm.UserId) (stream.read(cache_tId, 0, false)));
        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        setRequest((com.duowan.MidExtComm.ExtCommonRequest) (stream.read(cache_request, 1, false)));
        setAppId(stream.readString(2, false));
        setExtUuid(stream.readString(3, false));
        // Passes the current pid, which is 0 on a fresh instance, along with tag 4.
        setPid(stream.read(this.pid, 4, false));
        setFunctionType(stream.readString(5, false));
        setParamJson(stream.readString(6, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.request, "request");
        displayer.display(this.appId, "appId");
        displayer.display(this.extUuid, "extUuid");
        displayer.display(this.pid, "pid");
        displayer.display(this.functionType, "functionType");
        displayer.display(this.paramJson, "paramJson");
    }

    /**
     * The flags argument is ignored, and the parcel holds only one length-prefixed byte array of
     * the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Rebuilds an instance by reading back the byte array written by writeToParcel and decoding it
     * with readFrom into a fresh default instance.
     */
    public static final Parcelable.Creator<CommonQueryReq> CREATOR = new Parcelable.Creator<CommonQueryReq>() {
        public CommonQueryReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CommonQueryReq req = new CommonQueryReq();
            req.readFrom(stream);
            return req;
        }

        public CommonQueryReq[] newArray(int size) {
            return new CommonQueryReq[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only plain bytes and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the short name without the com.duowan prefix, while fullClassName below gives the
     * complete Java name.
     */
    public String className()
    {
        return "MidExtCommonQuery.CommonQueryReq";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtCommonQuery.CommonQueryReq";
    }

}
