/*
 * Describes where a started game can be reached: a server IP string, a port, a room id string and
 * a heartbeat interval at JCE tags 0 to 3. writeTo skips null strings but always writes both ints,
 * and readFrom takes them back in the same order. equals, hashCode and display cover all four
 * fields.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Where the started scene listens and how often it wants a heartbeat (seconds).
 */
public class StartCloudGameRsp extends JceStruct implements Cloneable {

    public String sServerIP = "";
    /**
     * The port is a plain int with no range check, so any int, including a negative value or one
     * above 65535, round-trips unchanged.
     */
    public int iServerPort = 0;
    public String sRoomId = "";
    /**
     * Zero is the default a new response sends, and nothing here rejects it.
     */
    public int iHeartBeatInterval = 0;

    public StartCloudGameRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StartCloudGameRsp t = (StartCloudGameRsp) o;
        return JceUtil.equals(sServerIP, t.sServerIP)
                && JceUtil.equals(iServerPort, t.iServerPort)
                && JceUtil.equals(sRoomId, t.sRoomId)
                && JceUtil.equals(iHeartBeatInterval, t.iHeartBeatInterval);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sServerIP), JceUtil.hashCode(iServerPort), JceUtil.hashCode(sRoomId), JceUtil.hashCode(iHeartBeatInterval)});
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
        if (null != sServerIP) {
            _os.write(sServerIP, 0);
        }
        _os.write(iServerPort, 1);
        if (null != sRoomId) {
            _os.write(sRoomId, 2);
        }
        _os.write(iHeartBeatInterval, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sServerIP = _is.readString(0, false);
        // The current port is passed as the default, so reusing an instance for a second read
        // carries over the earlier port if tag 1 is absent.
        iServerPort = _is.read(iServerPort, 1, false);
        sRoomId = _is.readString(2, false);
        iHeartBeatInterval = _is.read(iHeartBeatInterval, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sServerIP, "sServerIP");
        _ds.display(iServerPort, "iServerPort");
        _ds.display(sRoomId, "sRoomId");
        _ds.display(iHeartBeatInterval, "iHeartBeatInterval");
    }
}
