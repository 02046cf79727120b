/*
 * Carries the request for a common file upload policy as a JCE struct with nine fields, each bound
 * to a fixed tag from 0 to 8. writeTo emits the fields in tag order and readFrom reads them back
 * by the same tags, so a field's tag must change in both methods together. Android parceling
 * reuses this path: writeToParcel wraps the JCE bytes in one byte array, and CREATOR builds a
 * default instance and calls readFrom on them. equals and hashCode both cover all nine fields, so
 * equal objects hash alike.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCommonFileUploadPolicyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily on the first readFrom and then shared by every instance of this class; it is
     * handed to the stream when reading tag 0.
     */
    static UserId cache_tId = null;
    static ExtCommonRequest cache_request = null;

    public UserId tId = null;
    public ExtCommonRequest request = null;
    public String appId = "";
    public String extUuid = "";
    public long pid = 0;
    public int roomId = 0;
    public String callbackUrl = "";
    public int auditType = 0;
    public String bizName = "";

    /**
     * Field initializers have already run, so each setter is handed the field's own default (null,
     * empty string or zero) and the object is left unchanged; CREATOR relies on this default state
     * before calling readFrom.
     */
    public GetCommonFileUploadPolicyReq() {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
        setCallbackUrl(callbackUrl);
        setAuditType(auditType);
        setBizName(bizName);
    }

    /**
     * Stores the arguments as given, nulls included; a null object or string field is later left
     * out by writeTo rather than written.
     */
    public GetCommonFileUploadPolicyReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, int roomId, String callbackUrl, int auditType, String bizName) {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
        setCallbackUrl(callbackUrl);
        setAuditType(auditType);
        setBizName(bizName);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public int getAuditType() {
        return this.auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public String getBizName() {
        return this.bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetCommonFileUploadPolicyReq that = (GetCommonFileUploadPolicyReq) obj;
        // Compares every field through JceUtil.equals in declaration order and stops at the first
        // mismatch; primitive and reference fields both go through it.
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.request, that.request) && JceUtil.equals(this.appId, that.appId) && JceUtil.equals(this.extUuid, that.extUuid) && JceUtil.equals(this.pid, that.pid) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.callbackUrl, that.callbackUrl) && JceUtil.equals(this.auditType, that.auditType) && JceUtil.equals(this.bizName, that.bizName)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes each of the nine fields with JceUtil.hashCode and combines them with
        // Arrays.hashCode, using the same field set as equals so that equal objects get equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.callbackUrl), JceUtil.hashCode(this.auditType), JceUtil.hashCode(this.bizName)});
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException the caller gets null
     * rather than an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Null object and string fields are skipped, so their tags are absent from the output, while
     * pid, roomId and auditType are primitives and always written, even when zero. For example,
     * with only appId null the bytes hold tags 0, 1, 3, 4, 5, 6, 7 and 8.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.request != null) {
            _os.write(this.request, 1);
        }
        if (this.appId != null) {
            _os.write(this.appId, 2);
        }
        if (this.extUuid != null) {
            _os.write(this.extUuid, 3);
        }
        _os.write(this.pid, 4);
        _os.write(this.roomId, 5);
        if (this.callbackUrl != null) {
            _os.write(this.callbackUrl, 6);
        }
        _os.write(this.auditType, 7);
        if (this.bizName != null) {
            _os.write(this.bizName, 8);
        }
    }

    /**
     * Every tag is read as optional, so a missing tag is not an error. For pid, roomId and
     * auditType the current field value is passed as the fallback, so on a freshly constructed
     * object a missing tag leaves 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.read(cache_request, 1, false));
        setAppId(_is.readString(2, false));
        setExtUuid(_is.readString(3, false));
        setPid(_is.read(this.pid, 4, false));
        setRoomId(_is.read(this.roomId, 5, false));
        setCallbackUrl(_is.readString(6, false));
        setAuditType(_is.read(this.auditType, 7, false));
        setBizName(_is.readString(8, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.request, "request");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.callbackUrl, "callbackUrl");
        _ds.display(this.auditType, "auditType");
        _ds.display(this.bizName, "bizName");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JceOutputStream and stores the result as one byte
     * array; flags are not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream fos = new JceOutputStream();
        writeTo(fos);
        dest.writeByteArray(fos.toByteArray());
    }

    public static final Creator<GetCommonFileUploadPolicyReq> CREATOR = new Creator<GetCommonFileUploadPolicyReq>() {
        // Reverses writeToParcel: takes the byte array, wraps it in a JceInputStream and fills a
        // default-constructed instance through readFrom.
        public GetCommonFileUploadPolicyReq createFromParcel(Parcel source) {
            byte buf[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetCommonFileUploadPolicyReq result = new GetCommonFileUploadPolicyReq();
            result.readFrom(jis);
            return result;
        }

        public GetCommonFileUploadPolicyReq[] newArray(int size) {
            return new GetCommonFileUploadPolicyReq[size];
        }
    };

    /**
     * Returns the name without the leading com.duowan package part; fullClassName below returns
     * the complete one.
     */
    public String className() {
        return "MidExtCapability.GetCommonFileUploadPolicyReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetCommonFileUploadPolicyReq";
    }
}
