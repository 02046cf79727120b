/*
 * Carries a response with two paged task lists side by side: a main list with its end position and
 * total, and a helper list with its own end position and total, plus a result code. writeTo
 * encodes the seven fields under JCE tags 0 to 6, with the main list at tag 1 and the helper list
 * at tag 4, and readFrom decodes the same tags in the same order. Each list has its own lazily
 * built static one-element template that tells the stream to decode LiveTaskInfo elements. The
 * Parcelable methods reuse this encoding as one byte array, and equals, hashCode and display
 * follow tag order.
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
 * 直播任务
 */
public class GetLiveTaskByTimeV2Rsp extends JceStruct implements Cloneable, Parcelable {
    /**
    返回结果
     */
    public int iRet = 0;

    /**
    返回的直播任务列表
     */
    public ArrayList<LiveTaskInfo> vTaskInfos = null;

    /**
    用于分页拉取使用
     */
    public int iEndPos = 0;

    /**
    频道任务总数
     */
    public int iTaskCount = 0;

    /**
    协助频道任务
     */
    public ArrayList<LiveTaskInfo> vHelperTaskInfos = null;

    /**
    用于分页拉取协助频道任务
     */
    public int iHelperEndPos = 0;

    /**
    协助频道任务总数
     */
    public int iHelperTaskCount = 0;

    /**
     * Setters receive the initializer values, leaving iRet and the four position and count fields
     * at 0 and both lists null.
     */
    public GetLiveTaskByTimeV2Rsp() {
    	setIRet(iRet);
    	setVTaskInfos(vTaskInfos);
    	setIEndPos(iEndPos);
    	setITaskCount(iTaskCount);
    	setVHelperTaskInfos(vHelperTaskInfos);
    	setIHelperEndPos(iHelperEndPos);
    	setIHelperTaskCount(iHelperTaskCount);
    }
    /**
     * Both list references are stored as given; either may be null, in which case writeTo omits
     * its tag, 1 or 4.
     */
    public GetLiveTaskByTimeV2Rsp(int iRet, ArrayList<LiveTaskInfo> vTaskInfos, int iEndPos, int iTaskCount, ArrayList<LiveTaskInfo> vHelperTaskInfos, int iHelperEndPos, int iHelperTaskCount) {
    	setIRet(iRet);
    	setVTaskInfos(vTaskInfos);
    	setIEndPos(iEndPos);
    	setITaskCount(iTaskCount);
    	setVHelperTaskInfos(vHelperTaskInfos);
    	setIHelperEndPos(iHelperEndPos);
    	setIHelperTaskCount(iHelperTaskCount);
    }

    public int getIRet() {
        return iRet;
    }
    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public ArrayList<LiveTaskInfo> getVTaskInfos() {
        return vTaskInfos;
    }
    public void setVTaskInfos(ArrayList<LiveTaskInfo> vTaskInfos) {
        this.vTaskInfos = vTaskInfos;
    }

    public int getIEndPos() {
        return iEndPos;
    }
    public void setIEndPos(int iEndPos) {
        this.iEndPos = iEndPos;
    }

    public int getITaskCount() {
        return iTaskCount;
    }
    public void setITaskCount(int iTaskCount) {
        this.iTaskCount = iTaskCount;
    }

    public ArrayList<LiveTaskInfo> getVHelperTaskInfos() {
        return vHelperTaskInfos;
    }
    public void setVHelperTaskInfos(ArrayList<LiveTaskInfo> vHelperTaskInfos) {
        this.vHelperTaskInfos = vHelperTaskInfos;
    }

    public int getIHelperEndPos() {
        return iHelperEndPos;
    }
    public void setIHelperEndPos(int iHelperEndPos) {
        this.iHelperEndPos = iHelperEndPos;
    }

