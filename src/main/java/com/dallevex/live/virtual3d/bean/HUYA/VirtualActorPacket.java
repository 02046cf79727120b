/*
 * A JCE struct of an int command at tag 0 and a byte array at tag 1. The array is carried as raw
 * bytes and is never decoded here; turning it into a struct is left to whoever reads iCmd. A null
 * array is left off the stream on write.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Envelope of the virtual actor channel inside a ProtocolPacket (id 1004): a command and the JCE
 * bytes of the struct that the command names.
 */
public class VirtualActorPacket extends JceStruct implements Cloneable {

    /**
     * An empty array shared by all instances and created on the first readFrom; the stream uses it
     * only to know that tag 1 holds bytes.
     */
    static byte[] cache_packetBytes;

    public int iCmd = 0;
    public byte[] packetBytes = null;

    public VirtualActorPacket() {
    }

    public int getICmd() {
        return iCmd;
    }

    public void setICmd(int iCmd) {
        this.iCmd = iCmd;
    }

    public byte[] getPacketBytes() {
        return packetBytes;
    }

    /**
     * Stores the given reference, not a copy, so later changes to that array show in the packet.
     */
    public void setPacketBytes(byte[] packetBytes) {
        this.packetBytes = packetBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VirtualActorPacket t = (VirtualActorPacket) o;
        return JceUtil.equals(iCmd, t.iCmd)
                && JceUtil.equals(packetBytes, t.packetBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCmd), JceUtil.hashCode(packetBytes)});
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares the same byte array with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The command is always written; the bytes follow only when set.
        _os.write(iCmd, 0);
        if (null != packetBytes) {
            _os.write(packetBytes, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iCmd = _is.read(iCmd, 0, false);
        if (null == cache_packetBytes) {
            cache_packetBytes = new byte[0];
        }
        packetBytes = (byte[]) _is.read(cache_packetBytes, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCmd, "iCmd");
        _ds.display(packetBytes, "packetBytes");
    }
}
