package com.dallevex.magice.util.event;

/**
 * 取消登录
 */
public class CancelLoginEvent {
}
