/*
 * Holds lUid, lRoomId, the text sAnnounceMent and the int iAnnounceOpt, encoded as JCE tags 0 to
 * 3. writeTo and readFrom share those tags, but the text is handled differently on each side:
 * writeTo drops tag 2 when the text is null, while readFrom reads it with readString and passes no
 * fallback value. Parcel transfer runs writeTo into a byte array and readFrom on a new default
 * instance.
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

public class NoticeAnnounceMent extends JceStruct implements Cloneable, Parcelable {
    /**
     * sAnnounceMent starts as an empty string rather than null, so a default instance writes all
     * four tags.
     */
    public NoticeAnnounceMent() {
        lUid = 0L;
        lRoomId = 0L;
        sAnnounceMent = "";
        iAnnounceOpt = 0;
        setLUid(lUid);
        setLRoomId(lRoomId);
        setSAnnounceMent(sAnnounceMent);
        setIAnnounceOpt(iAnnounceOpt);
    }

    /**
     * A null announceMent is stored as given, and writeTo will then leave out tag 2.
     */
    public NoticeAnnounceMent(long uid, long roomId, String announceMent, int announceOpt) {
        lUid = 0L;
        lRoomId = 0L;
        sAnnounceMent = "";
        iAnnounceOpt = 0;
        setLUid(uid);
        setLRoomId(roomId);
        setSAnnounceMent(announceMent);
        setIAnnounceOpt(announceOpt);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long l) {
        lUid = l;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long l) {
        lRoomId = l;
    }

    public String getSAnnounceMent() {
        return sAnnounceMent;
    }

    public void setSAnnounceMent(String s) {
        sAnnounceMent = s;
    }

    public int getIAnnounceOpt() {
        return iAnnounceOpt;
    }

    public void setIAnnounceOpt(int i) {
        iAnnounceOpt = i;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        NoticeAnnounceMent noticeannouncement = (NoticeAnnounceMent) obj;
        // The string and the three numbers are each compared through JceUtil.equals, and all four
        // must match.
        return JceUtil.equals(lUid, noticeannouncement.lUid) && JceUtil.equals(lRoomId, noticeannouncement.lRoomId) && JceUtil.equals(sAnnounceMent, noticeannouncement.sAnnounceMent) && JceUtil.equals(iAnnounceOpt, noticeannouncement.iAnnounceOpt);
    }

    public int hashCode() {
        // With a to d being the JceUtil hashes in field order, Arrays.hashCode computes 923521 +
        // 29791a + 961b + 31c + d in int arithmetic.
        return Arrays.hashCode((new int[] {
            JceUtil.hashCode(lUid), JceUtil.hashCode(lRoomId), JceUtil.hashCode(sAnnounceMent), JceUtil.hashCode(iAnnounceOpt)
        }));
    }

    /**
     * The copy is shallow: the clone shares the same String reference, and String is immutable.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(lUid, 0);
        jceoutputstream.write(lRoomId, 1);
        // A null string is skipped, so tag 2 is absent from the encoding while tags 0, 1 and 3 are
        // still written.
        if (sAnnounceMent != null)
            jceoutputstream.write(sAnnounceMent, 2);
        jceoutputstream.write(iAnnounceOpt, 3);
    }

    public void readFrom(JceInputStream jceinputstream) {
        setLUid(jceinputstream.read(lUid, 0, false));
        setLRoomId(jceinputstream.read(lRoomId, 1, false));
        // Unlike the numeric reads, no current value is passed here, so sAnnounceMent becomes
        // whatever readString returns for tag 2.
        setSAnnounceMent(jceinputstream.readString(2, false));
        setIAnnounceOpt(jceinputstream.read(iAnnounceOpt, 3, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(sAnnounceMent, "sAnnounceMent");
        jcedisplayer.display(iAnnounceOpt, "iAnnounceOpt");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the struct is stored as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<NoticeAnnounceMent> CREATOR = new Parcelable.Creator<NoticeAnnounceMent>() {
        // Reads that byte array, wraps it in a JceInputStream and decodes it into a new instance
        // whose text started as an empty string.
        public NoticeAnnounceMent createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            NoticeAnnounceMent noticeannouncement = new NoticeAnnounceMent();
            noticeannouncement.readFrom(jceinputstream);
            return noticeannouncement;
        }

        public NoticeAnnounceMent[] newArray(int i) {
            return (new NoticeAnnounceMent[i]);
        }

    };
    public long lUid;
    public long lRoomId;
    public String sAnnounceMent;
    public int iAnnounceOpt;

    public String fullClassName() {
        return "com.duowan.Thor.NoticeAnnounceMent";
    }

    public String className() {
        return "Thor.NoticeAnnounceMent";
    }
}