    public int getIHelperTaskCount() {
        return iHelperTaskCount;
    }
    public void setIHelperTaskCount(int iHelperTaskCount) {
        this.iHelperTaskCount = iHelperTaskCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveTaskByTimeV2Rsp t = (GetLiveTaskByTimeV2Rsp) o;
        // Seven fields compared in tag order, both lists through JceUtil; a subclass instance
        // never matches because getClass must be identical.
        return (JceUtil.equals(iRet, t.iRet)) && 
        (JceUtil.equals(vTaskInfos, t.vTaskInfos)) && 
        (JceUtil.equals(iEndPos, t.iEndPos)) && 
        (JceUtil.equals(iTaskCount, t.iTaskCount)) && 
        (JceUtil.equals(vHelperTaskInfos, t.vHelperTaskInfos)) && 
        (JceUtil.equals(iHelperEndPos, t.iHelperEndPos)) && 
        (JceUtil.equals(iHelperTaskCount, t.iHelperTaskCount));
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode over the seven per-field hashes, in the order equals checks them, so
        // equal responses hash the same.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(iRet),
            JceUtil.hashCode(vTaskInfos),
            JceUtil.hashCode(iEndPos),
            JceUtil.hashCode(iTaskCount),
            JceUtil.hashCode(vHelperTaskInfos),
            JceUtil.hashCode(iHelperEndPos),
            JceUtil.hashCode(iHelperTaskCount)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the catch is empty and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 carry the same fields under the same numbers as in GetLiveTaskByTimeRsp;
        // tags 4 to 6 carry the helper data.
        _os.write(iRet, 0);
        // A null list is skipped, so its tag is missing from the output rather than encoded as an
        // empty list.
        if (null != vTaskInfos) {
        	_os.write(vTaskInfos, 1);
        }
        _os.write(iEndPos, 2);
        _os.write(iTaskCount, 3);
        // Same rule for the helper list at tag 4: null means the tag is not written, while tags 5
        // and 6 are written in every case.
        if (null != vHelperTaskInfos) {
        	_os.write(vHelperTaskInfos, 4);
        }
        _os.write(iHelperEndPos, 5);
        _os.write(iHelperTaskCount, 6);
    }

    /**
     * Type templates shared by all instances: each holds one LiveTaskInfo so the stream knows the
     * element type of tags 1 and 4.
     */
    static ArrayList<LiveTaskInfo> cache_vTaskInfos;
    static ArrayList<LiveTaskInfo> cache_vHelperTaskInfos;
    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value and false, so a missing tag leaves the field as it
        // was; decoding bytes that hold only tags 0 to 3 into a fresh instance leaves
        // iHelperEndPos and iHelperTaskCount at 0.
        setIRet(_is.read(this.iRet, 0, false));
        // Built on the first decode only and reused afterwards; the two templates are separate
        // objects even though they describe the same element type.
        if (null == cache_vTaskInfos) {
            cache_vTaskInfos = new ArrayList<LiveTaskInfo>();
            {
                LiveTaskInfo _elem = new LiveTaskInfo();
                cache_vTaskInfos.add(_elem);
            }
        }
        // The stream's result is cast back to the list type the setter takes.
        setVTaskInfos((ArrayList<LiveTaskInfo>) _is.read(cache_vTaskInfos, 1, false));
        setIEndPos(_is.read(this.iEndPos, 2, false));
        setITaskCount(_is.read(this.iTaskCount, 3, false));
        // Mirrors the main-list template step for the helper list at tag 4.
        if (null == cache_vHelperTaskInfos) {
            cache_vHelperTaskInfos = new ArrayList<LiveTaskInfo>();
            {
                LiveTaskInfo _elem = new LiveTaskInfo();
                cache_vHelperTaskInfos.add(_elem);
            }
        }
        setVHelperTaskInfos((ArrayList<LiveTaskInfo>) _is.read(cache_vHelperTaskInfos, 4, false));
        setIHelperEndPos(_is.read(this.iHelperEndPos, 5, false));
        setIHelperTaskCount(_is.read(this.iHelperTaskCount, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes all seven fields with their labels at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(vTaskInfos, "vTaskInfos");
        _ds.display(iEndPos, "iEndPos");
        _ds.display(iTaskCount, "iTaskCount");
        _ds.display(vHelperTaskInfos, "vHelperTaskInfos");
        _ds.display(iHelperEndPos, "iHelperEndPos");
        _ds.display(iHelperTaskCount, "iHelperTaskCount");
    }

    public static final Parcelable.Creator<GetLiveTaskByTimeV2Rsp> CREATOR = new Parcelable.Creator<GetLiveTaskByTimeV2Rsp>() {
        @Override
        public GetLiveTaskByTimeV2Rsp createFromParcel(Parcel in) {
            // Expects the single byte array that writeToParcel produced and decodes it into a
            // fresh default instance.
            byte[] vec = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vec);
            GetLiveTaskByTimeV2Rsp result = new GetLiveTaskByTimeV2Rsp(); 
            result.readFrom(_is);
            return result;
        }
        @Override
        public GetLiveTaskByTimeV2Rsp[] newArray(int size) {
            return new GetLiveTaskByTimeV2Rsp[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Runs the JCE encoding and stores it as one byte array, the exact form createFromParcel
        // reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public String className() {
        // Short name from the package's last segment and the class name; fullClassName returns the
        // Java name.
        return "Thor.GetLiveTaskByTimeV2Rsp";
    }
    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskByTimeV2Rsp";
    }
}
