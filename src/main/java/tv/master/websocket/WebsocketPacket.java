/*
 * Frames a payload behind a 4-byte big-endian length that counts itself, so 10 data bytes go out
 * as the int 14 followed by those bytes; readFrom reverses this.
 */
package tv.master.websocket;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class WebsocketPacket {

    public byte[] data;

    public int lenght() {
        int ret = 0;
        if (this.data != null) {
            ret +=this.data.length;
        }
        ret += 4; // 自身lenght的长度
        return ret;
    }

    /**
     * data must be non-null here, because put is called on it directly.
     */
    public ByteBuffer getByteBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(lenght());
        buffer.putInt(lenght());

        buffer.put(data);
        return buffer;
    }

    public void readFrom(ByteBuffer buffer) {

        int length = buffer.getInt();

        if (length < 4 || length - 4 > buffer.remaining()) {
            throw new BufferUnderflowException();
        }

        this.data = new byte[length - 4];

        buffer.get(data);
    }
}
