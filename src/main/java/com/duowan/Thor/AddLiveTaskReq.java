/*
 * Holds the sixteen fields of one add-task request for a channel and converts them to and from the
 * Jce tagged binary form and an Android Parcel. writeTo emits the fields under tags 0 to 15 in
 * declaration order, and readFrom reads the same tags back through the setters. writeToParcel and
 * CREATOR wrap that pair by carrying the encoded bytes as one byte array. equals, hashCode and
 * display cover the same sixteen fields, so a field added in one place must be added in all of
 * them and given a new tag.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class AddLiveTaskReq extends JceStruct implements Cloneable, Parcelable {
    public long lChannelId;
    public String sTaskTitle;
    /**
     * lStartTime and lEndTime are written as plain longs at tags 2 and 3; nothing in this class
     * relates one to the other.
     */
    public long lStartTime;
    public long lEndTime;
    public int iLiveType;
    public String sLiveSecret;
    public String sImageUrl;
    public long lHelperUid;
    public long lUid;
    public int iVisibility;
    public long lCreatorId;
    /**
     * Held as a long, so its getter, setter, equals, hash and tag 11 on the wire all use the long
     * forms.
     */
    public long iHideReplay;
    public int isShowTime;
    public int isForce;
    public String sAnnouncement;
    /**
     * Nested user struct at tag 15; it is null until set, and while null writeTo leaves it out.
     */
    public UserId tId;

    /**
     * Every string starts empty and every number at 0, so a default object writes tags 0 through
     * 14. Only tId is null, which drops tag 15.
     */
    public AddLiveTaskReq() {
        this.lChannelId = 0L;
        this.sTaskTitle = "";
        this.lStartTime = 0L;
        this.lEndTime = 0L;
        this.iLiveType = 0;
        this.sLiveSecret = "";
        this.sImageUrl = "";
        this.lHelperUid = 0L;
        this.lUid = 0L;
        this.iVisibility = 0;
        this.lCreatorId = 0L;
        this.iHideReplay = 0L;
        this.isShowTime = 0;
        this.isForce = 0;
        this.sAnnouncement = "";
        this.tId = null;
        this.setLChannelId(this.lChannelId);
        this.setSTaskTitle(this.sTaskTitle);
        this.setLStartTime(this.lStartTime);
        this.setLEndTime(this.lEndTime);
        this.setILiveType(this.iLiveType);
        this.setSLiveSecret(this.sLiveSecret);
        this.setSImageUrl(this.sImageUrl);
        this.setLHelperUid(this.lHelperUid);
        this.setLUid(this.lUid);
        this.setIVisibility(this.iVisibility);
        this.setLCreatorId(this.lCreatorId);
        this.setIHideReplay(this.iHideReplay);
        this.setIsShowTime(this.isShowTime);
        this.setIsForce(this.isForce);
        this.setSAnnouncement(this.sAnnouncement);
        this.setTId(this.tId);
    }

    /**
     * Takes all sixteen values in declaration order and stores them without checks. Several
     * adjacent parameters share the type long, so swapped arguments still compile; the call site
     * must follow the field order.
     */
    public AddLiveTaskReq(final long lChannelId, final String sTaskTitle, final long lStartTime, final long lEndTime, final int iLiveType, final String sLiveSecret, final String sImageUrl, final long lHelperUid, final long lUid, final int iVisibility, final long lCreatorId, final long iHideReplay, final int isShowTime, final int isForce, final String sAnnouncement, final UserId tId) {
        this.setLChannelId(lChannelId);
        this.setSTaskTitle(sTaskTitle);
        this.setLStartTime(lStartTime);
        this.setLEndTime(lEndTime);
        this.setILiveType(iLiveType);
        this.setSLiveSecret(sLiveSecret);
        this.setSImageUrl(sImageUrl);
        this.setLHelperUid(lHelperUid);
        this.setLUid(lUid);
        this.setIVisibility(iVisibility);
        this.setLCreatorId(lCreatorId);
        this.setIHideReplay(iHideReplay);
        this.setIsShowTime(isShowTime);
        this.setIsForce(isForce);
        this.setSAnnouncement(sAnnouncement);
        this.setTId(tId);
    }

    /**
     * Short struct name; fullClassName gives the Java package-qualified one.
     */
    public String className() {
        return "Thor.AddLiveTaskReq";
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(final long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public String getSTaskTitle() {
        return this.sTaskTitle;
    }

    public void setSTaskTitle(final String sTaskTitle) {
        this.sTaskTitle = sTaskTitle;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(final long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(final long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(final int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public String getSLiveSecret() {
        return this.sLiveSecret;
    }

    public void setSLiveSecret(final String sLiveSecret) {
        this.sLiveSecret = sLiveSecret;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(final String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public long getLHelperUid() {
        return this.lHelperUid;
    }

    public void setLHelperUid(final long lHelperUid) {
        this.lHelperUid = lHelperUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(final long lUid) {
        this.lUid = lUid;
    }

    public int getIVisibility() {
        return this.iVisibility;
    }

    public void setIVisibility(final int iVisibility) {
        this.iVisibility = iVisibility;
    }

    public long getLCreatorId() {
        return this.lCreatorId;
    }

    public void setLCreatorId(final long lCreatorId) {
        this.lCreatorId = lCreatorId;
    }

    public long getIHideReplay() {
        return this.iHideReplay;
    }

    public void setIHideReplay(final long iHideReplay) {
        this.iHideReplay = iHideReplay;
    }

    public int getIsShowTime() {
        return this.isShowTime;
    }

    public void setIsShowTime(final int isShowTime) {
        this.isShowTime = isShowTime;
    }

    public int getIsForce() {
        return this.isForce;
    }

    public void setIsForce(final int isForce) {
        this.isForce = isForce;
    }

    public String getSAnnouncement() {
        return this.sAnnouncement;
    }

    public void setSAnnouncement(final String sAnnouncement) {
        this.sAnnouncement = sAnnouncement;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(final UserId tId) {
        this.tId = tId;
    }

    /**
     * Requires an exact class match, then compares all sixteen fields pairwise through JceUtil and
     * stops at the first difference.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AddLiveTaskReq addLiveTaskReq = (AddLiveTaskReq)o;
        return com.duowan.taf.jce.JceUtil.equals(this.lChannelId, addLiveTaskReq.lChannelId) && com.duowan.taf.jce.JceUtil.equals(this.sTaskTitle, addLiveTaskReq.sTaskTitle) && com.duowan.taf.jce.JceUtil.equals(this.lStartTime, addLiveTaskReq.lStartTime) && com.duowan.taf.jce.JceUtil.equals(this.lEndTime, addLiveTaskReq.lEndTime) && com.duowan.taf.jce.JceUtil.equals(this.iLiveType, addLiveTaskReq.iLiveType) && com.duowan.taf.jce.JceUtil.equals(this.sLiveSecret, addLiveTaskReq.sLiveSecret) && com.duowan.taf.jce.JceUtil.equals(this.sImageUrl, addLiveTaskReq.sImageUrl) && com.duowan.taf.jce.JceUtil.equals(this.lHelperUid, addLiveTaskReq.lHelperUid) && com.duowan.taf.jce.JceUtil.equals(this.lUid, addLiveTaskReq.lUid) && com.duowan.taf.jce.JceUtil.equals(this.iVisibility, addLiveTaskReq.iVisibility) && com.duowan.taf.jce.JceUtil.equals(this.lCreatorId, addLiveTaskReq.lCreatorId) && com.duowan.taf.jce.JceUtil.equals(this.iHideReplay, addLiveTaskReq.iHideReplay) && com.duowan.taf.jce.JceUtil.equals(this.isShowTime, addLiveTaskReq.isShowTime) && com.duowan.taf.jce.JceUtil.equals(this.isForce, addLiveTaskReq.isForce) && com.duowan.taf.jce.JceUtil.equals(this.sAnnouncement, addLiveTaskReq.sAnnouncement) && com.duowan.taf.jce.JceUtil.equals(this.tId, addLiveTaskReq.tId);
    }

    /**
     * Mixes the per-field hashes of the same sixteen fields equals compares, in the same order, so
     * equal objects keep equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { com.duowan.taf.jce.JceUtil.hashCode(this.lChannelId), com.duowan.taf.jce.JceUtil.hashCode(this.sTaskTitle), com.duowan.taf.jce.JceUtil.hashCode(this.lStartTime), com.duowan.taf.jce.JceUtil.hashCode(this.lEndTime), com.duowan.taf.jce.JceUtil.hashCode(this.iLiveType), com.duowan.taf.jce.JceUtil.hashCode(this.sLiveSecret), com.duowan.taf.jce.JceUtil.hashCode(this.sImageUrl), com.duowan.taf.jce.JceUtil.hashCode(this.lHelperUid), com.duowan.taf.jce.JceUtil.hashCode(this.lUid), com.duowan.taf.jce.JceUtil.hashCode(this.iVisibility), com.duowan.taf.jce.JceUtil.hashCode(this.lCreatorId), com.duowan.taf.jce.JceUtil.hashCode(this.iHideReplay), com.duowan.taf.jce.JceUtil.hashCode(this.isShowTime), com.duowan.taf.jce.JceUtil.hashCode(this.isForce), com.duowan.taf.jce.JceUtil.hashCode(this.sAnnouncement), com.duowan.taf.jce.JceUtil.hashCode(this.tId) });
    }

    /**
     * Object.clone makes a shallow copy. Primitives are copied, but tId is the same object in
     * both, so changing the contents of the clone's tId also changes the original's.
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
     * The eleven numeric fields are written unconditionally, even at 0, while the four strings and
     * tId are written only when non-null. For example, with sTaskTitle and tId both null, tags 1
     * and 15 are absent and the other fourteen are written.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lChannelId, 0);
        if (this.sTaskTitle != null) {
            jceOutputStream.write(this.sTaskTitle, 1);
        }
        jceOutputStream.write(this.lStartTime, 2);
        jceOutputStream.write(this.lEndTime, 3);
        jceOutputStream.write(this.iLiveType, 4);
        if (this.sLiveSecret != null) {
            jceOutputStream.write(this.sLiveSecret, 5);
        }
        if (this.sImageUrl != null) {
            jceOutputStream.write(this.sImageUrl, 6);
        }
        jceOutputStream.write(this.lHelperUid, 7);
        jceOutputStream.write(this.lUid, 8);
        jceOutputStream.write(this.iVisibility, 9);
        jceOutputStream.write(this.lCreatorId, 10);
        // iHideReplay goes out through the long overload because the field is declared long.
        jceOutputStream.write(this.iHideReplay, 11);
        jceOutputStream.write(this.isShowTime, 12);
        jceOutputStream.write(this.isForce, 13);
        if (this.sAnnouncement != null) {
            jceOutputStream.write(this.sAnnouncement, 14);
        }
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 15);
        }
    }

    /**
     * Reads tags 0 to 15 in the order writeTo writes them, each through its setter. The numeric
     * reads pass the field's current value with the tag, and the strings come from readString.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setLChannelId(jceInputStream.read(this.lChannelId, 0, false));
        this.setSTaskTitle(jceInputStream.readString(1, false));
        this.setLStartTime(jceInputStream.read(this.lStartTime, 2, false));
        this.setLEndTime(jceInputStream.read(this.lEndTime, 3, false));
        this.setILiveType(jceInputStream.read(this.iLiveType, 4, false));
        this.setSLiveSecret(jceInputStream.readString(5, false));
        this.setSImageUrl(jceInputStream.readString(6, false));
        this.setLHelperUid(jceInputStream.read(this.lHelperUid, 7, false));
        this.setLUid(jceInputStream.read(this.lUid, 8, false));
        this.setIVisibility(jceInputStream.read(this.iVisibility, 9, false));
        this.setLCreatorId(jceInputStream.read(this.lCreatorId, 10, false));
        this.setIHideReplay(jceInputStream.read(this.iHideReplay, 11, false));
        this.setIsShowTime(jceInputStream.read(this.isShowTime, 12, false));
        this.setIsForce(jceInputStream.read(this.isForce, 13, false));
        this.setSAnnouncement(jceInputStream.readString(14, false));
        // cache_tId is built once, on the first read by any AddLiveTaskReq. Every later read
        // reuses it as the UserId template for tag 15.
        if (AddLiveTaskReq.cache_tId == null) {
            AddLiveTaskReq.cache_tId = new UserId();
        }
        this.setTId((UserId)jceInputStream.read(AddLiveTaskReq.cache_tId, 15, false));
    }

    /**
     * Appends all sixteen fields under their own names through a JceDisplayer built over sb with
     * n.
     */
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.lChannelId, "lChannelId");
        jceDisplayer.display(this.sTaskTitle, "sTaskTitle");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.iLiveType, "iLiveType");
        jceDisplayer.display(this.sLiveSecret, "sLiveSecret");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.lHelperUid, "lHelperUid");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iVisibility, "iVisibility");
        jceDisplayer.display(this.lCreatorId, "lCreatorId");
        jceDisplayer.display(this.iHideReplay, "iHideReplay");
        jceDisplayer.display(this.isShowTime, "isShowTime");
        jceDisplayer.display(this.isForce, "isForce");
        jceDisplayer.display(this.sAnnouncement, "sAnnouncement");
        jceDisplayer.display(this.tId, "tId");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.AddLiveTaskReq";
    }

    /**
     * The flags n are ignored. The parcel receives the writeTo bytes as one array, which CREATOR
     * reads back.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Static, so one UserId serves all instances of this class; it is separate from the field of
     * the same name in AddLiveChannelReq.
     */
    static UserId cache_tId;
    public static final Creator<AddLiveTaskReq> CREATOR;

    static {
        CREATOR = new Creator<AddLiveTaskReq>() {
            // Reverses writeToParcel. It wraps the array in a JceInputStream and fills a new
            // default-constructed request through readFrom.
            public AddLiveTaskReq createFromParcel(final Parcel parcel) {
                final byte[] bytes = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                final AddLiveTaskReq addLiveTaskReq = new AddLiveTaskReq();
                addLiveTaskReq.readFrom(jceInputStream);
                return addLiveTaskReq;
            }

            // Parcelable requires this method; it returns an array of the given size holding only
            // nulls.
            public AddLiveTaskReq[] newArray(final int size) {
                return new AddLiveTaskReq[size];
            }
        };
    }
}
