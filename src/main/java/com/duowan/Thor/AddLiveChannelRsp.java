/*
 * Carries the two-field reply to an add-channel request and moves it through the Jce tagged binary
 * form and an Android Parcel. writeTo puts iRet at tag 0 and lChannelId at tag 1, and readFrom
 * reads those tags back. CREATOR rebuilds an instance from the byte array that writeToParcel
 * stores.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class AddLiveChannelRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet;
    public long lChannelId;

    /**
     * Both fields start at 0, so a default reply encodes as tag 0 holding 0 and tag 1 holding 0L.
     */
    public AddLiveChannelRsp() {
        this.iRet = 0;
        this.lChannelId = 0L;
        this.setIRet(this.iRet);
        this.setLChannelId(this.lChannelId);
    }

    /**
     * Stores both values as given; no range is enforced on either.
     */
    public AddLiveChannelRsp(final int iRet, final long lChannelId) {
        this.setIRet(iRet);
        this.setLChannelId(lChannelId);
    }

    public String className() {
        return "Thor.AddLiveChannelRsp";
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(final int iRet) {
        this.iRet = iRet;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(final long lChannelId) {
        this.lChannelId = lChannelId;
    }

    /**
     * Requires an exact class match, then both iRet and lChannelId must be equal.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AddLiveChannelRsp addLiveChannelRsp = (AddLiveChannelRsp)o;
        return com.duowan.taf.jce.JceUtil.equals(this.iRet, addLiveChannelRsp.iRet) && com.duowan.taf.jce.JceUtil.equals(this.lChannelId, addLiveChannelRsp.lChannelId);
    }

    /**
     * Combines the hashes of the same two fields equals compares, keeping equal replies at equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { com.duowan.taf.jce.JceUtil.hashCode(this.iRet), com.duowan.taf.jce.JceUtil.hashCode(this.lChannelId) });
    }

    /**
     * Shallow copy via Object.clone; since both fields are primitives, the copy shares nothing
     * with the original.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    /**
     * Both fields are primitives, so both tags are written every time, even when zero.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.lChannelId, 1);
    }

    /**
     * Tags must mirror writeTo: 0 for iRet and 1 for lChannelId. The current field values are
     * passed in with each tag.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setIRet(jceInputStream.read(this.iRet, 0, false));
        this.setLChannelId(jceInputStream.read(this.lChannelId, 1, false));
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.lChannelId, "lChannelId");
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.AddLiveChannelRsp";
    }

    /**
     * Ignores the flags n and stores the writeTo bytes as a single byte array, which CREATOR reads
     * back with createByteArray.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<AddLiveChannelRsp> CREATOR;

    static {
        CREATOR = new Creator<AddLiveChannelRsp>() {
            // Builds a default reply and then overwrites its fields from the parceled bytes
            // through readFrom.
            public AddLiveChannelRsp createFromParcel(final Parcel parcel) {
                final byte[] bytes = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                final AddLiveChannelRsp addLiveChannelRsp = new AddLiveChannelRsp();
                addLiveChannelRsp.readFrom(jceInputStream);
                return addLiveChannelRsp;
            }

            public AddLiveChannelRsp[] newArray(final int size) {
                return new AddLiveChannelRsp[size];
            }
        };
    }
}
