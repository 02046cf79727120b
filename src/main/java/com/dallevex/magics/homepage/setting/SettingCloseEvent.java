package com.dallevex.magics.homepage.setting;

/**
 * Asks the settings page to close, e.g. after the account was closed.
 */
public class SettingCloseEvent {
}
