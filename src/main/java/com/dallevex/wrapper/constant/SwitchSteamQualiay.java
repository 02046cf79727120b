package com.dallevex.wrapper.constant;

/**
 * Outcome of a publish stream switch, as reported; the ordinal is the code sent.
 */
public enum SwitchSteamQualiay {
    SwichStreamSuccess,
    SwichStreamFailed,
    SwitchStreamStoped,
}
