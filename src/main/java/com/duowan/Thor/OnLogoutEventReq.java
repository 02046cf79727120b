/*
 * Pairs a UserId with a UserInfo and converts them to and from JCE tags 0 and 1, skipping any
 * field that is null when writing. readFrom reads the same tags and passes two static nested
 * instances, created on its first call and shared by all instances. writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR decodes them through readFrom. equals and hashCode
 * both use the two fields.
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
 * 退出登出事件
 *
 */
public class OnLogoutEventReq extends JceStruct implements Cloneable, Parcelable {

    public com.duowan.Thor.UserId tId = null;
    public com.duowan.Thor.UserInfo tUserInfo = null;

    /**
     * The setters reassign null, so neither field is set on a new instance.
     */
    public OnLogoutEventReq()
    {
        setTId(tId);
        setTUserInfo(tUserInfo);
    }

    public OnLogoutEventReq(UserId tId, UserInfo tUserInfo)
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
        OnLogoutEventReq o = (OnLogoutEventReq) obj;
        // Comparing getClass keeps subclasses unequal; each field is then checked with
        // JceUtil.equals.
        return (JceUtil.equals(this.tId, o.tId)) &&
                (JceUtil.equals(this.tUserInfo, o.tUserInfo));
    }

    @Override
    public int hashCode()
    {
        // Two-element Arrays.hashCode: (31 + h(tId)) * 31 + h(tUserInfo), matching the fields used
        // by equals.
        int[] arr = new int[2];
        arr[0] = JceUtil.hashCode(this.tId);
        arr[1] = JceUtil.hashCode(this.tUserInfo);
        return java.util.Arrays.hashCode(arr);
    }

    @Override
    public Object clone()
    {
        // A CloneNotSupportedException is caught and ignored, which leaves null as the return
        // value.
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
        // Each nested struct is written only when non-null, so the decoded form may lack tag 0,
        // tag 1 or both.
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
     * These are shared by every instance of the class and are created lazily by the first readFrom
     * call.
     */
    static UserId cache_tId;
    static UserInfo cache_tUserInfo;
    @Override
    public void readFrom(JceInputStream is)
    {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The tags must match writeTo's 0 and 1; neither read is required.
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

    public final static Parcelable.Creator<OnLogoutEventReq> CREATOR = new Parcelable.Creator<OnLogoutEventReq>()
    {
        @Override
        public OnLogoutEventReq createFromParcel(Parcel in)
        {
            // Reads back the single byte array from writeToParcel and fills a fresh instance via
            // readFrom.
            byte[] __b = in.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(__b);
            OnLogoutEventReq o = new OnLogoutEventReq();
            o.readFrom(jceIs);
            return o;
        }

        @Override
        public OnLogoutEventReq[] newArray(int size)
        {
            return new OnLogoutEventReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int n)
    {
        // The flags argument n is not used; the object travels as the one byte array produced by
        // writeTo.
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
        return "Thor.OnLogoutEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnLogoutEventReq";
    }
}
