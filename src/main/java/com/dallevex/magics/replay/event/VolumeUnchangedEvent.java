package com.dallevex.magics.replay.event;

/**
 * 音量未发生变化
 */
public class VolumeUnchangedEvent {
}
