/*
 * Pairs an int return code with a nested UserInfoInner record as a JCE struct at tags 0 and 1, and
 * carries it through Android Parcels as its encoded bytes. readFrom decodes the nested record
 * using a shared template object. CREATOR builds a default instance and then calls readFrom, so
 * the same tag layout serves both plain JCE decoding and parcel transport.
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

public class GetUserInfoInnerRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;
    public UserInfoInner userInfo = null;

    /**
     * Starts with iRet 0 and no nested record.
     */
    public GetUserInfoInnerRsp() {
        setIRet(this.iRet);
        setUserInfo(this.userInfo);
    }

    public GetUserInfoInnerRsp(int iRet, UserInfoInner userInfo) {
        setIRet(iRet);
        setUserInfo(userInfo);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public UserInfoInner getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(UserInfoInner userInfo) {
        this.userInfo = userInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserInfoInnerRsp t = (GetUserInfoInnerRsp) o;
        return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.userInfo, t.userInfo);
    }

    /**
     * Combines the two field hashes as 961 + 31*a + b; hashes 3 and 4 give 961 + 93 + 4 = 1058.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.userInfo)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iRet is always written at tag 0, but the nested record is encoded at tag 1 only when
     * present.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        if (this.userInfo != null) {
            _os.write(this.userInfo, 1);
        }
    }

    /**
     * This template instance is shared by every GetUserInfoInnerRsp and created once on the first
     * decode; the reader uses it to know which struct type tag 1 holds.
     */
    static UserInfoInner cache_userInfo = null;

    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        if (cache_userInfo == null) {
            cache_userInfo = new UserInfoInner();
        }
        setUserInfo((UserInfoInner) _is.read(cache_userInfo, 1, false));
    }

    /**
     * Appends both fields by name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.userInfo, "userInfo");
    }

    public static final Creator<GetUserInfoInnerRsp> CREATOR = new Creator<GetUserInfoInnerRsp>() {
        public GetUserInfoInnerRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(bytes);
            GetUserInfoInnerRsp result = new GetUserInfoInnerRsp();
            result.readFrom(js);
            return result;
        }

        public GetUserInfoInnerRsp[] newArray(int size) {
            return new GetUserInfoInnerRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetUserInfoInnerRsp";
    }

    public String className() {
        return "Thor.GetUserInfoInnerRsp";
    }
}
