package com.dallevex.magics.mint.event;

/**
 * 开播事件
 */
public class LiveStreamStartEvent {
}
