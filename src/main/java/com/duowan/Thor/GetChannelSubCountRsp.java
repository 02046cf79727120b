/*
 * Holds an int count and a long channel id, encoded as JCE tags 0 and 1 and passed through Android
 * Parcels as that encoded byte array. Because both fields are primitives, there are no null checks
 * on write and no static decode template, and both values are always present in the output.
 * writeTo and readFrom must keep the same tag numbers for a round trip to restore both values.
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

public class GetChannelSubCountRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCount;
    public long lChannelId;

    /**
     * Both fields start at 0, which is also what readFrom falls back to on a fresh instance when a
     * tag is missing.
     */
    public GetChannelSubCountRsp() {
        iCount = 0;
        lChannelId = 0L;
        setICount(iCount);
        setLChannelId(lChannelId);
    }

    public GetChannelSubCountRsp(int iCount, long lChannelId) {
        this.iCount = 0;
        this.lChannelId = 0L;
        setICount(iCount);
        setLChannelId(lChannelId);
    }

    public int getICount() {
        return iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetChannelSubCountRsp that = (GetChannelSubCountRsp) o;
        // Two responses are equal only when the count and the channel id both match and the other
        // object has exactly this class.
        return JceUtil.equals(iCount, that.iCount) && JceUtil.equals(lChannelId, that.lChannelId);
    }

    public int hashCode() {
        // Combines the two field hashes in order, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCount), JceUtil.hashCode(lChannelId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than propagating CloneNotSupportedException.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Both fields are written unconditionally, so zero values still produce their tags.
        _os.write(iCount, 0);
        _os.write(lChannelId, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Reads tag 0 and then tag 1, matching the write order; the current value is passed as the
        // fallback for each.
        setICount(_is.read(iCount, 0, false));
        setLChannelId(_is.read(lChannelId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCount, "iCount");
        _ds.display(lChannelId, "lChannelId");
    }

    public String className() {
        return "Thor.GetChannelSubCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetChannelSubCountRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries only the encoded bytes, so the Parcel form changes whenever writeTo
        // changes.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetChannelSubCountRsp> CREATOR = new Parcelable.Creator() {
        public GetChannelSubCountRsp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            _is.warp(data);
            GetChannelSubCountRsp result = new GetChannelSubCountRsp();
            // readFrom fills a new default instance; for example, bytes that hold only tag 0 with
            // a count of 5 decode to a count of 5 and a channel id of 0.
            result.readFrom(_is);
            return result;
        }

        public GetChannelSubCountRsp[] newArray(int size) {
            return new GetChannelSubCountRsp[size];
        }
    };
}
