/*
 * Carries a paged task-list query made only of numbers: a user id, an account-system id, a task
 * id, a status, a page size that defaults to 100, and a start position. writeTo encodes all six
 * fields under JCE tags 0 to 5 with no null checks, since none is a reference, and readFrom
 * decodes the same tags without any static template. The Parcelable methods wrap that encoding in
 * a single byte array. equals, hashCode and display cover the fields in tag order.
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
 * 获取直播任务
 */
public class GetLiveTaskListReq extends JceStruct implements Cloneable, Parcelable {
    /**
    用户ID
     */
    public long lUid = 0;

    /**
    帐号体系ID
     */
    public int iCompanyId = 0;

    /**
    直播任务ID
     */
    public long lTaskId = 0;

    /**
    直播任务状态
     */
    public int iStatus = 0;

    /**
    每次拉取的记录数
     */
    public int iSize = 100;

    /**
    拉取起始位置
     */
    public int iPos = 0;

    /**
     * Each setter gets the field's own initializer, so a new query has every field at 0 except
     * iSize, which stays 100.
     */
    public GetLiveTaskListReq() {
    	setLUid(lUid);
    	setICompanyId(iCompanyId);
    	setLTaskId(lTaskId);
    	setIStatus(iStatus);
    	setISize(iSize);
    	setIPos(iPos);
    }
    /**
     * Stores the six values as given with no range checks; a negative iSize or iPos, for example,
     * is kept and encoded as is.
     */
    public GetLiveTaskListReq(long lUid, int iCompanyId, long lTaskId, int iStatus, int iSize, int iPos) {
    	setLUid(lUid);
    	setICompanyId(iCompanyId);
    	setLTaskId(lTaskId);
    	setIStatus(iStatus);
    	setISize(iSize);
    	setIPos(iPos);
    }

    public long getLUid() {
        return lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getICompanyId() {
        return iCompanyId;
    }
    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public long getLTaskId() {
        return lTaskId;
    }
    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public int getIStatus() {
        return iStatus;
    }
    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getISize() {
        return iSize;
    }
    public void setISize(int iSize) {
        this.iSize = iSize;
    }

    public int getIPos() {
        return iPos;
    }
    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveTaskListReq t = (GetLiveTaskListReq) o;
        // Six numeric comparisons in tag order; getClass must match exactly above, so subclass
        // instances never compare equal.
        return (JceUtil.equals(lUid, t.lUid)) && 
        (JceUtil.equals(iCompanyId, t.iCompanyId)) && 
        (JceUtil.equals(lTaskId, t.lTaskId)) && 
        (JceUtil.equals(iStatus, t.iStatus)) && 
        (JceUtil.equals(iSize, t.iSize)) && 
        (JceUtil.equals(iPos, t.iPos));
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode over the six per-field hashes in the order equals uses; for hashes a to
        // f the result is 31^6 + a*31^5 + b*31^4 + c*31^3 + d*31^2 + e*31 + f in wrapping int
        // arithmetic.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(lUid),
            JceUtil.hashCode(iCompanyId),
            JceUtil.hashCode(lTaskId),
            JceUtil.hashCode(iStatus),
            JceUtil.hashCode(iSize),
            JceUtil.hashCode(iPos)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the empty catch lets null be returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is written, tags 0 to 5 in declaration order, with the two long fields at
        // tags 0 and 2; readFrom must use the same numbers.
        _os.write(lUid, 0);
        _os.write(iCompanyId, 1);
        _os.write(lTaskId, 2);
        _os.write(iStatus, 3);
        _os.write(iSize, 4);
        _os.write(iPos, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value with false makes the tag optional: a missing tag leaves the
        // field unchanged, so decoding into a fresh instance without tag 4 keeps iSize at 100.
        setLUid(_is.read(this.lUid, 0, false));
        setICompanyId(_is.read(this.iCompanyId, 1, false));
        setLTaskId(_is.read(this.lTaskId, 2, false));
        setIStatus(_is.read(this.iStatus, 3, false));
        setISize(_is.read(this.iSize, 4, false));
        setIPos(_is.read(this.iPos, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(iCompanyId, "iCompanyId");
        _ds.display(lTaskId, "lTaskId");
        _ds.display(iStatus, "iStatus");
        _ds.display(iSize, "iSize");
        _ds.display(iPos, "iPos");
    }

    public static final Parcelable.Creator<GetLiveTaskListReq> CREATOR = new Parcelable.Creator<GetLiveTaskListReq>() {
        @Override
        public GetLiveTaskListReq createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a new default instance, so
            // absent tags keep their defaults.
            byte[] vec = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vec);
            GetLiveTaskListReq result = new GetLiveTaskListReq(); 
            result.readFrom(_is);
            return result;
        }
        @Override
        public GetLiveTaskListReq[] newArray(int size) {
            return new GetLiveTaskListReq[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and stores the bytes as one array, the form createFromParcel reads
        // back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public String className() {
        // Short name from the package's last segment and the class name; fullClassName returns the
        // Java name.
        return "Thor.GetLiveTaskListReq";
    }
    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskListReq";
    }
}
