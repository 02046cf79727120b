/*
 * A request carrying a UserId plus a channel id and a task id, encoded to JCE with tId at tag 0,
 * lChannelId at tag 1 and lTaskId at tag 2. writeTo and readFrom fix that tag order. The
 * Parcelable path wraps the same JCE bytes in one byte array, so changing a tag changes both the
 * wire form and the parcel form. equals, hashCode and display walk the three fields in tag order.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetLiveChannelRecordReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<GetLiveChannelRecordReq> CREATOR = new Parcelable.Creator<GetLiveChannelRecordReq>() {

        // Reads back the byte array written by writeToParcel and decodes it through readFrom.
        public GetLiveChannelRecordReq createFromParcel(Parcel _source) {
            byte[] bs = _source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GetLiveChannelRecordReq proTmp = new GetLiveChannelRecordReq();
            proTmp.readFrom(jceInputStream);
            return proTmp;
        }

        public GetLiveChannelRecordReq[] newArray(int size) {
            return new GetLiveChannelRecordReq[size];
        }
    };

    /**
     * Initializers have already set tId to null and both ids to 0, so these calls keep those
     * defaults.
     */
    public GetLiveChannelRecordReq() {
        setTId(this.tId);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
    }

    public GetLiveChannelRecordReq(UserId tId, long lChannelId, long lTaskId) {
        setTId(tId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public String className() {
        return "Thor.GetLiveChannelRecordReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelRecordReq";
    }

    public UserId tId = null;

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long lChannelId = 0L;

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long lTaskId = 0L;

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveChannelRecordReq other = (GetLiveChannelRecordReq)o;
        return true && JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lChannelId, other.lChannelId) && JceUtil.equals(this.lTaskId, other.lTaskId);
    }

    /**
     * The hash starts at 1, and for each field it multiplies by 31 before adding that field's
     * hash, so swapping the field order changes the result.
     */
    public int hashCode() {
        int _hash = 1;
        _hash = _hash * 31 + JceUtil.hashCode(this.tId);
        _hash = _hash * 31 + JceUtil.hashCode(this.lChannelId);
        _hash = _hash * 31 + JceUtil.hashCode(this.lTaskId);
        return _hash;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same UserId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, which leaves tag 0 absent; both ids are always written, even when
        // they are 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lChannelId, 1);
        _os.write(this.lTaskId, 2);
    }

    /**
     * This is a shared template passed to the stream so that tag 0 is decoded as a UserId; it is
     * created on the first readFrom call.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The false flag makes each of the three tags optional when decoding.
        setTId((UserId)_is.read(cache_tId, 0, false));
        setLChannelId(_is.read(this.lChannelId, 1, false));
        setLTaskId(_is.read(this.lTaskId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lTaskId, "lTaskId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; writeTo's output is stored as one byte array that createFromParcel
     * later decodes.
     */
    public void writeToParcel(Parcel _os, int _flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        _os.writeByteArray(jceOutputStream.toByteArray());
    }
}
