/*
 * Describes a mini app entry and encodes all ten of its fields as Jce tags 0 to 9. The fields are
 * five strings (uuid, name, author app id, version and front domain), two int codes and three
 * nested Jce structs. writeTo skips any null string or nested struct, and readFrom decodes each
 * tag in turn. Static sample objects tell the reader which struct type each of tags 6, 8 and 9
 * holds. Parcel transport goes through the same Jce bytes.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A mini app as the profile list returns it: its uuid, name, author app, the version in use and
 * its details, status, front domain, content security policy and inspection hold.
 */
public class ExtMain extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and created on the first readFrom, which uses them to decode the
     * nested structs.
     */
    static ExtVersion cache_extVersionDetail;
    static ExtAppCspPolicy cache_extAppCspPolicy;
    static ExtInspectionInfo cache_inspection;

    public String extUuid = "";
    public String extName = "";
    public String authorAppId = "";
    public String extVersion = "";
    public int extVersionType = 0;
    public int extStatus = 0;
    /**
     * The three nested structs start as null, so a freshly built ExtMain writes none of tags 6, 8
     * and 9.
     */
    public ExtVersion extVersionDetail = null;
    public String extFrontDomain = "";
    public ExtAppCspPolicy extAppCspPolicy = null;
    public ExtInspectionInfo inspection = null;

    public ExtMain() {
    }

    /**
     * The only accessor; every other field is read and written directly as a public field.
     */
    public String getExtUuid() {
        return extUuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtMain t = (ExtMain) o;
        // Includes the nested structs, so two entries with the same uuid but a different
        // inspection hold are unequal.
        return JceUtil.equals(extUuid, t.extUuid)
                && JceUtil.equals(extName, t.extName)
                && JceUtil.equals(authorAppId, t.authorAppId)
                && JceUtil.equals(extVersion, t.extVersion)
                && JceUtil.equals(extVersionType, t.extVersionType)
                && JceUtil.equals(extStatus, t.extStatus)
                && JceUtil.equals(extVersionDetail, t.extVersionDetail)
                && JceUtil.equals(extFrontDomain, t.extFrontDomain)
                && JceUtil.equals(extAppCspPolicy, t.extAppCspPolicy)
                && JceUtil.equals(inspection, t.inspection);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields as equals, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(extUuid), JceUtil.hashCode(extName), JceUtil.hashCode(authorAppId), JceUtil.hashCode(extVersion), JceUtil.hashCode(extVersionType), JceUtil.hashCode(extStatus), JceUtil.hashCode(extVersionDetail), JceUtil.hashCode(extFrontDomain), JceUtil.hashCode(extAppCspPolicy), JceUtil.hashCode(inspection)});
    }

    @Override
    public Object clone() {
        try {
            // Makes a shallow copy, so the clone shares the three nested struct objects with this
            // one. Changing the clone's inspection message changes this one's too.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != extUuid) {
            _os.write(extUuid, 0);
        }
        if (null != extName) {
            _os.write(extName, 1);
        }
        if (null != authorAppId) {
            _os.write(authorAppId, 2);
        }
        if (null != extVersion) {
            _os.write(extVersion, 3);
        }
        // The two int codes are always written, even when 0, since they cannot be null.
        _os.write(extVersionType, 4);
        _os.write(extStatus, 5);
        if (null != extVersionDetail) {
            _os.write(extVersionDetail, 6);
        }
        if (null != extFrontDomain) {
            _os.write(extFrontDomain, 7);
        }
        if (null != extAppCspPolicy) {
            _os.write(extAppCspPolicy, 8);
        }
        if (null != inspection) {
            _os.write(inspection, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        extUuid = _is.readString(0, false);
        extName = _is.readString(1, false);
        authorAppId = _is.readString(2, false);
        extVersion = _is.readString(3, false);
        extVersionType = _is.read(extVersionType, 4, false);
        extStatus = _is.read(extStatus, 5, false);
        // Each sample is made once and reused by all later reads, in this and every other
        // instance.
        if (null == cache_extVersionDetail) {
            cache_extVersionDetail = new ExtVersion();
        }
        extVersionDetail = (ExtVersion) _is.read(cache_extVersionDetail, 6, false);
        extFrontDomain = _is.readString(7, false);
        if (null == cache_extAppCspPolicy) {
            cache_extAppCspPolicy = new ExtAppCspPolicy();
        }
        extAppCspPolicy = (ExtAppCspPolicy) _is.read(cache_extAppCspPolicy, 8, false);
        if (null == cache_inspection) {
            cache_inspection = new ExtInspectionInfo();
        }
        // Tag 9 must match the tag writeTo uses for inspection. If only one side changes, the peer
        // reads a missing or mismatched field.
        inspection = (ExtInspectionInfo) _is.read(cache_inspection, 9, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(extUuid, "extUuid");
        _ds.display(extName, "extName");
        _ds.display(authorAppId, "authorAppId");
        _ds.display(extVersion, "extVersion");
        _ds.display(extVersionType, "extVersionType");
        _ds.display(extStatus, "extStatus");
        _ds.display(extVersionDetail, "extVersionDetail");
        _ds.display(extFrontDomain, "extFrontDomain");
        _ds.display(extAppCspPolicy, "extAppCspPolicy");
        _ds.display(inspection, "inspection");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct, nested structs included, goes into the Parcel as one Jce byte array.
        dest.writeByteArray(toByteArray());
    }

    public static final Parcelable.Creator<ExtMain> CREATOR = new Parcelable.Creator<ExtMain>() {
        @Override
        public ExtMain createFromParcel(Parcel in) {
            ExtMain t = new ExtMain();
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public ExtMain[] newArray(int size) {
            return new ExtMain[size];
        }
    };
}
