/*
 * Holds a user's profile record as a JCE struct and moves it across two encodings: writeTo and
 * readFrom map each of twenty instance fields to a numeric tag in the JCE binary stream, and the
 * Parcelable CREATOR and writeToParcel wrap that same byte encoding in an Android Parcel. A parcel
 * round trip goes writeToParcel, then writeTo, then a byte array; the way back goes
 * createFromParcel, then warp, then readFrom on a fresh default instance. equals, hashCode,
 * display and both constructors walk the same twenty fields in declaration order, so a field added
 * to one of these has to be added to all the others.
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

public class UserInfoInner extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds an instance from a parcel written by writeToParcel; the parcel carries one byte
     * array holding the JCE encoding, not the individual fields.
     */
    public static final Parcelable.Creator<UserInfoInner> CREATOR = new Parcelable.Creator<UserInfoInner>() {
        @Override
        public UserInfoInner createFromParcel(Parcel __p)
        {
            // Must be read with createByteArray because writeToParcel stored the data with
            // writeByteArray; the two calls pair up on length and bytes.
            byte[] _bs = __p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            // The fresh instance holds the declared defaults before readFrom overwrites fields
            // from the stream.
            UserInfoInner __s = new UserInfoInner();
            __s.readFrom(_is);
            return __s;
        }

        @Override
        public UserInfoInner[] newArray(int size)
        {
            return new UserInfoInner[size];
        }
    };

    /**
     * Field initializers have already run by the time this body executes, so each setter is handed
     * the declared default (0, an empty string, or EGender.MALE.value() for eGender) and the
     * resulting field values equal the initializers.
     */
    public UserInfoInner()
    {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setICompanyId(iCompanyId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIUserType(iUserType);
        setIAge(iAge);
        setSSignature(sSignature);
        setSDeviceId(sDeviceId);
        setSStreamCode(sStreamCode);
        setLBirthday(lBirthday);
        setIsCertify(isCertify);
        setSCompanyName(sCompanyName);
        setSRegion(sRegion);
        setSProvince(sProvince);
        setSPhone(sPhone);
        setSUA(sUA);
        setLCreateTime(lCreateTime);
        setLLastTime(lLastTime);
    }

    /**
     * Assigns every field through its setter in field declaration order; strings are stored as
     * given, including null, which writeTo later leaves out of the stream.
     */
    public UserInfoInner(long lUid, long lRoomId, int iCompanyId, int eGender, String sNick, String sAvatarUrl, int iUserType, int iAge, String sSignature, String sDeviceId, String sStreamCode, long lBirthday, int isCertify, String sCompanyName, String sRegion, String sProvince, String sPhone, String sUA, long lCreateTime, long lLastTime)
    {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setICompanyId(iCompanyId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIUserType(iUserType);
        setIAge(iAge);
        setSSignature(sSignature);
        setSDeviceId(sDeviceId);
        setSStreamCode(sStreamCode);
        setLBirthday(lBirthday);
        setIsCertify(isCertify);
        setSCompanyName(sCompanyName);
        setSRegion(sRegion);
        setSProvince(sProvince);
        setSPhone(sPhone);
        setSUA(sUA);
        setLCreateTime(lCreateTime);
        setLLastTime(lLastTime);
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public int getICompanyId()
    {
        return iCompanyId;
    }

    public void setICompanyId(int iCompanyId)
    {
        this.iCompanyId = iCompanyId;
    }

    public int getEGender()
    {
        return eGender;
    }

    public void setEGender(int eGender)
    {
        this.eGender = eGender;
    }

    public String getSNick()
    {
        return sNick;
    }

    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }

    public String getSAvatarUrl()
    {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl)
    {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIUserType()
    {
        return iUserType;
    }

    public void setIUserType(int iUserType)
    {
        this.iUserType = iUserType;
    }

    public int getIAge()
    {
        return iAge;
    }

    public void setIAge(int iAge)
    {
        this.iAge = iAge;
    }

    public String getSSignature()
    {
        return sSignature;
    }

    public void setSSignature(String sSignature)
    {
        this.sSignature = sSignature;
    }

    public String getSDeviceId()
    {
        return sDeviceId;
    }

    public void setSDeviceId(String sDeviceId)
    {
        this.sDeviceId = sDeviceId;
    }

    public String getSStreamCode()
    {
        return sStreamCode;
    }

    public void setSStreamCode(String sStreamCode)
    {
        this.sStreamCode = sStreamCode;
    }

    public long getLBirthday()
    {
        return lBirthday;
    }

    public void setLBirthday(long lBirthday)
    {
        this.lBirthday = lBirthday;
    }

    public int getIsCertify()
    {
        return isCertify;
    }

    public void setIsCertify(int isCertify)
    {
        this.isCertify = isCertify;
    }

    public String getSCompanyName()
    {
        return sCompanyName;
    }

    public void setSCompanyName(String sCompanyName)
    {
        this.sCompanyName = sCompanyName;
    }

    public String getSRegion()
    {
        return sRegion;
    }

    public void setSRegion(String sRegion)
    {
        this.sRegion = sRegion;
    }

    public String getSProvince()
    {
        return sProvince;
    }

    public void setSProvince(String sProvince)
    {
        this.sProvince = sProvince;
    }

    public String getSPhone()
    {
        return sPhone;
    }

    public void setSPhone(String sPhone)
    {
        this.sPhone = sPhone;
    }

    public String getSUA()
    {
        return sUA;
    }

    public void setSUA(String sUA)
    {
        this.sUA = sUA;
    }

    public long getLCreateTime()
    {
        return lCreateTime;
    }

    public void setLCreateTime(long lCreateTime)
    {
        this.lCreateTime = lCreateTime;
    }

    public long getLLastTime()
    {
        return lLastTime;
    }

    public void setLLastTime(long lLastTime)
    {
        this.lLastTime = lLastTime;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a UserInfoInner even when every field matches.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        UserInfoInner that = (UserInfoInner) o;

        // All twenty fields must match, and the chain stops at the first mismatch; keep this list
        // in step with hashCode so that equal objects produce equal hashes.
        return (JceUtil.equals(this.lUid, that.lUid))
                && (JceUtil.equals(this.lRoomId, that.lRoomId))
                && (JceUtil.equals(this.iCompanyId, that.iCompanyId))
                && (JceUtil.equals(this.eGender, that.eGender))
                && (JceUtil.equals(this.sNick, that.sNick))
                && (JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl))
                && (JceUtil.equals(this.iUserType, that.iUserType))
                && (JceUtil.equals(this.iAge, that.iAge))
                && (JceUtil.equals(this.sSignature, that.sSignature))
                && (JceUtil.equals(this.sDeviceId, that.sDeviceId))
                && (JceUtil.equals(this.sStreamCode, that.sStreamCode))
                && (JceUtil.equals(this.lBirthday, that.lBirthday))
                && (JceUtil.equals(this.isCertify, that.isCertify))
                && (JceUtil.equals(this.sCompanyName, that.sCompanyName))
                && (JceUtil.equals(this.sRegion, that.sRegion))
                && (JceUtil.equals(this.sProvince, that.sProvince))
                && (JceUtil.equals(this.sPhone, that.sPhone))
                && (JceUtil.equals(this.sUA, that.sUA))
                && (JceUtil.equals(this.lCreateTime, that.lCreateTime))
                && (JceUtil.equals(this.lLastTime, that.lLastTime));
    }

    @Override
    public int hashCode()
    {
        // One hash per field, in the same order as equals; the order matters because
        // Arrays.hashCode weights each position differently.
        int[] hc = {
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(iCompanyId),
                JceUtil.hashCode(eGender),
                JceUtil.hashCode(sNick),
                JceUtil.hashCode(sAvatarUrl),
                JceUtil.hashCode(iUserType),
                JceUtil.hashCode(iAge),
                JceUtil.hashCode(sSignature),
                JceUtil.hashCode(sDeviceId),
                JceUtil.hashCode(sStreamCode),
                JceUtil.hashCode(lBirthday),
                JceUtil.hashCode(isCertify),
                JceUtil.hashCode(sCompanyName),
                JceUtil.hashCode(sRegion),
                JceUtil.hashCode(sProvince),
                JceUtil.hashCode(sPhone),
                JceUtil.hashCode(sUA),
                JceUtil.hashCode(lCreateTime),
                JceUtil.hashCode(lLastTime)
        };
        // Arrays.hashCode folds the array as h = 31 * h + e starting from 1, so for just two
        // entries a and b the result would be 31 * (31 + a) + b; swapping two fields therefore
        // changes the hash.
        return Arrays.hashCode(hc);
    }

    @Override
    public Object clone()
    {
        try
        {
            // Object.clone makes a shallow copy: primitive fields are copied, and the String
            // fields share the same references as the original.
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // not reached: this class implements Cloneable
        }
        return null;
    }

    @Override
    public int describeContents()
    {
        // Zero tells Parcel that the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel __p, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        // Encodes every field into the JCE stream first; the parcel then stores only the resulting
        // bytes, and the flags argument is not consulted.
        writeTo(_os);
        byte[] _bs = _os.toByteArray();
        __p.writeByteArray(_bs);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tags identify fields on the wire and must match readFrom tag for tag; numeric fields are
        // always written, even when they hold their zero default.
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(iCompanyId, 2);
        _os.write(eGender, 3);
        // String fields are written only when non-null, so a null string leaves its tag out of the
        // stream entirely.
        if (null != sNick)
        {
            _os.write(sNick, 4);
        }
        if (null != sAvatarUrl)
        {
            _os.write(sAvatarUrl, 5);
        }
        _os.write(iUserType, 6);
        _os.write(iAge, 7);
        if (null != sSignature)
        {
            _os.write(sSignature, 8);
        }
        if (null != sDeviceId)
        {
            _os.write(sDeviceId, 9);
        }
        if (null != sStreamCode)
        {
            _os.write(sStreamCode, 10);
        }
        _os.write(lBirthday, 11);
        _os.write(isCertify, 12);
        if (null != sCompanyName)
        {
            _os.write(sCompanyName, 13);
        }
        if (null != sRegion)
        {
            _os.write(sRegion, 14);
        }
        if (null != sProvince)
        {
            _os.write(sProvince, 15);
        }
        // Tag 16 is not used here: sPhone goes out as 17 and sUA as 18, matching readFrom, so any
        // renumbering has to change both methods together.
        if (null != sPhone)
        {
            _os.write(sPhone, 17);
        }
        if (null != sUA)
        {
            _os.write(sUA, 18);
        }
        _os.write(lCreateTime, 19);
        _os.write(lLastTime, 20);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags are requested in ascending order, the same order writeTo emits them; each numeric
        // read passes the field's current value along with the tag and false for the required
        // flag.
        setLUid(_is.read(lUid, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setICompanyId(_is.read(iCompanyId, 2, false));
        setEGender(_is.read(eGender, 3, false));
        // String tags are read without a current-value argument, unlike the numeric reads around
        // them.
        setSNick(_is.readString(4, false));
        setSAvatarUrl(_is.readString(5, false));
        setIUserType(_is.read(iUserType, 6, false));
        setIAge(_is.read(iAge, 7, false));
        setSSignature(_is.readString(8, false));
        setSDeviceId(_is.readString(9, false));
        setSStreamCode(_is.readString(10, false));
        setLBirthday(_is.read(lBirthday, 11, false));
        setIsCertify(_is.read(isCertify, 12, false));
        setSCompanyName(_is.readString(13, false));
        setSRegion(_is.readString(14, false));
        setSProvince(_is.readString(15, false));
        // sPhone and sUA are read from tags 17 and 18, mirroring writeTo.
        setSPhone(_is.readString(17, false));
        setSUA(_is.readString(18, false));
        setLCreateTime(_is.read(lCreateTime, 19, false));
        setLLastTime(_is.read(lLastTime, 20, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Appends each field with its name to the builder at the given indent level, in
        // declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iCompanyId, "iCompanyId");
        _ds.display(eGender, "eGender");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iUserType, "iUserType");
        _ds.display(iAge, "iAge");
        _ds.display(sSignature, "sSignature");
        _ds.display(sDeviceId, "sDeviceId");
        _ds.display(sStreamCode, "sStreamCode");
        _ds.display(lBirthday, "lBirthday");
        _ds.display(isCertify, "isCertify");
        _ds.display(sCompanyName, "sCompanyName");
        _ds.display(sRegion, "sRegion");
        _ds.display(sProvince, "sProvince");
        _ds.display(sPhone, "sPhone");
        _ds.display(sUA, "sUA");
        _ds.display(lCreateTime, "lCreateTime");
        _ds.display(lLastTime, "lLastTime");
    }

    /**
     * Both names are fixed strings; className drops the leading com.duowan. segment of
     * fullClassName.
     */
    public String fullClassName()
    {
        return "com.duowan.Thor.UserInfoInner";
    }

    public String className()
    {
        return "Thor.UserInfoInner";
    }

    /**
     * Declared defaults are zero for numbers and empty strings for text; a new instance, and so
     * createFromParcel, starts from these.
     */
    public long lUid = 0;
    public long lRoomId = 0;
    public int iCompanyId = 0;
    /**
     * The default gender comes from EGender.MALE.value() rather than from zero.
     */
    public int eGender = EGender.MALE.value();
    public String sNick = "";
    public String sAvatarUrl = "";
    public int iUserType = 0;
    public int iAge = 0;
    public String sSignature = "";
    public String sDeviceId = "";
    public String sStreamCode = "";
    public long lBirthday = 0;
    public int isCertify = 0;
    public String sCompanyName = "";
    public String sRegion = "";
    public String sProvince = "";
    public String sPhone = "";
    public String sUA = "";
    public long lCreateTime = 0;
    public long lLastTime = 0;
    static int cache_eGender;
}
