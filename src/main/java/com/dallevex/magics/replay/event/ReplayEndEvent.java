package com.dallevex.magics.replay.event;

/**
 * 录播结束
 */
public class ReplayEndEvent {
}
