/*
 * Stand-in for the push SDK: the channel a push or token came through.
 */
package com.dallevex.mtp.push;

public enum PushEnum {
    HUYA, XIAOMI, HUAWEI, OPPO, VIVO, MEIZU
}
