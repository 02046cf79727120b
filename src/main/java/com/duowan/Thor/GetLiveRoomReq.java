/*
 * Pairs an int and a long and serializes them as JCE tags 0 and 1, with parcel support built on
 * that encoding. writeToParcel runs writeTo into one byte array, and createFromParcel reverses it
 * through readFrom, so the two paths stay in step. No static state is kept, and equals, hashCode
 * and display use the same two fields.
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

public class GetLiveRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Example: an instance built as (7, 42L) crosses a parcel as the JCE bytes for int 7 at tag 0
     * and long 42 at tag 1, and readFrom restores both into a new object.
     */
    public static final Creator<GetLiveRoomReq> CREATOR = new Creator<GetLiveRoomReq>() {
        public GetLiveRoomReq createFromParcel(Parcel _is) {
            byte[] data = _is.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(data);
            GetLiveRoomReq result = new GetLiveRoomReq();
            result.readFrom(bis);

            return result;
        }

        public GetLiveRoomReq[] newArray(int size) {
            return new GetLiveRoomReq[size];
        }
    };
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        _os.writeByteArray(bos.toByteArray());
    }

    public GetLiveRoomReq() {
        this.iCompanyId = 0;
        this.lUid = 0L;
    }

    /**
     * Defaults are assigned first and then replaced through the setters, the same order every
     * constructor in these types follows.
     */
    public GetLiveRoomReq(int iCompanyId, long lUid) {
        this.iCompanyId = 0;
        this.lUid = 0L;
        this.setICompanyId(iCompanyId);
        this.setLUid(lUid);
    }


    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public int iCompanyId;

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long lUid;

    /**
     * Only an object of exactly this class with both fields equal matches; hashCode combines the
     * same two fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveRoomReq that = (GetLiveRoomReq) o;

        return (
                JceUtil.equals(this.iCompanyId, that.iCompanyId) && JceUtil.equals(this.lUid, that.lUid)
        );
    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                    JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.lUid)
                }
        );
    }

    public Object clone() {
        try {
            return (super.clone());
        } catch (CloneNotSupportedException e) {
            return (null);
        }
    }

    /**
     * Both fields are always written, zeros included, so this encoding never omits a tag.
     */
    public void writeTo(JceOutputStream $os) {
        $os.write(this.iCompanyId, 0);
        $os.write(this.lUid, 1);
    }

    /**
     * Each read passes the current field value as its fallback with the required flag false, so a
     * missing tag leaves that field unchanged.
     */
    public void readFrom(JceInputStream $is) {
        this.setICompanyId($is.read(this.iCompanyId, 0, false));
        this.setLUid($is.read(this.lUid, 1, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCompanyId, "iCompanyId");
        _ds.display(this.lUid, "lUid");
    }

    public String className() {
        return "Thor.GetLiveRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveRoomReq";
    }
}
