/*
 * Holds one user's identity and credential fields and moves them across processes and the wire as
 * a JCE tagged struct. Every path to bytes goes through writeTo and readFrom: writeToParcel
 * encodes with writeTo into one byte array, and CREATOR decodes that array with readFrom. A parcel
 * round trip therefore works only while both methods use the same tag for each field. equals and
 * hashCode cover the same nine fields.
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

public class UserId extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds a UserId from the single byte array written by writeToParcel. The bytes are wrapped
     * in a JCE input stream and decoded into a freshly constructed instance, so numeric fields
     * whose tags are absent keep their default of 0.
     */
    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        public UserId createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserId id = new UserId();
            id.readFrom(stream);
            return id;
        }

        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };
    /**
     * Fields start at 0 or empty strings, but the setters accept null; writeTo then leaves that
     * string's tag out of the stream.
     */
    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";
    public String sCookie = "";
    public int iTokenType = 0;
    public String sDeviceId = "";
    public int iCompanyId = 0;
    public String sMailAddress = "";

    /**
     * Passes each field's own initializer value back through its setter, so a new instance holds 0
     * in the numbers and empty strings in the text fields.
     */
    public UserId() {
        this.setLUid(this.lUid);
        this.setSGuid(this.sGuid);
        this.setSToken(this.sToken);
        this.setSHuYaUA(this.sHuYaUA);
        this.setSCookie(this.sCookie);
        this.setITokenType(this.iTokenType);
        this.setSDeviceId(this.sDeviceId);
        this.setICompanyId(this.iCompanyId);
        this.setSMailAddress(this.sMailAddress);
    }

    /**
     * Stores the arguments as given, with no checks.
     */
    public UserId(long lUid, String sGuid, String sToken, String sHuYaUA, String sCookie, int iTokenType, String sDeviceId, int iCompanyId, String sMailAddress) {
        this.setLUid(lUid);
        this.setSGuid(sGuid);
        this.setSToken(sToken);
        this.setSHuYaUA(sHuYaUA);
        this.setSCookie(sCookie);
        this.setITokenType(iTokenType);
        this.setSDeviceId(sDeviceId);
        this.setICompanyId(iCompanyId);
        this.setSMailAddress(sMailAddress);
    }

    /**
     * Returns 0 because the parcel carries only the encoded byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.UserId";
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSHuYaUA() {
        return this.sHuYaUA;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    public String getSCookie() {
        return this.sCookie;
    }

    public void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    public int getITokenType() {
        return this.iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public String getSMailAddress() {
        return this.sMailAddress;
    }

    public void setSMailAddress(String sMailAddress) {
        this.sMailAddress = sMailAddress;
    }

    /**
     * Equal only for exactly the same runtime class, because getClass is used rather than
     * instanceof, and only when all nine fields match. The chain stops at the first field that
     * differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserId other = (UserId) o;
            return !JceUtil.equals(this.lUid, other.lUid) ? false : (!JceUtil.equals(this.sGuid, other.sGuid) ? false : (!JceUtil.equals(this.sToken, other.sToken) ? false : (!JceUtil.equals(this.sHuYaUA, other.sHuYaUA) ? false : (!JceUtil.equals(this.sCookie, other.sCookie) ? false : (!JceUtil.equals(this.iTokenType, other.iTokenType) ? false : (!JceUtil.equals(this.sDeviceId, other.sDeviceId) ? false : (!JceUtil.equals(this.iCompanyId, other.iCompanyId) ? false : JceUtil.equals(this.sMailAddress, other.sMailAddress))))))));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same nine fields that equals compares, so equal instances get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sHuYaUA), JceUtil.hashCode(this.sCookie), JceUtil.hashCode(this.iTokenType), JceUtil.hashCode(this.sDeviceId), JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.sMailAddress)});
    }

    /**
     * Shallow copy from Object.clone, which shares the string instances. If cloning throws
     * CloneNotSupportedException, the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Writes fields under fixed tags 0 to 8. Numbers are always written, and a null string is
     * skipped. For example, with sToken null the stream holds tags 0, 1 and 3 to 8. These tags
     * must match the ones in readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        if (this.sGuid != null) {
            stream.write(this.sGuid, 1);
        }

        if (this.sToken != null) {
            stream.write(this.sToken, 2);
        }

        if (this.sHuYaUA != null) {
            stream.write(this.sHuYaUA, 3);
        }

        if (this.sCookie != null) {
            stream.write(this.sCookie, 4);
        }

        stream.write(this.iTokenType, 5);
        if (this.sDeviceId != null) {
            stream.write(this.sDeviceId, 6);
        }

        stream.write(this.iCompanyId, 7);
        if (this.sMailAddress != null) {
            stream.write(this.sMailAddress, 8);
        }

    }

    /**
     * Every tag is read as optional (false), so a stream missing some tags still decodes. For
     * numeric fields the current value is passed in as the fallback when the tag is absent.
     */
    public void readFrom(JceInputStream stream) {
        this.setLUid(stream.read(this.lUid, 0, false));
        this.setSGuid(stream.readString(1, false));
        this.setSToken(stream.readString(2, false));
        this.setSHuYaUA(stream.readString(3, false));
        this.setSCookie(stream.readString(4, false));
        this.setITokenType(stream.read(this.iTokenType, 5, false));
        this.setSDeviceId(stream.readString(6, false));
        this.setICompanyId(stream.read(this.iCompanyId, 7, false));
        this.setSMailAddress(stream.readString(8, false));
    }

    /**
     * Appends each field with its name to the builder at the given nesting level, in declaration
     * order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sGuid, "sGuid");
        displayer.display(this.sToken, "sToken");
        displayer.display(this.sHuYaUA, "sHuYaUA");
        displayer.display(this.sCookie, "sCookie");
        displayer.display(this.iTokenType, "iTokenType");
        displayer.display(this.sDeviceId, "sDeviceId");
        displayer.display(this.iCompanyId, "iCompanyId");
        displayer.display(this.sMailAddress, "sMailAddress");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Package-qualified counterpart of className.
     */
    public String fullClassName() {
        return "com.duowan.Thor.UserId";
    }
}
