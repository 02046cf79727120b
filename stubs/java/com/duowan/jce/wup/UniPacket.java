// Stand-in for the WUP (TAF/TARS) UniPacket request/response envelope, an outside library that is not served.
package com.duowan.jce.wup;

import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A call to a servant's function with named arguments (or, in a response, named results).
 * Encoded as a 4-byte big-endian total length, then a version-3 request packet: tag 1 version,
 * 2 packet type, 3 message type, 4 request id, 5 servant, 6 function, 7 buffer (a map of name to
 * the value JCE-encoded under tag 0), 8 timeout, 9 context, 10 status.
 */
public class UniPacket {

    private static final short VERSION = 3;

    private byte cPacketType = 0;
    private int iMessageType = 0;
    private int iRequestId = 0;
    private String sServantName = "";
    private String sFuncName = "";
    private int iTimeout = 0;
    private Map<String, String> context = new HashMap<String, String>();
    private Map<String, String> status = new HashMap<String, String>();
    private HashMap<String, byte[]> data = new HashMap<String, byte[]>();

    public void setServantName(String servantName) {
        sServantName = servantName;
    }

    public String getServantName() {
        return sServantName;
    }

    public void setFuncName(String funcName) {
        sFuncName = funcName;
    }

    public String getFuncName() {
        return sFuncName;
    }

    public void setRequestId(int requestId) {
        iRequestId = requestId;
    }

    public int getRequestId() {
        return iRequestId;
    }

    /** Stores a value under a name, JCE-encoded under tag 0. */
    public <T> void put(String name, T t) {
        if (name == null || t == null) {
            throw new IllegalArgumentException("put key or value can not be null");
        }
        JceOutputStream os = new JceOutputStream();
        os.write(t, 0);
        data.put(name, os.toByteArray());
    }

    /** The value stored under a name, decoded in the shape of the prototype; null when absent. */
    public <T> T get(String name, T proto) {
        byte[] bytes = data.get(name);
        if (bytes == null) {
            return null;
        }
        return new JceInputStream(bytes).read(proto, 0, true);
    }

    public byte[] encode() {
        JceOutputStream buf = new JceOutputStream();
        buf.write(data, 0);
        JceOutputStream os = new JceOutputStream();
        os.write(VERSION, 1);
        os.write(cPacketType, 2);
        os.write(iMessageType, 3);
        os.write(iRequestId, 4);
        os.write(sServantName, 5);
        os.write(sFuncName, 6);
        os.write(buf.toByteArray(), 7);
        os.write(iTimeout, 8);
        os.write(context, 9);
        os.write(status, 10);
        byte[] body = os.toByteArray();
        return ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array();
    }

    public void decode(byte[] buffer) {
        if (buffer == null || buffer.length < 4) {
            throw new JceDecodeException("decode package must include size head");
        }
        int size = ByteBuffer.wrap(buffer).getInt();
        if (size < 4 || size > buffer.length) {
            throw new JceDecodeException("invalid package size: " + size);
        }
        JceInputStream is = new JceInputStream(ByteBuffer.wrap(buffer, 4, size - 4).slice());
        is.read(VERSION, 1, true);
        cPacketType = is.read(cPacketType, 2, true);
        iMessageType = is.read(iMessageType, 3, true);
        iRequestId = is.read(iRequestId, 4, true);
        sServantName = is.readString(5, true);
        sFuncName = is.readString(6, true);
        byte[] buf = is.read(new byte[0], 7, true);
        iTimeout = is.read(iTimeout, 8, true);
        Map<String, String> stringProto = Collections.singletonMap("", "");
        context = is.readMap(stringProto, 9, true);
        status = is.readMap(stringProto, 10, true);
        data = new JceInputStream(buf).readMap(Collections.singletonMap("", new byte[0]), 0, true);
    }
}
