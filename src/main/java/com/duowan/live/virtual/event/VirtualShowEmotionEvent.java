package com.duowan.live.virtual.event;

/**
 * Asks the open virtual panels to show the emotion bar.
 */
public class VirtualShowEmotionEvent {
}
