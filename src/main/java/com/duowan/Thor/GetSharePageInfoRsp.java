/*
 * Response message for a share-page lookup: a return code, an AnchorInfo, four strings and two int
 * codes, numbered as JCE tags 0 through 7. writeTo and readFrom define the wire layout tag by tag,
 * and each setter is the single point through which both constructors and readFrom assign fields.
 * A Parcel carries the same JCE bytes as one byte array, produced by writeToParcel and decoded by
 * CREATOR into a fresh instance. equals and hashCode compare all eight fields, so they stay
 * consistent with each other.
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

public class GetSharePageInfoRsp extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Prototype AnchorInfo handed to stream.read for tag 1. It is built on the first readFrom call
     * and then shared across all instances of this class.
     */
    static AnchorInfo cache_tAnchor;
    public int iRet = 0;

    public AnchorInfo tAnchor = null;

    public String sCompanyName = "";

    public String sCoverUrl = "";

    public String sTitle = "";

    public int iTaskType = 0;

    public int iStatus = 0;

    public String sIntroduction = "";

    /**
     * Leaves the strings empty, tAnchor null and the ints 0. The int reads in readFrom fall back
     * on these current values when a tag is absent.
     */
    public GetSharePageInfoRsp() {
        setIRet(this.iRet);
        setTAnchor(this.tAnchor);
        setSCompanyName(this.sCompanyName);
        setSCoverUrl(this.sCoverUrl);
        setSTitle(this.sTitle);
        setITaskType(this.iTaskType);
        setIStatus(this.iStatus);
        setSIntroduction(this.sIntroduction);
    }

    /**
     * Stores each argument through its setter without checks, so null strings or a null anchor are
     * accepted here and later skipped by writeTo.
     */
    public GetSharePageInfoRsp(int iRet, AnchorInfo tAnchor,
            String sCompanyName, String sCoverUrl, String sTitle,
            int iTaskType, int iStatus, String sIntroduction) {
        setIRet(iRet);
        setTAnchor(tAnchor);
        setSCompanyName(sCompanyName);
        setSCoverUrl(sCoverUrl);
        setSTitle(sTitle);
        setITaskType(iTaskType);
        setIStatus(iStatus);
        setSIntroduction(sIntroduction);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public AnchorInfo getTAnchor() {
        return this.tAnchor;
    }

    public void setTAnchor(AnchorInfo tAnchor) {
        this.tAnchor = tAnchor;
    }

    public String getSCompanyName() {
        return this.sCompanyName;
    }

    public void setSCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int getITaskType() {
        return this.iTaskType;
    }

    public void setITaskType(int iTaskType) {
        this.iTaskType = iTaskType;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSIntroduction() {
        return this.sIntroduction;
    }

    public void setSIntroduction(String sIntroduction) {
        this.sIntroduction = sIntroduction;
    }

    public String className() {
        return "Thor.GetSharePageInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetSharePageInfoRsp";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetSharePageInfoRsp other = (GetSharePageInfoRsp) o;

        return (JceUtil.equals(this.iRet, other.iRet))
                && (JceUtil.equals(this.tAnchor, other.tAnchor))
                && (JceUtil.equals(this.sCompanyName,
                        other.sCompanyName))
                && (JceUtil.equals(this.sCoverUrl, other.sCoverUrl))
                && (JceUtil.equals(this.sTitle, other.sTitle))
                && (JceUtil.equals(this.iTaskType, other.iTaskType))
                && (JceUtil.equals(this.iStatus, other.iStatus))
                && (JceUtil.equals(this.sIntroduction,
                        other.sIntroduction));
    }

    /**
     * Builds one array of per-field hashes in equals order and hashes it with Arrays.hashCode.
     * Objects that are equal under equals therefore get the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRet),
                JceUtil.hashCode(this.tAnchor),
                JceUtil.hashCode(this.sCompanyName),
                JceUtil.hashCode(this.sCoverUrl),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.iTaskType),
                JceUtil.hashCode(this.iStatus),
                JceUtil.hashCode(this.sIntroduction) });
    }

    /**
     * Yields the super.clone() result, or null if CloneNotSupportedException is raised.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * The three int fields are always written. The anchor and the four strings are written only
     * when non-null. For example, with sTitle null the output holds tags 0 to 3 and 5 to 7, but no
     * tag 4.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRet, 0);
        if (this.tAnchor != null) {
            stream.write(this.tAnchor, 1);
        }

        if (this.sCompanyName != null) {
            stream.write(this.sCompanyName, 2);
        }

        if (this.sCoverUrl != null) {
            stream.write(this.sCoverUrl, 3);
        }

        if (this.sTitle != null) {
            stream.write(this.sTitle, 4);
        }

        stream.write(this.iTaskType, 5);

        stream.write(this.iStatus, 6);

        if (this.sIntroduction != null)
            stream.write(this.sIntroduction, 7);
    }

    /**
     * Reads the tags in ascending order from 0 to 7, mirroring writeTo. Every read passes false
     * for the required flag, so a peer that omits any field does not cause a failure here.
     */
    public void readFrom(JceInputStream stream) {
        // The current iRet is passed as the value to fall back on when tag 0 is absent. iTaskType
        // and iStatus below are read the same way.
        setIRet(stream.read(this.iRet, 0, false));

        if (cache_tAnchor == null) {
            cache_tAnchor = new AnchorInfo();
        }

        setTAnchor((AnchorInfo) stream.read(cache_tAnchor, 1,
                false));

        // The string reads take only a tag and the required flag, with no current value, unlike
        // the int reads.
        setSCompanyName(stream.readString(2, false));

        setSCoverUrl(stream.readString(3, false));

        setSTitle(stream.readString(4, false));

        setITaskType(stream.read(this.iTaskType, 5, false));

        setIStatus(stream.read(this.iStatus, 6, false));

        setSIntroduction(stream.readString(7, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder,
                level);

        displayer.display(this.iRet, "iRet");

        displayer.display(this.tAnchor, "tAnchor");

        displayer.display(this.sCompanyName, "sCompanyName");

        displayer.display(this.sCoverUrl, "sCoverUrl");

        displayer.display(this.sTitle, "sTitle");

        displayer.display(this.iTaskType, "iTaskType");

        displayer.display(this.iStatus, "iStatus");

        displayer.display(this.sIntroduction, "sIntroduction");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the writeTo output in a single Parcel byte array. createFromParcel reads it back with
     * createByteArray, so the two methods must stay paired.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();

        writeTo(stream);

        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetSharePageInfoRsp> CREATOR = new Parcelable.Creator<GetSharePageInfoRsp>() {
        // Decodes into a newly constructed default instance, so any tag missing from the bytes
        // leaves that instance's defaults in place for the int fields.
        public GetSharePageInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream stream = new JceInputStream();

            stream.warp(bytes);

            GetSharePageInfoRsp rsp = new GetSharePageInfoRsp();

            rsp.readFrom(stream);

            return rsp;
        }

        public GetSharePageInfoRsp[] newArray(int size) {
            return new GetSharePageInfoRsp[size];
        }
    };
}
