/*
 * Holds a company id, a channel id and two int counters, iSize and iPos, as a JCE struct that also
 * crosses Android parcels as JCE bytes. Every field is a primitive, so writeTo always emits all
 * four tags, 0 to 3, and readFrom needs no template objects. iSize is the only field with a
 * non-zero default, 100. readFrom keeps that default when tag 2 is missing. CREATOR decodes the
 * byte array written by writeToParcel.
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

public class GetLiveChannelListReq extends JceStruct implements Cloneable, Parcelable {
    public int iCompanyId;
    public long lChannelId;
    public int iSize;
    public int iPos;

    /**
     * iSize starts at 100 and every other field at 0. readFrom falls back to these values for tags
     * absent from the stream.
     */
    public GetLiveChannelListReq() {
        setICompanyId(0);
        setLChannelId(0);
        setISize(100);
        setIPos(0);
    }

    /**
     * The defaults are set first, including iSize at 100, and then every argument replaces them
     * through its setter.
     */
    public GetLiveChannelListReq(int iCompanyId, long lChannelId, int iSize, int iPos) {
        this.iCompanyId = 0;
        this.lChannelId = 0;
        this.iSize = 100;
        this.iPos = 0;
        setICompanyId(iCompanyId);
        setLChannelId(lChannelId);
        setISize(iSize);
        setIPos(iPos);
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public int getISize() {
        return this.iSize;
    }

    public void setISize(int iSize) {
        this.iSize = iSize;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    /**
     * Only an instance of exactly this class can be equal, and all four fields must match.
     * hashCode hashes the same four fields, so a change to one method needs the same change in the
     * other.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetLiveChannelListReq getLiveChannelListReq = (GetLiveChannelListReq) obj;
        if (JceUtil.equals(this.iCompanyId, getLiveChannelListReq.iCompanyId) && JceUtil.equals(this.lChannelId, getLiveChannelListReq.lChannelId) && JceUtil.equals(this.iSize, getLiveChannelListReq.iSize) && JceUtil.equals(this.iPos, getLiveChannelListReq.iPos)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.iSize), JceUtil.hashCode(this.iPos)});
    }

    /**
     * The copy comes from super.clone(). A CloneNotSupportedException is swallowed, and null is
     * returned in that case.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * No null checks are needed, because all four fields are primitives and each is always written
     * under its tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCompanyId, 0);
        jceOutputStream.write(this.lChannelId, 1);
        jceOutputStream.write(this.iSize, 2);
        jceOutputStream.write(this.iPos, 3);
    }

    /**
     * Each read passes the field's current value as its default. For example, bytes holding only
     * tags 0 and 1, read into a fresh instance, leave iSize at 100 and iPos at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICompanyId(jceInputStream.read(this.iCompanyId, 0, false));
        setLChannelId(jceInputStream.read(this.lChannelId, 1, false));
        setISize(jceInputStream.read(this.iSize, 2, false));
        setIPos(jceInputStream.read(this.iPos, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCompanyId, "iCompanyId");
        jceDisplayer.display(this.lChannelId, "lChannelId");
        jceDisplayer.display(this.iSize, "iSize");
        jceDisplayer.display(this.iPos, "iPos");
    }

    public String className() {
        return "Thor.GetLiveChannelListReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelListReq";
    }

    /**
     * flags is ignored. The whole struct is stored as one byte array, which createFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetLiveChannelListReq> CREATOR = new Creator<GetLiveChannelListReq>() {
        // A no-argument instance is built before readFrom, so iSize is already 100 in case tag 2
        // is missing from the bytes.
        public GetLiveChannelListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveChannelListReq req = new GetLiveChannelListReq();
            req.readFrom(stream);
            return req;
        }

        public GetLiveChannelListReq[] newArray(int size) {
            return new GetLiveChannelListReq[size];
        }
    };
}
