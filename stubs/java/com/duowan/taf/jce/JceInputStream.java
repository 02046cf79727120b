// Stand-in for the JCE (TAF/TARS) runtime's decoder, an outside library that is not served.
package com.duowan.taf.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads fields of the JCE tagged format by tag. Each read takes the value that stands for the
 * type (a default or a prototype: a list with one element, a map with one entry, a struct) and
 * returns that value unchanged when an optional tag is absent.
 */
public class JceInputStream {

    private ByteBuffer bs;
    protected String sServerEncoding = "UTF-8";

    /** A field head: its type and tag. */
    public static class HeadData {
        public byte type;
        public int tag;
    }

    public JceInputStream() {
        bs = ByteBuffer.allocate(0);
    }

    public JceInputStream(byte[] bs) {
        warp(bs);
    }

    public JceInputStream(ByteBuffer bs) {
        this.bs = bs;
    }

    public void warp(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs == null ? new byte[0] : bs);
    }

    public int setServerEncoding(String se) {
        sServerEncoding = se;
        return 0;
    }

    private int readHead(HeadData hd) {
        byte b = bs.get();
        hd.type = (byte) (b & 0x0F);
        hd.tag = (b & 0xF0) >> 4;
        if (hd.tag == 15) {
            hd.tag = bs.get() & 0xFF;
            return 2;
        }
        return 1;
    }

    /** Moves to the field with the given tag in the current struct; false if it is absent. */
    public boolean skipToTag(int tag) {
        HeadData hd = new HeadData();
        while (bs.hasRemaining()) {
            int len = readHead(hd);
            if (hd.type == JceStruct.STRUCT_END || hd.tag > tag) {
                bs.position(bs.position() - len);
                return false;
            }
            if (hd.tag == tag) {
                bs.position(bs.position() - len);
                return true;
            }
            skipField(hd.type);
        }
        return false;
    }

    public void skipToStructEnd() {
        HeadData hd = new HeadData();
        do {
            readHead(hd);
            skipField(hd.type);
        } while (hd.type != JceStruct.STRUCT_END);
    }

    private void skip(int len) {
        bs.position(bs.position() + len);
    }

    private void skipField(byte type) {
        switch (type) {
            case JceStruct.BYTE: skip(1); break;
            case JceStruct.SHORT: skip(2); break;
            case JceStruct.INT: case JceStruct.FLOAT: skip(4); break;
            case JceStruct.LONG: case JceStruct.DOUBLE: skip(8); break;
            case JceStruct.STRING1: skip(bs.get() & 0xFF); break;
            case JceStruct.STRING4: skip(bs.getInt()); break;
            case JceStruct.MAP: {
                int size = read(0, 0, true);
                for (int i = 0; i < size * 2; i++) {
                    skipAnyField();
                }
                break;
            }
            case JceStruct.LIST: {
                int size = read(0, 0, true);
                for (int i = 0; i < size; i++) {
                    skipAnyField();
                }
                break;
            }
            case JceStruct.SIMPLE_LIST: {
                HeadData hd = new HeadData();
                readHead(hd);
                skip(read(0, 0, true));
                break;
            }
            case JceStruct.STRUCT_BEGIN: skipToStructEnd(); break;
            case JceStruct.STRUCT_END: case JceStruct.ZERO_TAG: break;
            default: throw new JceDecodeException("invalid type: " + type);
        }
    }

    private void skipAnyField() {
        HeadData hd = new HeadData();
        readHead(hd);
        skipField(hd.type);
    }

    /** Reads the head of the field with this tag, or returns null when it is absent. */
    private HeadData head(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            return hd;
        }
        if (isRequire) {
            throw new JceDecodeException("require field not exist, tag: " + tag);
        }
        return null;
    }

    private static JceDecodeException typeMismatch(HeadData hd) {
        return new JceDecodeException("type mismatch, tag: " + hd.tag + ", type: " + hd.type);
    }

    private long readInteger(HeadData hd) {
        switch (hd.type) {
            case JceStruct.ZERO_TAG: return 0;
            case JceStruct.BYTE: return bs.get();
            case JceStruct.SHORT: return bs.getShort();
            case JceStruct.INT: return bs.getInt();
            case JceStruct.LONG: return bs.getLong();
            default: throw typeMismatch(hd);
        }
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
    }

    /**
     * Any integer type is accepted here and cut down to a byte by the cast, so 300 sent as SHORT
     * comes back as 44; the TARS JceInputStream takes only a zero tag or BYTE for a byte and
     * otherwise throws a type mismatch.
     */
    public byte read(byte c, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        return hd == null ? c : (byte) readInteger(hd);
    }

    /**
     * An INT or LONG field is likewise narrowed silently in this stub, where TARS throws on any
     * type wider than SHORT.
     */
    public short read(short n, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        return hd == null ? n : (short) readInteger(hd);
    }

    public char read(char n, int tag, boolean isRequire) {
        return (char) read((short) n, tag, isRequire);
    }

    /**
     * A LONG field is narrowed silently here; TARS throws a type mismatch on it.
     */
    public int read(int n, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        return hd == null ? n : (int) readInteger(hd);
    }

    public long read(long n, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        return hd == null ? n : readInteger(hd);
    }

    /**
     * A DOUBLE field is accepted here and rounded to float, while the TARS float read takes only
     * FLOAT or a zero tag.
     */
    public float read(float n, int tag, boolean isRequire) {
        return (float) read((double) n, tag, isRequire);
    }

    public double read(double n, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return n;
        }
        switch (hd.type) {
            case JceStruct.ZERO_TAG: return 0;
            case JceStruct.FLOAT: return bs.getFloat();
            case JceStruct.DOUBLE: return bs.getDouble();
            default: throw typeMismatch(hd);
        }
    }

    public String readString(int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return null;
        }
        int len;
        if (hd.type == JceStruct.STRING1) {
            len = bs.get() & 0xFF;
        } else if (hd.type == JceStruct.STRING4) {
            len = bs.getInt();
            if (len < 0 || len > bs.remaining()) {
                throw new JceDecodeException("string too long: " + len);
            }
        } else {
            throw typeMismatch(hd);
        }
        byte[] by = new byte[len];
        bs.get(by);
        try {
            return new String(by, sServerEncoding);
        } catch (UnsupportedEncodingException e) {
            return new String(by);
        }
    }

    public String read(String s, int tag, boolean isRequire) {
        String r = readString(tag, isRequire);
        return r == null ? s : r;
    }

    public JceStruct read(JceStruct o, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return null;
        }
        if (hd.type != JceStruct.STRUCT_BEGIN) {
            throw typeMismatch(hd);
        }
        JceStruct ref = o.newInit();
        ref.readFrom(this);
        skipToStructEnd();
        return ref;
    }

    public JceStruct directRead(JceStruct o, int tag, boolean isRequire) {
        return read(o, tag, isRequire);
    }

    private int readSize(HeadData hd, byte type) {
        if (hd.type != type) {
            throw typeMismatch(hd);
        }
        int size = read(0, 0, true);
        if (size < 0) {
            throw new JceDecodeException("size invalid: " + size);
        }
        return size;
    }

    public byte[] read(byte[] l, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return null;
        }
        if (hd.type == JceStruct.SIMPLE_LIST) {
            HeadData inner = new HeadData();
            readHead(inner);
            if (inner.type != JceStruct.BYTE) {
                throw typeMismatch(inner);
            }
            int size = read(0, 0, true);
            if (size < 0 || size > bs.remaining()) {
                throw new JceDecodeException("size invalid: " + size);
            }
            byte[] out = new byte[size];
            bs.get(out);
            return out;
        }
        int size = readSize(hd, JceStruct.LIST);
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            out[i] = read(out[0], 0, true);
        }
        return out;
    }

    /** Reads an array whose element type is the component type of the prototype array. */
    private Object readArray(Object proto, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return null;
        }
        int size = readSize(hd, JceStruct.LIST);
        Class<?> ct = proto.getClass().getComponentType();
        Object elem = Array.getLength(proto) > 0 ? Array.get(proto, 0) : null;
        Object out = Array.newInstance(ct, size);
        for (int i = 0; i < size; i++) {
            Array.set(out, i, readAny(elem != null ? elem : Array.get(out, 0), ct, 0, true));
        }
        return out;
    }

    /**
     * Whenever the tag is absent this stub returns null; TARS readMap returns a new empty HashMap
     * in that case, and also returns one for a null or empty prototype without reading the field.
     */
    public <K, V> HashMap<K, V> readMap(Map<K, V> m, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null || m == null || m.isEmpty()) {
            if (hd != null) {
                skipField(hd.type);
                return new HashMap<K, V>();
            }
            return null;
        }
        Map.Entry<K, V> en = m.entrySet().iterator().next();
        int size = readSize(hd, JceStruct.MAP);
        HashMap<K, V> out = new HashMap<K, V>();
        for (int i = 0; i < size; i++) {
            K k = read(en.getKey(), 0, true);
            V v = read(en.getValue(), 1, true);
            out.put(k, v);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> readList(Collection<T> l, int tag, boolean isRequire) {
        // A null or empty prototype with the tag absent gives null in this stub; the TARS list
        // read returns a new empty ArrayList for a null or empty prototype, whatever the input
        // holds.
        HeadData hd = head(tag, isRequire);
        if (hd == null || l == null || l.isEmpty()) {
            if (hd != null) {
                skipField(hd.type);
                return new ArrayList<T>();
            }
            return null;
        }
        T proto = l.iterator().next();
        if (hd.type == JceStruct.SIMPLE_LIST && proto instanceof Byte) {
            bs.position(bs.position() - (hd.tag < 15 ? 1 : 2));
            ArrayList<T> out = new ArrayList<T>();
            for (byte b : read((byte[]) null, tag, true)) {
                out.add((T) Byte.valueOf(b));
            }
            return out;
        }
        int size = readSize(hd, JceStruct.LIST);
        ArrayList<T> out = new ArrayList<T>(size);
        for (int i = 0; i < size; i++) {
            out.add(read(proto, 0, true));
        }
        return out;
    }

    /**
     * Reads a value of the prototype's run-time type: a boxed number, a string, a struct, a byte
     * array or other array, a list (prototype: one element) or a map (prototype: one entry).
     */
    @SuppressWarnings("unchecked")
    public <T> T read(T o, int tag, boolean isRequire) {
        return (T) readAny(o, o == null ? null : o.getClass(), tag, isRequire);
    }

    private Object readAny(Object o, Class<?> cls, int tag, boolean isRequire) {
        if (cls == Byte.class || cls == byte.class) {
            return read(o == null ? 0 : (Byte) o, tag, isRequire);
        } else if (cls == Boolean.class || cls == boolean.class) {
            return read(o != null && (Boolean) o, tag, isRequire);
        } else if (cls == Short.class || cls == short.class) {
            return read(o == null ? 0 : (Short) o, tag, isRequire);
        } else if (cls == Integer.class || cls == int.class) {
            return read(o == null ? 0 : (Integer) o, tag, isRequire);
        } else if (cls == Long.class || cls == long.class) {
            return read(o == null ? 0 : (Long) o, tag, isRequire);
        } else if (cls == Float.class || cls == float.class) {
            return read(o == null ? 0 : (Float) o, tag, isRequire);
        } else if (cls == Double.class || cls == double.class) {
            return read(o == null ? 0 : (Double) o, tag, isRequire);
        } else if (cls == Character.class || cls == char.class) {
            return read(o == null ? 0 : (Character) o, tag, isRequire);
        } else if (o instanceof String || cls == String.class) {
            return read((String) o, tag, isRequire);
        } else if (o instanceof Map) {
            return readMap((Map<?, ?>) o, tag, isRequire);
        } else if (o instanceof Collection) {
            return readList((Collection<?>) o, tag, isRequire);
        } else if (o instanceof JceStruct) {
            return read((JceStruct) o, tag, isRequire);
        } else if (o instanceof byte[] || cls == byte[].class) {
            return read((byte[]) o, tag, isRequire);
        } else if (o != null && cls.isArray()) {
            return readArray(o, tag, isRequire);
        }
        throw new JceDecodeException("read object error: unsupported type " + (cls == null ? "null" : cls.getName()));
    }
}
