/*
 * Carries a dataKey together with user id, app id, extension uuid, pid and a common request
 * struct, encoded as a Jce struct and passed across Android processes as a Parcelable. writeTo
 * emits the six fields under tags 0 to 5 and readFrom reads them back by the same tags. The tag
 * layout differs from the close-entrance request: here the common request sits at tag 5, not tag
 * 1. The static cache_ fields are shared decode templates, created lazily during the first
 * readFrom.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 删除存储数据请求
 */
public class DelStorageKeyReq extends JceStruct implements Cloneable, Parcelable {

    public com.duowan.MidExtComm.UserId tId = null;

    public String appId = "";

    public String extUuid = "";

    public long pid = 0L;

    /**
     * 数据key
     */
    public String dataKey = "";

    /**
     * 通用包
     */
    public com.duowan.MidExtComm.ExtCommonRequest request = null;

    /**
     * The setters only reassign the declared defaults: null tId and request, empty strings and pid
     * 0.
     */
    public DelStorageKeyReq() {
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setDataKey(this.dataKey);
        setRequest(this.request);
    }

    public DelStorageKeyReq(com.duowan.MidExtComm.UserId tId, String appId, String extUuid, long pid, String dataKey, com.duowan.MidExtComm.ExtCommonRequest request) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setDataKey(dataKey);
        setRequest(request);
    }

    public com.duowan.MidExtComm.UserId getTId() {
        return tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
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

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    public String className() {
        return "MidExtCapability.DelStorageKeyReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.DelStorageKeyReq";
    }

    /**
     * Compares the same six fields that hashCode hashes. Keep both in step whenever a field is
     * added or removed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DelStorageKeyReq that = (DelStorageKeyReq) o;

        if (!JceUtil.equals(this.tId, that.tId)) return false;
        if (!JceUtil.equals(this.appId, that.appId)) return false;
        if (!JceUtil.equals(this.extUuid, that.extUuid)) return false;
        if (!JceUtil.equals(this.pid, that.pid)) return false;
        if (!JceUtil.equals(this.dataKey, that.dataKey)) return false;
        if (!JceUtil.equals(this.request, that.request)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(appId),
                JceUtil.hashCode(extUuid),
                JceUtil.hashCode(pid),
                JceUtil.hashCode(dataKey),
                JceUtil.hashCode(request),
        });
    }

    /**
     * This is a shallow copy, so tId and request are shared between the original and the clone.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * pid is written unconditionally and the other fields only when they are non-null. A default
     * instance therefore writes tags 1, 2 and 4 as empty strings and tag 3 as 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.appId != null) {
            _os.write(this.appId, 1);
        }
        if (this.extUuid != null) {
            _os.write(this.extUuid, 2);
        }
        _os.write(this.pid, 3);
        if (this.dataKey != null) {
            _os.write(this.dataKey, 4);
        }
        if (this.request != null) {
            _os.write(this.request, 5);
        }
    }

    /**
     * Static templates shared by all instances. readFrom creates them on first use and passes them
     * to the stream as the types for tags 0 and 5.
     */
    static com.duowan.MidExtComm.UserId cache_tId;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        setTId((com.duowan.MidExtComm.UserId) _is.read(cache_tId, 0, false));
        setAppId(_is.readString(1, false));
        setExtUuid(_is.readString(2, false));
        // The existing pid, which is 0 on a fresh instance, is the fallback if tag 3 is missing.
        setPid(_is.read(this.pid, 3, false));
        setDataKey(_is.readString(4, false));
        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.read(cache_request, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display(this.dataKey, "dataKey");
        _ds.display(this.request, "request");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as a single Jce byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<DelStorageKeyReq> CREATOR = new Creator<DelStorageKeyReq>() {
        @Override
        public DelStorageKeyReq[] newArray(int size) {
            return new DelStorageKeyReq[size];
        }

        @Override
        public DelStorageKeyReq createFromParcel(Parcel source) {
            // createByteArray pairs with the writeByteArray call in writeToParcel. The bytes are
            // decoded into a new default instance.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            DelStorageKeyReq result = new DelStorageKeyReq();
            result.readFrom(_is);
            return result;
        }
    };
}
