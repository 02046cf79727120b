/*
 * Holds the reply to a picture-upload-policy request: a common response block plus upload host,
 * policy, signature, expiry, callback and upload directory values. writeTo encodes the eight
 * fields under fixed Jce tags 0 to 7, and readFrom decodes them by the same tags. Those two
 * methods and the peer on the other end must keep the tag numbers in step. The Parcelable members
 * reuse the same pair, so a parcel carries the Jce-encoded byte array rather than the separate
 * fields. equals, hashCode and display each walk the same eight fields.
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

public class GetPicUploadPolicyResp extends JceStruct implements Cloneable, Parcelable{


    // Parcelable 实现类（以 Jce 编码的字节数组进行Parcelable传输）
    final public static Parcelable.Creator<GetPicUploadPolicyResp> CREATOR = new Parcelable.Creator<GetPicUploadPolicyResp>() {
        @Override
        public GetPicUploadPolicyResp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jin = new JceInputStream();
            jin.warp(data);
            GetPicUploadPolicyResp tmp = new GetPicUploadPolicyResp();
            tmp.readFrom(jin);
            return tmp;
        }

        @Override
        public GetPicUploadPolicyResp[] newArray(int size) {
            return new GetPicUploadPolicyResp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jout = new JceOutputStream();
        writeTo(jout);
        dest.writeByteArray(jout.toByteArray());
    }


    @Override
    public int describeContents() {
        return 0;
    }

        /**
     * 公共回应
     */
    public ExtCommonResponse response = null;

        /**
     * accessId
     */
    public String accessId = "";

        /**
     * 上传域名
     */
    public String uploadHost = "";

        /**
     * 上传策略
     */
    public String policy = "";

        /**
     * 签名
     */
    public String signature = "";

        /**
     * 过期时间
     */
    public long expireTime = 0L;

        /**
     * 回调
     */
    public String callback = "";

        /**
     * 上传目录
     */
    public String uploadDir = "";

    /**
     * Passes each field's declared default back through its setter, so the object starts with
     * empty strings, expireTime 0 and a null response.
     */
    public GetPicUploadPolicyResp() {
        setResponse(this.response);
        setAccessId(this.accessId);
        setUploadHost(this.uploadHost);
        setPolicy(this.policy);
        setSignature(this.signature);
        setExpireTime(this.expireTime);
        setCallback(this.callback);
        setUploadDir(this.uploadDir);
    }

    /**
     * Every argument goes through its setter unchecked; a null string is stored as given and later
     * left out by writeTo.
     */
    public GetPicUploadPolicyResp(ExtCommonResponse response, String accessId, String uploadHost, String policy, String signature, long expireTime, String callback, String uploadDir) {
        setResponse(response);
        setAccessId(accessId);
        setUploadHost(uploadHost);
        setPolicy(policy);
        setSignature(signature);
        setExpireTime(expireTime);
        setCallback(callback);
        setUploadDir(uploadDir);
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


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        GetPicUploadPolicyResp t = (GetPicUploadPolicyResp) other;
        return (
            JceUtil.equals(response, t.response) &&
            JceUtil.equals(accessId, t.accessId) &&
            JceUtil.equals(uploadHost, t.uploadHost) &&
            JceUtil.equals(policy, t.policy) &&
            JceUtil.equals(signature, t.signature) &&
            JceUtil.equals(expireTime, t.expireTime) &&
            JceUtil.equals(callback, t.callback) &&
            JceUtil.equals(uploadDir, t.uploadDir) && true
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(response),
                JceUtil.hashCode(accessId),
                JceUtil.hashCode(uploadHost),
                JceUtil.hashCode(policy),
                JceUtil.hashCode(signature),
                JceUtil.hashCode(expireTime),
                JceUtil.hashCode(callback),
                JceUtil.hashCode(uploadDir)
            }
        );
    }

    /**
     * Returns the copy made by super.clone, or null instead of an exception if cloning is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) { }
        return o;
    }

    /**
     * A null reference field is left out, so a reader finds its tag absent; expireTime is a
     * primitive and is always written under tag 5.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        if (null != this.accessId) {
            _os.write(this.accessId, 1);
        }
        if (null != this.uploadHost) {
            _os.write(this.uploadHost, 2);
        }
        if (null != this.policy) {
            _os.write(this.policy, 3);
        }
        if (null != this.signature) {
            _os.write(this.signature, 4);
        }
        _os.write(this.expireTime, 5);
        if (null != this.callback) {
            _os.write(this.callback, 6);
        }
        if (null != this.uploadDir) {
            _os.write(this.uploadDir, 7);
        }
    }

    /**
     * Shared by all instances and created on the first decode; it is passed to the reader as a
     * template naming the struct type held at tag 0.
     */
    static ExtCommonResponse cache_response;

    public void readFrom(JceInputStream _is) {
        if(null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        // The false flag marks tag 0 as optional, so a stream without a response does not make
        // decoding fail here.
        setResponse((ExtCommonResponse) _is.read(cache_response, 0, false));

        setAccessId(_is.readString(1, false));

        setUploadHost(_is.readString(2, false));

        setPolicy(_is.readString(3, false));

        setSignature(_is.readString(4, false));

        // The current expireTime is handed in as the value to keep if tag 5 is absent, so a fresh
        // object ends up with 0.
        setExpireTime(_is.read(this.expireTime, 5, false));

        setCallback(_is.readString(6, false));

        setUploadDir(_is.readString(7, false));
    }

    /**
     * Appends each field together with its name to the builder at the given indent level, giving a
     * readable text form of the struct.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
        _ds.display(accessId, "accessId");
        _ds.display(uploadHost, "uploadHost");
        _ds.display(policy, "policy");
        _ds.display(signature, "signature");
        _ds.display(expireTime, "expireTime");
        _ds.display(callback, "callback");
        _ds.display(uploadDir, "uploadDir");
    }
        /**
         * Returns a shorter qualified name than fullClassName below, which gives the full package
         * path.
         */
        public String className() {
        return "MidExtCapability.GetPicUploadPolicyResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetPicUploadPolicyResp";
    }


}
