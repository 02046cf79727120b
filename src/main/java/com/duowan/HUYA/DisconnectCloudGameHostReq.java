/*
 * Builds the request that leaves a cloud game host: a UserId struct under tag 0, then app id and
 * room id strings under tags 1 and 2. Every field is skipped on write when null and read as
 * optional. The class is also Parcelable, and the parcel carries exactly the JCE bytes, so CREATOR
 * decodes it with the same readFrom used for the network.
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

/**
 * Leaves a cloud game host: the user id under tag 0, then the app and room ids.
 */
public class DisconnectCloudGameHostReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Blank UserId passed to the reader as the type for tag 0; built once and shared.
     */
    static com.dallevex.mtp.hyns.api.UserId cache_tId;

    /**
     * Null by default, so a request made with the no-argument constructor sends no user.
     */
    public com.dallevex.mtp.hyns.api.UserId tId = null;
    public String sAppId = "";
    public String sRoomId = "";

    public DisconnectCloudGameHostReq() {
    }

    /**
     * Keeps the given UserId reference rather than a copy.
     */
    public DisconnectCloudGameHostReq(com.dallevex.mtp.hyns.api.UserId tId, String sAppId, String sRoomId) {
        this.tId = tId;
        this.sAppId = sAppId;
        this.sRoomId = sRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DisconnectCloudGameHostReq t = (DisconnectCloudGameHostReq) o;
        return JceUtil.equals(tId, t.tId)
                && JceUtil.equals(sAppId, t.sAppId)
                && JceUtil.equals(sRoomId, t.sRoomId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sAppId), JceUtil.hashCode(sRoomId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sAppId) {
            _os.write(sAppId, 1);
        }
        if (null != sRoomId) {
            _os.write(sRoomId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.dallevex.mtp.hyns.api.UserId();
        }
        // Only tag 0 needs a sample object; the two strings are read by readString.
        tId = (com.dallevex.mtp.hyns.api.UserId) _is.read(cache_tId, 0, false);
        sAppId = _is.readString(1, false);
        sRoomId = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sAppId, "sAppId");
        _ds.display(sRoomId, "sRoomId");
    }

    @Override
    public int describeContents() {
        // 0: there are no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct goes in as one byte array; flags are not used.
        dest.writeByteArray(toByteArray());
    }

    public static final Parcelable.Creator<DisconnectCloudGameHostReq> CREATOR = new Parcelable.Creator<DisconnectCloudGameHostReq>() {
        @Override
        public DisconnectCloudGameHostReq createFromParcel(Parcel in) {
            DisconnectCloudGameHostReq t = new DisconnectCloudGameHostReq();
            // Decodes the bytes written by writeToParcel back into a fresh request.
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public DisconnectCloudGameHostReq[] newArray(int size) {
            return new DisconnectCloudGameHostReq[size];
        }
    };
}
