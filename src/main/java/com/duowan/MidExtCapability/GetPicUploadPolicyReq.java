/*
 * Carries a picture upload policy request as a JCE struct with six fields on tags 0 to 5. Its
 * fields overlap those of GetCommonFileUploadPolicyReq, but here appId is tag 1 and the
 * ExtCommonRequest comes last at tag 5, so bytes from one class do not decode field-for-field into
 * the other. writeTo and readFrom share this tag order, and the Parcelable methods wrap the same
 * bytes in one byte array.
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

public class GetPicUploadPolicyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both caches are created lazily inside readFrom, tId before tag 0 and request only after tags
     * 0 to 4 are read, and both are shared by all instances of this class.
     */
    static UserId cache_tId = null;
    static ExtCommonRequest cache_request = null;

    public UserId tId = null;
    public String appId = "";
    public String extUuid = "";
    public long pid = 0;
    public int roomId = 0;
    public ExtCommonRequest request = null;

    /**
     * Each setter is passed the value its field initializer already gave it, so the object keeps
     * those defaults; CREATOR depends on this before calling readFrom.
     */
    public GetPicUploadPolicyReq() {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
        setRequest(request);
    }

    public GetPicUploadPolicyReq(UserId tId, String appId, String extUuid, long pid, int roomId, ExtCommonRequest request) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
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

    public int getRoomId() {
        return this.roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPicUploadPolicyReq that = (GetPicUploadPolicyReq) obj;
        // Checks all six fields with JceUtil.equals, returning false at the first one that
        // differs.
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.appId, that.appId) && JceUtil.equals(this.extUuid, that.extUuid) && JceUtil.equals(this.pid, that.pid) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.request, that.request)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same six fields as equals, hashed by JceUtil and combined with Arrays.hashCode,
        // so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.request)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * pid and roomId go out at tags 3 and 4 unconditionally; the other four fields are skipped
     * when null. A request built with the six-argument constructor and a null tId therefore starts
     * its output at tag 1.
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
        _os.write(this.roomId, 4);
        if (this.request != null) {
            _os.write(this.request, 5);
        }
    }

    /**
     * Reads optional tags 0 to 5 in ascending order, matching writeTo; pid and roomId fall back to
     * their current values when their tags are missing.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setAppId(_is.readString(1, false));
        setExtUuid(_is.readString(2, false));
        setPid(_is.read(this.pid, 3, false));
        setRoomId(_is.read(this.roomId, 4, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.read(cache_request, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.request, "request");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo bytes as one byte array so that CREATOR can recover them with a single
     * read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream fos = new JceOutputStream();
        writeTo(fos);
        dest.writeByteArray(fos.toByteArray());
    }

    public static final Creator<GetPicUploadPolicyReq> CREATOR = new Creator<GetPicUploadPolicyReq>() {
        // Decodes the byte array written by writeToParcel into a default-constructed instance
        // through readFrom.
        public GetPicUploadPolicyReq createFromParcel(Parcel source) {
            byte buf[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetPicUploadPolicyReq result = new GetPicUploadPolicyReq();
            result.readFrom(jis);
            return result;
        }

        public GetPicUploadPolicyReq[] newArray(int size) {
            return new GetPicUploadPolicyReq[size];
        }
    };

    /**
     * Package-less short name; fullClassName returns the name including com.duowan.
     */
    public String className() {
        return "MidExtCapability.GetPicUploadPolicyReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetPicUploadPolicyReq";
    }
}
