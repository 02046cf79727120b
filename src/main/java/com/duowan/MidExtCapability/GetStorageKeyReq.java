/*
 * Carries a storage request that names one data key, scoped by user id, app id, extension uuid and
 * pid, plus a common request block. writeTo encodes the six fields as Jce tags 0 to 5, and
 * readFrom decodes them by the same tags. Changing a tag on one side without the other, or without
 * the peer, breaks decoding. The Parcelable members send the Jce bytes as one array, and equals,
 * hashCode and display cover the same six fields.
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

public class GetStorageKeyReq extends JceStruct implements Cloneable, Parcelable{


    // Parcelable 实现类（以 Jce 编码的字节数组进行Parcelable传输）
    final public static Parcelable.Creator<GetStorageKeyReq> CREATOR = new Parcelable.Creator<GetStorageKeyReq>() {
        @Override
        public GetStorageKeyReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jin = new JceInputStream();
            jin.warp(data);
            GetStorageKeyReq tmp = new GetStorageKeyReq();
            tmp.readFrom(jin);
            return tmp;
        }

        @Override
        public GetStorageKeyReq[] newArray(int size) {
            return new GetStorageKeyReq[size];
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
     * userId
     */
    public UserId tId = null;

        /**
     * appId
     */
    public String appId = "";

        /**
     * uuid
     */
    public String extUuid = "";

        /**
     * pid
     */
    public long pid = 0L;

        /**
     * 数据Key
     */
    public String dataKey = "";

        /**
     * 通用请求
     */
    public ExtCommonRequest request = null;

    /**
     * Each setter receives the field's declared default: null for tId and request, empty strings,
     * and 0 for pid.
     */
    public GetStorageKeyReq() {
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setDataKey(this.dataKey);
        setRequest(this.request);
    }

    public GetStorageKeyReq(UserId tId, String appId, String extUuid, long pid, String dataKey, ExtCommonRequest request) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setDataKey(dataKey);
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
    public String getDataKey() {
        return this.dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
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
        GetStorageKeyReq t = (GetStorageKeyReq) other;
        return (
            JceUtil.equals(tId, t.tId) &&
            JceUtil.equals(appId, t.appId) &&
            JceUtil.equals(extUuid, t.extUuid) &&
            JceUtil.equals(pid, t.pid) &&
            JceUtil.equals(dataKey, t.dataKey) &&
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
                JceUtil.hashCode(dataKey),
                JceUtil.hashCode(request)
            }
        );
    }

    /**
     * Yields null instead of an exception when super.clone refuses to copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) { }
        return o;
    }

    /**
     * Null reference fields are skipped, leaving their tag absent, while pid is primitive and
     * always written as tag 3. For example, with tId and request set but dataKey null, the stream
     * carries tags 0, 1, 2, 3 and 5.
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
        if (null != this.dataKey) {
            _os.write(this.dataKey, 4);
        }
        if (null != this.request) {
            _os.write(this.request, 5);
        }
    }

    /**
     * These static templates are built on the first decode and shared by all instances; they tell
     * the reader which struct types sit at tags 0 and 5.
     */
    static UserId cache_tId;

    static ExtCommonRequest cache_request;

    public void readFrom(JceInputStream _is) {
        if(null == cache_tId) {
            cache_tId = new UserId();
        }
        // The false flag makes tag 0 optional, so decoding goes on when it is missing.
        setTId((UserId) _is.read(cache_tId, 0, false));

        setAppId(_is.readString(1, false));

        setExtUuid(_is.readString(2, false));

        // Passing the current pid means a missing tag 3 keeps it, which is 0 on a fresh object.
        setPid(_is.read(this.pid, 3, false));

        setDataKey(_is.readString(4, false));
        if(null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        // Tags are read in ascending order, the same order in which writeTo emits them, with
        // request last at tag 5.
        setRequest((ExtCommonRequest) _is.read(cache_request, 5, false));
    }

    /**
     * Prints the six fields with their names into the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(appId, "appId");
        _ds.display(extUuid, "extUuid");
        _ds.display(pid, "pid");
        _ds.display(dataKey, "dataKey");
        _ds.display(request, "request");
    }
        public String className() {
        return "MidExtCapability.GetStorageKeyReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetStorageKeyReq";
    }


}
