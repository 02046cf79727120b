/*
 * Holds a return code, several ids, link settings, two McSeat lists with their limits, and a width
 * and height, under JCE tags 0 to 12. It converts this data to and from JCE bytes and Android
 * Parcels. writeTo and readFrom must keep the same tag for each field. writeToParcel and CREATOR
 * wrap that encoding in a single Parcel byte array. Two static one-element McSeat lists are built
 * on the first readFrom and are shared by every instance. Nothing in the class compares iMaxSeat
 * or iMaxWaitCount with the sizes of the lists.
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
 * @description 获取房间连麦信息应答
 */

public class GetRoomLinkInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /*返回码*/
    public int iRet = 0;

    /*当前麦序对应的主播uid*/
    public long lUid = 0L;

    /*房间id*/
    public long lRoomId = 0L;

    /*任务id*/
    public long lTaskId = 0L;

    /*频道id*/
    public long lChannelId = 0L;

    /*是否支持连麦 (1是0否)*/
    public int isLinkMc = 0;

    /*连麦类型 1横屏 2竖屏*/
    public int iLinkType = 0;

    /*麦序列表*/
    public ArrayList<McSeat> vMcList = null;

    /*最大麦序数*/
    public int iMaxSeat = 0;

    /*等待列表*/
    public ArrayList<McSeat> vWaitList = null;

    /*最大等待个数*/
    public int iMaxWaitCount = 0;

    /*屏幕宽度*/
    public int iWidth = 0;

    /*屏幕高度*/
    public int iHeight = 0;

    /**
     * Field initialisers run first, so every setter gets its default: all numbers 0 and both lists
     * null. CREATOR relies on this before readFrom fills the fields.
     */
    public GetRoomLinkInfoRsp() {
        setIRet(iRet);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setIsLinkMc(isLinkMc);
        setILinkType(iLinkType);
        setVMcList(vMcList);
        setIMaxSeat(iMaxSeat);
        setVWaitList(vWaitList);
        setIMaxWaitCount(iMaxWaitCount);
        setIWidth(iWidth);
        setIHeight(iHeight);
    }

    /**
     * The arguments are stored as given. The two lists are kept by reference, not copied, so later
     * changes by the caller show through.
     */
    public GetRoomLinkInfoRsp(int iRet, long lUid, long lRoomId, long lTaskId, long lChannelId, int isLinkMc, int iLinkType, ArrayList<McSeat> vMcList, int iMaxSeat, ArrayList<McSeat> vWaitList, int iMaxWaitCount, int iWidth, int iHeight) {
        setIRet(iRet);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setIsLinkMc(isLinkMc);
        setILinkType(iLinkType);
        setVMcList(vMcList);
        setIMaxSeat(iMaxSeat);
        setVWaitList(vWaitList);
        setIMaxWaitCount(iMaxWaitCount);
        setIWidth(iWidth);
        setIHeight(iHeight);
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

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public int getIsLinkMc() {
        return isLinkMc;
    }

    public void setIsLinkMc(int isLinkMc) {
        this.isLinkMc = isLinkMc;
    }

    public int getILinkType() {
        return iLinkType;
    }

    public void setILinkType(int iLinkType) {
        this.iLinkType = iLinkType;
    }

    public ArrayList<McSeat> getVMcList() {
        return vMcList;
    }

    public void setVMcList(ArrayList<McSeat> vMcList) {
        this.vMcList = vMcList;
    }

    public int getIMaxSeat() {
        return iMaxSeat;
    }

    public void setIMaxSeat(int iMaxSeat) {
        this.iMaxSeat = iMaxSeat;
    }

    public ArrayList<McSeat> getVWaitList() {
        return vWaitList;
    }

    public void setVWaitList(ArrayList<McSeat> vWaitList) {
        this.vWaitList = vWaitList;
    }

    public int getIMaxWaitCount() {
        return iMaxWaitCount;
    }

    public void setIMaxWaitCount(int iMaxWaitCount) {
        this.iMaxWaitCount = iMaxWaitCount;
    }

    public int getIWidth() {
        return iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (getClass() != o.getClass()) return false;
        GetRoomLinkInfoRsp other = (GetRoomLinkInfoRsp) o;
        // Compares all thirteen fields in tag order. The getClass check means a subclass instance
        // never equals this class.
        return JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.lTaskId, other.lTaskId) && JceUtil.equals(this.lChannelId, other.lChannelId) && JceUtil.equals(this.isLinkMc, other.isLinkMc) && JceUtil.equals(this.iLinkType, other.iLinkType) && JceUtil.equals(this.vMcList, other.vMcList) && JceUtil.equals(this.iMaxSeat, other.iMaxSeat) && JceUtil.equals(this.vWaitList, other.vWaitList) && JceUtil.equals(this.iMaxWaitCount, other.iMaxWaitCount) && JceUtil.equals(this.iWidth, other.iWidth) && JceUtil.equals(this.iHeight, other.iHeight);
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, so equal objects produce equal hashes.
        // Arrays.hashCode folds the per-field hashes as 31*h + element, starting from h = 1.
        int[] is = {JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.isLinkMc), JceUtil.hashCode(this.iLinkType), JceUtil.hashCode(this.vMcList), JceUtil.hashCode(this.iMaxSeat), JceUtil.hashCode(this.vWaitList), JceUtil.hashCode(this.iMaxWaitCount), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight)};
        return Arrays.hashCode(is);
    }

    public Object clone() {
        Object result = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares vMcList and vWaitList with
            // this object. The method returns null if cloning is refused.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public void writeTo(JceOutputStream os) {
        // Eleven scalar fields are always written. Only vMcList (tag 7) and vWaitList (tag 9) are
        // skipped when null, so a default instance encodes tags 0 to 6, 8 and 10 to 12.
        os.write(this.iRet, 0);
        os.write(this.lUid, 1);
        os.write(this.lRoomId, 2);
        os.write(this.lTaskId, 3);
        os.write(this.lChannelId, 4);
        os.write(this.isLinkMc, 5);
        os.write(this.iLinkType, 6);
        if (this.vMcList != null) {
            os.write(this.vMcList, 7);
        }
        // iMaxSeat sits between the two lists so that tags keep rising one by one through the
        // stream.
        os.write(this.iMaxSeat, 8);
        if (this.vWaitList != null) {
            os.write(this.vWaitList, 9);
        }
        os.write(this.iMaxWaitCount, 10);
        os.write(this.iWidth, 11);
        os.write(this.iHeight, 12);
    }

    /**
     * Both lists are created on the first readFrom and then reused by all instances. They serve
     * only as the value handed to the stream for tags 7 and 9.
     */
    static ArrayList<McSeat> cache_vMcList;

    static ArrayList<McSeat> cache_vWaitList;

    @Override
    public void readFrom(JceInputStream is) {
        // Each tag is read in the same ascending order writeTo wrote it, marked not required, with
        // the current field value passed along.
        setIRet(is.read(this.iRet, 0, false));
        setLUid(is.read(this.lUid, 1, false));
        setLRoomId(is.read(this.lRoomId, 2, false));
        setLTaskId(is.read(this.lTaskId, 3, false));
        setLChannelId(is.read(this.lChannelId, 4, false));
        setIsLinkMc(is.read(this.isLinkMc, 5, false));
        setILinkType(is.read(this.iLinkType, 6, false));
        if (cache_vMcList == null) {
            cache_vMcList = new ArrayList<McSeat>();
            // One McSeat element gives the list read an entry of the right type to go by.
            McSeat mcSeat = new McSeat();
            cache_vMcList.add(mcSeat);
        }
        setVMcList((ArrayList<McSeat>) is.read(cache_vMcList, 7, false));
        setIMaxSeat(is.read(this.iMaxSeat, 8, false));
        if (cache_vWaitList == null) {
            cache_vWaitList = new ArrayList<McSeat>();
            // vWaitList gets its own sample list even though it holds the same element type as
            // vMcList.
            McSeat waitSeat = new McSeat();
            cache_vWaitList.add(waitSeat);
        }
        setVWaitList((ArrayList<McSeat>) is.read(cache_vWaitList, 9, false));
        // The trailing scalars, tags 10 to 12, follow the wait list exactly as writeTo orders
        // them.
        setIMaxWaitCount(is.read(this.iMaxWaitCount, 10, false));
        setIWidth(is.read(this.iWidth, 11, false));
        setIHeight(is.read(this.iHeight, 12, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field under its name to sb, in tag order, at the given indent level.
        JceDisplayer di = new JceDisplayer(sb, level);
        di.display(this.iRet, "iRet");
        di.display(this.lUid, "lUid");
        di.display(this.lRoomId, "lRoomId");
        di.display(this.lTaskId, "lTaskId");
        di.display(this.lChannelId, "lChannelId");
        di.display(this.isLinkMc, "isLinkMc");
        di.display(this.iLinkType, "iLinkType");
        di.display(this.vMcList, "vMcList");
        di.display(this.iMaxSeat, "iMaxSeat");
        di.display(this.vWaitList, "vWaitList");
        di.display(this.iMaxWaitCount, "iMaxWaitCount");
        di.display(this.iWidth, "iWidth");
        di.display(this.iHeight, "iHeight");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole JCE encoding becomes one Parcel byte array. flags is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetRoomLinkInfoRsp";
    }

    public String className() {
        return "Thor.GetRoomLinkInfoRsp";
    }

    /**
     * newArray only allocates an empty array of the requested size. The order of the two methods
     * inside this Creator has no effect.
     */
    public static final Creator<GetRoomLinkInfoRsp> CREATOR = new Creator<GetRoomLinkInfoRsp>() {
        @Override
        public GetRoomLinkInfoRsp[] newArray(int size) {
            return new GetRoomLinkInfoRsp[size];
        }

        @Override
        public GetRoomLinkInfoRsp createFromParcel(Parcel source) {
            // Reads back the byte array from writeToParcel, wraps it in a JceInputStream and fills
            // a default-constructed instance with readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetRoomLinkInfoRsp retData = new GetRoomLinkInfoRsp();
            retData.readFrom(jis);
            return retData;
        }
    };
}
