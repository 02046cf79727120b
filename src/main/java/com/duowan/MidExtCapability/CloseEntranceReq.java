/*
 * Request data for closing an entrance, built as a Jce struct with six tagged fields and also
 * passed between Android processes as a Parcelable. writeTo emits the fields under tags 0 to 5 and
 * readFrom reads the same tags back, so the two must change together. The Parcelable path only
 * wraps those Jce bytes in a byte array. The static cache_ fields are shared by all instances and
 * serve as type templates for decoding.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 关闭入口请求
 */
public class CloseEntranceReq extends JceStruct implements Cloneable, Parcelable {

    public com.duowan.MidExtComm.UserId tId = null;

    /**
     * 通用包
     */
    public com.duowan.MidExtComm.ExtCommonRequest request = null;

    public String appId = "";

    public String extUuid = "";

    public long pid = 0L;

    /**
     * 组件类型
     */
    public ArrayList<String> extComponentTypeTag = null;

    /**
     * The setters only reassign the declared defaults, so a new instance has null tId, request and
     * list, empty strings and pid 0.
     */
    public CloseEntranceReq() {
        setTId(this.tId);
        setRequest(this.request);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setExtComponentTypeTag(this.extComponentTypeTag);
    }

    public CloseEntranceReq(com.duowan.MidExtComm.UserId tId, com.duowan.MidExtComm.ExtCommonRequest request, String appId, String extUuid, long pid, ArrayList<String> extComponentTypeTag) {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setExtComponentTypeTag(extComponentTypeTag);
    }

    public com.duowan.MidExtComm.UserId getTId() {
        return tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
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

    public ArrayList<String> getExtComponentTypeTag() {
        return extComponentTypeTag;
    }

    public void setExtComponentTypeTag(ArrayList<String> extComponentTypeTag) {
        this.extComponentTypeTag = extComponentTypeTag;
    }

    public String className() {
        return "MidExtCapability.CloseEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.CloseEntranceReq";
    }

    /**
     * Requires the exact same runtime class, then compares all six fields through JceUtil.equals.
     * hashCode below hashes the same fields, so a field added here must be added there too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CloseEntranceReq that = (CloseEntranceReq) o;

        if (!JceUtil.equals(this.tId, that.tId)) return false;
        if (!JceUtil.equals(this.request, that.request)) return false;
        if (!JceUtil.equals(this.appId, that.appId)) return false;
        if (!JceUtil.equals(this.extUuid, that.extUuid)) return false;
        if (!JceUtil.equals(this.pid, that.pid)) return false;
        if (!JceUtil.equals(this.extComponentTypeTag, that.extComponentTypeTag)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(request),
                JceUtil.hashCode(appId),
                JceUtil.hashCode(extUuid),
                JceUtil.hashCode(pid),
                JceUtil.hashCode(extComponentTypeTag),
        });
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares tId, request and the tag list with
     * this instance.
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
     * Null fields are skipped, but pid is always written. For example, a default-constructed
     * request writes only tags 2 and 3 as empty strings and tag 4 as 0, because tId, request and
     * the list start out null.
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
        if (this.extComponentTypeTag != null) {
            _os.write(this.extComponentTypeTag, 5);
        }
    }

    /**
     * These are static, so every instance shares them. readFrom creates them on first use and
     * hands them to the stream as the types to decode.
     */
    static com.duowan.MidExtComm.UserId cache_tId;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request;
    static ArrayList<String> cache_extComponentTypeTag;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        setTId((com.duowan.MidExtComm.UserId) _is.read(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.read(cache_request, 1, false));
        setAppId(_is.readString(2, false));
        setExtUuid(_is.readString(3, false));
        // The current pid is passed in as the fallback value when tag 4 is absent.
        setPid(_is.read(this.pid, 4, false));
        if (cache_extComponentTypeTag == null) {
            // The single empty-string element gives the reader a String sample for the list
            // elements at tag 5.
            cache_extComponentTypeTag = new ArrayList<String>();
            cache_extComponentTypeTag.add("");
        }
        setExtComponentTypeTag((ArrayList<String>) _is.read(cache_extComponentTypeTag, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.request, "request");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display(this.extComponentTypeTag, "extComponentTypeTag");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises the struct through writeTo and stores the result as one byte array; flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<CloseEntranceReq> CREATOR = new Creator<CloseEntranceReq>() {
        @Override
        public CloseEntranceReq[] newArray(int size) {
            return new CloseEntranceReq[size];
        }

        @Override
        public CloseEntranceReq createFromParcel(Parcel source) {
            // Reads back the byte array that writeToParcel wrote, wraps it in a Jce stream and
            // decodes it into a fresh default instance.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            CloseEntranceReq result = new CloseEntranceReq();
            result.readFrom(_is);
            return result;
        }
    };
}
