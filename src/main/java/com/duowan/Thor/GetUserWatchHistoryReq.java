/*
 * Bundles a UserId with three int values for the Jce encoding, using tags 0 through 3 in field
 * order. writeTo omits tag 0 when tId is null but always writes the three ints. readFrom decodes
 * tId with a static UserId shared by every instance, then reads the ints with their current values
 * as defaults. Parcel transport wraps the same encoding in a single byte array.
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

public class GetUserWatchHistoryReq extends JceStruct implements Cloneable,Parcelable {
    /**
     * The only reference field; it starts null and is the only one writeTo can skip.
     */
    public UserId tId = null;

    public int eTimeSpan = 0;

    public int iPageSize = 0;

    public int iPos = 0;

    /**
     * Re-applies the initializers through the setters, leaving tId null and the three ints at 0.
     */
    public GetUserWatchHistoryReq() {
        setTId(tId);
        setETimeSpan(eTimeSpan);
        setIPageSize(iPageSize);
        setIPos(iPos);
    }

    public GetUserWatchHistoryReq(UserId tId, int eTimeSpan, int iPageSize, int iPos) {
        setTId(tId);
        setETimeSpan(eTimeSpan);
        setIPageSize(iPageSize);
        setIPos(iPos);
    }

    public String className() {
        return "Thor.GetUserWatchHistoryReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getETimeSpan() {
        return eTimeSpan;
    }

    public void setETimeSpan(int eTimeSpan) {
        this.eTimeSpan = eTimeSpan;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserWatchHistoryReq t = (GetUserWatchHistoryReq) o;
        // Compares all four fields in tag order; the exact-class check comes first so a subclass
        // never matches.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.eTimeSpan, t.eTimeSpan)
                && JceUtil.equals(this.iPageSize, t.iPageSize)
                && JceUtil.equals(this.iPos, t.iPos));
    }

    public int hashCode() {
        // Combines the per-field hashes of the same four fields that equals compares, keeping the
        // two methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.eTimeSpan),
                JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iPos)});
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
        // With a null tId, tag 0 is missing and the stream starts at tag 1.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // The ints are written even when they are 0, so tags 1 through 3 are always present.
        _os.write(this.eTimeSpan, 1);
        _os.write(this.iPageSize, 2);
        _os.write(this.iPos, 3);
    }

    /**
     * Static and lazily created on the first decode, then reused by every later readFrom call on
     * any instance.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The cast is needed because the struct overload of read returns a general type; the
        // returned object, not cache_tId, ends up in tId.
        setTId((UserId) _is.read(cache_tId, 0, false));
        // The current field values serve as read defaults and none of the tags is required.
        setETimeSpan(_is.read(this.eTimeSpan, 1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));
        setIPos(_is.read(this.iPos, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.eTimeSpan, "eTimeSpan");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iPos, "iPos");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // Encodes through writeTo, so any tag change is picked up by the Parcel path as well.
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<GetUserWatchHistoryReq> CREATOR = new Parcelable.Creator<GetUserWatchHistoryReq>() {
        @Override
        public GetUserWatchHistoryReq createFromParcel(Parcel p) {
            byte[] vecByte = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vecByte);
            // Starts from the default constructor and lets readFrom overwrite whatever tags the
            // bytes contain.
            GetUserWatchHistoryReq r = new GetUserWatchHistoryReq();
            r.readFrom(_is);
            return r;
        }

        @Override
        public GetUserWatchHistoryReq[] newArray(int size) {
            return new GetUserWatchHistoryReq[size];
        }
    };
    
    public String fullClassName() {
        return "com.duowan.Thor.GetUserWatchHistoryReq";
    }
}
