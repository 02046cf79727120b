/*
 * Holds a reply with a result code, a list of SubUserInfo entries, a long position and two int
 * counters, iLiveCount and iTotalNum, encoded under JCE tags 0 to 4. writeTo emits the fields in
 * tag order but drops vAnchorInfo when it is null. readFrom decodes them back as optional tags,
 * using the static one-element cache_vAnchorInfo list as the element template. An Android Parcel
 * carries the same JCE bytes: writeToParcel wraps the writeTo output in a byte array, and CREATOR
 * unwraps it into a default instance before calling readFrom.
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

public class GetSubscribedAnchorListRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRet = 0;
    public ArrayList<SubUserInfo> vAnchorInfo = null;
    public long lPos = 0L;
    public int iLiveCount = 0;
    public int iTotalNum = 0;

    /**
     * Passes each declared default through its setter, so a fresh reply holds iRet 0, a null list,
     * lPos 0 and both counters at 0.
     */
    public GetSubscribedAnchorListRsp() {
        setIRet(this.iRet);
        setVAnchorInfo(this.vAnchorInfo);
        setLPos(this.lPos);
        setILiveCount(this.iLiveCount);
        setITotalNum(this.iTotalNum);
    }

    public GetSubscribedAnchorListRsp(int iRet, ArrayList<SubUserInfo> vAnchorInfo, long lPos, int iLiveCount, int iTotalNum) {
        setIRet(iRet);
        setVAnchorInfo(vAnchorInfo);
        setLPos(lPos);
        setILiveCount(iLiveCount);
        setITotalNum(iTotalNum);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public ArrayList<SubUserInfo> getVAnchorInfo() {
        return this.vAnchorInfo;
    }

    public void setVAnchorInfo(ArrayList<SubUserInfo> vAnchorInfo) {
        this.vAnchorInfo = vAnchorInfo;
    }

    public long getLPos() {
        return this.lPos;
    }

    public void setLPos(long lPos) {
        this.lPos = lPos;
    }

    public int getILiveCount() {
        return this.iLiveCount;
    }

    public void setILiveCount(int iLiveCount) {
        this.iLiveCount = iLiveCount;
    }

    public int getITotalNum() {
        return this.iTotalNum;
    }

    public void setITotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }

    /**
     * Checks all five fields in tag order and stops at the first mismatch; an instance of a
     * subclass never matches because the classes are compared with getClass.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetSubscribedAnchorListRsp other = (GetSubscribedAnchorListRsp) obj;
        return (
                (JceUtil.equals(this.iRet, other.iRet)) &&
                        (JceUtil.equals(this.vAnchorInfo, other.vAnchorInfo)) &&
                        (JceUtil.equals(this.lPos, other.lPos)) &&
                        (JceUtil.equals(this.iLiveCount, other.iLiveCount)) &&
                        (JceUtil.equals(this.iTotalNum, other.iTotalNum)));
    }

    /**
     * Combines the five per-field hashes through Arrays.hashCode, which keeps the result
     * consistent with equals because both use the same fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                (JceUtil.hashCode(this.iRet)),
                (JceUtil.hashCode(this.vAnchorInfo)),
                (JceUtil.hashCode(this.lPos)),
                (JceUtil.hashCode(this.iLiveCount)),
                (JceUtil.hashCode(this.iTotalNum))});
    }

    /**
     * Returns the result of super.clone, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        // Only a non-null list is written, so a reply with no list carries tags 0, 2, 3 and 4 and
        // no tag 1.
        if (this.vAnchorInfo != null) {
            _os.write(this.vAnchorInfo, 1);
        }
        _os.write(this.lPos, 2);
        _os.write(this.iLiveCount, 3);
        _os.write(this.iTotalNum, 4);
    }

    /**
     * Static template shared by every instance and filled once; it tells the reader what type each
     * element of tag 1 should be.
     */
    static ArrayList<SubUserInfo> cache_vAnchorInfo;

    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        // Built only on the first readFrom of any instance; the single default SubUserInfo is the
        // element type that the reader copies for tag 1.
        if (cache_vAnchorInfo == null) {
            cache_vAnchorInfo = new ArrayList<SubUserInfo>();

            SubUserInfo info = new SubUserInfo();
            cache_vAnchorInfo.add(info);
        }
        // The read returns a general object, so it is cast back to the list type before the setter
        // stores it.
        setVAnchorInfo((ArrayList<SubUserInfo>) _is.read(cache_vAnchorInfo, 1, false));
        setLPos(_is.read(this.lPos, 2, false));
        setILiveCount(_is.read(this.iLiveCount, 3, false));
        setITotalNum(_is.read(this.iTotalNum, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.vAnchorInfo, "vAnchorInfo");
        _ds.display(this.lPos, "lPos");
        _ds.display(this.iLiveCount, "iLiveCount");
        _ds.display(this.iTotalNum, "iTotalNum");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one byte array; the flags argument has no
     * effect on the output.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Thor.GetSubscribedAnchorListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetSubscribedAnchorListRsp";
    }

    public static final Parcelable.Creator<GetSubscribedAnchorListRsp> CREATOR
            = new Parcelable.Creator<GetSubscribedAnchorListRsp>() {

        @Override
        public GetSubscribedAnchorListRsp createFromParcel(Parcel in) {
            // Mirrors writeToParcel by reading one byte array, wrapping it in a JceInputStream and
            // decoding it into a new default reply.
            byte[] byteArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byteArray);

            GetSubscribedAnchorListRsp ret = new GetSubscribedAnchorListRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetSubscribedAnchorListRsp[] newArray(int size) {
            // Only allocates the array; its slots stay null until the Parcel machinery fills them.
            return new GetSubscribedAnchorListRsp[size];
        }
    };
}
