/*
 * Holds a request asking for an anchor's plugin fee change list: a user id, the anchor uid, a list
 * of plugin uuids and common request parameters. writeTo encodes them as Jce tags 0 to 3 and
 * readFrom decodes the same tags in the same order. Parcel transport reuses that encoding as a
 * single byte array. Static cache_ prototypes are shared by every instance and are created lazily
 * during readFrom.
 */
package com.duowan.MidExtQuery;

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
 * 获取主播插件费用变更列表请求
 */
public class GetAnchorExtFeeChangeListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes a request from the byte array that writeToParcel put into the Parcel.
     */
    public static final Parcelable.Creator<GetAnchorExtFeeChangeListReq> CREATOR = new Parcelable.Creator<GetAnchorExtFeeChangeListReq>() {
        public GetAnchorExtFeeChangeListReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buffer);
            GetAnchorExtFeeChangeListReq value = new GetAnchorExtFeeChangeListReq();
            value.readFrom(inputStream);
            return value;
        }

        public GetAnchorExtFeeChangeListReq[] newArray(int size) {
            return new GetAnchorExtFeeChangeListReq[size];
        }
    };
    /**
     * Shared prototypes that tell the decoder which struct or element type tags 0, 2 and 3 hold;
     * they carry no request data.
     */
    static com.duowan.MidExtComm.UserId cache_tId;
    static ArrayList<String> cache_extUuids;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request;
    /**
     * 用户标识
     */
    public com.duowan.MidExtComm.UserId tId = null;

    /**
     * 主播ID
     */
    public long uid = 0L;

    /**
     * 插件列表
     */
    public ArrayList<String> extUuids = null;

    /**
     * 通用请求参数
     */
    public com.duowan.MidExtComm.ExtCommonRequest request = null;

    /**
     * Keeps the defaults: tId, extUuids and request start as null, and uid starts as 0.
     */
    public GetAnchorExtFeeChangeListReq() {
        this.setTId(this.tId);
        this.setUid(this.uid);
        this.setExtUuids(this.extUuids);
        this.setRequest(this.request);
    }

    /**
     * Stores every argument by reference; the uuid list and nested structs are not copied.
     */
    public GetAnchorExtFeeChangeListReq(com.duowan.MidExtComm.UserId tId, long uid, ArrayList<String> extUuids, com.duowan.MidExtComm.ExtCommonRequest request) {
        this.setTId(tId);
        this.setUid(uid);
        this.setExtUuids(extUuids);
        this.setRequest(request);
    }

    public com.duowan.MidExtComm.UserId getTId() {
        return this.tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public ArrayList<String> getExtUuids() {
        return this.extUuids;
    }

    public void setExtUuids(ArrayList<String> extUuids) {
        this.extUuids = extUuids;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GetAnchorExtFeeChangeListReq asObj = (GetAnchorExtFeeChangeListReq) o;
        // Compares tId, uid, extUuids and request in that order, stopping at the first mismatch;
        // an object of another class, a subclass, or null is never equal.
        return !JceUtil.equals(this.tId, asObj.tId) ? false : !JceUtil.equals(this.uid, asObj.uid) ? false : !JceUtil.equals(this.extUuids, asObj.extUuids) ? false : JceUtil.equals(this.request, asObj.request);
    }

    /**
     * Hashes the same four fields that equals compares, keeping the two methods consistent.
     */
    public int hashCode() {
        int[] hashCodes = {
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.extUuids),
                JceUtil.hashCode(this.request)
        };
        return Arrays.hashCode(hashCodes);
    }

    /**
     * Makes a field-by-field copy through super.clone; the nested UserId, list and
     * ExtCommonRequest objects are shared with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cns) {
        }
        return o;
    }

    /**
     * Writes tags 0 to 3 in ascending order. Null objects and lists are omitted, while uid is
     * always written.
     */
    public void writeTo(JceOutputStream _os) {
        com.duowan.MidExtComm.UserId tId = this.tId;
        if (tId != null) {
            _os.write(tId, 0);
        }
        // uid is a primitive long, so tag 1 is present even when it is 0.
        _os.write(this.uid, 1);
        ArrayList<String> extUuids = this.extUuids;
        if (extUuids != null) {
            _os.write(extUuids, 2);
        }
        com.duowan.MidExtComm.ExtCommonRequest request = this.request;
        if (request != null) {
            _os.write(request, 3);
        }
    }

    /**
     * Reads tags 0 to 3 as optional values. For the object and list tags, a shared prototype is
     * passed so the decoder knows which type to build.
     */
    public void readFrom(JceInputStream _is) {
        // The UserId prototype is created on the first read and then reused by all later reads.
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        this.setTId((com.duowan.MidExtComm.UserId) _is.read(cache_tId, 0, false));
        // The current uid is passed as the fallback, so a missing tag 1 keeps the value the record
        // already had.
        this.setUid(_is.read(this.uid, 1, false));
        // The one-element prototype list, holding an empty string, marks tag 2 as a list of
        // strings.
        if (cache_extUuids == null) {
            cache_extUuids = new ArrayList<String>();
            cache_extUuids.add("");
        }
        this.setExtUuids((ArrayList) _is.read(cache_extUuids, 2, false));
        // ExtCommonRequest prototype for tag 3, built once and shared.
        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        this.setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.read(cache_request, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.uid, "uid");
        _ds.display(this.extUuids, "extUuids");
        _ds.display(this.request, "request");
    }

    /**
     * Wraps the Jce encoding of this request into the parcel as one byte array; the flags value is
     * not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Short struct name without the package; fullClassName returns the full Java name.
     */
    public String className() {
        return "MidExtQuery.GetAnchorExtFeeChangeListReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetAnchorExtFeeChangeListReq";
    }
}
