/*
 * Carries the result of a channel status query: two ids, a status code, a uid, an auth type code
 * and an optional AnchorInfo, encoded under JCE tags 0 to 5. writeTo and readFrom walk the fields
 * in the same tag order, and the Parcelable methods move the encoded bytes through a Parcel as one
 * byte array. The anchor is the only field that can be absent from the encoding. readFrom decodes
 * it against a static AnchorInfo template that all instances share.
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

public class GetLiveChannelStatusRsp extends JceStruct implements Cloneable, Parcelable {

    public long lChannelId = 0L;

    public long lTaskId = 0L;

    /**
     * Encoded under tag 2 as a plain int; this class gives no meaning to particular values.
     */
    public int iStatus = 0;

    public long lUid = 0L;

    /**
     * Despite the e prefix, this is a raw int on the wire under tag 4, not an enum type.
     */
    public int eAuthType = 0;

    /**
     * Null by default, in which case writeTo leaves out tag 5 entirely.
     */
    public AnchorInfo tAnchor = null;

    /**
     * Sets every number to zero and tAnchor to null, the same values the field initialisers give.
     */
    public GetLiveChannelStatusRsp() {
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
        setIStatus(this.iStatus);
        setLUid(this.lUid);
        setEAuthType(this.eAuthType);
        setTAnchor(this.tAnchor);
    }

    public GetLiveChannelStatusRsp(long lChannelId, long lTaskId, int iStatus, long lUid, int eAuthType,
            AnchorInfo tAnchor) {
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setIStatus(iStatus);
        setLUid(lUid);
        setEAuthType(eAuthType);
        setTAnchor(tAnchor);
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getEAuthType() {
        return eAuthType;
    }

    public void setEAuthType(int eAuthType) {
        this.eAuthType = eAuthType;
    }

    public AnchorInfo getTAnchor() {
        return tAnchor;
    }

    public void setTAnchor(AnchorInfo tAnchor) {
        this.tAnchor = tAnchor;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
     * of this class; fields are compared in tag order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        GetLiveChannelStatusRsp _o = (GetLiveChannelStatusRsp) other;
        if (!JceUtil.equals(lChannelId, _o.lChannelId)) {
            return false;
        }
        if (!JceUtil.equals(lTaskId, _o.lTaskId)) {
            return false;
        }
        if (!JceUtil.equals(iStatus, _o.iStatus)) {
            return false;
        }
        if (!JceUtil.equals(lUid, _o.lUid)) {
            return false;
        }
        if (!JceUtil.equals(eAuthType, _o.eAuthType)) {
            return false;
        }
        if (!JceUtil.equals(tAnchor, _o.tAnchor)) {
            return false;
        }

        return true;
    }

    /**
     * Feeds six per-field hashes to Arrays.hashCode; if every element hash were zero, the result
     * would be 31 to the sixth power, 887503681.
     */
    public int hashCode() {
        int[] ai = new int[6];
        ai[0] = JceUtil.hashCode(lChannelId);
        ai[1] = JceUtil.hashCode(lTaskId);
        ai[2] = JceUtil.hashCode(iStatus);
        ai[3] = JceUtil.hashCode(lUid);
        ai[4] = JceUtil.hashCode(eAuthType);
        ai[5] = JceUtil.hashCode(tAnchor);
        return Arrays.hashCode(ai);
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException, because the exception is
     * caught and ignored.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Primitive fields are written every time, even when zero; only the object field at tag 5 is
     * guarded against null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lChannelId, 0);
        _os.write(lTaskId, 1);
        _os.write(iStatus, 2);
        _os.write(lUid, 3);
        _os.write(eAuthType, 4);
        if (null != this.tAnchor) {
            _os.write(tAnchor, 5);
        }
    }

    /**
     * The read order follows the tag numbers; each primitive call passes the current field value
     * as its default, with false so the tag is not required.
     */
    public void readFrom(JceInputStream _is) {
        setLChannelId(_is.read(lChannelId, 0, false));
        setLTaskId(_is.read(lTaskId, 1, false));
        setIStatus(_is.read(iStatus, 2, false));
        setLUid(_is.read(lUid, 3, false));
        setEAuthType(_is.read(eAuthType, 4, false));
        // The template is built on the first decode and reused by later calls across all
        // instances.
        if (null == cache_tAnchor) {
            cache_tAnchor = new AnchorInfo();
        }
        setTAnchor((AnchorInfo) _is.read(cache_tAnchor, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
        _ds.display(iStatus, "iStatus");
        _ds.display(lUid, "lUid");
        _ds.display(eAuthType, "eAuthType");
        _ds.display(tAnchor, "tAnchor");
    }

    /**
     * Shared template for tag 5; only readFrom touches it.
     */
    static AnchorInfo cache_tAnchor;

    /**
     * Must read exactly what writeToParcel wrote: one byte array holding the JCE encoding, which
     * readFrom decodes onto a default instance.
     */
    public static final Creator<GetLiveChannelStatusRsp> CREATOR = new Creator<GetLiveChannelStatusRsp>() {
        public GetLiveChannelStatusRsp createFromParcel(Parcel _data) {
            JceInputStream _is = null;
            _is = new JceInputStream();
            byte[] vData = null;
            vData = _data.createByteArray();
            _is.warp(vData);
            GetLiveChannelStatusRsp _r = new GetLiveChannelStatusRsp();
            _r.readFrom(_is);
            return _r;
        }

        public GetLiveChannelStatusRsp[] newArray(int _size) {
            return new GetLiveChannelStatusRsp[_size];
        }

    };

    /**
     * Zero, because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are not consulted; the whole struct always goes in as a single byte array produced by
     * writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the struct name with a short module prefix rather than the Java package.
     */
    public String className() {
        return "Thor.GetLiveChannelStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelStatusRsp";
    }

}
