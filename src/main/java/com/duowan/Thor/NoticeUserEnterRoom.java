/*
 * Carries a user id, a room id and a list of UserInfo entries, encoded as JCE tags 0, 1 and 2. A
 * Parcel carries these as a single JCE byte array that CREATOR turns back into an object through
 * readFrom. equals and hashCode cover the same three fields, and both defer the list comparison to
 * JceUtil.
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

/**
 * 广播有人进入房间消息
 */
public class NoticeUserEnterRoom extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    public long lRoomId = 0L;

    public ArrayList<UserInfo> vUser = null;

    /**
     * Shared by all instances; its single UserInfo element acts as a template that tells the
     * stream what type the list elements are when tag 2 is decoded.
     */
    static ArrayList<UserInfo> cache_vUser;

    /**
     * The setters receive the field defaults, so a new object has both ids at 0 and a null list.
     */
    public NoticeUserEnterRoom() {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setVUser(this.vUser);
    }

    public NoticeUserEnterRoom(long uid, long roomId, ArrayList<UserInfo> users) {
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
     * The exact class must match. The ids are compared first, and the list is compared only if
     * both ids match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            NoticeUserEnterRoom room = (NoticeUserEnterRoom) other;
            return !JceUtil.equals(this.lUid, room.lUid) ? false : (!JceUtil.equals(this.lRoomId, room.lRoomId) ? false : JceUtil.equals(this.vUser, room.vUser));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.vUser)});
    }

    /**
     * Gives whatever super.clone() produces, or null from the empty catch if
     * CloneNotSupportedException is thrown, which declaring Cloneable is meant to prevent.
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
        // A null list is skipped, so tag 2 is left out of the output entirely.
        if (this.vUser != null) {
            stream.write(this.vUser, 2);
        }

    }

    /**
     * Every tag is optional, and each id passes its current value as the fallback. For example, an
     * empty stream read into a new object leaves both ids at 0.
     */
    public void readFrom(JceInputStream stream) {
        setLUid(stream.read(this.lUid, 0, false));
        setLRoomId(stream.read(this.lRoomId, 1, false));
        // Built lazily on the first decode and reused by every later readFrom in any instance.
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
        return "Thor.NoticeUserEnterRoom";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.NoticeUserEnterRoom";
    }

    /**
     * Reverses writeToParcel: the parcel's byte array is wrapped into a JceInputStream and read
     * into a default-constructed object.
     */
    public static final Parcelable.Creator<NoticeUserEnterRoom> CREATOR = new Creator<NoticeUserEnterRoom>() {
        public NoticeUserEnterRoom createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NoticeUserEnterRoom room = new NoticeUserEnterRoom();
            room.readFrom(stream);
            return room;
        }

        public NoticeUserEnterRoom[] newArray(int size) {
            return new NoticeUserEnterRoom[size];
        }
    };
}
