/*
 * Holds the reply to a common file upload policy request as a JCE struct with twelve fields on
 * tags 0 to 11: one nested ExtCommonResponse, one long, one int and nine strings. writeTo and
 * readFrom walk the same tags in the same ascending order, and the Parcelable methods carry those
 * JCE bytes inside a single byte array, so a field's tag must be changed in both methods at once.
 * equals and hashCode each span all twelve fields.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCommonFileUploadPolicyResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and then shared by all instances of this class; handed to the
     * stream when reading tag 0.
     */
    static ExtCommonResponse cache_response = null;

    /**
     * The only object field; it stays null unless passed to the full constructor or set, and while
     * null writeTo omits tag 0.
     */
    public ExtCommonResponse response = null;
    public String accessId = "";
    public String uploadHost = "";
    public String policy = "";
    public String signature = "";
    /**
     * The only long field; always written at tag 5, so an unset value travels as 0 rather than
     * being omitted.
     */
    public long expireTime = 0;
    public String callback = "";
    public String uploadDir = "";
    public String uploadName = "";
    public String serialId = "";
    /**
     * Always written at tag 10 as an int, even when it is 0.
     */
    public int uploadFileMaxSize = 0;
    public String uploadFileExtWhitelist = "";

    /**
     * Field initializers have already run, so every setter receives the field's current default
     * and nothing changes; CREATOR builds this state before readFrom fills it.
     */
    public GetCommonFileUploadPolicyResp() {
        setResponse(response);
        setAccessId(accessId);
        setUploadHost(uploadHost);
        setPolicy(policy);
        setSignature(signature);
        setExpireTime(expireTime);
        setCallback(callback);
        setUploadDir(uploadDir);
        setUploadName(uploadName);
        setSerialId(serialId);
        setUploadFileMaxSize(uploadFileMaxSize);
        setUploadFileExtWhitelist(uploadFileExtWhitelist);
    }

    /**
     * Keeps every argument as given; null strings or a null response are later omitted by writeTo
     * rather than written as empty values.
     */
    public GetCommonFileUploadPolicyResp(ExtCommonResponse response, String accessId, String uploadHost, String policy, String signature, long expireTime, String callback, String uploadDir, String uploadName, String serialId, int uploadFileMaxSize, String uploadFileExtWhitelist) {
        setResponse(response);
        setAccessId(accessId);
        setUploadHost(uploadHost);
        setPolicy(policy);
        setSignature(signature);
        setExpireTime(expireTime);
        setCallback(callback);
        setUploadDir(uploadDir);
        setUploadName(uploadName);
        setSerialId(serialId);
        setUploadFileMaxSize(uploadFileMaxSize);
        setUploadFileExtWhitelist(uploadFileExtWhitelist);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public String getAccessId() {
        return this.accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getUploadHost() {
        return this.uploadHost;
    }

    public void setUploadHost(String uploadHost) {
        this.uploadHost = uploadHost;
    }

    public String getPolicy() {
        return this.policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getCallback() {
        return this.callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getUploadDir() {
        return this.uploadDir;
    }

    public void setUploadDir(String uploadDir) {
        this.uploadDir = uploadDir;
    }

    public String getUploadName() {
        return this.uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public String getSerialId() {
        return this.serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public int getUploadFileMaxSize() {
        return this.uploadFileMaxSize;
    }

    public void setUploadFileMaxSize(int uploadFileMaxSize) {
        this.uploadFileMaxSize = uploadFileMaxSize;
    }

    public String getUploadFileExtWhitelist() {
        return this.uploadFileExtWhitelist;
    }

    public void setUploadFileExtWhitelist(String uploadFileExtWhitelist) {
        this.uploadFileExtWhitelist = uploadFileExtWhitelist;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetCommonFileUploadPolicyResp that = (GetCommonFileUploadPolicyResp) obj;
        // True only when all twelve fields match under JceUtil.equals; the chain stops at the
        // first field that differs.
        if (JceUtil.equals(this.response, that.response) && JceUtil.equals(this.accessId, that.accessId) && JceUtil.equals(this.uploadHost, that.uploadHost) && JceUtil.equals(this.policy, that.policy) && JceUtil.equals(this.signature, that.signature) && JceUtil.equals(this.expireTime, that.expireTime) && JceUtil.equals(this.callback, that.callback) && JceUtil.equals(this.uploadDir, that.uploadDir) && JceUtil.equals(this.uploadName, that.uploadName) && JceUtil.equals(this.serialId, that.serialId) && JceUtil.equals(this.uploadFileMaxSize, that.uploadFileMaxSize) && JceUtil.equals(this.uploadFileExtWhitelist, that.uploadFileExtWhitelist)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines JceUtil.hashCode of the same twelve fields that equals checks, in the same
        // order, through Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.accessId), JceUtil.hashCode(this.uploadHost), JceUtil.hashCode(this.policy), JceUtil.hashCode(this.signature), JceUtil.hashCode(this.expireTime), JceUtil.hashCode(this.callback), JceUtil.hashCode(this.uploadDir), JceUtil.hashCode(this.uploadName), JceUtil.hashCode(this.serialId), JceUtil.hashCode(this.uploadFileMaxSize), JceUtil.hashCode(this.uploadFileExtWhitelist)});
    }

    /**
     * Delegates to super.clone(); a CloneNotSupportedException is swallowed and null is returned
     * instead.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes tags 0 to 11 in ascending order; each object or string field is written only when
     * non-null, while expireTime (tag 5) and uploadFileMaxSize (tag 10) are always written. With
     * response and signature null, for instance, the output carries tags 1, 2, 3, 5, 6, 7, 8, 9,
     * 10 and 11.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.write(this.response, 0);
        }
        if (this.accessId != null) {
            _os.write(this.accessId, 1);
        }
        if (this.uploadHost != null) {
            _os.write(this.uploadHost, 2);
        }
        if (this.policy != null) {
            _os.write(this.policy, 3);
        }
        if (this.signature != null) {
            _os.write(this.signature, 4);
        }
        _os.write(this.expireTime, 5);
        if (this.callback != null) {
            _os.write(this.callback, 6);
        }
        if (this.uploadDir != null) {
            _os.write(this.uploadDir, 7);
        }
        if (this.uploadName != null) {
            _os.write(this.uploadName, 8);
        }
        if (this.serialId != null) {
            _os.write(this.serialId, 9);
        }
        _os.write(this.uploadFileMaxSize, 10);
        if (this.uploadFileExtWhitelist != null) {
            _os.write(this.uploadFileExtWhitelist, 11);
        }
    }

    /**
     * All twelve tags are read as optional. expireTime and uploadFileMaxSize pass their current
     * value as the fallback, so a reply lacking tag 5 or 10 keeps what the object held before, 0
     * on a freshly built one. Each string setter receives whatever readString returns for its tag,
     * replacing the empty-string default.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.read(cache_response, 0, false));
        setAccessId(_is.readString(1, false));
        setUploadHost(_is.readString(2, false));
        setPolicy(_is.readString(3, false));
        setSignature(_is.readString(4, false));
        setExpireTime(_is.read(this.expireTime, 5, false));
        setCallback(_is.readString(6, false));
        setUploadDir(_is.readString(7, false));
        setUploadName(_is.readString(8, false));
        setSerialId(_is.readString(9, false));
        setUploadFileMaxSize(_is.read(this.uploadFileMaxSize, 10, false));
        setUploadFileExtWhitelist(_is.readString(11, false));
    }

    /**
     * Appends each of the twelve fields with its label through a JceDisplayer at the given indent
     * level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.accessId, "accessId");
        _ds.display(this.uploadHost, "uploadHost");
        _ds.display(this.policy, "policy");
        _ds.display(this.signature, "signature");
        _ds.display(this.expireTime, "expireTime");
        _ds.display(this.callback, "callback");
        _ds.display(this.uploadDir, "uploadDir");
        _ds.display(this.uploadName, "uploadName");
        _ds.display(this.serialId, "serialId");
        _ds.display(this.uploadFileMaxSize, "uploadFileMaxSize");
        _ds.display(this.uploadFileExtWhitelist, "uploadFileExtWhitelist");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the object with writeTo and writes the bytes as a single array, which
     * createFromParcel reads back in one call; flags are ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream fos = new JceOutputStream();
        writeTo(fos);
        dest.writeByteArray(fos.toByteArray());
    }

    public static final Creator<GetCommonFileUploadPolicyResp> CREATOR = new Creator<GetCommonFileUploadPolicyResp>() {
        // Must mirror writeToParcel: reads one byte array, wraps it in a JceInputStream and fills
        // a default instance via readFrom.
        public GetCommonFileUploadPolicyResp createFromParcel(Parcel source) {
            byte buf[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetCommonFileUploadPolicyResp result = new GetCommonFileUploadPolicyResp();
            result.readFrom(jis);
            return result;
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        public GetCommonFileUploadPolicyResp[] newArray(int size) {
            return new GetCommonFileUploadPolicyResp[size];
        }
    };

    /**
     * Short name without the com.duowan prefix; fullClassName gives the name with it.
     */
    public String className() {
        return "MidExtCapability.GetCommonFileUploadPolicyResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetCommonFileUploadPolicyResp";
    }
}
