/*
 * Holds a request to change user profile data (an embedded UserId, a gender code, nickname,
 * avatar, age, signature, birthday, region and province) and converts it to and from the Jce
 * tagged binary format with tags 0 to 8, in declaration order. writeTo and readFrom must keep the
 * same tag for each field. The parcel form is that same encoding stored as one byte array, and
 * CREATOR decodes it into a fresh instance. Decoding the UserId uses a static template instance,
 * created on first read and shared by all instances.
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

public class ModifyUserInfoReq extends JceStruct implements Cloneable, Parcelable {

    static int cache_eGender;

    /**
     * Tag 0; a nested struct that is null by default, in which case writeTo leaves the tag out.
     */
    public UserId tId = null;

    /**
     * Tag 1; starts at the code EGender.MALE reports, not at 0.
     */
    public int eGender = EGender.MALE.value();

    public String sNick = "";

    public String sAvatarUrl = "";

    public int iAge = 0;

    public String sSignature = "";

    /**
     * Tag 6; always written as a long, 0 when unset.
     */
    public long lBirthday = 0L;

    public String sRegion = "";

    public String sProvince = "";

    /**
     * Runs every setter with the field initializers, so a new request starts with a null UserId,
     * the MALE gender code, zero numbers and empty strings.
     */
    public ModifyUserInfoReq() {
        setTId(tId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIAge(iAge);
        setSSignature(sSignature);
        setLBirthday(lBirthday);
        setSRegion(sRegion);
        setSProvince(sProvince);
    }

    public ModifyUserInfoReq(UserId tId, int eGender, String sNick,
            String sAvatarUrl, int iAge, String sSignature, long lBirthday,
            String sRegion, String sProvince) {
        setTId(tId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIAge(iAge);
        setSSignature(sSignature);
        setLBirthday(lBirthday);
        setSRegion(sRegion);
        setSProvince(sProvince);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getEGender() {
        return eGender;
    }

    public void setEGender(int eGender) {
        this.eGender = eGender;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIAge() {
        return iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    public String getSSignature() {
        return sSignature;
    }

    public void setSSignature(String sSignature) {
        this.sSignature = sSignature;
    }

    public long getLBirthday() {
        return lBirthday;
    }

    public void setLBirthday(long lBirthday) {
        this.lBirthday = lBirthday;
    }

    public String getSRegion() {
        return sRegion;
    }

    public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
    }

    public String getSProvince() {
        return sProvince;
    }

    public void setSProvince(String sProvince) {
        this.sProvince = sProvince;
    }

    /**
     * Compares all nine fields; getClass() rather than instanceof keeps subclass instances from
     * equalling this class.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;

        ModifyUserInfoReq other = (ModifyUserInfoReq) o;

        return (JceUtil.equals(tId, other.tId)
                && JceUtil.equals(eGender, other.eGender)
                && JceUtil.equals(sNick, other.sNick)
                && JceUtil.equals(sAvatarUrl, other.sAvatarUrl)
                && JceUtil.equals(iAge, other.iAge)
                && JceUtil.equals(sSignature, other.sSignature)
                && JceUtil.equals(lBirthday, other.lBirthday)
                && JceUtil.equals(sRegion, other.sRegion) && JceUtil.equals(
                sProvince, other.sProvince));
    }

    /**
     * Uses the same fields as equals; Arrays.hashCode starts from 1 and computes result = 31 *
     * result + h over the nine field hashes in order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId),
                JceUtil.hashCode(eGender), JceUtil.hashCode(sNick),
                JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(iAge),
                JceUtil.hashCode(sSignature), JceUtil.hashCode(lBirthday),
                JceUtil.hashCode(sRegion), JceUtil.hashCode(sProvince) });
    }

    /**
     * Returns null rather than an exception if the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * eGender, iAge and lBirthday are always written; tId and each string only when non-null. A
     * request whose only null field is tId therefore encodes tags 1 to 8.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(eGender, 1);
        if (null != sNick) {
            _os.write(sNick, 2);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 3);
        }
        _os.write(iAge, 4);
        if (null != sSignature) {
            _os.write(sSignature, 5);
        }
        _os.write(lBirthday, 6);
        if (null != sRegion) {
            _os.write(sRegion, 7);
        }
        if (null != sProvince) {
            _os.write(sProvince, 8);
        }
    }

    /**
     * Template instance that tells the reader which struct type to decode for tag 0; it is created
     * lazily and shared across all reads.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The cast assumes the reader hands back a UserId for tag 0, matching the template's type.
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Passes the current eGender, the MALE code on a fresh instance, as the fallback when tag
        // 1 is absent.
        setEGender(_is.read(eGender, 1, false));
        setSNick(_is.readString(2, false));
        setSAvatarUrl(_is.readString(3, false));
        setIAge(_is.read(iAge, 4, false));
        setSSignature(_is.readString(5, false));
        setLBirthday(_is.read(lBirthday, 6, false));
        setSRegion(_is.readString(7, false));
        setSProvince(_is.readString(8, false));
    }

    /**
     * Appends all nine fields with their names at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(eGender, "eGender");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iAge, "iAge");
        _ds.display(sSignature, "sSignature");
        _ds.display(lBirthday, "lBirthday");
        _ds.display(sRegion, "sRegion");
        _ds.display(sProvince, "sProvince");
    }

    /**
     * Encodes through writeTo and writes a single byte array; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] ar = os.toByteArray();
        parcel.writeByteArray(ar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.ModifyUserInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.ModifyUserInfoReq";
    }

    public static final Parcelable.Creator<ModifyUserInfoReq> CREATOR = new Parcelable.Creator<ModifyUserInfoReq>() {

        @Override
        public ModifyUserInfoReq createFromParcel(Parcel parcel) {
            // Decodes the single byte array into a default-constructed request, so absent numeric
            // tags keep their initial values, including the MALE gender code.
            byte[] readBytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(readBytes);

            ModifyUserInfoReq jceStruct = new ModifyUserInfoReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        @Override
        public ModifyUserInfoReq[] newArray(int size) {
            return new ModifyUserInfoReq[size];
        }
    };

}
