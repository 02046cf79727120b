/*
 * Pairs a protocol id at tag 0 with already-encoded message bytes at tag 1. The bytes travel as an
 * opaque blob and are decoded separately by code that knows what the id names. The decoder learns
 * the type of tag 1 from a static empty-array template.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A protocol id and the JCE bytes of the message that the id names, sent inside a CloudGamePacket.
 */
public class ProtocolPacket extends JceStruct implements Cloneable {

    static byte[] cache_packetBytes;

    public int protocolId = 0;
    public byte[] packetBytes = null;

    public ProtocolPacket() {
    }

    public void setProtocolId(int protocolId) {
        this.protocolId = protocolId;
    }

    /**
     * Stores the given array reference as it is; later changes to that array show up in this
     * packet.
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
        ProtocolPacket t = (ProtocolPacket) o;
        return JceUtil.equals(protocolId, t.protocolId)
                && JceUtil.equals(packetBytes, t.packetBytes);
    }

    @Override
    public int hashCode() {
        // Combines the id hash and the array hash as 31 * (31 + h(id)) + h(bytes).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(protocolId), JceUtil.hashCode(packetBytes)});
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
        // The id is written even when 0; only the payload is optional.
        _os.write(protocolId, 0);
        // A null payload leaves tag 1 out of the stream.
        if (null != packetBytes) {
            _os.write(packetBytes, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        protocolId = _is.read(protocolId, 0, false);
        if (null == cache_packetBytes) {
            // An empty array is enough to mark tag 1 as raw bytes; it is created once and shared.
            cache_packetBytes = new byte[0];
        }
        packetBytes = (byte[]) _is.read(cache_packetBytes, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(protocolId, "protocolId");
        _ds.display(packetBytes, "packetBytes");
    }
}
