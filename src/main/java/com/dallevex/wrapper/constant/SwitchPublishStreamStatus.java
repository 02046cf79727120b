package com.dallevex.wrapper.constant;

/**
 * Where a switch of the publish stream stands.
 */
public enum SwitchPublishStreamStatus {
    Stop,
    Checking,
    Switching,
}
