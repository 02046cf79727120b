/*
 * Holds a long channel id and three ints and converts them to JCE tagged binary under tags 0 to 3
 * and back, with the Parcel path wrapping the same bytes. Unlike the other fields, iSize defaults
 * to 100, which both constructors set before any setter runs. All the fields are primitives, so
 * writeTo emits every tag and readFrom needs no static type template.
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

public class GetChannelTaskListReq extends JceStruct implements Cloneable, Parcelable {

    public long lChannelId;
    public int iStatus;
    public int iSize;
    public int iPos;

    /**
     * iSize begins at 100 and the other fields begin at 0; a decode keeps these values for any tag
     * that is absent.
     */
    public GetChannelTaskListReq() {
        lChannelId = 0L;
        iStatus = 0;
        iSize = 100;
        iPos = 0;
        setLChannelId(lChannelId);
        setIStatus(iStatus);
        setISize(iSize);
        setIPos(iPos);
    }

    /**
     * The defaults are assigned first and then overwritten by the arguments, so passing 0 for
     * iSize stores 0, not 100.
     */
    public GetChannelTaskListReq(long lChannelId, int iStatus, int iSize, int iPos) {
        this.lChannelId = 0L;
        this.iStatus = 0;
        this.iSize = 100;
        this.iPos = 0;
        setLChannelId(lChannelId);
        setIStatus(iStatus);
        setISize(iSize);
        setIPos(iPos);
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getISize() {
        return iSize;
    }

    /**
     * Stores any int, including zero or negative values, without a range check.
     */
    public void setISize(int iSize) {
        this.iSize = iSize;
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
        GetChannelTaskListReq that = (GetChannelTaskListReq) o;
        // All four fields must match for two requests to be equal.
        return JceUtil.equals(lChannelId, that.lChannelId) && JceUtil.equals(iStatus, that.iStatus) && JceUtil.equals(iSize, that.iSize) && JceUtil.equals(iPos, that.iPos);
    }

    public int hashCode() {
        // The four field hashes are mixed in declaration order, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lChannelId), JceUtil.hashCode(iStatus),
                JceUtil.hashCode(iSize), JceUtil.hashCode(iPos)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null if the superclass refuses to clone.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Every field is written, so even a default request encodes tag 2 as 100.
        _os.write(lChannelId, 0);
        _os.write(iStatus, 1);
        _os.write(iSize, 2);
        _os.write(iPos, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as its fallback; on a freshly constructed instance, a
        // stream without tag 2 leaves iSize at 100, while a missing tag 3 leaves iPos at 0.
        setLChannelId(_is.read(lChannelId, 0, false));
        setIStatus(_is.read(iStatus, 1, false));
        setISize(_is.read(iSize, 2, false));
        setIPos(_is.read(iPos, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lChannelId, "lChannelId");
        _ds.display(iStatus, "iStatus");
        _ds.display(iSize, "iSize");
        _ds.display(iPos, "iPos");
    }

    public String className() {
        return "Thor.GetChannelTaskListReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetChannelTaskListReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The full JCE encoding goes into the parcel as one byte array, and the flags argument is
        // unused.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetChannelTaskListReq> CREATOR = new Parcelable.Creator() {
        public GetChannelTaskListReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            _is.warp(data);
            // Decoding starts from the default constructor, so the default of 100 for iSize
            // survives when the bytes omit tag 2.
            GetChannelTaskListReq result = new GetChannelTaskListReq();
            result.readFrom(_is);
            return result;
        }

        public GetChannelTaskListReq[] newArray(int size) {
            return new GetChannelTaskListReq[size];
        }
    };
}
