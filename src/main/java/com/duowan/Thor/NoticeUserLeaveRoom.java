/*
 * Mirrors the enter-room notice field for field. It holds a user id, a room id and a UserInfo list
 * under JCE tags 0, 1 and 2, and it crosses Android Parcels as one JCE byte array. writeTo and
 * readFrom must keep the same tag numbers, and CREATOR depends on readFrom to rebuild an instance
 * from that array.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NoticeUserLeaveRoom extends JceStruct implements Cloneable, Parcelable {


    public long lUid = 0L;

    public long lRoomId = 0L;

    public ArrayList<UserInfo> vUser = null;

    /**
     * A static template list, holding one UserInfo, that the stream uses to learn the element type
     * for tag 2. It is created once and shared by every instance.
     */
    static ArrayList<UserInfo> cache_vUser;

    /**
     * Passing the defaults back through the setters leaves zero ids and a null list.
     */
    public NoticeUserLeaveRoom() {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setVUser(this.vUser);
    }

    public NoticeUserLeaveRoom(long uid, long roomId, ArrayList<UserInfo> users) {
        setLUid(uid);
        setLRoomId(roomId);
        setVUser(users);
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

    public ArrayList<UserInfo> getVUser() {
        return vUser;
    }

    public void setVUser(ArrayList<UserInfo> vUser) {
        this.vUser = vUser;
    }

    /**
     * Needs the identical runtime class, then checks lUid, lRoomId and the list in that order,
     * stopping at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            NoticeUserLeaveRoom room = (NoticeUserLeaveRoom) other;
            return !JceUtil.equals(this.lUid, room.lUid) ? false : (!JceUtil.equals(this.lRoomId, room.lRoomId) ? false : JceUtil.equals(this.vUser, room.vUser));
        } else {
            return false;
        }
    }

    /**
     * Uses the same three fields as equals, combined through Arrays.hashCode, so objects that
     * compare equal hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.vUser)});
    }

    /**
     * Returns the result of super.clone(); should CloneNotSupportedException occur, the empty
     * catch makes the result null.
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

    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        stream.write(this.lRoomId, 1);
        // When vUser is null no tag 2 is written, so a reader sees the list as absent rather than
        // empty.
        if (this.vUser != null) {
            stream.write(this.vUser, 2);
        }

    }

    /**
     * Reads are optional, with each id's current value as the fallback, so missing tags do not
     * overwrite those fields.
     */
    public void readFrom(JceInputStream stream) {
        setLUid(stream.read(this.lUid, 0, false));
        setLRoomId(stream.read(this.lRoomId, 1, false));
        // The template is created only on the first call, and every later decode in any instance
        // reuses it.
        if (cache_vUser == null) {
            cache_vUser = new ArrayList();
            UserInfo info = new UserInfo();
            cache_vUser.add(info);
        }

        setVUser((ArrayList) stream.read(cache_vUser, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.vUser, "vUser");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "Thor.NoticeUserLeaveRoom";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.NoticeUserLeaveRoom";
    }

    /**
     * Decodes the byte array written by writeToParcel by wrapping it in a JceInputStream and
     * running readFrom on a new default object.
     */
    public static final Parcelable.Creator<NoticeUserLeaveRoom> CREATOR = new Creator<NoticeUserLeaveRoom>() {
        public NoticeUserLeaveRoom createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NoticeUserLeaveRoom room = new NoticeUserLeaveRoom();
            room.readFrom(stream);
            return room;
        }

        public NoticeUserLeaveRoom[] newArray(int size) {
            return new NoticeUserLeaveRoom[size];
        }
    };
}
