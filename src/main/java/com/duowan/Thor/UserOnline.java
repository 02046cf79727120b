/*
 * Carries a smaller per-user record of eight fields as a JCE struct, built the same way as
 * UserInfoInner: writeTo and readFrom map the fields to tags 0 through 7, and the Parcelable path
 * wraps that byte encoding in a single Parcel byte array. writeToParcel calls writeTo, and
 * createFromParcel unwraps the bytes into a fresh default instance through readFrom. equals,
 * hashCode, display and both constructors cover the same eight fields. Fields with the same name
 * carry different tag numbers than in UserInfoInner (eGender is tag 2 here but tag 3 there), so
 * the two encodings cannot be read as each other.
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

public class UserOnline extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Reverses writeToParcel: the parcel holds one byte array with the JCE encoding, which is
     * wrapped in an input stream and decoded into a new default instance.
     */
    public static final Parcelable.Creator<UserOnline> CREATOR = new Parcelable.Creator<UserOnline>() {
        @Override
        public UserOnline createFromParcel(Parcel __p)
        {
            byte[] _bs = __p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            UserOnline __s = new UserOnline();
            __s.readFrom(_is);
            return __s;
        }

        @Override
        public UserOnline[] newArray(int size)
        {
            return new UserOnline[size];
        }
    };

    /**
     * Field initializers have already run, so the setters store the declared defaults again,
     * including iUserType = 2.
     */
    public UserOnline()
    {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIAge(iAge);
        setSSignature(sSignature);
        setIUserType(iUserType);
    }

    /**
     * Takes the fields in declaration order; null strings are kept as given and later left out by
     * writeTo.
     */
    public UserOnline(long lUid, long lRoomId, int eGender, String sNick, String sAvatarUrl, int iAge, String sSignature, int iUserType)
    {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIAge(iAge);
        setSSignature(sSignature);
        setIUserType(iUserType);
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

    public int getIUserType()
    {
        return iUserType;
    }

    public void setIUserType(int iUserType)
    {
        this.iUserType = iUserType;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Because this uses getClass equality, subclasses never compare equal to a UserOnline.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        UserOnline that = (UserOnline) o;

        // All eight fields must match; keep this list aligned with hashCode.
        return (JceUtil.equals(this.lUid, that.lUid))
                && (JceUtil.equals(this.lRoomId, that.lRoomId))
                && (JceUtil.equals(this.eGender, that.eGender))
                && (JceUtil.equals(this.sNick, that.sNick))
                && (JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl))
                && (JceUtil.equals(this.iAge, that.iAge))
                && (JceUtil.equals(this.sSignature, that.sSignature))
                && (JceUtil.equals(this.iUserType, that.iUserType));
    }

    @Override
    public int hashCode()
    {
        // Per-field hashes are listed in the same order as equals and folded by Arrays.hashCode as
        // 31 * h + e starting from 1, so the position of each field affects the result.
        int[] hc = {
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(eGender),
                JceUtil.hashCode(sNick),
                JceUtil.hashCode(sAvatarUrl),
                JceUtil.hashCode(iAge),
                JceUtil.hashCode(sSignature),
                JceUtil.hashCode(iUserType)
        };
        return Arrays.hashCode(hc);
    }

    @Override
    public Object clone()
    {
        try
        {
            // Shallow copy: the String fields share references with the original.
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel __p, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        // The parcel stores only the JCE bytes produced here; flags is not consulted.
        writeTo(_os);
        byte[] _bs = _os.toByteArray();
        __p.writeByteArray(_bs);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tags 0 through 7 follow field order and must match readFrom; sNick, sAvatarUrl and
        // sSignature are skipped when null, while numeric fields are always written.
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(eGender, 2);
        if (null != sNick)
        {
            _os.write(sNick, 3);
        }
        if (null != sAvatarUrl)
        {
            _os.write(sAvatarUrl, 4);
        }
        _os.write(iAge, 5);
        if (null != sSignature)
        {
            _os.write(sSignature, 6);
        }
        _os.write(iUserType, 7);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags are requested in ascending order, the order writeTo emits them, with false as the
        // required flag on each read.
        setLUid(_is.read(lUid, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setEGender(_is.read(eGender, 2, false));
        // Strings come from readString without the current value as an argument, unlike the
        // numeric reads.
        setSNick(_is.readString(3, false));
        setSAvatarUrl(_is.readString(4, false));
        setIAge(_is.read(iAge, 5, false));
        setSSignature(_is.readString(6, false));
        setIUserType(_is.read(iUserType, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Appends each field with its name at the given indent level, in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(eGender, "eGender");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iAge, "iAge");
        _ds.display(sSignature, "sSignature");
        _ds.display(iUserType, "iUserType");
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.UserOnline";
    }

    public String className()
    {
        return "Thor.UserOnline";
    }

    public long lUid = 0;
    public long lRoomId = 0;
    /**
     * The default gender comes from EGender.MALE.value() rather than from zero.
     */
    public int eGender = EGender.MALE.value();
    public String sNick = "";
    public String sAvatarUrl = "";
    public int iAge = 0;
    public String sSignature = "";
    /**
     * Unlike UserInfoInner, where it starts at 0, iUserType defaults to 2 here, so fresh instances
     * of the two classes differ on this field.
     */
    public int iUserType = 2;
    static int cache_eGender;
}
