/*
 * Request message carrying a user id and a pid, encoded with JCE under tags 0 and 1. Callers fill
 * it through the constructor or the setters. writeTo emits the fields by tag and readFrom reads
 * them back by the same tags, so the two methods must change together. For Android, writeToParcel
 * encodes the whole struct with writeTo into one byte array, and CREATOR decodes that array with
 * readFrom into a fresh instance, so the parcel form and the wire form are the same bytes.
 */
package com.duowan.live.textwidget.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveItemTallyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype that tells readFrom which struct type to decode at tag 0. It is created on
     * the first read and is shared by every instance after that.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public long lPid = 0;

    /**
     * Leaves the field defaults in place: tUserId null and lPid 0.
     */
    public GetLiveItemTallyReq() {
        setTUserId(tUserId);
        setLPid(lPid);
    }

    public GetLiveItemTallyReq(UserId tUserId, long lPid) {
        setTUserId(tUserId);
        setLPid(lPid);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        GetLiveItemTallyReq t = (GetLiveItemTallyReq) otherObj;
        // Compares the same two fields that hashCode mixes, so equal requests produce equal
        // hashes.
        return (JceUtil.equals(tUserId, t.tUserId) && JceUtil.equals(lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        int[] a = {JceUtil.hashCode(tUserId), JceUtil.hashCode(lPid)};
        return Arrays.hashCode(a);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the copy and the original share one UserId
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null user id is skipped rather than written, so tag 0 is absent from the stream; lPid
        // is written in every case.
        if (null != tUserId) {
            jos.write(tUserId, 0);
        }
        jos.write(lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Tag numbers here must match those in writeTo, or a value would land in the wrong field.
        setTUserId((UserId) jis.read(cache_tUserId, 0, false));
        setLPid(jis.read(lPid, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tUserId, "tUserId");
        _os.display(lPid, "lPid");
    }

    public static final Creator<GetLiveItemTallyReq> CREATOR = new Creator<GetLiveItemTallyReq>() {
        @Override
        public GetLiveItemTallyReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, since the parcel holds
            // nothing else for this object.
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GetLiveItemTallyReq o = new GetLiveItemTallyReq();
            o.readFrom(jis);
            return o;
        }

        @Override
        public GetLiveItemTallyReq[] newArray(int size) {
            return new GetLiveItemTallyReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveItemTallyReq";
    }

    public String className() {
        return "HUYA.GetLiveItemTallyReq";
    }
}
