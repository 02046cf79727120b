/*
 * Identifies which module's dynamic resources an interception or load concerns.
 */
package com.dallevex.api;

public enum DynamicResModuleTag {
    Default,
    LiveCommonSdk
}
