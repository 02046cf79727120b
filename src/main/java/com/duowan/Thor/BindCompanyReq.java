/*
 * Carries a company-binding request as a JCE struct: a UserId plus company id, company name, image
 * URL and user type, encoded under tags 0 to 4. writeTo and readFrom convert between the fields
 * and those tags. writeToParcel and CREATOR wrap that same encoding in one byte array so the
 * object can cross an Android Parcel. Decoding depends on the static cache_tId template, which
 * readFrom creates on first use and which all instances share. equals, hashCode and display walk
 * the same five fields in tag order.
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

public class BindCompanyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template handed to the stream when tag 0 is read. readFrom creates it lazily, and
     * nothing resets it.
     */
    static UserId cache_tId;
    public static final Parcelable.Creator<BindCompanyReq> CREATOR = new Parcelable.Creator<BindCompanyReq>() {
        public BindCompanyReq[] newArray(int i) {
            return new BindCompanyReq[i];
        }

        // Reverses writeToParcel. The Parcel holds a single byte array with the JCE encoding,
        // which is wrapped in a stream and decoded into a fresh default instance.
        public BindCompanyReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BindCompanyReq bindCompanyReq = new BindCompanyReq();
            bindCompanyReq.readFrom(jceInputStream);
            return bindCompanyReq;
        }
    };
    public UserId tId = null;
    public int iCompanyId = 0;
    public String sCompanyName = "";
    public String sImageUrl = "";
    /**
     * Starts at 1, unlike the other numeric fields. A decode that finds no tag 4 therefore keeps
     * 1, because readFrom passes the current value as the fallback.
     */
    public int iUserType = 1;

    /**
     * Re-applies the initializer values through the setters, so a new instance holds tId null,
     * iCompanyId 0, both strings empty and iUserType 1.
     */
    public BindCompanyReq() {
        setTId(this.tId);
        setICompanyId(this.iCompanyId);
        setSCompanyName(this.sCompanyName);
        setSImageUrl(this.sImageUrl);
        setIUserType(this.iUserType);
    }

    public BindCompanyReq(UserId userId, int companyId, String companyName, String imageUrl, int userType) {
        setTId(userId);
        setICompanyId(companyId);
        setSCompanyName(companyName);
        setSImageUrl(imageUrl);
        setIUserType(userType);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.BindCompanyReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.BindCompanyReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int companyId) {
        this.iCompanyId = companyId;
    }

    public String getSCompanyName() {
        return this.sCompanyName;
    }

    public void setSCompanyName(String companyName) {
        this.sCompanyName = companyName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String imageUrl) {
        this.sImageUrl = imageUrl;
    }

    public int getIUserType() {
        return this.iUserType;
    }

    public void setIUserType(int userType) {
        this.iUserType = userType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // BindCompanyReq.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BindCompanyReq bindCompanyReq = (BindCompanyReq) obj;
        return JceUtil.equals(this.tId, bindCompanyReq.tId) && JceUtil.equals(this.iCompanyId, bindCompanyReq.iCompanyId) && JceUtil.equals(this.sCompanyName, bindCompanyReq.sCompanyName) && JceUtil.equals(this.sImageUrl, bindCompanyReq.sImageUrl) && JceUtil.equals(this.iUserType, bindCompanyReq.iUserType);
    }

    public int hashCode() {
        // Folds the per-field hashes with Arrays.hashCode (start at 1, then 31 * running + next)
        // in the same field order as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.sCompanyName), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.iUserType)});
    }

    public Object clone() {
        try {
            // Shallow copy from Object.clone: the copy shares the original's tId and String
            // references.
            return (BindCompanyReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Writes the fields in tag order 0 to 4. A null tId or null string is skipped, so its tag is
     * absent from the output, while both ints are always written. These tag numbers must stay in
     * step with readFrom and with any peer that decodes this struct.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.iCompanyId, 1);
        String companyName = this.sCompanyName;
        if (companyName != null) {
            jceOutputStream.write(companyName, 2);
        }
        String imageUrl = this.sImageUrl;
        if (imageUrl != null) {
            jceOutputStream.write(imageUrl, 3);
        }
        jceOutputStream.write(this.iUserType, 4);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every read passes false as the required flag, so a missing tag does not fail the decode.
        // The numeric reads take the current field value as their fallback.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setICompanyId(jceInputStream.read(this.iCompanyId, 1, false));
        setSCompanyName(jceInputStream.readString(2, false));
        setSImageUrl(jceInputStream.readString(3, false));
        setIUserType(jceInputStream.read(this.iUserType, 4, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iCompanyId, "iCompanyId");
        jceDisplayer.display(this.sCompanyName, "sCompanyName");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.iUserType, "iUserType");
    }

    /**
     * The flags argument is ignored. The Parcel receives the full JCE encoding as one byte array,
     * which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
