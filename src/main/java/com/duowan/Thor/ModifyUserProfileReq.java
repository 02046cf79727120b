/*
 * Wraps a single UserId reference, tId, for JCE encoding under tag 0 and for transfer through an
 * Android Parcel as that encoded byte array. Decoding passes the static cache_tId, shared by every
 * instance, as the struct argument of the stream's read. The Parcel path calls writeTo and then
 * readFrom, so the tag number in those two methods must stay the same.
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

public class ModifyUserProfileReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * tId starts null, so a default instance writes no fields at all.
     */
    public ModifyUserProfileReq() {
        tId = null;
        setTId(tId);
    }

    public ModifyUserProfileReq(UserId userid) {
        tId = null;
        setTId(userid);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId userid) {
        tId = userid;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ModifyUserProfileReq modifyuserprofilereq = (ModifyUserProfileReq) obj;
        // Compares only tId through JceUtil.equals; hashCode uses the same single field, so equal
        // objects hash alike.
        return JceUtil.equals(tId, modifyuserprofilereq.tId);
    }

    public int hashCode() {
        return Arrays.hashCode((new int[] { JceUtil.hashCode(tId) }));
    }

    /**
     * The copy is shallow, so the clone and the original refer to the same UserId object.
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
        // A null tId is skipped, which leaves tag 0 out of the encoding entirely.
        if (tId != null)
            jceoutputstream.write(tId, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // cache_tId is created on the first decode and then reused by all instances; it is only
        // the argument handed to read, and tId receives whatever read returns, cast to UserId.
        if (cache_tId == null)
            cache_tId = new UserId();
        setTId((UserId) jceinputstream.read(cache_tId, 0, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the encoded struct becomes a single byte array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<ModifyUserProfileReq> CREATOR = new Parcelable.Creator<ModifyUserProfileReq>() {
        // Reads the byte array back, wraps it in a JceInputStream and decodes it into a new
        // instance whose tId started null.
        public ModifyUserProfileReq createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ModifyUserProfileReq modifyuserprofilereq = new ModifyUserProfileReq();
            modifyuserprofilereq.readFrom(jceinputstream);
            return modifyuserprofilereq;
        }

        public ModifyUserProfileReq[] newArray(int i) {
            return (new ModifyUserProfileReq[i]);
        }

    };
    public UserId tId;
    /**
     * Static, so it is shared across all instances; it stays null until the first readFrom.
     */
    static UserId cache_tId;

    public String fullClassName() {
        return "com.duowan.Thor.ModifyUserProfileReq";
    }

    public String className() {
        return "Thor.ModifyUserProfileReq";
    }
}
