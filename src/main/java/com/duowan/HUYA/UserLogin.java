/*
 * Wraps one room id string at tag 0. The one-argument constructor fills it directly, the
 * no-argument one leaves it empty, and writeTo omits it when it is null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Logs the websocket in to a cloud game room.
 */
public class UserLogin extends JceStruct implements Cloneable {

    public String sRoomId = "";

    public UserLogin() {
    }

    /**
     * Stores the id as given, null included; a null id later writes nothing at tag 0.
     */
    public UserLogin(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserLogin t = (UserLogin) o;
        return JceUtil.equals(sRoomId, t.sRoomId);
    }

    @Override
    public int hashCode() {
        // Equals 31 plus the room id's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sRoomId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sRoomId) {
            _os.write(sRoomId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is the only field and is read as a string with no default passed.
        sRoomId = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sRoomId, "sRoomId");
    }
}
