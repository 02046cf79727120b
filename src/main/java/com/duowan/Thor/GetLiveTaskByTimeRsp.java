/*
 * Holds one page of tasks from a time-based query: a result code, a task list, an end position for
 * paging and a total task count. writeTo and readFrom carry these four fields in the JCE tagged
 * binary format under tags 0 to 3. The Parcelable methods reuse that same encoding, so a Parcel
 * carries just one JCE byte array. equals, hashCode and display walk the fields in tag order.
 * readFrom relies on a static one-element list that tells the stream which element type to decode.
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
public class GetLiveTaskByTimeRsp extends JceStruct implements Cloneable, Parcelable {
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
     * Each field already holds its initializer value, so passing it back through its setter leaves
     * the three ints at 0 and vTaskInfos at null.
     */
    public GetLiveTaskByTimeRsp() {
    	setIRet(iRet);
    	setVTaskInfos(vTaskInfos);
    	setIEndPos(iEndPos);
    	setITaskCount(iTaskCount);
    }
    /**
     * Stores the list reference as given; a null list is accepted and only makes writeTo leave tag
     * 1 out.
     */
    public GetLiveTaskByTimeRsp(int iRet, ArrayList<LiveTaskInfo> vTaskInfos, int iEndPos, int iTaskCount) {
    	setIRet(iRet);
    	setVTaskInfos(vTaskInfos);
    	setIEndPos(iEndPos);
    	setITaskCount(iTaskCount);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveTaskByTimeRsp t = (GetLiveTaskByTimeRsp) o;
        // Compares field by field through JceUtil; because getClass must match exactly above, an
        // instance of a subclass never equals an instance of this class.
        return (JceUtil.equals(iRet, t.iRet)) && 
        (JceUtil.equals(vTaskInfos, t.vTaskInfos)) && 
        (JceUtil.equals(iEndPos, t.iEndPos)) && 
        (JceUtil.equals(iTaskCount, t.iTaskCount));
    }
    @Override
    public int hashCode() {
        // Feeds the four per-field hashes to Arrays.hashCode in the order equals compares them, so
        // equal objects hash equally; for hashes a, b, c, d the result is
        // 31*(31*(31*(31+a)+b)+c)+d.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(iRet),
            JceUtil.hashCode(vTaskInfos),
            JceUtil.hashCode(iEndPos),
            JceUtil.hashCode(iTaskCount)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the empty catch lets null be returned instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 follow declaration order, and readFrom reads the same numbers, so
        // renumbering one side alone breaks decoding.
        _os.write(iRet, 0);
        // A null list is skipped rather than written, so tag 1 is simply absent from the output.
        if (null != vTaskInfos) {
        	_os.write(vTaskInfos, 1);
        }
        _os.write(iEndPos, 2);
        _os.write(iTaskCount, 3);
    }

    /**
     * Template list shared by every instance; its single element only tells the stream what
     * element type tag 1 holds.
     */
    static ArrayList<LiveTaskInfo> cache_vTaskInfos;
    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value and false, marking the tag optional; the value
        // passed is what the field keeps when the tag is missing.
        setIRet(_is.read(this.iRet, 0, false));
        // The template is built lazily on the first decode and reused by all later calls.
        if (null == cache_vTaskInfos) {
            cache_vTaskInfos = new ArrayList<LiveTaskInfo>();
            {
                LiveTaskInfo _elem = new LiveTaskInfo();
                cache_vTaskInfos.add(_elem);
            }
        }
        // The stream returns a generic object, hence the unchecked cast back to the list type.
        setVTaskInfos((ArrayList<LiveTaskInfo>) _is.read(cache_vTaskInfos, 1, false));
        setIEndPos(_is.read(this.iEndPos, 2, false));
        setITaskCount(_is.read(this.iTaskCount, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to the builder at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(vTaskInfos, "vTaskInfos");
        _ds.display(iEndPos, "iEndPos");
        _ds.display(iTaskCount, "iTaskCount");
    }

    public static final Parcelable.Creator<GetLiveTaskByTimeRsp> CREATOR = new Parcelable.Creator<GetLiveTaskByTimeRsp>() {
        @Override
        public GetLiveTaskByTimeRsp createFromParcel(Parcel in) {
            // Reverses writeToParcel: the one byte array is wrapped in a JCE stream and decoded
            // into a fresh default instance, so any tag absent from the bytes keeps its default.
            byte[] vec = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vec);
            GetLiveTaskByTimeRsp result = new GetLiveTaskByTimeRsp(); 
            result.readFrom(_is);
            return result;
        }
        @Override
        public GetLiveTaskByTimeRsp[] newArray(int size) {
            return new GetLiveTaskByTimeRsp[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole object through writeTo and stores it as a single byte array, the form
        // createFromParcel expects.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public String className() {
        // Short name made of the package's last segment and the class name; fullClassName below
        // returns the Java name.
        return "Thor.GetLiveTaskByTimeRsp";
    }
    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskByTimeRsp";
    }
}
