// Stand-in for the JCE (TAF/TARS) runtime's encoder, an outside library that is not served.
package com.duowan.taf.jce;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes fields in the JCE tagged format: a head byte (tag in the high nibble, type in the low
 * one; tags from 15 up in a second byte), then the value. Integers take their smallest form and
 * zero takes no value at all.
 */
public class JceOutputStream {

    private ByteBuffer bs;
    protected String sServerEncoding = "UTF-8";

    /**
     * The buffer is never smaller than 16 bytes in this stub; TARS allocates exactly the capacity
     * asked for.
     */
    public JceOutputStream(int capacity) {
        bs = ByteBuffer.allocate(Math.max(capacity, 16));
    }

    public JceOutputStream() {
        this(128);
    }

    public int setServerEncoding(String se) {
        sServerEncoding = se;
        return 0;
    }

    /** The written bytes, exactly, in a buffer of their own. */
    public ByteBuffer getByteBuffer() {
        // This stub returns a new buffer over a copy of the written bytes, positioned at 0; the
        // TARS getByteBuffer returns the stream's own buffer, with its position at the end of what
        // was written.
        return ByteBuffer.wrap(toByteArray());
    }

    public byte[] toByteArray() {
        byte[] out = new byte[bs.position()];
        System.arraycopy(bs.array(), 0, out, 0, out.length);
        return out;
    }

    public void reserve(int len) {
        if (bs.remaining() < len) {
            ByteBuffer n = ByteBuffer.allocate((bs.capacity() + len) * 2);
            n.put(bs.array(), 0, bs.position());
            bs = n;
        }
    }

    /**
     * A tag of 256 or more throws IllegalArgumentException in this stub, where TARS throws
     * JceEncodeException.
     */
    public void writeHead(byte type, int tag) {
        reserve(2);
        if (tag < 15) {
            bs.put((byte) ((tag << 4) | type));
        } else if (tag < 256) {
            bs.put((byte) (0xF0 | type));
            bs.put((byte) tag);
        } else {
            throw new IllegalArgumentException("tag is too large: " + tag);
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        reserve(3);
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            bs.put(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            reserve(4);
            writeHead(JceStruct.SHORT, tag);
            bs.putShort(n);
        }
    }

    public void write(char c, int tag) {
        write((short) c, tag);
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            reserve(6);
            writeHead(JceStruct.INT, tag);
            bs.putInt(n);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            reserve(10);
            writeHead(JceStruct.LONG, tag);
            bs.putLong(n);
        }
    }

    public void write(float n, int tag) {
        reserve(6);
        writeHead(JceStruct.FLOAT, tag);
        bs.putFloat(n);
    }

    public void write(double n, int tag) {
        reserve(10);
        writeHead(JceStruct.DOUBLE, tag);
        bs.putDouble(n);
    }

    public void write(String s, int tag) {
        byte[] by;
        try {
            by = s.getBytes(sServerEncoding);
        } catch (UnsupportedEncodingException e) {
            by = s.getBytes();
        }
        reserve(10 + by.length);
        if (by.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            bs.putInt(by.length);
        } else {
            writeHead(JceStruct.STRING1, tag);
            bs.put((byte) by.length);
        }
        bs.put(by);
    }

    public void write(byte[] l, int tag) {
        reserve(8 + l.length);
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.BYTE, 0);
        write(l.length, 0);
        bs.put(l);
    }

    public void write(JceStruct o, int tag) {
        reserve(2);
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        o.writeTo(this);
        reserve(2);
        writeHead(JceStruct.STRUCT_END, 0);
    }

    public <K, V> void write(Map<K, V> m, int tag) {
        reserve(8);
        writeHead(JceStruct.MAP, tag);
        write(m == null ? 0 : m.size(), 0);
        if (m != null) {
            for (Map.Entry<K, V> en : m.entrySet()) {
                write(en.getKey(), 0);
                write(en.getValue(), 1);
            }
        }
    }

    public <T> void write(Collection<T> l, int tag) {
        reserve(8);
        writeHead(JceStruct.LIST, tag);
        write(l == null ? 0 : l.size(), 0);
        if (l != null) {
            for (T o : l) {
                write(o, 0);
            }
        }
    }

    public <T> void write(T[] l, int tag) {
        writeArray(l, tag);
    }

    public void write(boolean[] l, int tag) {
        writeArray(l, tag);
    }

    public void write(short[] l, int tag) {
        writeArray(l, tag);
    }

    public void write(int[] l, int tag) {
        writeArray(l, tag);
    }

    public void write(long[] l, int tag) {
        writeArray(l, tag);
    }

    public void write(float[] l, int tag) {
        writeArray(l, tag);
    }

    public void write(double[] l, int tag) {
        writeArray(l, tag);
    }

    private void writeArray(Object array, int tag) {
        int len = java.lang.reflect.Array.getLength(array);
        reserve(8);
        writeHead(JceStruct.LIST, tag);
        write(len, 0);
        for (int i = 0; i < len; i++) {
            write(java.lang.reflect.Array.get(array, i), 0);
        }
    }

    /** Writes a value whose type is known only at run time (list elements, map keys and values). */
    public void write(Object o, int tag) {
        // An unsupported type throws IllegalArgumentException in this stub; TARS throws
        // JceEncodeException.
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Character) {
            write(((Character) o).charValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o != null && o.getClass().isArray()) {
            writeArray(o, tag);
        } else {
            throw new IllegalArgumentException("write object error: unsupported type " + (o == null ? "null" : o.getClass().getName()));
        }
    }
}
