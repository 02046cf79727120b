/*
 * Empty supertype extended by the channel, task and empty entry classes, letting them be held
 * under one type.
 */
package com.dallevex.magics.mint.data;

public class LiveListBaseData {
    public LiveListBaseData() {
    }
}
