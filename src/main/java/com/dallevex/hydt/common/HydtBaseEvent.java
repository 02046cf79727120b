package com.dallevex.hydt.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * An event that the native layer hands up as bytes: little-endian ints, 64-bit ints, strings with
 * a 16-bit length, and maps with an int count. A subclass sets mEvtType and reads its fields in
 * unmarshall after calling this one.
 */
public class HydtBaseEvent {

    public int mEvtType;

    private ByteBuffer mBuffer;

    public void unmarshall(byte[] b) {
        mBuffer = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public long popInt64() {
        return mBuffer.getLong();
    }

    public String popString16() {
        int len = mBuffer.getShort() & 0xFFFF;
        byte[] bytes = new byte[len];
        mBuffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public <K, V> Map<K, V> popMap(Class<K> keyType, Class<V> valueType) {
        int size = popInt();
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            K key = pop(keyType);
            map.put(key, pop(valueType));
        }
        return map;
    }

    private <T> T pop(Class<T> type) {
        if (type == Integer.class) {
            return type.cast(popInt());
        }
        if (type == Long.class) {
            return type.cast(popInt64());
        }
        return type.cast(popString16());
    }
}
