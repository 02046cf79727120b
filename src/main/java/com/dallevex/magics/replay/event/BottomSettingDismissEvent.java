package com.dallevex.magics.replay.event;

/**
 * 底部 setting View 隐藏了
 */
public class BottomSettingDismissEvent {
}
