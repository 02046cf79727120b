package com.dallevex.magics.replay.event;

/**
 * 重新观看录播
 */
public class ReplayRestartEvent {
}
