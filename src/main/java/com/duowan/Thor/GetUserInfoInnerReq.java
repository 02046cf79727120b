/*
 * Wraps a single long user id as a JCE struct at tag 0, with equality, hashing, a text dump and
 * Parcel transport built on the same encoding. writeToParcel stores the writeTo bytes as one byte
 * array. CREATOR decodes those bytes back through readFrom into a fresh instance.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetUserInfoInnerReq extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;

    public GetUserInfoInnerReq() {
        setLUid(this.lUid);
    }

    public GetUserInfoInnerReq(long lUid) {
        setLUid(lUid);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lUid, ((GetUserInfoInnerReq) o).lUid);
    }

    /**
     * Gives the same value Arrays.hashCode would for a one-element array, 31 + h, so a field hash
     * of 7 gives 38.
     */
    public int hashCode() {
        return JceUtil.hashCode(this.lUid) + 31;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The long is written at tag 0 unconditionally, since a primitive has no null case; a zero id
     * still goes through the write.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
    }

    /**
     * Tag 0 is optional; the current lUid is passed in as the value to keep when the tag is
     * absent.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.lUid, "lUid");
    }

    public static final Creator<GetUserInfoInnerReq> CREATOR = new Creator<GetUserInfoInnerReq>() {
        // Reads back exactly the byte array that writeToParcel stored and decodes it into a
        // default instance.
        public GetUserInfoInnerReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(bytes);
            GetUserInfoInnerReq result = new GetUserInfoInnerReq();
            result.readFrom(js);
            return result;
        }

        public GetUserInfoInnerReq[] newArray(int size) {
            return new GetUserInfoInnerReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetUserInfoInnerReq";
    }

    public String className() {
        return "Thor.GetUserInfoInnerReq";
    }
}
