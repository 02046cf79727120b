/*
 * Wraps another JCE struct for the cloud game link: a command string under tag 0 and that struct's
 * already-encoded bytes under tag 1. The payload stays raw bytes here, so decoding the carried
 * struct happens outside this class.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Frame of the cloud game websocket: a command name and the JCE bytes of the struct it carries.
 */
public class CloudGamePacket extends JceStruct implements Cloneable {

    /**
     * An empty byte array is passed to the reader so that tag 1 is decoded as bytes. It is created
     * on the first readFrom and shared by all packets.
     */
    static byte[] cache_packetBytes;

    public String sCommand = "";
    /**
     * Null until set; a null payload writes no tag 1.
     */
    public byte[] packetBytes = null;

    public CloudGamePacket() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CloudGamePacket t = (CloudGamePacket) o;
        return JceUtil.equals(sCommand, t.sCommand)
                && JceUtil.equals(packetBytes, t.packetBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sCommand), JceUtil.hashCode(packetBytes)});
    }

    @Override
    public Object clone() {
        // Yields null rather than throwing if the superclass refuses the copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sCommand) {
            _os.write(sCommand, 0);
        }
        if (null != packetBytes) {
            _os.write(packetBytes, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Command first, then payload, matching the tag order writeTo uses.
        sCommand = _is.readString(0, false);
        if (null == cache_packetBytes) {
            cache_packetBytes = new byte[0];
        }
        packetBytes = (byte[]) _is.read(cache_packetBytes, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sCommand, "sCommand");
        _ds.display(packetBytes, "packetBytes");
    }
}
