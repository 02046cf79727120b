/*
 * Wraps a single UserId as an optional JCE struct field at tag 0, adding equality, hashing, text
 * display and Parcel transport over that encoding. writeToParcel and CREATOR both go through
 * writeTo and readFrom, so the byte array in the parcel is the struct's JCE form.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetUserInfoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    public GetUserInfoReq() {
        setTId(this.tId);
    }

    public GetUserInfoReq(UserId tId) {
        setTId(tId);
    }

    public UserId getTId() {
        return this.tId;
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
        return JceUtil.equals(this.tId, ((GetUserInfoReq) o).tId);
    }

    /**
     * Matches Arrays.hashCode of a one-element array, 31 + h, so a UserId hash of 10 gives 41.
     */
    public int hashCode() {
        return JceUtil.hashCode(this.tId) + 31;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * When tId is null this writes no fields at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    /**
     * This UserId template is shared by all instances, built on the first readFrom and reused for
     * every later decode; it tells the reader the type of tag 0.
     */
    static UserId cache_tId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, so an encoding that lacks it still decodes without failing on a
        // required field.
        setTId((UserId) _is.read(cache_tId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    public static final Creator<GetUserInfoReq> CREATOR = new Creator<GetUserInfoReq>() {
        // Decodes the parcel's byte array into a fresh instance whose tId starts null.
        public GetUserInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(bytes);
            GetUserInfoReq result = new GetUserInfoReq();
            result.readFrom(js);
            return result;
        }

        public GetUserInfoReq[] newArray(int size) {
            return new GetUserInfoReq[size];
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
        return "com.duowan.Thor.GetUserInfoReq";
    }

    public String className() {
        return "Thor.GetUserInfoReq";
    }
}
