/*
 * Holds one response carrying two paged lists of ChannelOverview, plain channel tasks and helper
 * channel tasks, each with its own end position and channel count. The struct is encoded as a JCE
 * struct: writeTo emits the fields under tags 0 to 6, and readFrom decodes the same tags back into
 * the fields through the setters. Android parceling reuses that encoding. writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR rebuilds a fresh instance by running readFrom over
 * those bytes. The static cache lists are shared by all instances and only serve as decoding
 * templates.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 根据频道获取直播任务 返回结构
 */
public class GetLiveTaskByChannelV2Rsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Encoded under tag 0 and always written, since an int has no null state to skip.
     */
    public int iRet = 0;

    /**
     * Encoded under tag 1, but writeTo skips it entirely while it is null, so the encoded bytes
     * then carry no tag 1 at all.
     */
    public ArrayList<ChannelOverview> vChannelTasks = null;

    /**
     * 结束分页位置
     */
    public int iEndPos = 0;

    /**
     * 频道总数
     */
    public int iChannelCount = 0;

    /**
     * Encoded under tag 4, with the same null skip as the tag 1 list.
     */
    public ArrayList<ChannelOverview> vHelperChannelTasks = null;

    /**
     * 小助手拉取结束分页
     */
    public int iHelperEndPos = 0;

    /**
     * 小助手频道总数
     */
    public int iHelperChannelCount = 0;

    /**
     * Each setter receives the field's own initializer, so the instance ends up with the declared
     * defaults: zeros and two null lists. CREATOR relies on this state before calling readFrom.
     */
    public GetLiveTaskByChannelV2Rsp () {
        this.setIRet(this.iRet);
        this.setVChannelTasks(this.vChannelTasks);
        this.setIEndPos(this.iEndPos);
        this.setIChannelCount(this.iChannelCount);
        this.setVHelperChannelTasks(this.vHelperChannelTasks);
        this.setIHelperEndPos(this.iHelperEndPos);
        this.setIHelperChannelCount(this.iHelperChannelCount);
    }

    /**
     * Both lists are stored by reference through the setters, so later changes to the caller's
     * lists show up in this object.
     */
    public GetLiveTaskByChannelV2Rsp (
                int iRet,
            ArrayList<ChannelOverview>  vChannelTasks,
                int iEndPos,
                int iChannelCount,
            ArrayList<ChannelOverview>  vHelperChannelTasks,
                int iHelperEndPos,
                int iHelperChannelCount
    ) {
        this.setIRet(iRet);
        this.setVChannelTasks(vChannelTasks);
        this.setIEndPos(iEndPos);
        this.setIChannelCount(iChannelCount);
        this.setVHelperChannelTasks(vHelperChannelTasks);
        this.setIHelperEndPos(iHelperEndPos);
        this.setIHelperChannelCount(iHelperChannelCount);
    }

    public int getIRet () {
        return this.iRet;
    }
    public void setIRet (int iRet) {
        this.iRet = iRet;
    }

    public ArrayList<ChannelOverview> getVChannelTasks () {
        return this.vChannelTasks;
    }
    public void setVChannelTasks (ArrayList<ChannelOverview> vChannelTasks) {
        this.vChannelTasks = vChannelTasks;
    }

    public int getIEndPos () {
        return this.iEndPos;
    }
    public void setIEndPos (int iEndPos) {
        this.iEndPos = iEndPos;
    }

    public int getIChannelCount () {
        return this.iChannelCount;
    }
    public void setIChannelCount (int iChannelCount) {
        this.iChannelCount = iChannelCount;
    }

    public ArrayList<ChannelOverview> getVHelperChannelTasks () {
        return this.vHelperChannelTasks;
    }
    public void setVHelperChannelTasks (ArrayList<ChannelOverview> vHelperChannelTasks) {
        this.vHelperChannelTasks = vHelperChannelTasks;
    }

    public int getIHelperEndPos () {
        return this.iHelperEndPos;
    }
    public void setIHelperEndPos (int iHelperEndPos) {
        this.iHelperEndPos = iHelperEndPos;
    }

    public int getIHelperChannelCount () {
        return this.iHelperChannelCount;
    }
    public void setIHelperChannelCount (int iHelperChannelCount) {
        this.iHelperChannelCount = iHelperChannelCount;
    }

    @Override
    public boolean equals (Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveTaskByChannelV2Rsp t = (GetLiveTaskByChannelV2Rsp) o;
        // Compares all seven fields through JceUtil. The getClass check means an instance of a
        // subclass is never equal to an instance of this class.
        return (JceUtil.equals(this.iRet, t.iRet)) && (JceUtil.equals(this.vChannelTasks, t.vChannelTasks)) && (JceUtil.equals(this.iEndPos, t.iEndPos)) && (JceUtil.equals(this.iChannelCount, t.iChannelCount)) && (JceUtil.equals(this.vHelperChannelTasks, t.vHelperChannelTasks)) && (JceUtil.equals(this.iHelperEndPos, t.iHelperEndPos)) && (JceUtil.equals(this.iHelperChannelCount, t.iHelperChannelCount));
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects hash alike.
        // Arrays.hashCode then folds them as acc = 31 * acc + value[i], starting from acc = 1.
        int[] value = new int[7];
        value[0] = JceUtil.hashCode(this.iRet);
        value[1] = JceUtil.hashCode(this.vChannelTasks);
        value[2] = JceUtil.hashCode(this.iEndPos);
        value[3] = JceUtil.hashCode(this.iChannelCount);
        value[4] = JceUtil.hashCode(this.vHelperChannelTasks);
        value[5] = JceUtil.hashCode(this.iHelperEndPos);
        value[6] = JceUtil.hashCode(this.iHelperChannelCount);
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone () {
        // Returns null if the superclass clone throws CloneNotSupportedException, and callers must
        // cast the Object result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo (JceOutputStream jo) {
        // Tags are written in ascending order from 0 to 6. Each number must stay the same as the
        // one readFrom uses for that field, or the values land in the wrong fields.
        jo.write(this.iRet, 0);
        if (null != this.vChannelTasks) {
        jo.write(this.vChannelTasks, 1);
    }
        jo.write(this.iEndPos, 2);
        jo.write(this.iChannelCount, 3);
        if (null != this.vHelperChannelTasks) {
        jo.write(this.vHelperChannelTasks, 4);
    }
        jo.write(this.iHelperEndPos, 5);
        jo.write(this.iHelperChannelCount, 6);
    }

    @Override
    public void readFrom (JceInputStream jis) {
        // Each read passes the field's current value and the tag that writeTo used. The false flag
        // marks the tag as not required.
        this.setIRet( jis.read(this.iRet, 0, false));
        // A one-element list gives the stream the element type to decode for tag 1. Because the
        // field is static, it is built on the first readFrom and then reused by every instance.
        if (cache_vChannelTasks == null) {
            cache_vChannelTasks = new ArrayList<>();
            cache_vChannelTasks.add(new ChannelOverview());
        }
        this.setVChannelTasks( (ArrayList<ChannelOverview>) jis.read(cache_vChannelTasks, 1, false));
        this.setIEndPos( jis.read(this.iEndPos, 2, false));
        this.setIChannelCount( jis.read(this.iChannelCount, 3, false));
        if (cache_vHelperChannelTasks == null) {
            cache_vHelperChannelTasks = new ArrayList<>();
            cache_vHelperChannelTasks.add(new ChannelOverview());
        }
        this.setVHelperChannelTasks( (ArrayList<ChannelOverview>) jis.read(cache_vHelperChannelTasks, 4, false));
        this.setIHelperEndPos( jis.read(this.iHelperEndPos, 5, false));
        this.setIHelperChannelCount( jis.read(this.iHelperChannelCount, 6, false));
    }

    @Override
    public void display (StringBuilder _os, int _level) {
        // Appends each field with its name to the builder at the given indent level, in tag order.
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.iRet, "iRet");
        jd.display(this.vChannelTasks, "vChannelTasks");
        jd.display(this.iEndPos, "iEndPos");
        jd.display(this.iChannelCount, "iChannelCount");
        jd.display(this.vHelperChannelTasks, "vHelperChannelTasks");
        jd.display(this.iHelperEndPos, "iHelperEndPos");
        jd.display(this.iHelperChannelCount, "iHelperChannelCount");
    }
    /**
     * Template lists for readFrom only. They never hold decoded data.
     */
    static ArrayList<ChannelOverview> cache_vChannelTasks ;
    static ArrayList<ChannelOverview> cache_vHelperChannelTasks ;
    /**
     * Reads back the single byte array that writeToParcel wrote, wraps it in a JCE input stream
     * and decodes it into a new default instance.
     */
    public static final Creator<GetLiveTaskByChannelV2Rsp> CREATOR = new Creator<GetLiveTaskByChannelV2Rsp>() {
        @Override
        public GetLiveTaskByChannelV2Rsp createFromParcel(Parcel source) {
            byte bytes[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetLiveTaskByChannelV2Rsp _jce_struct = new GetLiveTaskByChannelV2Rsp();
            _jce_struct.readFrom(jis);
            return _jce_struct;
        }
        @Override
        public GetLiveTaskByChannelV2Rsp[] newArray(int size) {
            return new GetLiveTaskByChannelV2Rsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells Parcelable that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the result as one byte array. This pairs with the
        // createByteArray call in CREATOR, which expects exactly that layout.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns the name prefixed with the Thor module, while fullClassName returns the Java package
     * path.
     */
    public String className() {
        return "Thor.GetLiveTaskByChannelV2Rsp";
    }
    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskByChannelV2Rsp";
    }
}
