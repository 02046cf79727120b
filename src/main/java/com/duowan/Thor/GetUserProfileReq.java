/*
 * Wraps a single UserId under tag 0 for the Jce encoding and sends it through an Android Parcel as
 * the encoded bytes. writeTo leaves out a null tId. readFrom decodes tag 0 with the help of a
 * static UserId that is created lazily and shared by every instance.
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

public class GetUserProfileReq extends JceStruct implements Cloneable,Parcelable {
    public UserId tId = null;

    public GetUserProfileReq() {
        // tId starts null, so a default instance writes no tags at all.
        setTId(tId);
    }

    public GetUserProfileReq(UserId tId) {
        setTId(tId);
    }

    public String className() {
        return "Thor.GetUserProfileReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserProfileReq t = (GetUserProfileReq) o;
        // Equality rests on tId alone, after the same exact-class check used by the other structs.
        return (JceUtil.equals(this.tId, t.tId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out instead of being written, so tag 0 is absent from the stream.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    /**
     * Shared by all instances and created on the first decode; it is only handed to the stream,
     * and tId stores whatever the stream returns, not this object.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same byte-array framing as the other structs; CREATOR below must read it back with
        // createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<GetUserProfileReq> CREATOR = new Parcelable.Creator<GetUserProfileReq>() {
        @Override
        public GetUserProfileReq createFromParcel(Parcel p) {
            // Rebuilds the request from the byte array by running readFrom on a fresh instance
            // whose tId is null.
            byte[] vecByte = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vecByte);
            GetUserProfileReq r = new GetUserProfileReq();
            r.readFrom(_is);
            return r;
        }

        @Override
        public GetUserProfileReq[] newArray(int size) {
            return new GetUserProfileReq[size];
        }
    };
    
    public String fullClassName() {
        return "com.duowan.Thor.GetUserProfileReq";
    }
}
