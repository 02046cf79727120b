package com.dallevex.oak.miniapp.net;

/**
 * <p>外部小程序使用密文推送的类型</p>
 */
public class SecPackType {

    /**
     * 普通消息
     */
    public static final int kSecPackTypeDevExtMessagePush = 1040000;
    /**
     * 用户信息
     */
    public static final int kSecPackTypeDevExtMessageProfile = 1040001;
    /**
     * 系统消息
     */
    public static final int kSecPackTypeDevExtMessageSystem = 1040002;

}
