/*
 * Pairs a UserId with a UserInfo and converts them to and from JCE tags 0 and 1, writing each
 * nested struct only when it is non-null. readFrom reads the same two tags, passing two static
 * nested instances that are each created on its first call and shared by every instance of the
 * class. The Parcel methods wrap the writeTo bytes in one byte array, which CREATOR decodes
 * through readFrom. Equality and hashing use both fields.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 登录上线事件
 *
 */
public class OnLoginEventReq extends JceStruct implements Cloneable, Parcelable {

    public com.duowan.Thor.UserId tId = null;
    public com.duowan.Thor.UserInfo tUserInfo = null;

    /**
     * Both setters receive null, the declared default, so a new instance has neither field set.
     */
    public OnLoginEventReq()
    {
        setTId(tId);
        setTUserInfo(tUserInfo);
    }

    public OnLoginEventReq(UserId tId, UserInfo tUserInfo)
    {
        setTId(tId);
        setTUserInfo(tUserInfo);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        OnLoginEventReq o = (OnLoginEventReq) obj;
        // getClass excludes subclasses; JceUtil.equals handles each field, including when either
        // side is null.
        return (JceUtil.equals(this.tId, o.tId)) &&
                (JceUtil.equals(this.tUserInfo, o.tUserInfo));
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode over two elements gives (31 + h(tId)) * 31 + h(tUserInfo).
        int[] arr = new int[2];
        arr[0] = JceUtil.hashCode(this.tId);
        arr[1] = JceUtil.hashCode(this.tUserInfo);
        return java.util.Arrays.hashCode(arr);
    }

    @Override
    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Both fields are optional in the encoding. A null field's tag is skipped, so with both
        // fields null, writeTo writes nothing to os.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
        if (null != this.tUserInfo) {
            os.write(this.tUserInfo, 1);
        }
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserInfo getTUserInfo() {
        return tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    /**
     * Static, so these two prototypes are shared by all instances; readFrom creates each one on
     * its first call.
     */
    static UserId cache_tId;
    static UserInfo cache_tUserInfo;
    @Override
    public void readFrom(JceInputStream is)
    {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tag 0 and tag 1 must stay in step with writeTo; both reads are marked not required.
        setTId((UserId) is.read(cache_tId, 0, false));
        if (null == cache_tUserInfo) {
            cache_tUserInfo = new UserInfo();
        }
        setTUserInfo((UserInfo) is.read(cache_tUserInfo, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.tUserInfo, "tUserInfo");
    }

    public final static Parcelable.Creator<OnLoginEventReq> CREATOR = new Parcelable.Creator<OnLoginEventReq>()
    {
        @Override
        public OnLoginEventReq createFromParcel(Parcel in)
        {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] __b = in.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(__b);
            OnLoginEventReq o = new OnLoginEventReq();
            o.readFrom(jceIs);
            return o;
        }

        @Override
        public OnLoginEventReq[] newArray(int size)
        {
            return new OnLoginEventReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int arg1)
    {
        // The flags argument is unused; writeTo's bytes go into the Parcel as one array.
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] __s = jceOs.toByteArray();
        out.writeByteArray(__s);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String className() {
        return "Thor.OnLoginEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnLoginEventReq";
    }
}
