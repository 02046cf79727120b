/*
 * Holds one seat's occupant and state (uid, room, gender, nickname, avatar, status with its start
 * time, seat index and heartbeat time) and moves it between two encodings. writeTo and readFrom
 * encode the nine fields as tagged JCE values numbered 0 to 8. The Android Parcel path reuses
 * them: writeToParcel serializes through writeTo into one byte array, and CREATOR reads that array
 * back, wraps it in a JceInputStream and calls readFrom on a fresh instance. The tag numbers in
 * writeTo and readFrom must stay paired, or values land in the wrong fields.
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

public class McSeat extends JceStruct implements Cloneable, Parcelable {
    
    static int cache_eGender;

    /**
     * Rebuilds a seat from the single byte array that writeToParcel wrote; createByteArray here
     * must pair with writeByteArray there, so both sides keep to that one-array layout.
     */
    public static final Parcelable.Creator<McSeat> CREATOR = new Parcelable.Creator<McSeat>() {
        public McSeat createFromParcel(Parcel _p) {
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            McSeat seat = new McSeat();
            seat.readFrom(_is);
            return seat;
        }
        
        public McSeat[] newArray(int size) {
            return new McSeat[size];
        }
    };
    
    public long lUid = 0L;                           ///  UID of MC Seat holder
    public long lRoomId = 0L;
    public int eGender = EGender.MALE.value();       ///  Gender of MC Seat holder
    public String sNick = "";                        ///  Nickname of MC Seat holder
    public String sAvatarUrl = "";                   ///  Avatar icon of MC Seat holder
    public int iStatus = 0;                          ///  Status of MCSeat
    public long lStatusStarTime = 0L;                ///  time to set current status
    public int iIndex = 0;                           ///  Index of seat
    public long lHeartTime = 0L;                     ///  time stamp of recording this user on seat

    /**
     * Passes each field's declared initial value back through its setter, so a new seat holds the
     * defaults above, with gender set to the value of EGender.MALE.
     */
    public McSeat() {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setEGender(this.eGender);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setIStatus(this.iStatus);
        setLStatusStarTime(this.lStatusStarTime);
        setIIndex(this.iIndex);
        setLHeartTime(this.lHeartTime);
    }
    
    /**
     * Takes every field in the same order as the tags in writeTo; strings are stored as given, and
     * a null nick or avatar is later left out by writeTo.
     */
    public McSeat(long lUid, long lRoomId, int eGender, String sNick, String sAvatarUrl, int iStatus, long lStatusStarTime, int iIndex, long lHeartTime) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setEGender(eGender);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIStatus(iStatus);
        setLStatusStarTime(lStatusStarTime);
        setIIndex(iIndex);
        setLHeartTime(lHeartTime);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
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

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLStatusStarTime() {
        return lStatusStarTime;
    }

    public void setLStatusStarTime(long lStatusStarTime) {
        this.lStatusStarTime = lStatusStarTime;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public long getLHeartTime() {
        return lHeartTime;
    }

    public void setLHeartTime(long lHeartTime) {
        this.lHeartTime = lHeartTime;
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals a McSeat; then all
     * nine fields are compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        McSeat t = (McSeat) o;
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.eGender, t.eGender) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.lStatusStarTime, t.lStatusStarTime) && JceUtil.equals(this.iIndex, t.iIndex) && JceUtil.equals(this.lHeartTime, t.lHeartTime));
    }

    /**
     * Hashes the same nine fields that equals compares, in the same order, and folds them with
     * Arrays.hashCode, which starts from 1 and computes 31 * previous + element; for two element
     * hashes a and b that gives 31 * (31 + a) + b.
     */
    public int hashCode() {
        int[] code = {JceUtil.hashCode(lUid),
                 JceUtil.hashCode(lRoomId),
                 JceUtil.hashCode(eGender),
                 JceUtil.hashCode(sNick),
                 JceUtil.hashCode(sAvatarUrl),
                 JceUtil.hashCode(iStatus),
                 JceUtil.hashCode(lStatusStarTime),
                 JceUtil.hashCode(iIndex),
                 JceUtil.hashCode(lHeartTime)};
        return Arrays.hashCode(code);
    }

    /**
     * Shallow copy from super.clone(): the strings are shared, which is harmless since String is
     * immutable. If CloneNotSupportedException is thrown it is swallowed and null is returned.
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
     * Tags 0 to 8 follow field order; the two strings are written only when non-null, so a null
     * nick or avatar simply has no tag 3 or 4 in the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        _os.write(eGender, 2);
        if (null != sNick) {
            _os.write(sNick, 3);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 4);
        }
        _os.write(iStatus, 5);
        _os.write(lStatusStarTime, 6);
        _os.write(iIndex, 7);
        _os.write(lHeartTime, 8);
    }

    /**
     * Reads each tag with required set to false, passing the current field value as the first
     * argument for numeric reads, and stores every result through its setter; the tag numbers must
     * match writeTo one for one.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(lUid, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setEGender(_is.read(eGender, 2, false));
        setSNick(_is.readString(3, false));
        setSAvatarUrl(_is.readString(4, false));
        setIStatus(_is.read(iStatus, 5, false));
        setLStatusStarTime(_is.read(lStatusStarTime, 6, false));
        setIIndex(_is.read(iIndex, 7, false));
        setLHeartTime(_is.read(lHeartTime, 8, false));
    }

    /**
     * Appends every field, labelled with its name, to sb at the given level, in the same order as
     * writeTo.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(eGender, "eGender");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iStatus, "iStatus");
        _ds.display(lStatusStarTime, "lStatusStarTime");
        _ds.display(iIndex, "iIndex");
        _ds.display(lHeartTime, "lHeartTime");
    }

    /**
     * No file descriptors or other special objects go into the parcel, so the content mask is 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the whole struct becomes one byte array that CREATOR.createFromParcel
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

    /**
     * Short name without the com.duowan prefix; fullClassName below returns the package-qualified
     * form.
     */
    public String className() {
        return "Thor.McSeat";
    }

    public String fullClassName() {
        return "com.duowan.Thor.McSeat";
    }

}
