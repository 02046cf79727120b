/*
 * Holds a request made of a UserId and two long values, and converts it to and from JCE binary
 * form and Android parcels. writeTo emits the fields under tags 0, 1 and 2, and readFrom reads
 * back the same tags, so the two must keep matching tag numbers. writeToParcel and CREATOR wrap
 * that same JCE encoding in a single byte array. equals and hashCode compare all three fields, and
 * display prints them for debugging.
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

public class RequestUpMcReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a request from a parcel by taking the one byte array written by writeToParcel and
     * decoding it with readFrom, so both sides must keep to one byte array per object.
     */
    public static final Creator<RequestUpMcReq> CREATOR = new Creator<RequestUpMcReq>() {
        public RequestUpMcReq createFromParcel(Parcel _Parcel) {
            byte[] buffer = _Parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            RequestUpMcReq result = new RequestUpMcReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public RequestUpMcReq[] newArray(int size) {
            return new RequestUpMcReq[size];
        }
    };
    /**
     * Shared by every instance; readFrom creates it once on first use and hands it to the stream
     * as the template for decoding the UserId at tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lTaskId = 0;
    public long lChannelId = 0;

    /**
     * Reassigns each field its own initial value, so a new request starts with a null tId and both
     * longs at 0.
     */
    public RequestUpMcReq() {
        setTId(tId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
    }

    public RequestUpMcReq(UserId _tId, long _lTaskId, long _lChannelId) {
        setTId(_tId);
        setLTaskId(_lTaskId);
        setLChannelId(_lChannelId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId _tId) {
        this.tId = _tId;
    }

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long _lTaskId) {
        this.lTaskId = _lTaskId;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long _lChannelId) {
        this.lChannelId = _lChannelId;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.RequestUpMcReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.RequestUpMcReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RequestUpMcReq other = (RequestUpMcReq) o;
        if (!(JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lTaskId, other.lTaskId) && JceUtil.equals(this.lChannelId, other.lChannelId))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.lChannelId)});
    }

    /**
     * Returns whatever super.clone() produces; if that throws CloneNotSupportedException the
     * exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeToParcel(Parcel _Parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        _Parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream entirely, while the two longs are always written,
        // even when 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lTaskId, 1);
        _os.write(this.lChannelId, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // With the optional flag set to false, the current field value passed in is the fallback,
        // so a fresh object reading a stream without tag 1 or 2 keeps 0.
        setLTaskId(_is.read(this.lTaskId, 1, false));
        setLChannelId(_is.read(this.lChannelId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lTaskId, "lTaskId");
        _ds.display(this.lChannelId, "lChannelId");
    }
}
