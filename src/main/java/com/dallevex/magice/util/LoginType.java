package com.dallevex.magice.util;

/**
 * How the user signed in, as reported.
 */
public enum LoginType {
    TYPE_DIRECT(1),
    TYPE_EMS(2),
    TYPE_PASSPORT(3);

    public final int value;

    LoginType(int value) {
        this.value = value;
    }
}
