/*
 * Holds a record made of a nested UserInfoInner, three long values and two ints, and converts it
 * to and from JCE binary form and Android parcels. writeTo numbers the six fields as tags 0 to 5
 * in constructor-argument order, and readFrom reads them back by the same tags. writeToParcel and
 * CREATOR wrap that encoding in one byte array. equals and hashCode cover all six fields, so they
 * stay consistent with each other.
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

public class RoomUserInner extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<RoomUserInner> CREATOR = new Creator<RoomUserInner>() {
        // Unwraps the single byte array written by writeToParcel and decodes it into a new
        // instance via readFrom.
        public RoomUserInner createFromParcel(Parcel _Parcel) {
            byte[] buffer = _Parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            RoomUserInner result = new RoomUserInner();
            result.readFrom(jceInputStream);
            return result;
        }

        public RoomUserInner[] newArray(int size) {
            return new RoomUserInner[size];
        }
    };
    /**
     * Static and shared by every instance; readFrom creates it lazily and passes it to the stream
     * as the type template for tag 0.
     */
    static UserInfoInner cache_tUserInfo;
    public int iStatus = 0;
    public int iVer = 0;
    public long lEnterTime = 0;
    public long lHeartTime = 0;
    public long lLeaveTime = 0;
    public UserInfoInner tUserInfo = null;

    /**
     * Reassigns every field its own default, so a new record starts with a null tUserInfo and all
     * numbers at 0.
     */
    public RoomUserInner() {
        setTUserInfo(this.tUserInfo);
        setLEnterTime(this.lEnterTime);
        setLLeaveTime(this.lLeaveTime);
        setIStatus(this.iStatus);
        setLHeartTime(this.lHeartTime);
        setIVer(this.iVer);
    }

    public RoomUserInner(UserInfoInner _tUserInfo, long _lEnterTime, long _lLeaveTime, int _iStatus, long _lHeartTime, int _iVer) {
        setTUserInfo(_tUserInfo);
        setLEnterTime(_lEnterTime);
        setLLeaveTime(_lLeaveTime);
        setIStatus(_iStatus);
        setLHeartTime(_lHeartTime);
        setIVer(_iVer);
    }

    public UserInfoInner getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(UserInfoInner _tUserInfo) {
        this.tUserInfo = _tUserInfo;
    }

    public long getLEnterTime() {
        return this.lEnterTime;
    }

    public void setLEnterTime(long _lEnterTime) {
        this.lEnterTime = _lEnterTime;
    }

    public long getLLeaveTime() {
        return this.lLeaveTime;
    }

    public void setLLeaveTime(long _lLeaveTime) {
        this.lLeaveTime = _lLeaveTime;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int _iStatus) {
        this.iStatus = _iStatus;
    }

    public long getLHeartTime() {
        return this.lHeartTime;
    }

    public void setLHeartTime(long _lHeartTime) {
        this.lHeartTime = _lHeartTime;
    }

    public int getIVer() {
        return this.iVer;
    }

    public void setIVer(int _iVer) {
        this.iVer = _iVer;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.RoomUserInner";
    }

    public String fullClassName() {
        return "com.duowan.Thor.RoomUserInner";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomUserInner other = (RoomUserInner) o;
        // The nested tUserInfo is compared through JceUtil.equals along with the five numbers, so
        // records with identical numbers but different user info are unequal.
        if (!(JceUtil.equals(this.tUserInfo, other.tUserInfo) && JceUtil.equals(this.lEnterTime, other.lEnterTime) && JceUtil.equals(this.lLeaveTime, other.lLeaveTime) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.lHeartTime, other.lHeartTime) && JceUtil.equals(this.iVer, other.iVer))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order, so equal records
        // produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.lEnterTime), JceUtil.hashCode(this.lLeaveTime), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lHeartTime), JceUtil.hashCode(this.iVer)});
    }

    /**
     * Returns the super.clone() result, or null when CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeToParcel(Parcel _Parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        _Parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUserInfo is skipped, so tag 0 may be absent from the output; tags 1 to 5 are
        // always written.
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 0);
        }
        _os.write(this.lEnterTime, 1);
        _os.write(this.lLeaveTime, 2);
        _os.write(this.iStatus, 3);
        _os.write(this.lHeartTime, 4);
        _os.write(this.iVer, 5);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfoInner();
        }
        // The template must exist before this read, which the check above ensures on the first
        // call.
        setTUserInfo((UserInfoInner) _is.read(cache_tUserInfo, 0, false));
        // For tags 1 to 5 the current field value is passed as the fallback, so a field missing
        // from the stream keeps its value, for example 0 on a fresh object.
        setLEnterTime(_is.read(this.lEnterTime, 1, false));
        setLLeaveTime(_is.read(this.lLeaveTime, 2, false));
        setIStatus(_is.read(this.iStatus, 3, false));
        setLHeartTime(_is.read(this.lHeartTime, 4, false));
        setIVer(_is.read(this.iVer, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints the fields in tag order under their field names at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserInfo, "tUserInfo");
        _ds.display(this.lEnterTime, "lEnterTime");
        _ds.display(this.lLeaveTime, "lLeaveTime");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.lHeartTime, "lHeartTime");
        _ds.display(this.iVer, "iVer");
    }
}
