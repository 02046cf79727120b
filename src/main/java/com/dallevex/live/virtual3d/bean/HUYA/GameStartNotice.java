/*
 * Holds a start notice of seven tagged values: an int result code at tag 0, strings at tags 1, 2
 * and 4 for a result message, a server address and a stream name, an int heartbeat interval at tag
 * 3, and longs at tags 5 and 6 for a user id and a server time stamp. writeTo and readFrom use the
 * same tag for each field, and null strings are left out when writing. The getters and setters
 * cover every field except the result code and message, which callers read and set directly
 * through the public fields.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The scene is up (VirtualActorPacket command 2): result, its address, heartbeat interval and the
 * stream it publishes.
 */
public class GameStartNotice extends JceStruct implements Cloneable {

    /**
     * Tag 0; always written, and kept at its current value by readFrom when the stream lacks the
     * tag.
     */
    public int iResultCode = 0;
    /**
     * A String at tag 1, written only when not null.
     */
    public String iResultMessage = "";
    public String sServerIp = "";
    /**
     * Tag 3; an int that passes through unchecked, so zero or negative values reach the caller
     * unchanged.
     */
    public int iHeartbeatInterval = 0;
    public String streamName = "";
    public long lUid = 0;
    public long lServerTimestamp = 0;

    public GameStartNotice() {
    }

    public String getSServerIp() {
        return sServerIp;
    }

    public void setSServerIp(String sServerIp) {
        this.sServerIp = sServerIp;
    }

    public int getIHeartbeatInterval() {
        return iHeartbeatInterval;
    }

    public void setIHeartbeatInterval(int iHeartbeatInterval) {
        this.iHeartbeatInterval = iHeartbeatInterval;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLServerTimestamp() {
        return lServerTimestamp;
    }

    public void setLServerTimestamp(long lServerTimestamp) {
        this.lServerTimestamp = lServerTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameStartNotice t = (GameStartNotice) o;
        // Compares all seven fields in tag order; a field added to writeTo must also be added here
        // and in hashCode, so that equal objects keep hashing alike.
        return JceUtil.equals(iResultCode, t.iResultCode)
                && JceUtil.equals(iResultMessage, t.iResultMessage)
                && JceUtil.equals(sServerIp, t.sServerIp)
                && JceUtil.equals(iHeartbeatInterval, t.iHeartbeatInterval)
                && JceUtil.equals(streamName, t.streamName)
                && JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(lServerTimestamp, t.lServerTimestamp);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iResultCode), JceUtil.hashCode(iResultMessage), JceUtil.hashCode(sServerIp), JceUtil.hashCode(iHeartbeatInterval), JceUtil.hashCode(streamName), JceUtil.hashCode(lUid), JceUtil.hashCode(lServerTimestamp)});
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
        // Fields are written in ascending tag order, 0 to 6, matching the order in which readFrom
        // reads them.
        _os.write(iResultCode, 0);
        if (null != iResultMessage) {
            _os.write(iResultMessage, 1);
        }
        if (null != sServerIp) {
            _os.write(sServerIp, 2);
        }
        _os.write(iHeartbeatInterval, 3);
        if (null != streamName) {
            _os.write(streamName, 4);
        }
        _os.write(lUid, 5);
        _os.write(lServerTimestamp, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iResultCode = _is.read(iResultCode, 0, false);
        iResultMessage = _is.readString(1, false);
        sServerIp = _is.readString(2, false);
        iHeartbeatInterval = _is.read(iHeartbeatInterval, 3, false);
        streamName = _is.readString(4, false);
        lUid = _is.read(lUid, 5, false);
        lServerTimestamp = _is.read(lServerTimestamp, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iResultCode, "iResultCode");
        _ds.display(iResultMessage, "iResultMessage");
        _ds.display(sServerIp, "sServerIp");
        _ds.display(iHeartbeatInterval, "iHeartbeatInterval");
        _ds.display(streamName, "streamName");
        _ds.display(lUid, "lUid");
        _ds.display(lServerTimestamp, "lServerTimestamp");
    }
}
