/*
 * Holds an optional UserId plus four longs (room, user, channel and task numbers) and converts
 * them between the JCE wire format and Android parcels. writeTo and readFrom map the fields to
 * tags 0 through 4 in declaration order. The Parcelable pair wraps those same two methods around a
 * single byte array, so a parcel carries exactly the JCE encoding. equals, hashCode and display
 * cover the same five fields, and a static UserId template shared by every instance is created on
 * the first readFrom.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveRoomInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel: the bytes are wrapped in
     * a JceInputStream and decoded by readFrom, so any tag change in writeTo must be mirrored in
     * readFrom.
     */
    public static final Creator<GetLiveRoomInfoReq> CREATOR = new Creator<GetLiveRoomInfoReq>() {
        public GetLiveRoomInfoReq createFromParcel(Parcel _is) {
            byte[] data = _is.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(data);
            GetLiveRoomInfoReq result = new GetLiveRoomInfoReq();
            result.readFrom(bis);

            return result;
        }

        public GetLiveRoomInfoReq[] newArray(int size) {
            return new GetLiveRoomInfoReq[size];
        }
    };
    /**
     * Template handed to the stream when decoding tag 0; it is static, created lazily on first use
     * and shared by all instances.
     */
    static UserId cache_tId;
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array; createFromParcel expects
     * exactly that single array, and flags is not used.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        _os.writeByteArray(bos.toByteArray());
    }

    public GetLiveRoomInfoReq() {
        this.tId = null;
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.lChannelId = 0L;
        this.lTaskId = 0L;
    }

    /**
     * Fields are first reset to the no-argument defaults and then overwritten through the setters,
     * so passing a null tId leaves tId null.
     */
    public GetLiveRoomInfoReq(UserId tId, long lRoomId, long lUid, long lChannelId, long lTaskId) {
        this.tId = null;
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.lChannelId = 0L;
        this.lTaskId = 0L;
        this.setTId(tId);
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setLChannelId(lChannelId);
        this.setLTaskId(lTaskId);
    }


    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public UserId tId;

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long lRoomId;

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long lUid;

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public long lChannelId;

    public long lTaskId;

    /**
     * Equal only for the exact same class with all five fields matching; hashCode hashes the same
     * five fields, so equal objects hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveRoomInfoReq that = (GetLiveRoomInfoReq) o;

        return (
                JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.lUid, that.lUid)
                        && JceUtil.equals(this.lChannelId, that.lChannelId) && JceUtil.equals(this.lTaskId, that.lTaskId)
        );
    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lChannelId)
                        , JceUtil.hashCode(this.lTaskId)
                }
        );
    }

    public Object clone() {
        try {
            return (super.clone());
        } catch (CloneNotSupportedException e) {
            return (null);
        }
    }

    /**
     * tId goes under tag 0 only when it is non-null, while the four longs are always written under
     * tags 1 to 4, zeros included; these tag numbers must match readFrom and the peer's schema.
     */
    public void writeTo(JceOutputStream $os) {
        if (this.tId != null) {
            $os.write(this.tId, 0);
        }
        $os.write(this.lRoomId, 1);
        $os.write(this.lUid, 2);
        $os.write(this.lChannelId, 3);
        $os.write(this.lTaskId, 4);
    }

    /**
     * Each read passes the field's current value with the required flag false, so an absent tag
     * falls back to what the object already held.
     */
    public void readFrom(JceInputStream $is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) $is.read(cache_tId, 0, false));

        this.setLRoomId($is.read(this.lRoomId, 1, false));
        this.setLUid($is.read(this.lUid, 2, false));
        this.setLChannelId($is.read(this.lChannelId, 3, false));
        this.setLTaskId($is.read(this.lTaskId, 4, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lTaskId, "lTaskId");
    }

    public String className() {
        return "Thor.GetLiveRoomInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveRoomInfoReq";
    }
}
