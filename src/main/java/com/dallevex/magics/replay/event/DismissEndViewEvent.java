package com.dallevex.magics.replay.event;

/**
 * 隐藏录播结束
 */
public class DismissEndViewEvent {
}
