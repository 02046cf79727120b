/*
 * Request struct with a UserId, two strings and two numbers, encoded under JCE tags 0 to 4 in
 * field order and passed through Android parcels as the encoded bytes. writeTo skips null object
 * fields but always writes pid and roomId. readFrom reads every tag as optional and decodes tag 0
 * against a shared static UserId that it creates on first use. equals and hashCode span all five
 * fields. clone is shallow, so a clone shares its tId with the source.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetJWTReq extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<GetJWTReq> CREATOR = new Creator<GetJWTReq>() {
        @Override
        public GetJWTReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetJWTReq t = new GetJWTReq();
            t.readFrom(jis);
            return t;
        }

        public GetJWTReq[] newArray(int size) {
            return new GetJWTReq[size];
        }
    };

    public UserId tId = null;

    public String appId = "";

    public String extUuid = "";

    public long pid = 0L;

    public int roomId = 0;

    /**
     * tId starts null, so a default request serializes without tag 0.
     */
    public GetJWTReq() {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
    }

    public GetJWTReq(UserId tId, String appId, String extUuid, long pid, int roomId) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
    }

    public UserId getTId() {
        return tId;

    }

    public void setTId(UserId tId) {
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

    public int getRoomId() {
        return roomId;

    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        GetJWTReq that = (GetJWTReq) o;
        return (JceUtil.equals(tId, that.tId) && JceUtil.equals(appId, that.appId) && JceUtil.equals(extUuid, that.extUuid) && JceUtil.equals(pid, that.pid) && JceUtil.equals(roomId, that.roomId));

    }

    @Override
    public int hashCode() {
        // Five per-field hashes are folded by Arrays.hashCode, starting from 1 and multiplying by
        // 31 before each one is added.
        int[] iArray = {JceUtil.hashCode(tId), JceUtil.hashCode(appId), JceUtil.hashCode(extUuid), JceUtil.hashCode(pid), JceUtil.hashCode(roomId)};
        return Arrays.hashCode(iArray);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies references, so tId is the same UserId object in both copies.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream, while pid at tag 3 and roomId at tag 4
        // are written in every case.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != appId) {
            _os.write(appId, 1);
        }
        if (null != extUuid) {
            _os.write(extUuid, 2);
        }
        _os.write(pid, 3);
        _os.write(roomId, 4);
    }

    /**
     * Shared by all instances of the class; it is created lazily on the first readFrom and handed
     * to the stream to name the type decoded at tag 0.
     */
    static UserId cachedTId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cachedTId) {
            cachedTId = new UserId();
        }
        // The cast is needed because the stream's struct read returns the general JceStruct type.
        setTId((UserId) _is.read(cachedTId, 0, false));
        setAppId(_is.readString(1, false));
        setExtUuid(_is.readString(2, false));
        // pid and roomId pass their current values as the optional-read fallback, so absent tags
        // leave 0L and 0 on a new instance.
        setPid(_is.read(pid, 3, false));
        setRoomId(_is.read(roomId, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(appId, "appId");
        _ds.display(extUuid, "extUuid");
        _ds.display(pid, "pid");
        _ds.display(roomId, "roomId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // The flag is ignored; CREATOR reads this byte array back and runs readFrom on it.
        out.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "MidExtAuth.GetJWTReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetJWTReq";
    }
}
