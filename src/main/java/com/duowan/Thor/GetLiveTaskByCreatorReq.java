/*
 * Holds a paged request for live tasks: a UserId, a status, a page size, a start position, a
 * creator id and a channel id. writeTo encodes the fields as JCE tags 0 to 5, and readFrom decodes
 * the same tags through the setters. For Android parceling, writeToParcel stores the JCE bytes as
 * a byte array, and CREATOR decodes them into a new default instance. Because readFrom hands each
 * field's current value to the stream, the defaults set at construction, such as a page size of
 * 100, are the starting values for decoding.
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
 * 通过作者id获取直播任务 请求结构
 */
public class GetLiveTaskByCreatorReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Encoded under tag 0 only when it is non-null. The other five fields are primitives and are
     * always written.
     */
    public UserId tId = null;

    /**
     * 频道信息状态
     */
    public int iStatus = 0;

    /**
     * 每页获取数量
     */
    public int iSize = 100;

    /**
     * 开始位置
     */
    public int iPos = 0;

    /**
     * 作者id
     */
    public long lCraetorId = 0L;

    /**
     * 频道id
     */
    public long lChannelId = 0L;

    /**
     * Passes each field's initializer back through its setter, so a new request starts with iSize
     * 100 and every other number at zero.
     */
    public GetLiveTaskByCreatorReq () {
        this.setTId(this.tId);
        this.setIStatus(this.iStatus);
        this.setISize(this.iSize);
        this.setIPos(this.iPos);
        this.setLCraetorId(this.lCraetorId);
        this.setLChannelId(this.lChannelId);
    }

    /**
     * Stores tId by reference. No range check is made on iSize or iPos.
     */
    public GetLiveTaskByCreatorReq (
            UserId  tId,
                int iStatus,
                int iSize,
                int iPos,
                long lCraetorId,
                long lChannelId
    ) {
        this.setTId(tId);
        this.setIStatus(iStatus);
        this.setISize(iSize);
        this.setIPos(iPos);
        this.setLCraetorId(lCraetorId);
        this.setLChannelId(lChannelId);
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

    public int getISize () {
        return this.iSize;
    }
    public void setISize (int iSize) {
        this.iSize = iSize;
    }

    public int getIPos () {
        return this.iPos;
    }
    public void setIPos (int iPos) {
        this.iPos = iPos;
    }

    public long getLCraetorId () {
        return this.lCraetorId;
    }
    public void setLCraetorId (long lCraetorId) {
        this.lCraetorId = lCraetorId;
    }

    public long getLChannelId () {
        return this.lChannelId;
    }
    public void setLChannelId (long lChannelId) {
        this.lChannelId = lChannelId;
    }

    @Override
    public boolean equals (Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveTaskByCreatorReq t = (GetLiveTaskByCreatorReq) o;
        // Compares all six fields through JceUtil, including the nested UserId. The getClass check
        // keeps subclass instances unequal.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.iStatus, t.iStatus)) && (JceUtil.equals(this.iSize, t.iSize)) && (JceUtil.equals(this.iPos, t.iPos)) && (JceUtil.equals(this.lCraetorId, t.lCraetorId)) && (JceUtil.equals(this.lChannelId, t.lChannelId));
    }

    @Override
    public int hashCode() {
        // Hashes the six fields in the same order equals uses, then folds them with
        // Arrays.hashCode as 31 * acc + value[i], starting from 1.
        int[] value = new int[6];
        value[0] = JceUtil.hashCode(this.tId);
        value[1] = JceUtil.hashCode(this.iStatus);
        value[2] = JceUtil.hashCode(this.iSize);
        value[3] = JceUtil.hashCode(this.iPos);
        value[4] = JceUtil.hashCode(this.lCraetorId);
        value[5] = JceUtil.hashCode(this.lChannelId);
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone () {
        // Returns null when the superclass clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo (JceOutputStream jo) {
        // Tag numbers 0 to 5 must match those in readFrom. Renumbering a field breaks decoding of
        // bytes written with the old numbers.
        if (null != this.tId) {
        jo.write(this.tId, 0);
    }
        jo.write(this.iStatus, 1);
        jo.write(this.iSize, 2);
        jo.write(this.iPos, 3);
        jo.write(this.lCraetorId, 4);
        jo.write(this.lChannelId, 5);
    }

    @Override
    public void readFrom (JceInputStream jis) {
        // The UserId template tells the stream which struct type to decode for tag 0. It is
        // created once and shared by every instance through the static field.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId( (UserId) jis.read(cache_tId, 0, false));
        this.setIStatus( jis.read(this.iStatus, 1, false));
        this.setISize( jis.read(this.iSize, 2, false));
        this.setIPos( jis.read(this.iPos, 3, false));
        this.setLCraetorId( jis.read(this.lCraetorId, 4, false));
        this.setLChannelId( jis.read(this.lChannelId, 5, false));
    }

    @Override
    public void display (StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.tId, "tId");
        jd.display(this.iStatus, "iStatus");
        jd.display(this.iSize, "iSize");
        jd.display(this.iPos, "iPos");
        jd.display(this.lCraetorId, "lCraetorId");
        jd.display(this.lChannelId, "lChannelId");
    }
    /**
     * Decoding template only. The decoded UserId is what is stored in tId.
     */
    static UserId cache_tId ;
    /**
     * Rebuilds the request from the byte array that writeToParcel wrote, by running readFrom on a
     * fresh default instance.
     */
    public static final Creator<GetLiveTaskByCreatorReq> CREATOR = new Creator<GetLiveTaskByCreatorReq>() {
        @Override
        public GetLiveTaskByCreatorReq createFromParcel(Parcel source) {
            byte bytes[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetLiveTaskByCreatorReq _jce_struct = new GetLiveTaskByCreatorReq();
            _jce_struct.readFrom(jis);
            return _jce_struct;
        }
        @Override
        public GetLiveTaskByCreatorReq[] newArray(int size) {
            return new GetLiveTaskByCreatorReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes one byte array, which is the layout the
        // createByteArray call in CREATOR reads.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns the Thor-prefixed name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "Thor.GetLiveTaskByCreatorReq";
    }
    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskByCreatorReq";
    }
}
