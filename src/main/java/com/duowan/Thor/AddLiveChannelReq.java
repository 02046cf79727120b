/*
 * Holds the fields of one add-channel request and converts them to and from the Jce tagged binary
 * form and an Android Parcel. writeTo emits each field under a fixed tag from 0 to 6, and readFrom
 * reads the same tags back through the setters. writeToParcel stores the writeTo bytes as a single
 * byte array, and CREATOR rebuilds a fresh default object from those bytes with readFrom. equals,
 * hashCode and display walk the same seven fields, so a new field must be added to all of them and
 * given a new tag.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class AddLiveChannelReq extends JceStruct implements Cloneable, Parcelable {
    public String sChannelName;
    public int iCompanyId;
    public long lCreatorId;
    public String sCoverImageUrl;
    public String sIntroduction;
    /**
     * Nested user struct that may be null; when it is, writeTo leaves tag 5 out.
     */
    public UserId tId;
    public int iDefault;

    /**
     * Strings start empty rather than null, so writeTo emits tags 0, 3 and 4 for a default object.
     * tId starts null, so tag 5 is skipped until one is set.
     */
    public AddLiveChannelReq() {
        this.sChannelName = "";
        this.iCompanyId = 0;
        this.lCreatorId = 0L;
        this.sCoverImageUrl = "";
        this.sIntroduction = "";
        this.tId = null;
        this.iDefault = 0;
        this.setSChannelName(this.sChannelName);
        this.setICompanyId(this.iCompanyId);
        this.setLCreatorId(this.lCreatorId);
        this.setSCoverImageUrl(this.sCoverImageUrl);
        this.setSIntroduction(this.sIntroduction);
        this.setTId(this.tId);
        this.setIDefault(this.iDefault);
    }

    /**
     * Stores the arguments as given without checks. A null string or tId is not rejected; it is
     * just omitted when encoded.
     */
    public AddLiveChannelReq(final String sChannelName, final int iCompanyId, final long lCreatorId, final String sCoverImageUrl, final String sIntroduction, final UserId tId, final int iDefault) {
        this.setSChannelName(sChannelName);
        this.setICompanyId(iCompanyId);
        this.setLCreatorId(lCreatorId);
        this.setSCoverImageUrl(sCoverImageUrl);
        this.setSIntroduction(sIntroduction);
        this.setTId(tId);
        this.setIDefault(iDefault);
    }

    /**
     * Short struct name, unlike fullClassName, which returns the Java package-qualified name.
     */
    public String className() {
        return "Thor.AddLiveChannelReq";
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    public void setSChannelName(final String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(final int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public long getLCreatorId() {
        return this.lCreatorId;
    }

    public void setLCreatorId(final long lCreatorId) {
        this.lCreatorId = lCreatorId;
    }

    public String getSCoverImageUrl() {
        return this.sCoverImageUrl;
    }

    public void setSCoverImageUrl(final String sCoverImageUrl) {
        this.sCoverImageUrl = sCoverImageUrl;
    }

    public String getSIntroduction() {
        return this.sIntroduction;
    }

    public void setSIntroduction(final String sIntroduction) {
        this.sIntroduction = sIntroduction;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(final UserId tId) {
        this.tId = tId;
    }

    public int getIDefault() {
        return this.iDefault;
    }

    public void setIDefault(final int iDefault) {
        this.iDefault = iDefault;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance.
     * It then compares all seven fields pairwise through JceUtil and stops at the first
     * difference.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AddLiveChannelReq addLiveChannelReq = (AddLiveChannelReq)o;
        return com.duowan.taf.jce.JceUtil.equals(this.sChannelName, addLiveChannelReq.sChannelName) && com.duowan.taf.jce.JceUtil.equals(this.iCompanyId, addLiveChannelReq.iCompanyId) && com.duowan.taf.jce.JceUtil.equals(this.lCreatorId, addLiveChannelReq.lCreatorId) && com.duowan.taf.jce.JceUtil.equals(this.sCoverImageUrl, addLiveChannelReq.sCoverImageUrl) && com.duowan.taf.jce.JceUtil.equals(this.sIntroduction, addLiveChannelReq.sIntroduction) && com.duowan.taf.jce.JceUtil.equals(this.tId, addLiveChannelReq.tId) && com.duowan.taf.jce.JceUtil.equals(this.iDefault, addLiveChannelReq.iDefault);
    }

    /**
     * Hashes the same seven fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { com.duowan.taf.jce.JceUtil.hashCode(this.sChannelName), com.duowan.taf.jce.JceUtil.hashCode(this.iCompanyId), com.duowan.taf.jce.JceUtil.hashCode(this.lCreatorId), com.duowan.taf.jce.JceUtil.hashCode(this.sCoverImageUrl), com.duowan.taf.jce.JceUtil.hashCode(this.sIntroduction), com.duowan.taf.jce.JceUtil.hashCode(this.tId), com.duowan.taf.jce.JceUtil.hashCode(this.iDefault) });
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tId object and strings with
     * the original.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    /**
     * The three primitive fields are always written, even when 0, while the strings and tId are
     * skipped when null. These tag numbers are the contract with readFrom, so renumbering one side
     * alone breaks decoding.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.sChannelName != null) {
            jceOutputStream.write(this.sChannelName, 0);
        }
        jceOutputStream.write(this.iCompanyId, 1);
        jceOutputStream.write(this.lCreatorId, 2);
        if (this.sCoverImageUrl != null) {
            jceOutputStream.write(this.sCoverImageUrl, 3);
        }
        if (this.sIntroduction != null) {
            jceOutputStream.write(this.sIntroduction, 4);
        }
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 5);
        }
        jceOutputStream.write(this.iDefault, 6);
    }

    /**
     * Reads the tags in the same order and numbers that writeTo uses. For the int and long fields,
     * the current field value is passed in alongside the tag.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setSChannelName(jceInputStream.readString(0, false));
        this.setICompanyId(jceInputStream.read(this.iCompanyId, 1, false));
        this.setLCreatorId(jceInputStream.read(this.lCreatorId, 2, false));
        this.setSCoverImageUrl(jceInputStream.readString(3, false));
        this.setSIntroduction(jceInputStream.readString(4, false));
        // cache_tId is created once, on the first read by any instance. It is then handed to every
        // later read of tag 5 as the UserId template.
        if (AddLiveChannelReq.cache_tId == null) {
            AddLiveChannelReq.cache_tId = new UserId();
        }
        this.setTId((UserId)jceInputStream.read(AddLiveChannelReq.cache_tId, 5, false));
        this.setIDefault(jceInputStream.read(this.iDefault, 6, false));
    }

    /**
     * Appends each field under its own name through a JceDisplayer built over sb with n.
     */
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.sChannelName, "sChannelName");
        jceDisplayer.display(this.iCompanyId, "iCompanyId");
        jceDisplayer.display(this.lCreatorId, "lCreatorId");
        jceDisplayer.display(this.sCoverImageUrl, "sCoverImageUrl");
        jceDisplayer.display(this.sIntroduction, "sIntroduction");
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iDefault, "iDefault");
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.AddLiveChannelReq";
    }

    /**
     * The flags argument n is not used; the whole struct travels as one byte array.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Static, so one value is shared across all instances of this class; only readFrom uses it.
     */
    static UserId cache_tId;
    public static final Creator<AddLiveChannelReq> CREATOR;

    static {
        CREATOR = new Creator<AddLiveChannelReq>() {
            // Reverses writeToParcel. It takes the byte array, wraps it in a JceInputStream and
            // fills a new default-constructed request through readFrom.
            public AddLiveChannelReq createFromParcel(final Parcel parcel) {
                final byte[] bytes = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                final AddLiveChannelReq addLiveChannelReq = new AddLiveChannelReq();
                addLiveChannelReq.readFrom(jceInputStream);
                return addLiveChannelReq;
            }

            public AddLiveChannelReq[] newArray(final int size) {
                return new AddLiveChannelReq[size];
            }
        };
    }
}
