/*
 * Carries a request to list every storage key, scoped by user id, app id, extension uuid and pid,
 * together with a common request block. writeTo puts the five fields under Jce tags 0 to 4, and
 * readFrom reads them back by the same tags, so both methods must agree with each other and with
 * the receiving side. The Parcelable members reuse that encoding to send the object as one byte
 * array. equals, hashCode and display walk the same five fields.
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

public class GetStorageAllKeysReq extends JceStruct implements Cloneable, Parcelable{


    // Parcelable 实现类（以 Jce 编码的字节数组进行Parcelable传输）
    final public static Parcelable.Creator<GetStorageAllKeysReq> CREATOR = new Parcelable.Creator<GetStorageAllKeysReq>() {
        @Override
        public GetStorageAllKeysReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jin = new JceInputStream();
            jin.warp(data);
            GetStorageAllKeysReq tmp = new GetStorageAllKeysReq();
            tmp.readFrom(jin);
            return tmp;
        }

        @Override
        public GetStorageAllKeysReq[] newArray(int size) {
            return new GetStorageAllKeysReq[size];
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
     * 用户Id
     */
    public UserId tId = null;

        /**
     * App Id
     */
    public String appId = "";

        /**
     * 扩展程序Id
     */
    public String extUuid = "";

        /**
     * pid
     */
    public long pid = 0L;

        /**
     * 通用协议请求结构
     */
    public ExtCommonRequest request = null;

    /**
     * Each setter receives the field's own default, leaving tId and request null, the strings
     * empty and pid 0.
     */
    public GetStorageAllKeysReq() {
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setRequest(this.request);
    }

    public GetStorageAllKeysReq(UserId tId, String appId, String extUuid, long pid, ExtCommonRequest request) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRequest(request);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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
    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        GetStorageAllKeysReq t = (GetStorageAllKeysReq) other;
        return (
            JceUtil.equals(tId, t.tId) &&
            JceUtil.equals(appId, t.appId) &&
            JceUtil.equals(extUuid, t.extUuid) &&
            JceUtil.equals(pid, t.pid) &&
            JceUtil.equals(request, t.request) && true
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(appId),
                JceUtil.hashCode(extUuid),
                JceUtil.hashCode(pid),
                JceUtil.hashCode(request)
            }
        );
    }

    /**
     * Returns null rather than throwing if super.clone refuses to copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) { }
        return o;
    }

    /**
     * A null tId, appId, extUuid or request is skipped and its tag never appears; pid is primitive
     * and always written as tag 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.appId) {
            _os.write(this.appId, 1);
        }
        if (null != this.extUuid) {
            _os.write(this.extUuid, 2);
        }
        _os.write(this.pid, 3);
        if (null != this.request) {
            _os.write(this.request, 4);
        }
    }

    /**
     * These two static instances are created on the first readFrom and reused by every later
     * decode as type templates for tags 0 and 4.
     */
    static UserId cache_tId;

    static ExtCommonRequest cache_request;

    public void readFrom(JceInputStream _is) {
        if(null == cache_tId) {
            cache_tId = new UserId();
        }
        // Optional read: the false flag means a missing tag 0 does not make decoding fail.
        setTId((UserId) _is.read(cache_tId, 0, false));

        setAppId(_is.readString(1, false));

        setExtUuid(_is.readString(2, false));

        // The current pid is passed in as the value to keep when tag 3 is missing, which on a
        // fresh object is 0.
        setPid(_is.read(this.pid, 3, false));
        if(null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.read(cache_request, 4, false));
    }

    /**
     * Appends each field and its name to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(appId, "appId");
        _ds.display(extUuid, "extUuid");
        _ds.display(pid, "pid");
        _ds.display(request, "request");
    }
        public String className() {
        return "MidExtCapability.GetStorageAllKeysReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetStorageAllKeysReq";
    }


}
