/*
 * Request carrying a user id object, an app id and a room id, encoded as JCE tags 0 to 2 by
 * writeTo and decoded by readFrom. Constructors and readFrom assign every field through the
 * setters, and Android Parcel support wraps the JCE bytes in one byte array. Decoding tag 0 needs
 * a UserId instance as the read template, which the class keeps in a static field created on the
 * first readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendCloudGameHeartbeatReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static, so one instance is shared by every SendCloudGameHeartbeatReq; it is created lazily
     * the first time readFrom runs, and writeTo never touches it.
     */
    static com.dallevex.mtp.hyns.api.UserId cache_tId = null;

    /**
     * Defaults to null, in which case writeTo leaves tag 0 out of the encoding.
     */
    public com.dallevex.mtp.hyns.api.UserId tId = null;

    public String sAppId = "";

    //房间id
    public String sRoomId = "";

    public SendCloudGameHeartbeatReq() {
        // Each setter receives the field's own initializer value, so a no-arg instance keeps tId
        // null and both strings empty.
        setTId(tId);
        setSAppId(sAppId);
        setSRoomId(sRoomId);
    }

    public SendCloudGameHeartbeatReq(com.dallevex.mtp.hyns.api.UserId tId, String sAppId, String sRoomId) {
        setTId(tId);
        setSAppId(sAppId);
        setSRoomId(sRoomId);
    }

    public com.dallevex.mtp.hyns.api.UserId getTId() {
        return tId;
    }

    public void setTId(com.dallevex.mtp.hyns.api.UserId tId) {
        this.tId = tId;
    }

    public String getSAppId() {
        return sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public String getSRoomId() {
        return sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj || getClass() != obj.getClass()) return false;
        SendCloudGameHeartbeatReq other = (SendCloudGameHeartbeatReq) obj;
        return (JceUtil.equals(this.tId, other.tId))
                && (JceUtil.equals(this.sAppId, other.sAppId))
                && (JceUtil.equals(this.sRoomId, other.sRoomId));
    }

    @Override
    public int hashCode() {
        int[] hashCodes = new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sAppId),
                JceUtil.hashCode(this.sRoomId),
        };
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, leaving null as the result.
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sAppId) {
            _os.write(this.sAppId, 1);
        }
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is built only when missing, so later calls reuse the same UserId; the value
        // read for tag 0 is cast back to UserId before setTId stores it.
        if (null == cache_tId) {
            cache_tId = new com.dallevex.mtp.hyns.api.UserId();
        }
        setTId((com.dallevex.mtp.hyns.api.UserId) _is.read(cache_tId, 0, false));
        setSAppId(_is.readString(1, false));
        setSRoomId(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sAppId, "sAppId");
        _ds.display(this.sRoomId, "sRoomId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the byte array holds exactly what writeTo emits, so it lacks tag 0
        // whenever tId is null.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);

        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendCloudGameHeartbeatReq> CREATOR = new Parcelable.Creator<SendCloudGameHeartbeatReq>() {
        @Override
        public SendCloudGameHeartbeatReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            // The fresh instance starts with tId null and empty strings, then readFrom replaces
            // all three through the setters.
            SendCloudGameHeartbeatReq req = new SendCloudGameHeartbeatReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public SendCloudGameHeartbeatReq[] newArray(int size) {
            return new SendCloudGameHeartbeatReq[size];
        }
    };

    /**
     * Short name without the package prefix; fullClassName adds it.
     */
    public String className() {
        return "HUYA.SendCloudGameHeartbeatReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendCloudGameHeartbeatReq";
    }
}
