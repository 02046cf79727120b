/*
 * Holds a response with a list of LiveTaskInfo and a position. writeTo encodes the list under tag
 * 0 and the position under tag 1, and readFrom reads them back with a one-element static template
 * list. writeToParcel and CREATOR carry the same JCE bytes through an Android Parcel as a single
 * byte array.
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
 * 通过作者id获取直播任务 返回结构
 */
public class GetLiveTaskByCreatorRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Encoded under tag 0 only when it is non-null, so a null list leaves no tag 0 in the output.
     */
    public ArrayList<LiveTaskInfo> vLiveTaskList = null;

    /**
     * 下次拉取开始位置
     */
    public int iPos = 0;

    /**
     * Reapplies the initializers, leaving a null list and iPos 0. CREATOR depends on this state
     * before readFrom.
     */
    public GetLiveTaskByCreatorRsp () {
        this.setVLiveTaskList(this.vLiveTaskList);
        this.setIPos(this.iPos);
    }

    public GetLiveTaskByCreatorRsp (
            ArrayList<LiveTaskInfo>  vLiveTaskList,
                int iPos
    ) {
        this.setVLiveTaskList(vLiveTaskList);
        this.setIPos(iPos);
    }

    public ArrayList<LiveTaskInfo> getVLiveTaskList () {
        return this.vLiveTaskList;
    }
    public void setVLiveTaskList (ArrayList<LiveTaskInfo> vLiveTaskList) {
        this.vLiveTaskList = vLiveTaskList;
    }

    public int getIPos () {
        return this.iPos;
    }
    public void setIPos (int iPos) {
        this.iPos = iPos;
    }

    @Override
    public boolean equals (Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveTaskByCreatorRsp t = (GetLiveTaskByCreatorRsp) o;
        // Equality needs both the list, compared through JceUtil, and iPos to match. Instances of
        // a subclass are never equal.
        return (JceUtil.equals(this.vLiveTaskList, t.vLiveTaskList)) && (JceUtil.equals(this.iPos, t.iPos));
    }

    @Override
    public int hashCode() {
        // With two fields, Arrays.hashCode gives 31 * (31 + value[0]) + value[1], so the list hash
        // and iPos together decide the result.
        int[] value = new int[2];
        value[0] = JceUtil.hashCode(this.vLiveTaskList);
        value[1] = JceUtil.hashCode(this.iPos);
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
        // iPos under tag 1 is written unconditionally.
        if (null != this.vLiveTaskList) {
        jo.write(this.vLiveTaskList, 0);
    }
        jo.write(this.iPos, 1);
    }

    @Override
    public void readFrom (JceInputStream jis) {
        // The single LiveTaskInfo gives the stream the element type for tag 0. It is built on the
        // first readFrom and then shared by every instance.
        if (cache_vLiveTaskList == null) {
            cache_vLiveTaskList = new ArrayList<>();
            cache_vLiveTaskList.add(new LiveTaskInfo());
        }
        this.setVLiveTaskList( (ArrayList<LiveTaskInfo>) jis.read(cache_vLiveTaskList, 0, false));
        this.setIPos( jis.read(this.iPos, 1, false));
    }

    @Override
    public void display (StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.vLiveTaskList, "vLiveTaskList");
        jd.display(this.iPos, "iPos");
    }
    static ArrayList<LiveTaskInfo> cache_vLiveTaskList ;
    /**
     * Decodes the byte array written by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<GetLiveTaskByCreatorRsp> CREATOR = new Creator<GetLiveTaskByCreatorRsp>() {
        @Override
        public GetLiveTaskByCreatorRsp createFromParcel(Parcel source) {
            byte bytes[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetLiveTaskByCreatorRsp _jce_struct = new GetLiveTaskByCreatorRsp();
            _jce_struct.readFrom(jis);
            return _jce_struct;
        }
        @Override
        public GetLiveTaskByCreatorRsp[] newArray(int size) {
            return new GetLiveTaskByCreatorRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes one byte array, which is read back by the
        // createByteArray call in CREATOR.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "Thor.GetLiveTaskByCreatorRsp";
    }
    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskByCreatorRsp";
    }
}
