/*
 * Carries a return code and an optional nested LiveRoomInfoInner, encoded as JCE tags 0 and 1 and
 * carried across parcels as that same encoding in one byte array. writeTo drops tag 1 when the
 * nested object is null. readFrom decodes the nested object against a static template that is
 * created lazily and shared by all instances. equals, hashCode and display cover both fields.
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

public class GetLiveRoomRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the single byte array written by writeToParcel into a new instance through readFrom;
     * the two methods must stay paired.
     */
    public static final Creator<GetLiveRoomRsp> CREATOR = new Creator<GetLiveRoomRsp>() {
        public GetLiveRoomRsp createFromParcel(Parcel _is) {
            byte[] data = _is.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(data);
            GetLiveRoomRsp result = new GetLiveRoomRsp();
            result.readFrom(bis);

            return result;
        }

        public GetLiveRoomRsp[] newArray(int size) {
            return new GetLiveRoomRsp[size];
        }
    };
    /**
     * Template for tag 1, created on the first readFrom and shared statically across every
     * instance.
     */
    static LiveRoomInfoInner cache_tLiveRoom;
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        _os.writeByteArray(bos.toByteArray());
    }

    public GetLiveRoomRsp() {
        this.iRet = 0;
        this.tLiveRoom = null;
    }

    /**
     * Resets both fields to their defaults, then applies the arguments through the setters; a null
     * tLiveRoom remains null.
     */
    public GetLiveRoomRsp(int iRet, LiveRoomInfoInner tLiveRoom) {
        this.iRet = 0;
        this.tLiveRoom = null;
        this.setIRet(iRet);
        this.setTLiveRoom(tLiveRoom);
    }


    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int iRet;

    public LiveRoomInfoInner getTLiveRoom() {
        return this.tLiveRoom;
    }

    public void setTLiveRoom(LiveRoomInfoInner tLiveRoom) {
        this.tLiveRoom = tLiveRoom;
    }

    public LiveRoomInfoInner tLiveRoom;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveRoomRsp that = (GetLiveRoomRsp) o;

        return (
                JceUtil.equals(this.iRet, that.iRet) && JceUtil.equals(this.tLiveRoom, that.tLiveRoom)
        );
    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                    JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.tLiveRoom)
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
     * Example: iRet=5 with a null tLiveRoom writes only tag 0 carrying 5; once tLiveRoom is set,
     * tag 1 follows it.
     */
    public void writeTo(JceOutputStream $os) {
        $os.write(this.iRet, 0);
        if (this.tLiveRoom != null) {
            $os.write(this.tLiveRoom, 1);
        }
    }

    /**
     * iRet is read first with its current value as the fallback; tag 1 is then decoded against the
     * lazily created shared template.
     */
    public void readFrom(JceInputStream $is) {
        this.setIRet($is.read(this.iRet, 0, false));
        if (cache_tLiveRoom == null) {
            cache_tLiveRoom = new LiveRoomInfoInner();
        }
        this.setTLiveRoom((LiveRoomInfoInner) $is.read(cache_tLiveRoom, 1, false));
    }


    /**
     * Appends both fields with their names to the builder, at the indent given by level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.tLiveRoom, "tLiveRoom");
    }

    public String className() {
        return "Thor.GetLiveRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveRoomRsp";
    }
}
