/*
 * Holds a paged request for live tasks made up of a UserId, a status, a start position and a page
 * size. writeTo encodes them as JCE tags 0 to 3, and readFrom decodes the same tags through the
 * setters, handing each field's current value to the stream. writeToParcel and CREATOR carry those
 * JCE bytes through an Android Parcel, and CREATOR always decodes into a fresh instance, so the
 * default page size of 50 is the starting value there.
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
 * 根据时间获取直播任务 请求结构
 */
public class GetLiveTaskByTimeReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Encoded under tag 0 only when it is non-null. The three int fields are always written.
     */
    public UserId tId = null;

    /**
     * 频道信息状态
     */
    public int iStatus = 0;

    /**
     * 开始位置
     */
    public int iStartPos = 0;

    /**
     * 每页大小
     */
    public int iPageSize = 50;

    /**
     * Reapplies each initializer, so a new request has iPageSize 50 and zero status and start
     * position.
     */
    public GetLiveTaskByTimeReq () {
        this.setTId(this.tId);
        this.setIStatus(this.iStatus);
        this.setIStartPos(this.iStartPos);
        this.setIPageSize(this.iPageSize);
    }

    public GetLiveTaskByTimeReq (
            UserId  tId,
                int iStatus,
                int iStartPos,
                int iPageSize
    ) {
        this.setTId(tId);
        this.setIStatus(iStatus);
        this.setIStartPos(iStartPos);
        this.setIPageSize(iPageSize);
    }

    public UserId getTId () {
        return this.tId;
    }
    public void setTId (UserId tId) {
        this.tId = tId;
    }

    public int getIStatus () {
        return this.iStatus;
    }
    public void setIStatus (int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIStartPos () {
        return this.iStartPos;
    }
    public void setIStartPos (int iStartPos) {
        this.iStartPos = iStartPos;
    }

    public int getIPageSize () {
        return this.iPageSize;
    }
    public void setIPageSize (int iPageSize) {
        this.iPageSize = iPageSize;
    }

    @Override
    public boolean equals (Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveTaskByTimeReq t = (GetLiveTaskByTimeReq) o;
        // Compares all four fields through JceUtil, including the nested UserId. The getClass
        // check rejects subclasses.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.iStatus, t.iStatus)) && (JceUtil.equals(this.iStartPos, t.iStartPos)) && (JceUtil.equals(this.iPageSize, t.iPageSize));
    }

    @Override
    public int hashCode() {
        // Hashes the four fields in the equals order, then Arrays.hashCode folds them as 31 * acc
        // + value[i] from an initial 1.
        int[] value = new int[4];
        value[0] = JceUtil.hashCode(this.tId);
        value[1] = JceUtil.hashCode(this.iStatus);
        value[2] = JceUtil.hashCode(this.iStartPos);
        value[3] = JceUtil.hashCode(this.iPageSize);
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone () {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo (JceOutputStream jo) {
        // Tags 0 to 3 form the encoded layout shared with readFrom. Changing a tag here without
        // changing it there would misplace values on decode.
        if (null != this.tId) {
        jo.write(this.tId, 0);
    }
        jo.write(this.iStatus, 1);
        jo.write(this.iStartPos, 2);
        jo.write(this.iPageSize, 3);
    }

    @Override
    public void readFrom (JceInputStream jis) {
        // The UserId template tells the stream which struct type to decode for tag 0. It is
        // created once and then reused by every instance through the static field.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId( (UserId) jis.read(cache_tId, 0, false));
        this.setIStatus( jis.read(this.iStatus, 1, false));
        this.setIStartPos( jis.read(this.iStartPos, 2, false));
        this.setIPageSize( jis.read(this.iPageSize, 3, false));
    }

    @Override
    public void display (StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.tId, "tId");
        jd.display(this.iStatus, "iStatus");
        jd.display(this.iStartPos, "iStartPos");
        jd.display(this.iPageSize, "iPageSize");
    }
    /**
     * Template for decoding only. The decoded UserId is stored in tId instead.
     */
    static UserId cache_tId ;
    /**
     * Reads the byte array that writeToParcel produced and decodes it into a new default instance.
     */
    public static final Creator<GetLiveTaskByTimeReq> CREATOR = new Creator<GetLiveTaskByTimeReq>() {
        @Override
        public GetLiveTaskByTimeReq createFromParcel(Parcel source) {
            byte bytes[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetLiveTaskByTimeReq _jce_struct = new GetLiveTaskByTimeReq();
            _jce_struct.readFrom(jis);
            return _jce_struct;
        }
        @Override
        public GetLiveTaskByTimeReq[] newArray(int size) {
            return new GetLiveTaskByTimeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes one byte array, which is the layout CREATOR expects
        // from createByteArray.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns the Thor-prefixed name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "Thor.GetLiveTaskByTimeReq";
    }
    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskByTimeReq";
    }
}
