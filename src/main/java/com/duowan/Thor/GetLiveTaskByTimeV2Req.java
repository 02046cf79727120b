/*
 * Carries a paged request for tasks: a requester identity, a status filter, a start position, a
 * page size that defaults to 50, and a second start position for helper tasks. writeTo encodes
 * these under JCE tags 0 to 4, and readFrom decodes the same tags, using a lazily built static
 * UserId as the type template for tag 0. The Parcelable methods wrap this same JCE encoding in a
 * single byte array. equals, hashCode and display visit the fields in tag order.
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
 * 直播任务请求
 */
public class GetLiveTaskByTimeV2Req extends JceStruct implements Cloneable, Parcelable {
    /**
    请求者ID
     */
    public UserId tId = null;

    /**
    任务状态
     */
    public int iStatus = 0;

    /**
    拉取任务列表起始位置
     */
    public int iStartPos = 0;

    /**
    每次请求的数据量
     */
    public int iPageSize = 50;

    /**
    协助任务的起始位置
     */
    public int iHelperStartPos = 0;

    /**
     * Each setter receives the field's own initializer, so a new request starts with tId null,
     * iStatus, iStartPos and iHelperStartPos at 0, and iPageSize at 50.
     */
    public GetLiveTaskByTimeV2Req() {
    	setTId(tId);
    	setIStatus(iStatus);
    	setIStartPos(iStartPos);
    	setIPageSize(iPageSize);
    	setIHelperStartPos(iHelperStartPos);
    }
    /**
     * Stores the UserId reference as given; a null tId is accepted and makes writeTo omit tag 0.
     */
    public GetLiveTaskByTimeV2Req(UserId tId, int iStatus, int iStartPos, int iPageSize, int iHelperStartPos) {
    	setTId(tId);
    	setIStatus(iStatus);
    	setIStartPos(iStartPos);
    	setIPageSize(iPageSize);
    	setIHelperStartPos(iHelperStartPos);
    }

    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIStatus() {
        return iStatus;
    }
    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIStartPos() {
        return iStartPos;
    }
    public void setIStartPos(int iStartPos) {
        this.iStartPos = iStartPos;
    }

    public int getIPageSize() {
        return iPageSize;
    }
    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIHelperStartPos() {
        return iHelperStartPos;
    }
    public void setIHelperStartPos(int iHelperStartPos) {
        this.iHelperStartPos = iHelperStartPos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveTaskByTimeV2Req t = (GetLiveTaskByTimeV2Req) o;
        // The UserId and the four ints are compared through JceUtil in tag order; the exact class
        // check above means subclass instances never compare equal.
        return (JceUtil.equals(tId, t.tId)) && 
        (JceUtil.equals(iStatus, t.iStatus)) && 
        (JceUtil.equals(iStartPos, t.iStartPos)) && 
        (JceUtil.equals(iPageSize, t.iPageSize)) && 
        (JceUtil.equals(iHelperStartPos, t.iHelperStartPos));
    }
    @Override
    public int hashCode() {
        // Combines the five per-field hashes with Arrays.hashCode in the order equals uses, so
        // equal requests get equal hashes.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId),
            JceUtil.hashCode(iStatus),
            JceUtil.hashCode(iStartPos),
            JceUtil.hashCode(iPageSize),
            JceUtil.hashCode(iHelperStartPos)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A failing super.clone leaves o null, so callers get null rather than an exception.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is left out entirely when tId is null; the int fields after it are written in
        // every case.
        if (null != tId) {
        	_os.write(tId, 0);
        }
        // Tags 1 to 4 follow declaration order and must match the numbers readFrom uses.
        _os.write(iStatus, 1);
        _os.write(iStartPos, 2);
        _os.write(iPageSize, 3);
        _os.write(iHelperStartPos, 4);
    }

    /**
     * Static template shared by all instances; readFrom hands it to the stream so the stream knows
     * tag 0 holds a UserId.
     */
    static UserId cache_tId;
    @Override
    public void readFrom(JceInputStream _is) {
        // Built on the first decode only; later calls reuse the same object.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The stream returns the value typed as Object, hence the cast.
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Passing the current value with false makes each tag optional: a missing tag leaves the
        // field as it was, so decoding into a fresh instance without tag 3 keeps iPageSize at 50.
        setIStatus(_is.read(this.iStatus, 1, false));
        setIStartPos(_is.read(this.iStartPos, 2, false));
        setIPageSize(_is.read(this.iPageSize, 3, false));
        setIHelperStartPos(_is.read(this.iHelperStartPos, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its label at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iStatus, "iStatus");
        _ds.display(iStartPos, "iStartPos");
        _ds.display(iPageSize, "iPageSize");
        _ds.display(iHelperStartPos, "iHelperStartPos");
    }

    public static final Parcelable.Creator<GetLiveTaskByTimeV2Req> CREATOR = new Parcelable.Creator<GetLiveTaskByTimeV2Req>() {
        @Override
        public GetLiveTaskByTimeV2Req createFromParcel(Parcel in) {
            // Decodes the single byte array written by writeToParcel into a new default instance,
            // so absent tags keep their defaults.
            byte[] vec = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vec);
            GetLiveTaskByTimeV2Req result = new GetLiveTaskByTimeV2Req(); 
            result.readFrom(_is);
            return result;
        }
        @Override
        public GetLiveTaskByTimeV2Req[] newArray(int size) {
            return new GetLiveTaskByTimeV2Req[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo so a Parcel and the JCE form share one byte layout.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public String className() {
        // Short name built from the package's last segment and the class name; fullClassName
        // returns the Java name.
        return "Thor.GetLiveTaskByTimeV2Req";
    }
    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskByTimeV2Req";
    }
}
