/*
 * Holds a result code, user, room and live ids, and a string of arguments, and converts them to
 * and from JCE tags 0 to 4. For Android Parcels the same JCE bytes are written as one array, which
 * CREATOR decodes back through readFrom. The numeric fields and the string are handled
 * differently: the string is skipped when null on write and is read without a fallback value.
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

/**
 * 给OBS的开播请求返回
 */
public class ObsBeginLiveRsp extends JceStruct implements Cloneable,Parcelable {

    public int iRet = 0;

    public long lUid = 0L;

    public long lRoomId = 0L;

    public long lLiveId = 0L;

    /**
     * Starts as an empty string, not null, so a default object writes tag 4.
     */
    public String sArgs = "";


    /**
     * Feeding the defaults through the setters yields a zero result code, zero ids and an empty
     * sArgs.
     */
    public ObsBeginLiveRsp() {
        setIRet(this.iRet);
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setLLiveId(this.lLiveId);
        setSArgs(this.sArgs);
    }

    public ObsBeginLiveRsp(int ret, long uid, long roomId, long liveId, String args) {
        setIRet(ret);
        setLUid(uid);
        setLRoomId(roomId);
        setLLiveId(liveId);
        setSArgs(args);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSArgs() {
        return sArgs;
    }

    public void setSArgs(String sArgs) {
        this.sArgs = sArgs;
    }

    /**
     * Exact class equality is required; iRet and the three ids are compared first, and sArgs last
     * through JceUtil.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ObsBeginLiveRsp rsp = (ObsBeginLiveRsp) other;
            return !JceUtil.equals(this.iRet, rsp.iRet) ? false : (!JceUtil.equals(this.lUid, rsp.lUid) ? false : (!JceUtil.equals(this.lRoomId, rsp.lRoomId) ? false : (!JceUtil.equals(this.lLiveId, rsp.lLiveId) ? false : JceUtil.equals(this.sArgs, rsp.sArgs))));
        } else {
            return false;
        }
    }

    /**
     * Covers the same five fields as equals through Arrays.hashCode, keeping the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.sArgs)});
    }

    /**
     * Returns what super.clone() returns, or null if the empty catch swallows a
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * The tags must match readFrom. Only sArgs is conditional: when null, tag 4 is omitted from
     * the stream.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRet, 0);
        stream.write(this.lUid, 1);
        stream.write(this.lRoomId, 2);
        stream.write(this.lLiveId, 3);
        if (this.sArgs != null) {
            stream.write(this.sArgs, 4);
        }

    }

    /**
     * The numeric reads are optional and pass their current values as fallbacks, so missing tags
     * leave those fields as they are.
     */
    public void readFrom(JceInputStream stream) {
        setIRet(stream.read(this.iRet, 0, false));
        setLUid(stream.read(this.lUid, 1, false));
        setLRoomId(stream.read(this.lRoomId, 2, false));
        setLLiveId(stream.read(this.lLiveId, 3, false));
        // Unlike the numeric reads, no current value is passed here, so what sArgs becomes when
        // tag 4 is absent depends on readString rather than on the object's prior state.
        setSArgs(stream.readString(4, false));
    }

    /**
     * Writes every field with its name into the builder at the given level, including sArgs even
     * when it is empty.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lLiveId, "lLiveId");
        displayer.display(this.sArgs, "sArgs");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "Thor.ObsBeginLiveRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.ObsBeginLiveRsp";
    }

    /**
     * Rebuilds a response from the byte array that writeToParcel stored, by wrapping it and
     * calling readFrom on a default instance.
     */
    public static final Parcelable.Creator<ObsBeginLiveRsp> CREATOR = new Creator<ObsBeginLiveRsp>() {
        public ObsBeginLiveRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ObsBeginLiveRsp rsp = new ObsBeginLiveRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ObsBeginLiveRsp[] newArray(int size) {
            return new ObsBeginLiveRsp[size];
        }
    };
}
