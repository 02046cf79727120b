package com.dallevex.wrapper.constant;

/**
 * The interactive SDK that carries a room, as handed to EventHandler.onSdkType.
 */
public enum SdkType {
    SDK_SW,
    SDK_HY,
}
