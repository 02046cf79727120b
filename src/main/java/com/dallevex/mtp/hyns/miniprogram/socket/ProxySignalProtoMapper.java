package com.dallevex.mtp.hyns.miniprogram.socket;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Which struct a proxy signal command type carries.
 */
public class ProxySignalProtoMapper {
    private static final ConcurrentHashMap<Integer, Class> sTypeToClass = new ConcurrentHashMap<>();

    public static void register(int cmdType, Class cls) {
        sTypeToClass.put(cmdType, cls);
    }
}
