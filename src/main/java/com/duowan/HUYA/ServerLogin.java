/*
 * Wraps a single room id string as JCE tag 0, encoded by writeTo and decoded by readFrom; unlike
 * the neighbouring types it is not Parcelable, so the JCE form is its only encoding. equals and
 * hashCode both rest on that one field.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ServerLogin extends JceStruct implements Cloneable {

    public String sRoomId = "";

    public ServerLogin() {
        // Re-assigns the initializer value, so a new instance holds "" until set.
        setSRoomId(sRoomId);
    }

    public ServerLogin(String sRoomId) {
        setSRoomId(sRoomId);
    }

    public String getSRoomId() {
        return sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj || getClass() != obj.getClass()) return false;
        ServerLogin other = (ServerLogin) obj;
        return (JceUtil.equals(this.sRoomId, other.sRoomId));
    }

    @Override
    public int hashCode() {
        // A one-element Arrays.hashCode gives 31 plus the room id's hash.
        int[] hashCodes = new int[]{
                JceUtil.hashCode(this.sRoomId),
        };
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null room id leaves tag 0 out of the output entirely.
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Goes through the public setter, so an override of setSRoomId in a subclass also sees
        // decoded values.
        setSRoomId(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sRoomId, "sRoomId");
    }

    public String className() {
        return "HUYA.ServerLogin";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ServerLogin";
    }
}
