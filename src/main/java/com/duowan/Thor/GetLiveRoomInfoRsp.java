/*
 * Holds a return code, an optional nested LiveRoomInfo and three further ints, with the same
 * JCE-to-parcel bridge as the request types. writeTo and readFrom assign tags 0 through 4 in field
 * order. writeToParcel and createFromParcel wrap that encoding in one byte array, so both paths
 * share a single format. equals, hashCode and display walk the same five fields, and readFrom
 * lazily fills a static LiveRoomInfo template shared by all instances.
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

public class GetLiveRoomInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Mirror of writeToParcel: reads one byte array, wraps it in a JceInputStream and fills a
     * fresh instance through readFrom.
     */
    public static final Creator<GetLiveRoomInfoRsp> CREATOR = new Creator<GetLiveRoomInfoRsp>() {
        public GetLiveRoomInfoRsp createFromParcel(Parcel _is) {
            byte[] data = _is.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(data);
            GetLiveRoomInfoRsp result = new GetLiveRoomInfoRsp();
            result.readFrom(bis);

            return result;
        }

        public GetLiveRoomInfoRsp[] newArray(int size) {
            return new GetLiveRoomInfoRsp[size];
        }
    };
    static int cache_eAuthType;
    /**
     * Template for decoding tag 1, created on the first readFrom and shared statically by every
     * instance.
     */
    static LiveRoomInfo cache_tLiveRoom;
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        _os.writeByteArray(bos.toByteArray());
    }

    public GetLiveRoomInfoRsp() {
        this.iRet = 0;
        this.tLiveRoom = null;
        this.iRelation = 0;
        this.iReminder = 0;
        this.eAuthType = 0;
    }

    /**
     * Defaults are set before the setters run, matching the no-argument constructor; tLiveRoom is
     * stored as the reference passed in.
     */
    public GetLiveRoomInfoRsp(int iRet, LiveRoomInfo tLiveRoom, int iRelation, int iReminder, int eAuthType) {
        this.iRet = 0;
        this.tLiveRoom = null;
        this.iRelation = 0;
        this.iReminder = 0;
        this.eAuthType = 0;
        this.setIRet(iRet);
        this.setTLiveRoom(tLiveRoom);
        this.setIRelation(iRelation);
        this.setIReminder(iReminder);
        this.setEAuthType(eAuthType);
    }


    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int iRet;

    public LiveRoomInfo getTLiveRoom() {
        return this.tLiveRoom;
    }

    public void setTLiveRoom(LiveRoomInfo tLiveRoom) {
        this.tLiveRoom = tLiveRoom;
    }

    public LiveRoomInfo tLiveRoom;

    public int getIRelation() {
        return this.iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    public int iRelation;

    public int getIReminder() {
        return this.iReminder;
    }

    public void setIReminder(int iReminder) {
        this.iReminder = iReminder;
    }

    public int iReminder;

    public int getEAuthType() {
        return this.eAuthType;
    }

    public void setEAuthType(int eAuthType) {
        this.eAuthType = eAuthType;
    }

    public int eAuthType;

    /**
     * getClass is compared rather than instanceof, so a subclass instance never equals this one;
     * the nested LiveRoomInfo is compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveRoomInfoRsp that = (GetLiveRoomInfoRsp) o;

        return (
                JceUtil.equals(this.iRet, that.iRet) && JceUtil.equals(this.tLiveRoom, that.tLiveRoom) && JceUtil.equals(this.iRelation, that.iRelation)
                        && JceUtil.equals(this.iReminder, that.iReminder) && JceUtil.equals(this.eAuthType, that.eAuthType)
        );
    }

    /**
     * Arrays.hashCode folds the five per-field hashes in tag order, which keeps the result
     * consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.tLiveRoom), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.iReminder)
                        , JceUtil.hashCode(this.eAuthType)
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
     * Example: iRet=0, tLiveRoom=null and iRelation=1 writes tags 0, 2, 3 and 4 and skips tag 1;
     * the int fields are written even when zero.
     */
    public void writeTo(JceOutputStream $os) {
        $os.write(this.iRet, 0);
        if (this.tLiveRoom != null) {
            $os.write(this.tLiveRoom, 1);
        }
        $os.write(this.iRelation, 2);
        $os.write(this.iReminder, 3);
        $os.write(this.eAuthType, 4);
    }

    /**
     * Reads follow tag order, each passing the current value as its fallback with the required
     * flag false; tag 1 is decoded against the shared template, which is created here on first
     * use.
     */
    public void readFrom(JceInputStream $is) {
        this.setIRet($is.read(this.iRet, 0, false));
        if (cache_tLiveRoom == null) {
            cache_tLiveRoom = new LiveRoomInfo();
        }
        this.setTLiveRoom((LiveRoomInfo) $is.read(cache_tLiveRoom, 1, false));

        this.setIRelation($is.read(this.iRelation, 2, false));
        this.setIReminder($is.read(this.iReminder, 3, false));
        this.setEAuthType($is.read(this.eAuthType, 4, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.tLiveRoom, "tLiveRoom");
        _ds.display(this.iRelation, "iRelation");
        _ds.display(this.iReminder, "iReminder");
        _ds.display(this.eAuthType, "eAuthType");
    }

    public String className() {
        return "Thor.GetLiveRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveRoomInfoRsp";
    }
}
